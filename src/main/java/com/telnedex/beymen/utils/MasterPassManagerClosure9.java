/*
 * Opens the stored pin dialog at full width and content height, then fills it with the manager's
 * otpMessage and messageType.
 */
package com.telnedex.beymen.utils;

import android.view.WindowManager;

class MasterPassManagerClosure9 implements Runnable {
    public final MasterPassManager manager;

    public MasterPassManagerClosure9(final MasterPassManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        this.manager.activity.hideLoading();
        // pinDialog must already exist at this point, as built by MasterPassManagerClosure17.
        this.manager.pinDialog.show();
        final WindowManager.LayoutParams attributes = new WindowManager.LayoutParams();
        // The current attributes are copied first, so only the size fields differ from the
        // window's existing layout.
        attributes.copyFrom(this.manager.pinDialog.getWindow().getAttributes());
        // The value -1 is MATCH_PARENT and -2 is WRAP_CONTENT, giving a dialog as wide as the
        // window and as tall as its content.
        attributes.width = -1;
        attributes.height = -2;
        this.manager.pinDialog.getWindow().setAttributes(attributes);
        // The text and type set by the result handlers are applied last, after the dialog has been
        // shown and resized.
        this.manager.pinDialog.setMessage(this.manager.otpMessage, this.manager.messageType);
    }
}
