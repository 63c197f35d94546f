/*
 * Opens a resizable child window that shows one classpath image on a canvas, with a tooltip and a
 * localized OK button beneath it. show builds the window through the private constructor and then
 * opens its shell. Painting is handed to an OverlayPainter, the button to an
 * ApplySelectionListener and shell disposal to a DisposeCleanupListener, each holding this window.
 * The logo and image are SWT Images that must be disposed explicitly, which closeWindow and
 * disposeResources do.
 */
package com.bralenix.symulator.gui;

import com.bralenix.symulator.raw.RawDataLoader;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;

 public class AttachmentsWindow
  {
    private Shell shell;
    private Image logo;
    private String imageResource;
    Image image;
    private Canvas canvas;
    private Button okButton;
    private String tooltip;

    /**
     * The shell field is assigned only at the end of the constructor, so it is already set when
     * open is called here.
     */
    public static void show(String imageResource, Shell parent, String tooltip) {
    	AttachmentsWindow window = new AttachmentsWindow (parent, imageResource, tooltip);
	    window.shell.open ();
  }
    
	private AttachmentsWindow(Shell parent, String imageResource, String tooltip)
    {
      this.imageResource = imageResource;
      this.tooltip = tooltip;
      Shell shell = new Shell (parent, SWT.SHELL_TRIM);
      // The icon resource is resolved relative to the ResourcesLoader class, while the attachment
      // image is resolved relative to RawDataLoader.
      this.logo = new Image(parent.getDisplay(), ResourcesLoader.class.getResourceAsStream("hyper_logo.ico"));
      shell.setImage(this.logo);
      
      this.image = new Image(shell.getDisplay(), RawDataLoader.class.getResourceAsStream(this.imageResource));

      FormLayout layout = new FormLayout ();
      layout.marginWidth = 5;
      layout.marginHeight = 5;
      shell.setLayout (layout);
      shell.setText(Messages.localize("MainWindow.AttachementsWindowName"));
      
      Group group = new Group (shell, SWT.NONE);
      layout = new FormLayout();
      layout.marginWidth = 5;
      layout.marginHeight = 5;
      group.setLayout (layout);
      this.canvas = new Canvas(group, SWT.NONE);
      
      FormData formData = new FormData ();
      this.canvas.setLayoutData (formData);
      this.canvas.setToolTipText(this.tooltip);
      this.canvas.addPaintListener(new OverlayPainter(this));
      this.okButton = new Button(shell, SWT.PUSH | SWT.CENTER);
      this.okButton.setText(Messages.localize("MainWindow.okButton"));
      this.okButton.setFocus();
      
      formData = new FormData();
      this.okButton.setLayoutData(formData);
      this.okButton.addSelectionListener(new ApplySelectionListener(this));
      
      int width = this.image.getBounds().width;
      int height = this.image.getBounds().height;
  
      FormData data = new FormData ();
      data.left = new FormAttachment (0,5);
      data.right = new FormAttachment (100,-5);
      data.top = new FormAttachment (0,5);
      // The group fills the shell inside 5 px margins but stops 60 px above the bottom, which
      // leaves room for the OK button.
      data.bottom = new FormAttachment (100,-60);
      group.setLayoutData (data);
      
      // canvas is sized to the attachment image plus a small border
      data = new FormData (width + 20, height + 20);
      data.left = new FormAttachment (0,1);
      data.right = new FormAttachment (100,-1);
      data.top = new FormAttachment (0,1);
      data.bottom = new FormAttachment (100,-1);
      
      this.canvas.setLayoutData (data);
      formData = new FormData();
      // The button's right edge lines up with the group's right edge, and its top sits 10 px below
      // the group.
      formData.right = new FormAttachment(group, 0, SWT.RIGHT);
      formData.top = new FormAttachment(group, 10, SWT.BOTTOM);
      
      this.okButton.setLayoutData(formData);
      shell.addDisposeListener(new DisposeCleanupListener(this));
      // pack sizes the shell from the canvas hint; for example, a 200x100 image gives a 220x120
      // canvas plus the group and shell margins.
      shell.pack ();
      this.shell = shell;
    }
    /**
     * Closes the shell first, then releases the logo, the shell and the attachment image.
     */
    protected final void closeWindow() {
    	shell.close();
    	disposeResources();
    }
    public final void disposeResources() {
    	logo.dispose();
    	shell.dispose();
  	  	image.dispose();
    }

    /**
     * Leaves every field null, so nothing here can be shown or disposed.
     */
    public AttachmentsWindow() {
    }
  }
