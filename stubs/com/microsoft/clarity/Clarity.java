// Stand-in for Microsoft Clarity (not served by any registry here): only the members the app calls.
package com.microsoft.clarity;

import android.content.Context;

/** Session recording can't run here: initialising accepts the configuration and records nothing. */
public final class Clarity {
    private Clarity() {
    }

    public static void initialize(Context context, ClarityConfig config) {
    }
}
