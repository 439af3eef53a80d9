// Stand-in for Huawei location lite's HTTP layer (not served by any registry here): only what the tree uses.
package com.huawei.location.lite.common.http.exception;

/** An HTTP layer error number. */
public class ErrorCode {
    public final int code;

    private ErrorCode(int code) {
        this.code = code;
    }

    public static ErrorCode a(int code) {
        return new ErrorCode(code);
    }

    @Override
    public String toString() {
        return "error " + code;
    }
}
