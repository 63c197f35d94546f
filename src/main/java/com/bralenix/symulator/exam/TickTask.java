/*
 * Counts down one second per run on ExamController's shared timer fields, ending the exam or
 * beeping in learning mode at zero, then redrawing the clock and chaining the next tick.
 */
package com.bralenix.symulator.exam;

import com.bralenix.symulator.gui.Messages;

import java.awt.Toolkit;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;

/**
 * This class is counting remaining time for exams to end Model
 * 
 */
final class TickTask implements Runnable {
	// controller whose timer is counted down
	private ExamController controller;

	TickTask(final ExamController controller) {
		this.controller = controller;
	}

	@Override
	public final void run() {
		// Expiry is checked before decrementing, so the tick that reaches zero shows 0:0:0 and the
		// next tick acts on it.
		if (controller.timerRunning && controller.remainingSeconds == 0) {
			if (controller.session.isExam()) {
				final MessageBox endtest = new MessageBox(controller.window.getShell(), SWT.ICON_INFORMATION);
				endtest.setText(Messages.localize("MainWindow.EndTimeMessageTitle"));
				endtest.setMessage(Messages.localize("MainWindow.EndTimeMessage"));
				endtest.open();
				controller.finishExam();
			} else if (controller.session.isLearning()) {
				controller.resetTimer();
				Toolkit.getDefaultToolkit().beep();
			}
		}
		controller.remainingSeconds--;
		// After resetTimer the count is already 0, so this keeps the final text at 0:0:0.
		if (controller.remainingSeconds < 0) {
			controller.remainingSeconds = 0;
		}
		// No zero padding: 3726 seconds decrements to 3725, giving "1:2:5".
		final int hour = controller.remainingSeconds / 3600;
		final int minute = (controller.remainingSeconds - hour * 3600) / 60;
		final int second = controller.remainingSeconds - hour * 3600 - minute * 60;
		controller.timeText = hour + ":" + minute + ":" + second;
		controller.window.getTimeCanvas().redraw();
		// counting done visually goes to event queue again
		controller.scheduleTick();
	}
}
