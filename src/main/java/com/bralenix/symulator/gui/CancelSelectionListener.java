package com.bralenix.symulator.gui;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

/**
 * Both a click and a default selection such as Enter lead to the same showExplanation call.
 */
final class CancelSelectionListener implements SelectionListener {
	private MainWindow window;

	CancelSelectionListener(MainWindow window) {
		this.window = window;
	}

	@Override
	public final void widgetSelected(SelectionEvent arg0) {
		window.showExplanation();
	}

	@Override
	public final void widgetDefaultSelected(SelectionEvent arg0) {
		window.showExplanation();
	}
}
