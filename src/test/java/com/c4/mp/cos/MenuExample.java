/*
 * Runs both services on an in-memory H2 database built from the schema script, after inserting a
 * small menu tree. It gives profile ADMIN access to every menu, then prints the YUI menu bar and
 * tree drawn from ADMIN's accessible menus. It also prints each menu's parsed parameters and one
 * privilege check on mock data.
 */
package com.c4.mp.cos;

import com.c4.mp.cos.model.AdmMenuPF;
import com.c4.mp.cos.model.AdmProfile;
import com.c4.mp.cos.service.impl.MenuManagementServiceImpl;
import com.c4.mp.cos.service.impl.MenuPFManagementServiceImpl;
import com.c4.mp.cos.util.ApplicationUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.springframework.context.support.ReloadableResourceBundleMessageSource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabase;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseBuilder;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseType;

/**
 * Example, not a test: the services on an in-memory database, and the menus that profile ADMIN may open.
 */
public class MenuExample {

	public static void main(String[] args) throws Exception {
		EmbeddedDatabase database = new EmbeddedDatabaseBuilder().setType(EmbeddedDatabaseType.H2)
				.addScript("classpath:resource/cos_schema.sql").build();
		JdbcTemplate jdbc = new JdbcTemplate(database);
		// Menu 1 is the top with a NULL parent, 2 and 3 sit under 1, and 4 sits under 3; ADMSEQ
		// sets the listing order.
		jdbc.update("INSERT INTO ADMMENU (ADMMENU, ADMDESC, ADMPROG, ADMPARENT, ADMSEQ) VALUES (1, 'Admin', 'ADM00;<node>', NULL, 1)");
		jdbc.update("INSERT INTO ADMMENU (ADMMENU, ADMDESC, ADMPROG, ADMPARENT, ADMSEQ) VALUES (2, 'Profiles', 'ADM02;profile.htm', 1, 2)");
		jdbc.update("INSERT INTO ADMMENU (ADMMENU, ADMDESC, ADMPROG, ADMPARENT, ADMSEQ) VALUES (3, 'Users', 'ADM03;<node>', 1, 3)");
		jdbc.update("INSERT INTO ADMMENU (ADMMENU, ADMDESC, ADMPROG, ADMPARENT, ADMSEQ) VALUES (4, 'User list', 'ADM01;user.htm', 3, 4)");

		MenuManagementServiceImpl menuService = new MenuManagementServiceImpl();
		menuService.setDataSource(database);
		MenuPFManagementServiceImpl menuPFService = new MenuPFManagementServiceImpl();
		// Each service needs its DataSource before its first call, because getJdbcTemplate is
		// built from it.
		menuPFService.setDataSource(database);
		for (int menu = 1; menu <= 4; menu++) {
			// Only menu 4 gets the parameter mode=edit; the others store NULL, which
			// findMenusProfile prints as an empty map.
			menuPFService.save(new AdmMenuPF("ADMIN", menu, AdmMenuPF.ACCESS, menu == 4 ? "mode=edit" : null));
		}

		Map params = new HashMap();
		params.put("adfprof", "ADMIN");
		// Only adfprof is read, and the result is ADMIN's menus in ADMSEQ order, the list both
		// drawing helpers take.
		List menus = menuService.treeMenuAccessFilterBy(params);
		ReloadableResourceBundleMessageSource messageSource = new ReloadableResourceBundleMessageSource();
		messageSource.setBasename("classpath:resource/cos_message");
		System.out.println(ApplicationUtil.drawYUIMenuBar(menus, Locale.US, messageSource));
		System.out.println(ApplicationUtil.drawYUITree(menus));
		System.out.println(menuPFService.findMenusProfile(new AdmProfile("ADMIN")));
		System.out.println(ApplicationUtil.checkProgramprivilege(ApplicationUtil.mockMaker("NSO"), "155", "SBT2", "Creator"));
		// This line is not reached if a step above throws.
		database.shutdown();
	}
}
