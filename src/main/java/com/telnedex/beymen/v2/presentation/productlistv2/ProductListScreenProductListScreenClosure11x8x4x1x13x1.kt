/*
 * No-argument callback that, when invoked, opens the banner content item captured at construction,
 * using the captured Context.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import android.content.Context

import com.telnedex.beymen.model.ContentItemModel

internal class ProductListScreenProductListScreenClosure11x8x4x1x13x1(
    private val context: Context,
    private val bannerModel: ContentItemModel
) : () -> Unit {
    override fun invoke() {
        openContentItem(context, bannerModel)
    }
}
