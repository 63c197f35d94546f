/*
 * Sends both a click on Save and a default selection such as Enter to
 * LicenseInstaller.installLicense, which validates the input and then either installs or warns.
 */
package com.bralenix.symulator.gui;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

final class LicenseSaveListener implements SelectionListener {
	private LicenseInstaller installer;

	LicenseSaveListener(LicenseInstaller installer) {
		this.installer = installer;
	}

	@Override
	public final void widgetSelected(SelectionEvent arg0) {
		installer.installLicense();
	}

	@Override
	public final void widgetDefaultSelected(SelectionEvent arg0) {
		installer.installLicense();
	}
}
