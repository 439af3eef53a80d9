/*
 * Zero-argument callback that opens the basket through NavigationHelper with the context captured
 * at construction.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import android.content.Context
import com.telnedex.beymen.activity.NavigationHelper

internal class MyFavouritesScreenMyFavouritesScreenClosure5x1(private val context: Context) : () -> Unit {
    override fun invoke() {
        NavigationHelper.openBasket(context)
    }
}
