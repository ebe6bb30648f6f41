/*
 * Tests MenuPFManagementServiceImpl on a fresh H2 database. setUp saves three ADMIN rows through
 * the service: menus 2 and 1 with access, and menu 3 without. The tests check writes through
 * listAll and the parsing of parameter strings. They also check that a missing row gives a zero
 * count or an empty map, while a duplicate insert fails.
 */
package com.c4.mp.cos.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.c4.mp.cos.model.AdmMenuPF;
import com.c4.mp.cos.model.AdmProfile;

import java.sql.Timestamp;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabase;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseBuilder;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseType;

public class MenuPFManagementServiceImplTest {

	private static final Timestamp CREATED = Timestamp.valueOf("2026-01-02 03:04:05");
	private static final Timestamp UPDATED = Timestamp.valueOf("2026-02-03 04:05:06");

	private EmbeddedDatabase database;
	private MenuPFManagementServiceImpl service;

	@Before
	public void setUp() throws Exception {
		database = new EmbeddedDatabaseBuilder().generateUniqueName(true).setType(EmbeddedDatabaseType.H2).addScript("classpath:resource/cos_schema.sql").build();
		service = new MenuPFManagementServiceImpl();
		service.setDataSource(database);
		// The rows are saved out of menu order, so listAll's sort by profile and menu shows.
		service.save(menuPF("ADMIN", 2, AdmMenuPF.ACCESS, "mode=edit&row=5"));
		service.save(menuPF("ADMIN", 1, AdmMenuPF.ACCESS, null));
		service.save(menuPF("ADMIN", 3, AdmMenuPF.UNACCESS, "mode=view"));
	}

	@After
	public void tearDown() {
		database.shutdown();
	}

	@Test
	public void saveUpdateAndRemoveAreSeenThroughListAll() throws Exception {
		service.save(menuPF("GUEST", 1, AdmMenuPF.ACCESS, null));
		AdmMenuPF changed = menuPF("ADMIN", 2, AdmMenuPF.UNACCESS, "mode=view");
		changed.setLastUser("editor");
		changed.setLastUpd(UPDATED);
		// update returns 1 for the single row it changes.
		assertEquals(1, service.update(changed));
		// remove matches on profile and menu only, so null access and parameter are enough.
		assertEquals(1, service.remove(new AdmMenuPF("ADMIN", 1, null, null)));

		List rows = service.listAll();
		// The sort is by profile, then menu: ADMIN 1 is gone, ADMIN 2 now shows access 0, and the
		// new GUEST row comes last.
		assertEquals("[{profile:ADMIN,menuCode:2,viewAble:0, param:mode=view}, {profile:ADMIN,menuCode:3,viewAble:0, param:mode=view}, "
				+ "{profile:GUEST,menuCode:1,viewAble:1, param:null}]", rows.toString());
		AdmMenuPF row = (AdmMenuPF) rows.get(0);
		assertEquals("editor", row.getLastUser());
		assertEquals(CREATED, row.getCred());
		// update wrote ADFUSR and ADFUPD but left ADFCRE as saved.
		assertEquals(UPDATED, row.getLastUpd());
	}

	@Test
	public void findMenuProfileParamsSplitsTheMenusParameters() throws Exception {
		Map<String, String> expected = new LinkedHashMap<String, String>();
		expected.put("mode", "edit");
		expected.put("row", "5");
		assertEquals(expected, service.findMenuProfileParams("2", "ADMIN"));
	}

	@Test
	public void findMenusProfileGivesTheMenusTheProfileMayOpen() throws Exception {
		// Menu 3 is absent because it lacks access, and menu 1's NULL parameter gives an empty
		// map.
		assertEquals("{1={}, 2={mode=edit, row=5}}", service.findMenusProfile(new AdmProfile("ADMIN")).toString());
	}

	@Test
	public void missingRowsGiveNothing() throws Exception {
		// setUp has already saved ADMIN with menu 1.
		assertThrows(DataIntegrityViolationException.class, () -> service.save(menuPF("ADMIN", 1, AdmMenuPF.ACCESS, null)));
		assertEquals(0, service.update(menuPF("ADMIN", 9, AdmMenuPF.ACCESS, null)));
		// This setup has no GUEST rows, so nothing is removed.
		assertEquals(0, service.remove(menuPF("GUEST", 1, AdmMenuPF.ACCESS, null)));
		assertTrue(service.findMenuProfileParams("9", "ADMIN").isEmpty());
		// Menu 1 has a row, but its NULL parameter also gives an empty map.
		assertTrue(service.findMenuProfileParams("1", "ADMIN").isEmpty());
	}

	/**
	 * Fills the user and both timestamps, which save inserts next to the key columns.
	 */
	private static AdmMenuPF menuPF(String profile, Integer menu, Integer access, String param) {
		AdmMenuPF menuPF = new AdmMenuPF(profile, menu, access, param);
		menuPF.setLastUser("tester");
		menuPF.setCred(CREATED);
		menuPF.setLastUpd(CREATED);
		return menuPF;
	}
}
