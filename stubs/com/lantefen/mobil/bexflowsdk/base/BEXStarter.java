// Stand-in for the BKM Express flow SDK's entry point (its screens and BKM's servers are not served
// here): the flow cannot run, so every start ends at once in onFailure and no payment is made.
package com.lantefen.mobil.bexflowsdk.base;

import android.content.Context;

import com.lantefen.mobil.bexflowsdk.en.Environment;

public final class BEXStarter {
    private BEXStarter() {
    }

    public static void startBexFlow(Context context, Environment environment, String id, String path, String token,
            BEXPaymentListener listener) {
        listener.onFailure("BEX_UNAVAILABLE", "The BKM Express flow is not available in this build");
    }
}
