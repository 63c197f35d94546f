/*
 * On each paint event, draws the controller's current time text at (5, 10) in 16-point bold Times
 * New Roman. A new Font is created for every paint and disposed once the text is drawn, so no font
 * outlives the call.
 */
package com.bralenix.symulator.gui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Display;

/**
 * Used to paint the title line of the dialog.
 */
final class TitlePainter implements PaintListener {
    private MainWindow window;
    private Display display;
    
    TitlePainter(MainWindow window, Display display) {
        super();
        this.window = window;
        this.display = display;
    }
    @Override
    public final void paintControl(PaintEvent event) {
        Font font = new Font(display, "Times New Roman", 16, SWT.BOLD);
        event.gc.setFont(font);
        event.gc.drawText(window.controller.getTimeText(), 5, 10);
        font.dispose();
    }
}
