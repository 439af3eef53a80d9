/*
 * Wraps the zoom-gallery callback as a () -> Unit and forwards each invoke to it unchanged.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components

internal class EndlessProductImagesSectionEndlessProductImagesSectionClosure6x1x1x1(
    private val onOpenZoomGallery: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onOpenZoomGallery()
    }
}
