/*
 * Runs a dialog for installing a license from a chosen file plus text typed into a single-line
 * field. show builds the dialog only when License.checkLicense is not positive, asks a yes/no
 * question, and on yes runs its own event loop until the shell is disposed. The file, cancel and
 * save buttons call chooseLicenseFile, close and installLicense through small listener classes.
 * installLicense stores the typed text as the AppConfig id, copies the file into the home
 * directory and rechecks the license; a good result or close disposes the shell and ends the loop.
 */
package com.bralenix.symulator.gui;

import com.bralenix.symulator.AppConfig;
import com.bralenix.symulator.license.License;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.log4j.Logger;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class LicenseInstaller {
	private static Logger logger = Logger.getLogger(LicenseInstaller.class.getName());
	/**
	 * Created by show and used by every callback, so chooseLicenseFile, installLicense and close
	 * all depend on show having built it first.
	 */
	private Shell shell;
	private Display display;
	private Label label;
	private Text emailText;
	private Button cancelButton, saveButton, fileButton;
	/**
	 * The path returned by the file dialog; it is null until a file is chosen, or after the user
	 * cancels the dialog, and installLicense rejects that case.
	 */
	private String licenseFile;

	public LicenseInstaller(Display display) {
		this.display = display;
	}

	public final void show() {
		// A positive check result skips the dialog entirely, while zero or a negative result goes
		// on to build it.
		if (License.checkLicense() > 0) {
			return;
		}
		shell = new Shell(display);
		FormLayout layout = new FormLayout();
		layout.marginWidth = 5;
		layout.marginHeight = 5;
		shell.setLayout(layout);

		shell.setText(Messages.localize("MainWindow.LicenseInstallerName"));

		label = new Label(shell, SWT.BORDER);
		label.setText(Messages.localize("MainWindow.LicenseInstallerLabel"));
		label.setToolTipText(Messages.localize("MainWindow.LicenseInstallerTip"));
		emailText = new Text(shell, SWT.SINGLE | SWT.BORDER);
		emailText.setToolTipText(Messages.localize("MainWindow.LicenseInstallerTip"));
		fileButton = new Button(shell, SWT.PUSH | SWT.DOWN);
		fileButton.setText(Messages.localize("MainWindow.LicenseInstallerFile"));
		fileButton.addSelectionListener(new LicenseFileListener(this));
		cancelButton = new Button(shell, SWT.PUSH | SWT.DOWN);
		cancelButton.setText(Messages.localize("MainWindow.LicenseInstallerCancel"));
		cancelButton.addSelectionListener(new LicenseCancelListener(this));
		saveButton = new Button(shell, SWT.PUSH | SWT.DOWN);
		saveButton.setText(Messages.localize("MainWindow.LicenseInstallerSave"));
		saveButton.addSelectionListener(new LicenseSaveListener(this));

		// With Save as the default button, pressing Enter in the shell triggers installLicense.
		shell.setDefaultButton(saveButton);

		FormData labelData = new FormData();
		labelData.top = new FormAttachment(0, 5);
		labelData.left = new FormAttachment(0, 5);
		label.setLayoutData(labelData);

		// The text field has a fixed preferred size of 250 by 18 pixels and sits right of the
		// label; the file button ends this top row.
		FormData emailData = new FormData(250, 18);
		emailData.top = new FormAttachment(0, 5);
		emailData.left = new FormAttachment(label, 10, SWT.RIGHT);
		emailText.setLayoutData(emailData);

		// Both Cancel and Save sit 5 pixels below the text field, with Save to the right of
		// Cancel, forming a second row.
		FormData saveButtonData = new FormData();
		saveButtonData.top = new FormAttachment(emailText, 5, SWT.BOTTOM);
		saveButtonData.left = new FormAttachment(cancelButton, 5, SWT.RIGHT);
		saveButton.setLayoutData(saveButtonData);

		FormData cancelButtonData = new FormData();
		cancelButtonData.top = new FormAttachment(emailText, 5, SWT.BOTTOM);
		cancelButtonData.left = new FormAttachment(0, 5);
		cancelButton.setLayoutData(cancelButtonData);

		FormData fileButtonData = new FormData();
		fileButtonData.top = new FormAttachment(0, 5);
		fileButtonData.left = new FormAttachment(emailText, 5, SWT.RIGHT);
		fileButton.setLayoutData(fileButtonData);

		// pack sizes the shell to its laid-out contents before centerShell reads the bounds, so
		// centring uses the final size.
		shell.pack();
		shell.open();
		this.centerShell();
		// The question is asked after the dialog opens. Answering No disposes the shell at once
		// and returns without entering the event loop.
		MessageBox box = new MessageBox(shell, SWT.ICON_QUESTION | SWT.YES | SWT.NO);
		box.setText(Messages.localize("MainWindow.LicenseInstallerTitle"));
		box.setMessage(Messages.localize("MainWindow.LicenseInstallerMessage"));
		int buttonID = box.open();
		if (buttonID == SWT.NO) {
			shell.dispose();
			return;
		}
		// The loop dispatches pending events and sleeps when none remain, until a callback
		// disposes the shell.
		while (!shell.isDisposed()) {
			if (!this.display.readAndDispatch()) {
				this.display.sleep();
			}
		}
	}

	protected final void chooseLicenseFile() {
		// Only files ending in .license are offered, starting at the root of drive C. Each result
		// replaces the earlier choice, with null when the user cancels.
		FileDialog fd = new FileDialog(shell, SWT.OPEN);
		fd.setFilterNames(new String[] { "License Files" });
		fd.setFilterExtensions(new String[] { "*.license" });
		fd.setFilterPath("c:\\");
		String selected = fd.open();
		logger.debug("Licesne file chosen by user - " + selected);
		licenseFile = selected;
		shell.setDefaultButton(saveButton);
	}

	protected final void installLicense() {
		// Validation runs in order: first the file, then the text field. Each failure shows a
		// warning and leaves the dialog open for another try.
		if (licenseFile == null || "".equals(licenseFile)) {
			MessageBox box = new MessageBox(shell, SWT.ICON_WARNING);
			box.setText(Messages.localize("MainWindow.LicenseInstallerNoFileTitle"));
			box.setMessage(Messages.localize("MainWindow.LicenseInstallerNoFileMessage"));
			box.open();
			return;
		}
		String email = emailText.getText();
		if (email == null || "".equals(email)) {
			MessageBox box = new MessageBox(shell, SWT.ICON_WARNING);
			box.setText(Messages.localize("MainWindow.LicenseInstallerNoEmailTitle"));
			box.setMessage(Messages.localize("MainWindow.LicenseInstallerNoEmailMessage"));
			box.open();
			return;
		}
		// The text is saved as the AppConfig id before the copy. The copy writes into the home
		// directory under License's file name and overwrites any existing file.
		storeLicense(email);
		copyFile(licenseFile, AppConfig.getInstance().getHomeDir() + "/" + License.getLicenseFileName());
		// A negative result replaces the stored id with the localized trial text and keeps the
		// dialog open; zero or positive disposes the shell.
		if (License.checkLicense() < 0) {
			storeLicense(Messages.localize("MainWindow.TrialVersion"));
			MessageBox box = new MessageBox(shell, SWT.ICON_WARNING);
			box.setText(Messages.localize("MainWindow.LicenseInstallerNotLicensedTitle"));
			box.setMessage(Messages.localize("MainWindow.LicenseInstallerNotLicensed"));
			box.open();
			return;
		}
		shell.dispose();
	}

	private void centerShell() {
		// For a display of 1920 by 1080 at the origin and a shell of 400 by 100, the location is
		// (760, 490).
		Rectangle displayRect = display.getCurrent().getBounds();
		Rectangle shellRect = shell.getBounds();
		int x = displayRect.x + (displayRect.width - shellRect.width) / 2;
		int y = displayRect.y + (displayRect.height - shellRect.height) / 2;
		shell.setLocation(x, y);
	}

	/**
	 * Copies in chunks of 1024 bytes until read returns nothing more. A missing file or an I/O
	 * error is only logged, so installLicense still goes on to its check.
	 */
	private static void copyFile(String sourceFile, String destinationFile) {
		try {
			File f1 = new File(sourceFile);
			File f2 = new File(destinationFile);
			InputStream in = new FileInputStream(f1);
			
			OutputStream out = new FileOutputStream(f2);

			byte[] buf = new byte[1024];
			int len;
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
			}
			in.close();
			out.close();
			System.out.println("File copied.");
		} catch (FileNotFoundException ex) {
			logger.error("File not found while copying.", ex);
		} catch (IOException e) {
			logger.error("IO problem while copying.", e);
		}
	}

	/**
	 * Saves the configuration right away after setting the id.
	 */
	private static void storeLicense(String email) {
		AppConfig.getInstance().setId(email);
		AppConfig.getInstance().save();
	}

	/**
	 * Disposing the shell ends the event loop in show; this needs show to have created the shell.
	 */
	protected final void close() {
		shell.dispose();
	}
}
