// Stand-in for Huawei HMS Maps (not served by any registry here): only the members the app calls.
package com.huawei.hms.maps;

import android.content.Context;

/** There is no Huawei map engine here; initialising accepts the call and starts nothing. */
public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static void initialize(Context context) {
    }
}
