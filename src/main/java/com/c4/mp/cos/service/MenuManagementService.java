/*
 * Declares menu lookups that return raw lists or maps, either unfiltered or filtered by a
 * parameter map; every method may throw any Exception.
 */
package com.c4.mp.cos.service;

import java.util.List;
import java.util.Map;

public interface MenuManagementService {
	List filterBy(Map params)throws Exception;
	//get all menus
	List listAll() throws Exception;
    Map getParentDescList() throws Exception;
	List treeMenuAccessFilterBy(Map params) throws Exception;
	List menuAccessFilterBy(Map params) throws Exception;
	
}
