/*
 * Function object that, when invoked, opens the favourites tab through NavigationHelper using its
 * stored context.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket.productcard

import android.content.Context
import com.telnedex.beymen.activity.NavigationHelper

internal class ProductCardActionsFavouriteAndRemoveActionsClosure1x1x1x1(private val context: Context) : () -> Unit {
    override fun invoke() {
        NavigationHelper.openFavoriteTab(context)
    }
}
