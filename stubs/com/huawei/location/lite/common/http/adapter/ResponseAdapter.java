// Stand-in for Huawei location lite's HTTP layer (not served by any registry here): only what the tree uses.
package com.huawei.location.lite.common.http.adapter;

import com.huawei.location.lite.common.http.request.HeadBuilder;

/** An HTTP response: body, headers, status code, message, time received and final URL. */
public class ResponseAdapter {
    public final ResponseBodyAdapter a;
    public final HeadBuilder b;
    public final int c;
    public final String d;
    public final long e;
    public final String f;

    ResponseAdapter(Builder builder) {
        this.a = builder.a;
        this.b = builder.b;
        this.c = builder.c;
        this.d = builder.d;
        this.e = builder.e;
        this.f = builder.f;
    }

    public static class Builder {
        public ResponseBodyAdapter a;
        public HeadBuilder b;
        public int c;
        public String d;
        public long e;
        public String f;

        /** Builds the response from the fields set. */
        public ResponseAdapter a() {
            return new ResponseAdapter(this);
        }
    }
}
