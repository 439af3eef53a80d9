// Stand-in for Huawei location lite's HTTP layer (not served by any registry here): only what the tree uses.
package com.huawei.location.lite.common.http.request;

/** An HTTP request: method, URL, headers, content type and body. */
public class BaseRequest {
    /** The HTTP method. */
    public String a;
    /** The URL. */
    public String b;
    /** The headers. */
    public HeadBuilder e = new HeadBuilder();
    /** The body's content type. */
    public String f;
    /** The body. */
    public byte[] g = new byte[0];

    /** The URL to call. */
    public String a() {
        return b;
    }
}
