/*
 * Receives a favorite operation's result: the product id, a message and a success flag.
 */
package com.telnedex.beymen.utils;

public interface FavoriteManagerListener {
    void onFavoriteResult(String productId,String message, boolean status);
}
