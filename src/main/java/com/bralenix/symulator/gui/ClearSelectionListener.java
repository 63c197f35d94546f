package com.bralenix.symulator.gui;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

/**
 * Both a click and a default selection such as Enter lead to the same showAttachment call.
 */
final class ClearSelectionListener implements SelectionListener {
	private MainWindow window;

	ClearSelectionListener(MainWindow window) {
		this.window = window;
	}

	@Override
	public final void widgetSelected(SelectionEvent arg0) {
		window.showAttachment();
	}

	@Override
	public final void widgetDefaultSelected(SelectionEvent arg0) {
		window.showAttachment();
	}
}
