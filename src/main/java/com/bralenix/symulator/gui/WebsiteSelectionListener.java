/*
 * Opens a fixed web address with the platform's default handler on a click. A default selection
 * does nothing, and the window argument is not stored.
 */
package com.bralenix.symulator.gui;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.program.Program;

final class WebsiteSelectionListener implements SelectionListener {

	WebsiteSelectionListener(MainWindow window) {
	}

	@Override
	public final void widgetSelected(SelectionEvent arg0) {
		Program.launch("http://www.vendor.example/en");
	}

	@Override
	public final void widgetDefaultSelected(SelectionEvent arg0) {
	}
}
