/*
 * Closes the license installer through LicenseInstaller.close on a click or a default selection.
 * Because close disposes the installer's shell, the event loop in show then ends.
 */
package com.bralenix.symulator.gui;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

final class LicenseCancelListener implements SelectionListener {
	private LicenseInstaller installer;

	LicenseCancelListener(LicenseInstaller installer) {
		this.installer = installer;
	}

	@Override
	public final void widgetSelected(SelectionEvent arg0) {
		installer.close();
	}

	@Override
	public final void widgetDefaultSelected(SelectionEvent arg0) {
		installer.close();
	}
}
