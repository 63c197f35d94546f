package com.bralenix.symulator.gui;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

/**
 * Both a click and a default selection such as Enter lead to the same selectAll call.
 */
final class ResetSelectionListener implements SelectionListener {
	private MainWindow window;

	ResetSelectionListener(MainWindow window) {
		this.window = window;
	}

	@Override
	public final void widgetSelected(SelectionEvent arg0) {
		window.selectAll();
	}

	@Override
	public final void widgetDefaultSelected(SelectionEvent arg0) {
		window.selectAll();
	}
}
