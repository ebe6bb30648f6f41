/*
 * Tests the static helpers of ApplicationUtil. These build YUI tree script and menu bar HTML from
 * AdmMenu lists, and flag parents and children. They also check privileges on mock data,
 * round-trip passwords and put messages and screen data into the model or session. Others pick a
 * screen language from the session locale, read messages and format a time span. Each test builds
 * its own input, using MockHttpServletRequest and its session for the web-facing helpers.
 */
package com.c4.mp.cos.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.c4.mp.cos.model.AdmMenu;
import com.c4.mp.cos.model.AdmMenuNew;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import org.junit.Test;
import org.springframework.context.support.ReloadableResourceBundleMessageSource;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.servlet.ModelAndView;

public class ApplicationUtilTest {

	/**
	 * This is the session attribute name under which Spring's SessionLocaleResolver keeps the
	 * locale, so setting it gives the helpers a session locale.
	 */
	private static final String LOCALE_ATTRIBUTE = "org.springframework.web.servlet.i18n.SessionLocaleResolver.LOCALE";

	@Test
	public void drawYUITreeLinksEachNodeToItsParent() {
		// Menu 1 has no parent and menus 2 and 3 chain below it; only menu 3 has a program.
		List<AdmMenu> list = Arrays.asList(new AdmMenu(1, "Admin", null, null, 1),
				new AdmMenu(2, "Users", null, 1, 2), new AdmMenu(3, "User list", "ADM01;user.htm", 2, 3));
		String tree = ApplicationUtil.drawYUITree(list);
		// Each node is a variable named i plus its code, attached to its parent's variable, or to
		// root when the parent is null. A node with a program becomes a label-and-href object.
		assertTrue(tree.contains("var i1 = new YAHOO.widget.TextNode('Admin', root, true);\n"));
		assertTrue(tree.contains("var i2 = new YAHOO.widget.TextNode('Users', i1, true);\n"));
		assertTrue(tree.contains("var i3 = new YAHOO.widget.TextNode({label:'User list',href:'ADM01;user.htm'}, i2, true);\n"));
	}

	@Test
	public void drawYUIMenuBarNestsNodesAndEndsWithBackMenu() {
		// Admin and Users, whose programs end in ;<node>, are expected as href='#' items that open
		// a nested div.
		List<AdmMenu> list = Arrays.asList(new AdmMenu(1, "Admin", "ADM00;<node>", null, 1),
				new AdmMenu(2, "Profiles", "ADM02;profile.htm", 1, 2), new AdmMenu(3, "Users", "ADM03;<node>", 1, 3),
				new AdmMenu(4, "User list", "ADM01;user.htm", 3, 4));
		String bar = ApplicationUtil.drawYUIMenuBar(list, Locale.US, messageSource());
		assertTrue(bar.startsWith("<ul><li class='yuimenuitem'><a class='yuimenuitemlabel' style ='color: black;' href='#'> Admin</a>"));
		assertTrue(bar.contains("onclick=menuLink('profile.htm'); > Profiles</a></li>"));
		assertTrue(bar.contains("href='#'> Users</a>\n <div id='"));
		// Menu 4's label comes from the message keyed by its program code ADM01, which
		// messageSource sets, instead of from its description.
		assertTrue(bar.contains("onclick=menuLink('user.htm'); > User list from messages</a></li>"));
		// User list must come before the closing tags of both submenus, so it is nested under
		// Users inside Admin.
		assertTrue(bar.indexOf("User list") < bar.indexOf("</ul></div></div></li></ul></div></div></li>"));
		// The bar ends with a fixed back link whose text comes from the message file.
		assertTrue(bar.endsWith("onclick=menuLink('login?do=view'); > Back to main menu</a></li></ul>"));
	}

	@Test
	public void createNewModelListFlagsChildrenAndParents() {
		// Menu 1's parent is -1 here, and the assertions below expect it to be flagged as the top.
		List list = new ArrayList(Arrays.asList(new AdmMenu(1, "Admin", null, -1, 1),
				new AdmMenu(2, "Users", null, 1, 2), new AdmMenu(3, "User list", "ADM01;user.htm", 2, 3)));
		List menus = ApplicationUtil.createNewModelList(list);
		AdmMenuNew top = (AdmMenuNew) menus.get(0);
		AdmMenuNew node = (AdmMenuNew) menus.get(1);
		AdmMenuNew leaf = (AdmMenuNew) menus.get(2);
		// Only the top menu is flagged as a parent. The menu with a child below has hasChild set,
		// and the leaf has neither flag.
		assertTrue(top.getIsParent());
		assertTrue(node.isHasChild());
		assertFalse(node.getIsParent());
		assertFalse(leaf.isHasChild());
		assertFalse(leaf.getIsParent());
	}

	@Test
	public void checkProgramprivilegeMatchesProgramRoleAndButton() {
		List privileges = ApplicationUtil.mockMaker("NSO");
		// The four-argument form needs program, button and role to match a mock entry, so changing
		// the role, or the program and button, gives false.
		assertTrue(ApplicationUtil.checkProgramprivilege(privileges, "155", "SBT2", "Creator"));
		assertFalse(ApplicationUtil.checkProgramprivilege(privileges, "155", "SBT2", "Viewer"));
		assertFalse(ApplicationUtil.checkProgramprivilege(privileges, "170", "SBT1", "Creator"));
		// The two-argument form returns one string built from the mock entries, compared here as a
		// whole.
		assertEquals("NSO0001:SBT1#NSO0002:#NSO0003:CBT1#", ApplicationUtil.checkProgramprivilege(privileges, "Viewer"));
		// A prefix with no mock data gives an empty list.
		assertTrue(ApplicationUtil.mockMaker("OTHER").isEmpty());
	}

	@Test
	public void decodePasswordReversesEncodePassword() throws Exception {
		// A round trip returns the input unchanged, spaces included, and input that does not
		// decode gives null instead of an exception.
		assertEquals("s3cret pass", ApplicationUtil.decodePassword(ApplicationUtil.encodePassword("s3cret pass")));
		assertNull(ApplicationUtil.decodePassword("not base64!"));
	}

	@Test
	public void setResultMessageAndScreenInfos() {
		ModelAndView mav = new ModelAndView();
		ApplicationUtil.setResultMessage(mav, "saved");
		assertEquals("saved", mav.getModel().get("resultMessage"));
		// The two-argument form adds no arguments entry.
		assertFalse(mav.getModel().containsKey("arguments"));
		String[] arguments = {"a"};
		ApplicationUtil.setResultMessage(mav, "saved", arguments);
		// The same array instance is stored.
		assertEquals(arguments, mav.getModel().get("arguments"));

		MockHttpServletRequest request = new MockHttpServletRequest();
		ApplicationUtil.setScreenInfos(request, "group", "desc", "code", "title");
		assertEquals("group", request.getSession().getAttribute("programGroup"));
		assertEquals("desc", request.getSession().getAttribute("programDesc"));
		assertEquals("code", request.getSession().getAttribute("programCode"));
		assertEquals("title", request.getSession().getAttribute("programTitle"));
	}

	@Test
	public void screenLanguageFollowsSessionLocale() {
		// With no session locale the language is E; a US locale also gives E, and a Japanese one
		// gives L.
		assertEquals("E", ApplicationUtil.checkUserLanguage(new MockHttpServletRequest()));
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.getSession().setAttribute(LOCALE_ATTRIBUTE, Locale.US);
		assertEquals("E", ApplicationUtil.checkUserLanguage(request));
		request.getSession().setAttribute(LOCALE_ATTRIBUTE, Locale.JAPAN);
		assertEquals("L", ApplicationUtil.checkUserLanguage(request));

		request = new MockHttpServletRequest();
		request.getSession().setAttribute(LOCALE_ATTRIBUTE, Locale.JAPAN);
		assertEquals("L", ApplicationUtil.getscreenDispLanguage(request));
		assertEquals("L", request.getSession().getAttribute("screenLanguage"));
		request.getSession().setAttribute(LOCALE_ATTRIBUTE, Locale.US);
		// The first call stored L under screenLanguage, and a later locale change still gives L,
		// so the stored value wins over the locale.
		assertEquals("L", ApplicationUtil.getscreenDispLanguage(request));
	}

	@Test
	public void getMessageReadsMessageFile() {
		assertEquals("Back to main menu", ApplicationUtil.getMessage("BACKMAINMENU"));
		// An unknown key gives an empty string, not null or the key itself.
		assertEquals("", ApplicationUtil.getMessage("NOSUCHKEY"));
	}

	@Test
	public void getDifferrentTimeGivesHoursMinutesSeconds() {
		Date start = new Date(1000000000000L);
		// 3723000 ms is 1 h, 2 min and 3 s, so the result is 01:02:03.
		assertEquals("01:02:03", ApplicationUtil.getDifferrentTime(start, new Date(start.getTime() + 3723000)));
		// Hours do not wrap at 24, so 26 hours gives 26:00:00.
		assertEquals("26:00:00", ApplicationUtil.getDifferrentTime(start, new Date(start.getTime() + 26 * 3600000)));
		// Swapping the arguments gives the same text, so the sign of the difference is dropped.
		assertEquals("01:02:03", ApplicationUtil.getDifferrentTime(new Date(start.getTime() + 3723000), start));
	}

	/**
	 * Builds a message source on the same message file, with common messages adding key ADM01. The
	 * menu bar test can then see a label taken from messages by program code.
	 */
	static ReloadableResourceBundleMessageSource messageSource() {
		ReloadableResourceBundleMessageSource messageSource = new ReloadableResourceBundleMessageSource();
		messageSource.setBasename("classpath:resource/cos_message");
		Properties messages = new Properties();
		messages.setProperty("ADM01", "User list from messages");
		messageSource.setCommonMessages(messages);
		return messageSource;
	}
}
