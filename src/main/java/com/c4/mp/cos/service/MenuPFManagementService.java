/*
 * Declares update, save and remove operations on a serializable model that return an int, plus
 * lookups of menu-profile data by menu and profile codes or by an AdmProfile.
 */
package com.c4.mp.cos.service;

import com.c4.mp.cos.model.AdmProfile;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface MenuPFManagementService {
	
	int update(Serializable model) throws Exception; 
    int save(Serializable model) throws Exception;
    int remove(Serializable model) throws Exception;
    //get all menu profile
	List listAll() throws Exception;
	/**
	 * Looks up parameters for one menu and profile pair, keyed and valued by strings.
	 */
	Map<String, String> findMenuProfileParams(String menuCode, String profileCode) throws Exception;
	//Get Menu Profile By Profile
	Map<String,Map> findMenusProfile(AdmProfile profile) throws Exception;
}
