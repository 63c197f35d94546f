/*
 * On each paint, creates a bold 16-point Times New Roman font, draws the controller's current
 * message at the top-left corner, and then disposes the font so each repaint releases its native
 * resource.
 */
package com.bralenix.symulator.gui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Display;

 final class TextPaintListener
    implements PaintListener
  {
    private MainWindow screen;
    private Display display;

    TextPaintListener(MainWindow screen, Display display)
    {
      this.screen = screen;
      this.display = display;
    }

    public final void paintControl(PaintEvent event)
    {
      Font font = new Font(this.display, "Times New Roman", 16, SWT.BOLD);
      event.gc.setFont(font);
      event.gc.drawText(this.screen.controller.getMessage(), 0, 0);
      font.dispose();
    }
  }
