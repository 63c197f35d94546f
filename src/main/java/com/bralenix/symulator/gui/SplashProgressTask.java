/*
 * Moves the splash progress bar from 1 to 10, sleeping the given delay after each step. When a
 * main shell is set on the splash, it then opens that shell and disposes the splash image and
 * splash shell.
 */
package com.bralenix.symulator.gui;

import org.eclipse.swt.widgets.ProgressBar;

final class SplashProgressTask implements Runnable {
	private ProgressBar progressBar;
	private long delay;
	private SplashScreen splash;

	SplashProgressTask(SplashScreen splash, ProgressBar progressBar, long delay) {
		this.splash = splash;
		this.progressBar = progressBar;
		this.delay = delay;
	}

	@Override
	public final void run() {
		for (int i = 0; i < 10; i++) {
			progressBar.setSelection(i + 1);
			try {
				Thread.sleep(delay);
			} catch (Throwable t) {
				System.out.println(t);
			}
		}
		if (splash.shell != null) {
			splash.shell.open();
			splash.image.dispose();
			splash.splashShell.dispose();
		}
	}
}
