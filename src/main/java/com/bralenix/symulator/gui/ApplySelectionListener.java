/*
 * Closes the AttachmentsWindow through closeWindow on either a click or a default selection such
 * as Enter, so both paths behave the same.
 */
package com.bralenix.symulator.gui;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

final class ApplySelectionListener implements SelectionListener {
    private AttachmentsWindow dialog;

    ApplySelectionListener(AttachmentsWindow dialog) {
        this.dialog = dialog;
    }

    public final void widgetSelected(SelectionEvent arg0) {
        dialog.closeWindow();
    }

    public final void widgetDefaultSelected(SelectionEvent arg0) {
        dialog.closeWindow();
    }
}
