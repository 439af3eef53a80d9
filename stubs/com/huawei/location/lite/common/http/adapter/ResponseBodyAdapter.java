// Stand-in for Huawei location lite's HTTP layer (not served by any registry here): only what the tree uses.
package com.huawei.location.lite.common.http.adapter;

/** A response body read whole. */
public class ResponseBodyAdapter {
    /** The body's bytes. */
    public byte[] a;

    public static class Builder {
        public byte[] a;
    }
}
