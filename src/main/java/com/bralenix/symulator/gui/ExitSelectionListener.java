/*
 * Routes both a click and a default selection to MainWindow.confirmEndTest; the window reference,
 * fixed at construction, is its only state.
 */
package com.bralenix.symulator.gui;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

final class ExitSelectionListener implements SelectionListener {

	private MainWindow window;

	ExitSelectionListener(MainWindow window) {
		this.window = window;
	}

	@Override
	public final void widgetSelected(SelectionEvent arg0) {
		window.confirmEndTest();
	}

	@Override
	public final void widgetDefaultSelected(SelectionEvent arg0) {
		window.confirmEndTest();
	}
}
