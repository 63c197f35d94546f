/*
 * Shows a modal information box when a selection fires. The box holds the localized about text,
 * the license id and license name from the AppConfig singleton, and a localized version line. A
 * default selection does nothing.
 */
package com.bralenix.symulator.gui;

import com.bralenix.symulator.AppConfig;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

final class AboutListener implements SelectionListener {
	private Shell shell;

	AboutListener(MainWindow window, Shell shell) {
		this.shell = shell;
	}

	@Override
	public final void widgetSelected(SelectionEvent arg0) {

		MessageBox m = new MessageBox(shell, SWT.ICON_INFORMATION);
		m.setText(Messages.localize("MainWindow.AboutMessageTitle"));
		String message = Messages.localize("MainWindow.AboutMessage");
		// The lines run in this order: about text, a blank line, the labelled id, the labelled
		// license name, then the version after one more newline.
		String text = message + "\n\n"
				+ Messages.localize("MainWindow.LicenseNbr") + " "
				+ AppConfig.getInstance().getId() + "\n"
				+ Messages.localize("MainWindow.LicenseFor") + " "
				+ AppConfig.getInstance().getLicenseName();
		m.setMessage(text + "\n" + Messages.localize("MainWindow.AppVersion"));
		m.open();
	}

	@Override
	public final void widgetDefaultSelected(SelectionEvent arg0) {
	}
}
