/*
 * Receives a cart operation's message and whether the server reported success.
 */
package com.telnedex.beymen.utils;

public interface CartManagerListener {
    void onCartResult(String message, boolean status);
}
