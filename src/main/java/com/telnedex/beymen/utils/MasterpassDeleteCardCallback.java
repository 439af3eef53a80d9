/*
 * Caller's hooks for a card delete: onSuccess after the delete is logged, and onError when the
 * token refresh fails.
 */
package com.telnedex.beymen.utils;

public interface MasterpassDeleteCardCallback {
    void onError();

    void onSuccess();
}
