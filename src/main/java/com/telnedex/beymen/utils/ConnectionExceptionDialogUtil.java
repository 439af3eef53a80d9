package com.telnedex.beymen.utils;

import android.app.Activity;

/**
 * Tells the user that a secure connection could not be set up (a certificate failure in the SSL
 * handshake, see CustomRetrofitCallback).
 */
public final class ConnectionExceptionDialogUtil {

    private ConnectionExceptionDialogUtil() {
    }

    /** Shows the alert on activity; nothing is shown without a running activity. */
    public static void show(final Activity activity) {
        if (activity == null || activity.isFinishing())
            return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Utils.showAlert(activity, "G\u00fcvenli ba\u011flant\u0131 kurulamad\u0131. L\u00fctfen daha sonra tekrar deneyiniz.");
            }
        });
    }
}
