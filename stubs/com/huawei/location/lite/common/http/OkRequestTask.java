// Stand-in for Huawei location lite's HTTP layer (not served by any registry here): the members that
// com/huawei/location/lite/common/http/interceptor/CallHttpSDKInterceptor.java uses.
package com.huawei.location.lite.common.http;

import com.huawei.location.lite.common.http.adapter.IHttpSDKRequestTask;

import okhttp3.OkHttpClient;

/** A request task run with OkHttp. */
public class OkRequestTask implements IHttpSDKRequestTask {
    /** The client that runs the call. */
    public OkHttpClient a;

    public OkRequestTask(OkHttpClient client) {
        this.a = client;
    }
}
