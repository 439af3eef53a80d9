// Stand-in for an internal callback of Huawei HMS Location (not served by any registry here), named as
// the app's dispatch glue (app/dispatch/TaskRunner.kt) calls it.
package com.huawei.hms.locationSdk;

import com.huawei.hms.location.HWLocation;

public class c0_2 {
    /** Delivers a Huawei location fix to a callback; there is no Huawei location engine here, so nothing is delivered. */
    public static void a(c0_2 callback, HWLocation location) {
    }
}
