/*
 * Shows an always-on-top splash window with the image from splash.gif and a progress bar, centred
 * on the display. show builds and opens the splash shell, then runs SplashProgressTask through
 * syncExec, which fills the bar in ten steps. shell, splashShell and image are package-visible so
 * the task can reach them.
 */
package com.bralenix.symulator.gui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;

public class SplashScreen {
	/**
	 * The shell the task opens when progress ends; the constructor always leaves it null.
	 */
	Shell shell = null;
	Shell splashShell;
	private Display display;
	Image image;

	/**
	 * Initialize the image and display.
	 * @param display
	 * @param shell
	 * @param image
	 */
	private SplashScreen(final Display display, final Shell shell, final Image image) {
		super();
		this.shell = null;
		this.image = image;
		this.display = display;
	}

	/**
	 * Open the Splash Screen.
	 * @param display
	 * @return new instance of SplashScreen
	 */
	public static SplashScreen show(Display display) {
		SplashScreen sw = new SplashScreen(display, null,
				new Image(display, ResourcesLoader.class.getResourceAsStream("splash.gif")));
		sw.splashShell = new Shell(SWT.ON_TOP);
		// The bar's maximum of 10 matches the ten selection steps the progress task sets.
		final int totalProgress = 10;
		ProgressBar bar = new ProgressBar(sw.splashShell, SWT.NONE);
		bar.setMaximum(totalProgress);

		Label label = new Label(sw.splashShell, SWT.NONE);
		label.setImage(sw.image);
		FormLayout formLayout = new FormLayout();
		sw.splashShell.setLayout(formLayout);
		FormData labelData = new FormData();
		labelData.right = new FormAttachment(100, 0);
		labelData.bottom = new FormAttachment(100, 0);
		label.setLayoutData(labelData);
		FormData progressBarData = new FormData();
		progressBarData.left = new FormAttachment(0, 0);
		// The label is pinned to the bottom-right corner, and the bar spans the bottom edge with a
		// 5-pixel inset on the right and bottom.
		progressBarData.right = new FormAttachment(100, -5);
		progressBarData.bottom = new FormAttachment(100, -5);
		bar.setLayoutData(progressBarData);
		sw.splashShell.pack();
		// Centre the splash screen on the display
		final Rectangle splashRect = sw.splashShell.getBounds();
		Rectangle displayRect = display.getBounds();
		// Centring ignores the display origin: a 1920 by 1080 display and a 500 by 300 splash give
		// the location (710, 390).
		final int x = (displayRect.width - splashRect.width) / 2;
		final int y = (displayRect.height - splashRect.height) / 2;
		sw.splashShell.setLocation(x, y);
		sw.splashShell.open();

		// syncExec returns only after the task ends, so show blocks for about one second: ten
		// sleeps of 100 ms.
		display.syncExec(new SplashProgressTask(sw, bar, 100));
		return sw;
	}

	/**
	 * Closes the splash screen shell and disposes resources.
	 */
	public final void close() {
		// Frees the image and the splash shell; the caller does this whenever the task's own
		// disposal step did not run.
		image.dispose();
		splashShell.dispose();
	}

	public SplashScreen() {
	}
}
