/*
 * Opens the license file chooser through LicenseInstaller.chooseLicenseFile on a click or a
 * default selection; the installer keeps the chosen path for a later install.
 */
package com.bralenix.symulator.gui;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

final class LicenseFileListener implements SelectionListener {
	private LicenseInstaller installer;

	LicenseFileListener(LicenseInstaller installer) {
		this.installer = installer;
	}

	@Override
	public final void widgetSelected(SelectionEvent arg0) {
		installer.chooseLicenseFile();
	}

	@Override
	public final void widgetDefaultSelected(SelectionEvent arg0) {
		installer.chooseLicenseFile();
	}
}
