// Stand-in for Huawei HMF Tasks (not served by any registry here): only the members the app calls.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
