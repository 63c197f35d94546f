/*
 * Opens a fixed web address with the platform's default handler on a double click only. Single
 * presses and releases do nothing, and the window argument is not kept.
 */
package com.bralenix.symulator.gui;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.program.Program;

/**
 * Used for homepage link in the application's dialog.
 */
final class HomepageMouseListener implements MouseListener {
    HomepageMouseListener(MainWindow window) {
    }

	@Override
	public final void mouseUp(MouseEvent arg0) {
	}

	@Override
	public final void mouseDown(MouseEvent arg0) {
	}

	@Override
	public final void mouseDoubleClick(MouseEvent arg0) {
		// Program.launch hands the address to the operating system's associated program, and its
		// boolean result is ignored.
		Program.launch("http://www.vendor.example/en");
	}
}
