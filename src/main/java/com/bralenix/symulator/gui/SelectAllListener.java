package com.bralenix.symulator.gui;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

/**
 * Both a click and a default selection lead to the same setSelection(0, 0) call on
 * editor.styledText.
 */
final class SelectAllListener implements SelectionListener {
	private QuestionView editor;

	SelectAllListener(QuestionView editor) {
		this.editor = editor;
	}

	@Override
	public final void widgetSelected(SelectionEvent arg0) {
		editor.styledText.setSelection(0, 0);
	}

	@Override
	public final void widgetDefaultSelected(SelectionEvent arg0) {
		editor.styledText.setSelection(0, 0);
	}
}
