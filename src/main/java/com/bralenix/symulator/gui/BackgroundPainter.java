/*
 * On each paint event, draws the window's logo at the control's top-left corner, and draws nothing
 * while the logo is null.
 */
package com.bralenix.symulator.gui;

import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;

final class BackgroundPainter implements PaintListener {
	private MainWindow window;

	BackgroundPainter(MainWindow window) {
		this.window = window;
	}

	@Override
	public final void paintControl(PaintEvent event) {
		if (window.logo != null) {
			event.gc.drawImage(window.logo, 0, 0);
		}
	}
}
