/*
 * Plain JUnit checks of the database Utils helpers: number parsing with thousands separators,
 * formatting that ignores the locale, and folder creation.
 */
package com.torneNor.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UtilsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void parsesThousandsSeparatorsAndGivesZeroForNoNumber() {
		assertEquals(1234.5, Utils.parseDouble("1,234.5"), 0);
		assertEquals(2000, Utils.parseInt("2,000"));
		// Empty, null and non-numeric text all give 0 rather than an exception.
		for (String none : new String[] { "", null, "Mango" }) {
			assertEquals(0, Utils.parseDouble(none), 0);
			assertEquals(0, Utils.parseInt(none));
		}
	}

	@Test
	public void formatKeepsDotAsDecimalSeparator() {
		Locale locale = Locale.getDefault();
		// Germany's locale uses a comma for decimals, so a dot in the result shows that format
		// ignores the default locale.
		Locale.setDefault(Locale.GERMANY);
		try {
			assertEquals("1.50", Utils.format("%.2f", 1.5));
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void createDirMakesNestedFolder() {
		File dir = new File(folder.getRoot(), "images/foods");
		assertTrue(Utils.createDir(dir.getPath()));
		assertTrue(dir.isDirectory());
		// A second call on a folder that already exists still returns true.
		assertTrue(Utils.createDir(dir.getPath()));
	}
}
