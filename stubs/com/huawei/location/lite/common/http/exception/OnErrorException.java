// Stand-in for Huawei location lite's HTTP layer (not served by any registry here): only what the tree uses.
package com.huawei.location.lite.common.http.exception;

/** A request that could not be made. */
public class OnErrorException extends Exception {
    public final ErrorCode errorCode;

    public OnErrorException(ErrorCode errorCode) {
        super(String.valueOf(errorCode));
        this.errorCode = errorCode;
    }
}
