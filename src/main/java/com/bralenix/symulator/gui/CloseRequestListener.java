package com.bralenix.symulator.gui;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

final class CloseRequestListener implements Listener {
	private MainWindow window;

	CloseRequestListener(MainWindow window) {
		this.window = window;
	}

	@Override
	public final void handleEvent(Event arg0) {
		boolean result = window.confirmExit();
		// Setting doit to false vetoes the close; the question panel is disposed only when closing
		// goes ahead.
		arg0.doit = result;
		if (result) {
			window.disposeQuestionPanel();
		}
	}
}
