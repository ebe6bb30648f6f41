/*
 * Checks that AdmUser, AdmProfile and AdmMenuPF order by their code without regard to case.
 */
package com.c4.mp.cos.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AdmModelOrderingTest {

	@Test
	public void modelsCompareByCodeIgnoringCase() {
		assertEquals(0, new AdmUser("ADMIN").compareTo(new AdmUser("admin")));
		// A case-sensitive compare would put "Bob" first, since 'B' sorts before 'a'; ignoring
		// case puts alice first.
		assertTrue(new AdmUser("alice").compareTo(new AdmUser("Bob")) < 0);
		assertEquals(0, new AdmProfile("ADMIN").compareTo(new AdmProfile("admin")));
		assertTrue(new AdmProfile("Viewer").compareTo(new AdmProfile("admin")) > 0);
		assertEquals(0, new AdmMenuPF("ADMIN").compareTo(new AdmMenuPF("admin")));
		assertTrue(new AdmMenuPF("admin").compareTo(new AdmMenuPF("Viewer")) < 0);
	}
}
