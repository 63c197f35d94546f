/*
 * Starts the exam on the given MainWindow both for a normal selection and for a default selection,
 * such as pressing Enter, so the two routes behave the same.
 */
package com.bralenix.symulator.gui;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

 final class ScreenSelectionListener
    implements SelectionListener
  {
    private MainWindow screen;

    ScreenSelectionListener(MainWindow screen)
    {
      this.screen = screen;
    }

    public final void widgetSelected(SelectionEvent selectionEvent)
    {
      this.screen.startExam();
    }

    public final void widgetDefaultSelected(SelectionEvent selectionEvent)
    {
      this.screen.startExam();
    }
  }
