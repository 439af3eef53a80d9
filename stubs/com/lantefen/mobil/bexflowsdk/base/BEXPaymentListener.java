// Stand-in for the BKM Express flow SDK's payment callback (the SDK's flow is not served here): how the
// flow that BEXStarter starts ends.
package com.lantefen.mobil.bexflowsdk.base;

public interface BEXPaymentListener {
    void onCanceled();

    void onSuccess();

    void onFailure(String errorCode, String errorMessage);
}
