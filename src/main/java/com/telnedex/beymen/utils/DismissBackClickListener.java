/*
 * Dialog button handler that closes the dialog and then, if a callback was given, calls
 * onBackPressed on the activity that callback holds. Both switch branches run the same steps, so
 * variant does not change the outcome.
 */
package com.telnedex.beymen.utils;

import android.content.DialogInterface;

import com.telnedex.beymen.activity.BarcodeScanFailureHandler;

public final class DismissBackClickListener implements DialogInterface.OnClickListener {

    public final int variant;
    public final OnCancelClickInterface callback;

    public DismissBackClickListener(OnCancelClickInterface callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (variant) {
            case 0:
                dialog.dismiss();
                // A non-null callback must be a BarcodeScanFailureHandler, since any other
                // implementation makes the cast below throw ClassCastException.
                if (callback != null) {
                    ((BarcodeScanFailureHandler) callback).activity.onBackPressed();
                }
                return;
            default:
                dialog.dismiss();
                if (callback != null) {
                    ((BarcodeScanFailureHandler) callback).activity.onBackPressed();
                }
                return;
        }
    }
}
