/*
 * Stateless no-op handler for a three-argument callback taking a NewSize, a ColorOption and a
 * String; invoke ignores all three and returns Unit. Its parameters are non-null, unlike the
 * nullable ones in the sheet's back-in-stock callback.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.favouritecard

import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize
import com.telnedex.beymen.v2.data.model.response.productsummary.ColorOption

object FavouriteCardActionsFieldFavouriteCardActionsFieldClosure6 : Function3<NewSize, ColorOption, String, Unit> {
    override fun invoke(size: NewSize, colorOption: ColorOption, text: String) {
    }
}
