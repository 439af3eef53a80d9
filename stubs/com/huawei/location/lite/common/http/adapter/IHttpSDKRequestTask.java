// Stand-in for Huawei location lite's HTTP layer (not served by any registry here): only what the tree uses.
package com.huawei.location.lite.common.http.adapter;

/** A task that carries out an HTTP request. */
public interface IHttpSDKRequestTask {
}
