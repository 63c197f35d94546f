/*
 * On each paint event, draws the dialog's image at the top-left corner at its natural size, and
 * skips drawing while the image is null.
 */
package com.bralenix.symulator.gui;

import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;

/**
 * Used to paint the overlay image of the dialog.
 */
final class OverlayPainter implements PaintListener {
    private AttachmentsWindow dialog;
    
    OverlayPainter(AttachmentsWindow dialog) {
        this.dialog = dialog;
    }

    public final void paintControl(PaintEvent event) {
        if (dialog.image != null) {
            event.gc.drawImage(dialog.image, 0, 0);
        }
    }
}
