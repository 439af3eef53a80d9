package com.telnedex.beymen.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.telnedex.beymen.data.remote.ssl.SslPinManager;
import com.telnedex.beymen.v2.presentation.splash.SSLErrorActivity;

/**
 * Mode 0 resolves the SSL pins and, on failure, posts mode 1 to the UI thread,
 * which opens the SSL error screen.
 */
public final class SslPinCheckRunnable implements Runnable {
    public final int mode;
    public final BaseActivity activity;

    public SslPinCheckRunnable(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Mode 0 runs off the UI thread because resolvePins blocks; any other mode must run on the
        // UI thread.
        switch (this.mode) {
            case 0:
                BaseActivity activity = this.activity;
                // Resolve SSL pins synchronously.
                // If resolution fails, show the error activity instead of proceeding.
                SslPinManager manager = SslPinManager.INSTANCE;
                // Clears the validated flag under the manager's lock before resolving, so other
                // readers do not treat old pins as valid.
                synchronized(manager) {
                    SslPinManager.pinsValidated = false;
                }

                boolean resolved = SslPinManager.INSTANCE.resolvePins();
                if (!resolved) {
                    activity.runOnUiThread(new SslPinCheckRunnable(activity, 1));
                }
                break;
            default:
                Context context = this.activity;
                // SSL pin resolution failed — direct user to the error screen
                Log.i("BaseActivity", "SSL pin resolution failed — showing error screen");
                Intent intent = new Intent(context, SSLErrorActivity.class);
                // The error screen is opened from a plain Context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
        }
    }
}
