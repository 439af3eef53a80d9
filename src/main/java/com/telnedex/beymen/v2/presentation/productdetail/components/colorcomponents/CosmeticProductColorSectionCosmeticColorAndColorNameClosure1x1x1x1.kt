/*
 * Builds a Glide request step that loads the captured color model's image URL into the given
 * Drawable request builder.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components.colorcomponents

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.telnedex.beymen.v2.data.model.response.productdetail.ProductDetailOtherColorModel

internal class CosmeticProductColorSectionCosmeticColorAndColorNameClosure1x1x1x1(
    private val productColorModel: ProductDetailOtherColorModel?,
) : Function1<RequestBuilder<Drawable>, RequestBuilder<Drawable>> {
    /**
     * Returns the builder that load produces; with a null model, load is handed a null URL and is
     * not skipped.
     */
    override fun invoke(
        it: RequestBuilder<Drawable>,
    ): RequestBuilder<Drawable> = it.load(productColorModel?.imageUrl)
}
