/*
 * Reads menus from ADMMENU, and for one filter the access rows of ADMMENUPF, through the
 * JdbcTemplate that JdbcDaoSupport builds from the set DataSource. Each menu query is SELECT_MENU,
 * then an optional WHERE part, then ORDER_MENU, and MENU_MAPPER turns each row into an AdmMenu.
 * Filters come as a Map keyed by property name, and whereEquals turns the non-empty ones into
 * bound conditions. Access rows reuse the SQL and mapper of MenuPFManagementServiceImpl, so the
 * two classes must stay in step.
 */
package com.c4.mp.cos.service.impl;

import com.c4.mp.cos.model.AdmMenu;
import com.c4.mp.cos.model.AdmMenuPF;
import com.c4.mp.cos.service.MenuManagementService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Menus from table ADMMENU, on the DataSource that the caller sets with setDataSource.
 */
public class MenuManagementServiceImpl extends JdbcDaoSupport implements MenuManagementService {

	private static final String SELECT_MENU = "SELECT M.ADMMENU, M.ADMDESC, M.ADMLDESC, M.ADMPROG, M.ADMPARENT, M.ADMSEQ, "
			+ "M.ADMUSR, M.ADMCRE, M.ADMUPD FROM ADMMENU M";
	/**
	 * Sequence sorts first and the code breaks ties, so codes 1,2,3,4 with ADMSEQ 1,3,2,4 come
	 * back as 1,3,2,4.
	 */
	private static final String ORDER_MENU = " ORDER BY M.ADMSEQ, M.ADMMENU";
	/**
	 * Only these keys are read from a filter map; each becomes its column when upper-cased, so
	 * admLDesc becomes ADMLDESC.
	 */
	private static final String[] MENU_PROPERTIES = {"admMenu", "admDesc", "admLDesc", "admProg", "admParent", "admSeq"};
	private static final String[] MENU_PF_PROPERTIES = {"adfprof", "adfparent", "adfacces"};

	private static final RowMapper<AdmMenu> MENU_MAPPER = (rs, rowNum) -> {
		// getObject with Integer.class keeps a NULL parent or sequence as null rather than 0, so a
		// top menu's parent stays null.
		AdmMenu menu = new AdmMenu(rs.getObject("ADMMENU", Integer.class), rs.getString("ADMDESC"), rs.getString("ADMPROG"),
				rs.getObject("ADMPARENT", Integer.class), rs.getObject("ADMSEQ", Integer.class));
		menu.setAdmLDesc(rs.getString("ADMLDESC"));
		menu.setLastUser(rs.getString("ADMUSR"));
		menu.setCred(rs.getTimestamp("ADMCRE"));
		menu.setLastUpd(rs.getTimestamp("ADMUPD"));
		return menu;
	};

	public List listAll() throws Exception {
		return getJdbcTemplate().query(SELECT_MENU + ORDER_MENU, MENU_MAPPER);
	}

	public List filterBy(Map params) throws Exception {
		List args = new ArrayList();
		String where = whereEquals(params, MENU_PROPERTIES, args);
		return getJdbcTemplate().query(SELECT_MENU + where + ORDER_MENU, MENU_MAPPER, args.toArray());
	}

	public Map getParentDescList() throws Exception {
		Map parentDescs = new HashMap();
		// Keys are the codes of menus that are some menu's parent, and values are their short
		// descriptions; the HashMap keeps no order.
		getJdbcTemplate().query("SELECT M.ADMMENU, M.ADMDESC FROM ADMMENU M WHERE M.ADMMENU IN (SELECT ADMPARENT FROM ADMMENU)",
				rs -> {
					parentDescs.put(rs.getObject("ADMMENU", Integer.class), rs.getString("ADMDESC"));
				});
		return parentDescs;
	}

	public List treeMenuAccessFilterBy(Map params) throws Exception {
		// Only the adfprof entry is read, and access is fixed to AdmMenuPF.ACCESS, so rows the
		// profile holds without access are left out.
		return getJdbcTemplate().query(SELECT_MENU + ", ADMMENUPF F WHERE F.ADFPARENT = M.ADMMENU AND F.ADFPROF = ? AND F.ADFACCES = ?"
				+ ORDER_MENU, MENU_MAPPER, params.get("adfprof"), AdmMenuPF.ACCESS);
	}

	public List menuAccessFilterBy(Map params) throws Exception {
		List args = new ArrayList();
		String where = whereEquals(params, MENU_PF_PROPERTIES, args);
		return getJdbcTemplate().query(MenuPFManagementServiceImpl.SELECT_MENU_PF + where + MenuPFManagementServiceImpl.ORDER_MENU_PF,
				MenuPFManagementServiceImpl.MENU_PF_MAPPER, args.toArray());
	}

	/**
	 * A "column = ?" for each property that params gives a value; the column is the property upper-cased.
	 */
	private static String whereEquals(Map params, String[] properties, List args) {
		// The always-true start lets every condition be appended with a leading AND.
		StringBuffer where = new StringBuffer(" WHERE 1 = 1");
		for (String property : properties) {
			Object value = params.get(property);
			// Null and empty-string values are skipped, so {admDesc: "", admParent: 2} filters on
			// ADMPARENT alone; args gets values in placeholder order.
			if (value != null && !"".equals(value)) {
				where.append(" AND ").append(property.toUpperCase()).append(" = ?");
				args.add(value);
			}
		}
		return where.toString();
	}
}
