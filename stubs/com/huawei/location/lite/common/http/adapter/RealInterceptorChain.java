// Stand-in for Huawei location lite's HTTP layer (not served by any registry here): only what the tree uses.
package com.huawei.location.lite.common.http.adapter;

import com.huawei.location.lite.common.http.request.BaseRequest;

/** The state handed to each interceptor. */
public class RealInterceptorChain {
    /** The task that runs the request. */
    public IHttpSDKRequestTask b;
    /** The request to send. */
    public BaseRequest d;

    public RealInterceptorChain(IHttpSDKRequestTask task, BaseRequest request) {
        this.b = task;
        this.d = request;
    }
}
