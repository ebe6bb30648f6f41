/*
 * Writes and reads ADMMENUPF rows, each holding one profile's access flag and parameter string for
 * one menu. save, update and remove each run one statement from an AdmMenuPF and return the count
 * of rows changed. The read methods map rows with MENU_PF_MAPPER or parse the parameter column
 * with toParamMap. The SQL strings and the mapper are package-visible so MenuManagementServiceImpl
 * can run filtered selects on this table.
 */
package com.c4.mp.cos.service.impl;

import com.c4.mp.cos.model.AdmMenuPF;
import com.c4.mp.cos.model.AdmProfile;
import com.c4.mp.cos.service.MenuPFManagementService;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * A profile's access to menus in table ADMMENUPF, on the DataSource that the caller sets with setDataSource.
 */
public class MenuPFManagementServiceImpl extends JdbcDaoSupport implements MenuPFManagementService {

	static final String SELECT_MENU_PF = "SELECT ADFPROF, ADFPARENT, ADFACCES, ADFPARAM, ADFUSR, ADFCRE, ADFUPD FROM ADMMENUPF";
	/**
	 * Rows group by profile, then by menu code.
	 */
	static final String ORDER_MENU_PF = " ORDER BY ADFPROF, ADFPARENT";

	static final RowMapper<AdmMenuPF> MENU_PF_MAPPER = (rs, rowNum) -> {
		AdmMenuPF menuPF = new AdmMenuPF(rs.getString("ADFPROF"), rs.getObject("ADFPARENT", Integer.class),
				rs.getObject("ADFACCES", Integer.class), rs.getString("ADFPARAM"));
		menuPF.setLastUser(rs.getString("ADFUSR"));
		menuPF.setCred(rs.getTimestamp("ADFCRE"));
		menuPF.setLastUpd(rs.getTimestamp("ADFUPD"));
		return menuPF;
	};

	public int save(Serializable model) throws Exception {
		// Any model that is not an AdmMenuPF fails here with ClassCastException.
		AdmMenuPF menuPF = (AdmMenuPF) model;
		// A second row for the same profile and menu fails with DataIntegrityViolationException,
		// as the tests expect.
		return getJdbcTemplate().update("INSERT INTO ADMMENUPF (ADFPROF, ADFPARENT, ADFACCES, ADFPARAM, ADFUSR, ADFCRE, ADFUPD) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?)", menuPF.getAdfprof(), menuPF.getAdfparent(), menuPF.getAdfacces(),
				menuPF.getAdfparam(), menuPF.getLastUser(), menuPF.getCred(), menuPF.getLastUpd());
	}

	public int update(Serializable model) throws Exception {
		AdmMenuPF menuPF = (AdmMenuPF) model;
		// Profile and menu code only pick the row. ADFCRE is not written, so the creation time
		// stays as first saved, and a row that does not match gives 0.
		return getJdbcTemplate().update("UPDATE ADMMENUPF SET ADFACCES = ?, ADFPARAM = ?, ADFUSR = ?, ADFUPD = ? "
				+ "WHERE ADFPROF = ? AND ADFPARENT = ?", menuPF.getAdfacces(), menuPF.getAdfparam(), menuPF.getLastUser(),
				menuPF.getLastUpd(), menuPF.getAdfprof(), menuPF.getAdfparent());
	}

	public int remove(Serializable model) throws Exception {
		AdmMenuPF menuPF = (AdmMenuPF) model;
		// Only the profile and menu code are read, so a model with null access and parameter is
		// enough.
		return getJdbcTemplate().update("DELETE FROM ADMMENUPF WHERE ADFPROF = ? AND ADFPARENT = ?",
				menuPF.getAdfprof(), menuPF.getAdfparent());
	}

	public List listAll() throws Exception {
		return getJdbcTemplate().query(SELECT_MENU_PF + ORDER_MENU_PF, MENU_PF_MAPPER);
	}

	public Map<String, String> findMenuProfileParams(String menuCode, String profileCode) throws Exception {
		// Integer.valueOf throws NumberFormatException for a non-numeric menuCode. Only the first
		// row's parameter is parsed, and no row or a NULL parameter gives an empty map.
		List<String> params = getJdbcTemplate().queryForList("SELECT ADFPARAM FROM ADMMENUPF WHERE ADFPARENT = ? AND ADFPROF = ?",
				String.class, Integer.valueOf(menuCode), profileCode);
		return toParamMap(params.isEmpty() ? null : params.get(0));
	}

	public Map<String, Map> findMenusProfile(AdmProfile profile) throws Exception {
		Map<String, Map> menus = new LinkedHashMap<String, Map>();
		// The LinkedHashMap keeps the query's ascending menu order, with codes as string keys; the
		// tests' ADMIN rows give {1={}, 2={mode=edit, row=5}}.
		getJdbcTemplate().query("SELECT ADFPARENT, ADFPARAM FROM ADMMENUPF WHERE ADFPROF = ? AND ADFACCES = ? ORDER BY ADFPARENT",
				rs -> {
					menus.put(String.valueOf(rs.getInt("ADFPARENT")), toParamMap(rs.getString("ADFPARAM")));
				}, profile.getProfile(), AdmMenuPF.ACCESS);
		return menus;
	}

	/**
	 * The name=value pairs of a menu's parameters, joined by &amp;.
	 */
	private static Map<String, String> toParamMap(String adfparam) {
		Map<String, String> params = new LinkedHashMap<String, String>();
		// A null or empty string gives an empty map.
		if (adfparam != null && adfparam.length() > 0) {
			for (String pair : adfparam.split("&")) {
				// The limit of 2 keeps later '=' in the value, so "a=b=c" maps a to "b=c". A pair
				// without '=' maps to "", and a repeated name keeps its last value.
				String[] nameValue = pair.split("=", 2);
				params.put(nameValue[0], nameValue.length > 1 ? nameValue[1] : "");
			}
		}
		return params;
	}
}
