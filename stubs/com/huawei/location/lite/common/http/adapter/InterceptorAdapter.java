// Stand-in for Huawei location lite's HTTP layer (not served by any registry here): only what the tree uses.
package com.huawei.location.lite.common.http.adapter;

import com.huawei.location.lite.common.http.exception.OnErrorException;
import com.huawei.location.lite.common.http.exception.OnFailureException;

import java.io.IOException;

/** One step of the request chain: turns the chain's request into a response. */
public interface InterceptorAdapter {
    ResponseAdapter a(RealInterceptorChain chain) throws IOException, OnFailureException, OnErrorException;
}
