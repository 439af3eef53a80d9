// Stand-in for Huawei HMS base (not served by any registry here): only the members the app calls.
package com.huawei.hms.api;

import android.content.Context;

/** HMS Core is never present here, so every check reports it missing and the app takes its Google path. */
public class HuaweiApiAvailability {
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return ConnectionResult.SERVICE_MISSING;
    }
}
