/*
 * Calls the dialog's disposeResources once the widget it is registered on is disposed, so the
 * dialog's resources are released together with it.
 */
package com.bralenix.symulator.gui;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;

final class DisposeCleanupListener implements DisposeListener {
    private AttachmentsWindow dialog;

    DisposeCleanupListener(AttachmentsWindow dialog) {
        this.dialog = dialog;
    }

    public final void widgetDisposed(DisposeEvent event) {
        dialog.disposeResources();
    }
}
