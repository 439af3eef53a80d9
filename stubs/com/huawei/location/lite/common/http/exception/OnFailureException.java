// Stand-in for Huawei location lite's HTTP layer (not served by any registry here): only what the tree uses.
package com.huawei.location.lite.common.http.exception;

/** A request whose response could not be used. */
public class OnFailureException extends Exception {
    public final ErrorCode errorCode;

    public OnFailureException(ErrorCode errorCode) {
        super(String.valueOf(errorCode));
        this.errorCode = errorCode;
    }
}
