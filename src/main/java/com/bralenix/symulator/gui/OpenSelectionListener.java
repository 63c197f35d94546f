package com.bralenix.symulator.gui;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

/**
 * Both a click and a default selection such as Enter lead to the same previousQuestion call.
 */
final class OpenSelectionListener implements SelectionListener {
	private MainWindow window;

	OpenSelectionListener(MainWindow window) {
		this.window = window;
	}

	@Override
	public final void widgetSelected(SelectionEvent arg0) {
		window.previousQuestion();
	}

	@Override
	public final void widgetDefaultSelected(SelectionEvent arg0) {
		window.previousQuestion();
	}
}
