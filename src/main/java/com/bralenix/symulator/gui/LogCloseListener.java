/*
 * Closes the main window's shell on a click and ignores a default selection. Because shell.close
 * sends a close event, a close listener on that shell can still veto it.
 */
package com.bralenix.symulator.gui;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

final class LogCloseListener implements SelectionListener {
	private MainWindow window;

	LogCloseListener(MainWindow window) {
		this.window = window;
	}

	@Override
	public final void widgetSelected(SelectionEvent arg0) {
		this.window.shell.close();
	}

	@Override
	public final void widgetDefaultSelected(SelectionEvent arg0) {
		return;
	}
}
