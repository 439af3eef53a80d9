/*
 * Renders one row of the return summary list: the product card at a given index, followed by
 * optional reason, image and explanation blocks, and a divider between rows. The class holds the
 * rows to draw and the full list, and invoke is called once per lazy-list item with that item's
 * index. The divider decision is made against the full list, not the drawn one.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.telnedex.beymen.R
import com.telnedex.beymen.model.AttributeModel
import com.telnedex.beymen.v2.presentation.checkout.productcard.CheckoutProductCard
import com.telnedex.beymen.v2.presentation.returnrequest.components.ReasonForReturnComponent
import com.telnedex.beymen.v2.presentation.returnrequest.components.ReturnReasonExplanationComponent
import com.telnedex.beymen.v2.presentation.returnrequest.components.ReturnReasonImagesComponent
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.theme.BackgroundColor

/**
 * items is indexed by the caller's position, while allItems is only consulted to decide whether
 * this row is the final one.
 */
class ReturnRequestSummaryScreenProductsWantToReturnComponentInvokeInlinedItemsDefaultClosure1x1x4(
    private val items: List<ProductReasonModel>,
    private val allItems: List<ProductReasonModel>
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Throws IndexOutOfBoundsException if the lazy list passes an index outside items, so the
        // list's item count must come from this same list.
        val product = items[index]
        // Each optional block below brings its own 16dp spacer, so hidden blocks leave no gap. The
        // card always shows quantity 1, and its second attribute falls back to "Standart" when
        // attributeValue2 is null.
        Column(
            modifier = Modifier
                .background(color = BackgroundColor, shape = RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Product Card
            CheckoutProductCard(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp,
                        bottom = 8.dp
                    ),
                productId = product.productId.toString(),
                productImage = product.productImage,
                brandName = product.brandName,
                displayName = product.displayName,
                attributes = arrayListOf(
                    AttributeModel(
                        displayName = "Renk",
                        valueText = product.attributeValue1
                    ),
                    AttributeModel(
                        displayName = product.variantDisplayName,
                        valueText = product.attributeValue2 ?: "Standart"
                    )
                ),
                quantity = "1",
                priceType = product.priceType,
                isGift = false,
                deliveryDate = null,
                variantStockNotEnoughText = null,
                twentyFourCargoInformation = null,
                imageBottomBadgeVisibility = false
            )

            // Reason for Return
            if (!product.reason.isNullOrBlank()) {
                // Shown only when the reason has non-whitespace text; the label comes from the
                // reason_for_return string resource.
                ReasonForReturnComponent(
                    reasonForReturn = stringResource(R.string.reason_for_return),
                    reason = product.reason
                )
                Spacer(
                    modifier = Modifier.height(16.dp)
                )
            }

            // Images
            if (!product.imagesToUpload.isNullOrEmpty()) {
                // Skipped for a null or empty image list.
                ReturnReasonImagesComponent(
                    imageUrlList = product.imagesToUpload
                )
                Spacer(
                    modifier = Modifier.height(16.dp)
                )
            }

            // Explanation
            if (!product.customReasonDescription.isNullOrBlank()) {
                // A null or blank free-text description hides this block and its spacer.
                ReturnReasonExplanationComponent(
                    description = product.customReasonDescription
                )
                Spacer(
                    modifier = Modifier.height(16.dp)
                )
            }

            // Divider
            if (allItems.lastIndexOf(product) != allItems.lastIndex) {
                // No divider when the product's last occurrence in allItems is the final position.
                // With three items, the product at index 2 gets none, while indices 0 and 1 get
                // one. A product absent from a non-empty allItems yields -1 and so keeps its
                // divider.
                Divider()
            }
        }
    }


}
