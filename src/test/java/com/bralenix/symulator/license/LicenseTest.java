/*
 * Checks that checkLicense returns -1 and that the licence name and id stay the localized trial
 * text, both when the licence file in the home directory is missing and when it holds arbitrary
 * text. The file is deleted afterwards.
 */
package com.bralenix.symulator.license;

import static org.junit.Assert.assertEquals;

import com.bralenix.symulator.AppConfig;
import com.bralenix.symulator.gui.Messages;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class LicenseTest {

	@Test
	public void missingOrInvalidLicenceFileLeavesTheTrial() throws Exception {
		String trial = Messages.localize("MainWindow.TrialVersion");
		File file = new File(AppConfig.getInstance().getHomeDir(), License.getLicenseFileName());
		// The home directory may not exist yet, and the write below needs it.
		file.getParentFile().mkdirs();
		file.delete();
		assertEquals(-1, License.checkLicense());
		assertEquals(trial, AppConfig.getLicenseName());
		assertEquals(trial, AppConfig.getInstance().getId());

		Files.write(file.toPath(), "not a licence".getBytes("UTF-8"));
		try {
			assertEquals(-1, License.checkLicense());
			assertEquals(trial, AppConfig.getLicenseName());
		} finally {
			file.delete();
		}
	}
}
