/*
 * Runs the UI side of a MasterPass error: it adjusts an open pin dialog, may show the message, and
 * hides loading.
 */
package com.telnedex.beymen.utils;

class MasterPassManagerClosure8 implements Runnable {
    public final String errorCode;
    public final String message;
    public final boolean showDialog;
    public final boolean silent;
    public final MasterPassManager manager;

    /**
     * The argument order puts silent before showDialog, while the fields are declared in the
     * opposite order.
     */
    public MasterPassManagerClosure8(final MasterPassManager manager, final String errorCode, final String message, final boolean silent, final boolean showDialog) {
        this.manager = manager;
        this.errorCode = errorCode;
        this.silent = silent;
        this.message = message;
        this.showDialog = showDialog;
    }

    @Override
    public final void run() {
        // When no pin dialog is open, only the message and loading steps run.
        if (this.manager.pinDialog != null && this.manager.pinDialog.isShowing()) {
            // these codes keep the pin dialog open so the user can retry
            if (this.errorCode.equals("1409")) {
                this.manager.pinDialog.clearPin();
                this.manager.pinDialog.showPinError();
            }
            else if (this.errorCode.equals("1430")) {
                this.manager.pinDialog.clearPin();
                this.manager.pinDialog.showPinError();
            }
            else if (this.errorCode.equals("E008")) {
                this.manager.pinDialog.clearPin();
                this.manager.pinDialog.showPinError();
            }
            else {
                // Any other code closes the dialog and clears the reference, so the next OTP
                // prompt needs a freshly built dialog, as MasterPassManagerClosure17 makes.
                this.manager.pinDialog.dismiss();
                this.manager.pinDialog = null;
            }
        }
        // The message is shown only when silent is false and the text is not empty; showDialog is
        // passed to Utils.showMessage unchanged.
        if (!this.silent && !this.message.isEmpty()) {
            Utils.showMessage(this.manager.activity, this.message, this.showDialog);
        }
        // Loading is hidden on every path, even when nothing else was done.
        this.manager.activity.hideLoading();
    }
}
