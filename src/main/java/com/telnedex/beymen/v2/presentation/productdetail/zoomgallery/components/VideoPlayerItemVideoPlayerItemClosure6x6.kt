/*
 * Identity mapping from Int to Int: 7 gives 7.
 */
package com.telnedex.beymen.v2.presentation.productdetail.zoomgallery.components

import kotlin.jvm.internal.Lambda

internal object VideoPlayerItemVideoPlayerItemClosure6x6 : Lambda<Int>(1), Function1<Int, Int> {

    override fun invoke(value: Int): Int = value
}
