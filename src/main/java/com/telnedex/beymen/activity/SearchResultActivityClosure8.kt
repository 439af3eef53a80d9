/*
 * Turns a list item's basket tap into an AddToBasketAndFavoriteSelectSizeModel and hands it to
 * NavigationHelper.openSelectSize. The product details come from parsing the item's JSON with
 * Gson, while the id comes from the adapter's separate productID argument. The unparsed JSON also
 * travels on to the size screen.
 */
package com.telnedex.beymen.activity

import com.google.gson.Gson
import com.telnedex.beymen.adapter.NewSearchListAdapter
import com.telnedex.beymen.model.AddToBasketAndFavoriteSelectSizeModel
import com.telnedex.beymen.model.responses.productListResponse.ProductListItem

/**
 * A product's basket button in the list: the product (sent as JSON) opens the size screen to go
 * to the basket.
 */
class SearchResultActivityClosure8(val activity: SearchResultActivity) : NewSearchListAdapter.ToBasketClickListener {
    override fun onToBasketClick(
        productID: Int?,
        productAndContentList: List<Any>,
        categoryName: String?,
        shareLink: String?,
        json: String
    ) {
        // A null parse result ends the tap without navigating. Text that is not valid JSON makes
        // Gson throw instead.
        val product = Gson().fromJson(json, ProductListItem::class.java) ?: return
        val model = AddToBasketAndFavoriteSelectSizeModel(
            product.brandName,
            product.imageUrl,
            product.sizeList,
            categoryName,
            color = null,
            newDiscountRate = product.discountRate,
            newDiscountRateText = product.newDiscountRateText,
            secondPrice = product.secondPrice,
            secondPriceText = product.secondPriceText,
            showDefaultDiscountRate = product.showDefaultDiscountRate,
            actualPriceToShowOnScreenText = product.actualPriceToShowOnScreenText,
            actualPriceToShowOnScreen = product.actualPriceToShowOnScreen,
            strikeThroughPriceToShowOnScreenText = product.strikeThroughPriceToShowOnScreenText,
            displayName = product.displayName,
            price = product.price,
            productId = productID.toString(),
            matchedVariantId = product.matchedVariantId
        )
        // The screen's categoryId and title are read when the tap happens, not when the listener
        // was made.
        NavigationHelper.openSelectSize(activity, model, shareLink, activity.categoryId, activity.title, categoryName, json)
    }
}
