/*
 * Tests MenuManagementServiceImpl on a fresh H2 database per test, which setUp fills with four
 * menus and an ADMMENUPF row per menu for two profiles. ADMIN holds access 1 on every menu and
 * GUEST holds 0 with parameter a=1. So the access-filtered query must return all menus for ADMIN
 * and none for GUEST. The helpers build a profile filter map and reduce menu lists to their codes
 * so that orders can be compared.
 */
package com.c4.mp.cos.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.c4.mp.cos.model.AdmMenu;
import com.c4.mp.cos.model.AdmMenuPF;
import com.c4.mp.cos.util.ApplicationUtil;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.context.support.ReloadableResourceBundleMessageSource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabase;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseBuilder;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseType;

public class MenuManagementServiceImplTest {

	private static final Timestamp CREATED = Timestamp.valueOf("2026-01-02 03:04:05");

	private EmbeddedDatabase database;
	private MenuManagementServiceImpl service;

	@Before
	public void setUp() {
		// generateUniqueName gives each test its own database, so these inserts never collide with
		// an earlier test's rows.
		database = new EmbeddedDatabaseBuilder().generateUniqueName(true).setType(EmbeddedDatabaseType.H2).addScript("classpath:resource/cos_schema.sql").build();
		service = new MenuManagementServiceImpl();
		service.setDataSource(database);
		JdbcTemplate jdbc = new JdbcTemplate(database);
		// Each entry is code, description, program, parent and sequence. Menus 2 and 3 swap
		// sequences, so sequence order 1,3,2,4 differs from code order, and menu 4 hangs under 2.
		Object[][] menus = {{1, "Admin", "ADM00;<node>", null, 1}, {2, "Users", "ADM03;<node>", 1, 3},
				{3, "Profiles", "ADM02;profile.htm", 1, 2}, {4, "User list", "ADM01;user.htm", 2, 4}};
		for (Object[] menu : menus) {
			// The positional VALUES follow code, description, long description, program, parent,
			// sequence, user, created and updated. The long description is the short one plus "
			// (local)".
			jdbc.update("INSERT INTO ADMMENU VALUES (?, ?, ?, ?, ?, ?, 'tester', ?, ?)", menu[0], menu[1], menu[1] + " (local)",
					menu[2], menu[3], menu[4], CREATED, CREATED);
			jdbc.update("INSERT INTO ADMMENUPF VALUES ('ADMIN', ?, 1, NULL, 'tester', ?, ?)", menu[0], CREATED, CREATED);
			jdbc.update("INSERT INTO ADMMENUPF VALUES ('GUEST', ?, 0, 'a=1', 'tester', ?, ?)", menu[0], CREATED, CREATED);
		}
	}

	@After
	public void tearDown() {
		database.shutdown();
	}

	@Test
	public void listAllReturnsEveryColumnInSequenceOrder() throws Exception {
		List menus = service.listAll();
		// This is sequence order, not code order: menu 3 has ADMSEQ 2 and menu 2 has ADMSEQ 3.
		assertEquals(Arrays.asList(1, 3, 2, 4), codes(menus));
		AdmMenu leaf = (AdmMenu) menus.get(3);
		assertEquals("{admMenu:4,admDesc:User list, admProg:ADM01;user.htm,admParent:2,admSeq:4}", leaf.toString());
		assertEquals("User list (local)", leaf.getAdmLDesc());
		assertEquals("tester", leaf.getLastUser());
		assertEquals(CREATED, leaf.getCred());
		assertEquals(CREATED, leaf.getLastUpd());
	}

	@Test
	public void filterByMatchesTheGivenProperties() throws Exception {
		Map params = new HashMap();
		params.put("admParent", 1);
		// A key that is not a menu property is ignored, so it does not narrow the result.
		params.put("other", "x");
		// Menus 2 and 3 have parent 1, and by sequence they come back as 3 then 2.
		assertEquals(Arrays.asList(3, 2), codes(service.filterBy(params)));
	}

	@Test
	public void getParentDescListMapsParentCodesToDescriptions() throws Exception {
		Map expected = new HashMap();
		// Only menus 1 and 2 are named as a parent, so menus 3 and 4 are absent.
		expected.put(1, "Admin");
		expected.put(2, "Users");
		assertEquals(expected, service.getParentDescList());
	}

	@Test
	public void treeMenuAccessFilterByGivesTheProfilesMenus() throws Exception {
		assertEquals(Arrays.asList(1, 3, 2, 4), codes(service.treeMenuAccessFilterBy(profile("ADMIN"))));
	}

	@Test
	public void menuAccessFilterByMatchesTheGivenColumns() throws Exception {
		Map params = profile("GUEST");
		// adfparent narrows the four GUEST rows to one, and removing it below brings back all
		// four.
		params.put("adfparent", 2);
		List rows = service.menuAccessFilterBy(params);
		assertEquals(1, rows.size());
		AdmMenuPF row = (AdmMenuPF) rows.get(0);
		assertEquals("{profile:GUEST,menuCode:2,viewAble:0, param:a=1}", row.toString());
		assertEquals("tester", row.getLastUser());
		assertEquals(CREATED, row.getCred());
		assertEquals(CREATED, row.getLastUpd());
		params.remove("adfparent");
		assertEquals(4, service.menuAccessFilterBy(params).size());
	}

	@Test
	public void filtersPassOverEmptyValuesAndAccessRulesHold() throws Exception {
		Map params = new HashMap();
		// The empty string is skipped, so only the parent condition applies.
		params.put("admDesc", "");
		params.put("admParent", 2);
		assertEquals(Arrays.asList(4), codes(service.filterBy(params)));

		// GUEST rows hold access 0, which the access-filtered query leaves out.
		assertTrue(service.treeMenuAccessFilterBy(profile("GUEST")).isEmpty());

		ReloadableResourceBundleMessageSource messageSource = new ReloadableResourceBundleMessageSource();
		messageSource.setBasename("classpath:resource/cos_message");
		String bar = ApplicationUtil.drawYUIMenuBar(service.treeMenuAccessFilterBy(profile("ADMIN")), Locale.US, messageSource);
		// The link target is the program text after the semicolon, and the label is the menu
		// description.
		assertTrue(bar.contains("onclick=menuLink('profile.htm'); > Profiles</a></li>"));
		assertTrue(bar.contains("onclick=menuLink('user.htm'); > User list</a></li>"));
		assertTrue(bar.endsWith("> Back to main menu</a></li></ul>"));
	}

	private static Map profile(String adfprof) {
		Map params = new HashMap();
		params.put("adfprof", adfprof);
		return params;
	}

	private static List<Integer> codes(List menus) {
		List<Integer> codes = new ArrayList<Integer>();
		for (Object menu : menus) {
			codes.add(((AdmMenu) menu).getAdmMenu());
		}
		return codes;
	}
}
