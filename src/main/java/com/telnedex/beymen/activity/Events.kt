/*
 * Names five event kinds as enum constants.
 */
package com.telnedex.beymen.activity

enum class Events {
    onAddToCart,
    onGoToProduct,
    onPathChange,
    onError,
    onReady
}
