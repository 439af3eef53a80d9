/*
 * Builds the item list of a lazy column for the return request success screen. Invoking it with a
 * LazyListScope appends items in a fixed order: four items from sibling closures, an order-items
 * section, an optional promotion section, a refund-amount item and an optional invoice card. All
 * data comes from constructor values captured once. The nullable response decides which optional
 * items exist, and each item reads it when composed. Each order item gets a product card, followed
 * by reason, image and free-text blocks only when their data is present, with dividers between
 * items.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import android.app.Activity
import androidx.compose.foundation.background
import androidx.fragment.app.FragmentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.telnedex.beymen.R
import com.telnedex.beymen.model.AttributeModel
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnOrderItemResponse
import com.telnedex.beymen.v2.presentation.checkout.productcard.CheckoutProductCard
import com.telnedex.beymen.v2.presentation.ordercancellation.components.PromotionProductComponent
import com.telnedex.beymen.v2.presentation.returnrequest.components.AmountToRefundedComponent
import com.telnedex.beymen.v2.presentation.returnrequest.components.ReasonForReturnComponent
import com.telnedex.beymen.v2.presentation.returnrequest.components.ReturnReasonExplanationComponent
import com.telnedex.beymen.v2.presentation.returnrequest.components.ReturnReasonImagesComponent
import com.telnedex.beymen.v2.presentation.returnrequest.components.ReturnTitleComponent
import com.telnedex.beymen.v2.presentation.returnrequest.components.showInvoiceCard
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.theme.CardBackgroundColor
import com.telnedex.beymen.v2.presentation.utils.manager.PriceTypeAndPropertiesManager

/**
 * Holds everything the items need as constructor values. As a Function1 over LazyListScope it can
 * be passed where a LazyListScope receiver lambda is expected, and every item it adds reads these
 * same captured values.
 */
internal class ReturnRequestSuccessScreenReturnRequestSuccessScreenClosure3x1x1(
    private val cancelReturnOrderItemResponse: CancelReturnOrderItemResponse?,
    private val deliveryAddress: String?,
    private val viewModel: ReturnRequestSuccessViewModel,
    private val navController: NavHostController,
    private val requireActivity: Activity
) : Function1<LazyListScope, Unit> {
    /**
     * Calls to item are appended in order, so the sequence below is the on-screen order. The
     * conditional blocks decide when this runs whether an item exists at all, so adding or
     * dropping them needs a new invocation.
     */
    override fun invoke(item: LazyListScope) {
        // Unlike the following items, this one builds the closure inside the content lambda and
        // invokes it at once with the item scope as its argument.
        item.item(content = { ReturnRequestSuccessScreenReturnRequestSuccessScreenClosure3x1x1x1(cancelReturnOrderItemResponse)(this) })
        item.item(
            content = ReturnRequestSuccessScreenReturnRequestSuccessScreenClosure3x1x1x2(
                cancelReturnOrderItemResponse,
                deliveryAddress,
                viewModel
            )
        )
        item.item(content = ReturnRequestSuccessScreenReturnRequestSuccessScreenClosure3x1x1x3(cancelReturnOrderItemResponse))
        item.item(
            content = ReturnRequestSuccessScreenReturnRequestSuccessScreenClosure3x1x1x4(
                cancelReturnOrderItemResponse,
                viewModel
            )
        )
        // The order-items title is always added. When the response or its OrderItems is null, the
        // title shows with no cards below it.
        item.item {
            ReturnTitleComponent(
                title = stringResource(
                    R.string.returnable_success_title
                )
            ) {
                cancelReturnOrderItemResponse?.OrderItems?.let { orderItems ->
                    orderItems.forEach {
                        Column(modifier = Modifier.background(
                            CardBackgroundColor, RectangleShape
                        )) {
                            // Every card shows quantity "1" and two attributes: "Renk" with
                            // AttributeValue1, and the variant label with AttributeValue2, which
                            // falls back to "Standart" when null. The price type is derived from
                            // the item converted by orderItemToItemModel.
                            CheckoutProductCard(
                                modifier = Modifier.padding(
                                    start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp
                                ),
                                productId = it.ProductId.toString(),
                                productImage = it.ImageUrl,
                                brandName = it.AttributeValue3,
                                displayName = it.DisplayName,
                                attributes = arrayListOf(
                                    AttributeModel(
                                        displayName = "Renk", valueText = it.AttributeValue1
                                    ), AttributeModel(
                                        displayName = it.variantDisplayName, valueText = it.AttributeValue2 ?: "Standart"
                                    )
                                ),
                                quantity = "1",
                                priceType = PriceTypeAndPropertiesManager.fromOrderItem(
                                    it.orderItemToItemModel()
                                ),
                                isGift = false,
                                deliveryDate = null,
                                variantStockNotEnoughText = null,
                                twentyFourCargoInformation = null,
                                imageBottomBadgeVisibility = false
                            )
                            // Each optional block below appears only when its data is non-null and
                            // non-blank (or non-empty for the image list), and is followed by a 16
                            // dp spacer. The ?: "" only satisfies the non-null parameter after
                            // that check.
                            if (it.Reason.isNullOrBlank().not()) {
                                ReasonForReturnComponent(
                                    reasonForReturn = stringResource(
                                        R.string.reason_for_return
                                    ), reason = it.Reason ?: ""
                                )
                                Spacer(modifier = Modifier.height(
                                    16.dp
                                ))
                            }
                            // The click handler closure is built for each item and is given the
                            // nav controller and that item.
                            if (it.easyReturnImageUrls.isNullOrEmpty().not()) {
                                ReturnReasonImagesComponent(
                                    imageUrlList = it.easyReturnImageUrls,
                                    onImageClick = ReturnRequestSuccessScreenReturnRequestSuccessScreenClosure3x1x1x5x1x1x1x1x1(
                                        navController, it
                                    )
                                )
                                Spacer(modifier = Modifier.height(
                                    16.dp
                                ))
                            }
                            if (it.easyReturnCustomReasonDescription.isNullOrBlank().not()) {
                                ReturnReasonExplanationComponent(it.easyReturnCustomReasonDescription ?: "")
                                Spacer(modifier = Modifier.height(
                                    16.dp
                                ))
                            }
                            // No divider after the last order item
                            if (orderItems.lastIndexOf(it) != orderItems.lastIndex) Divider()
                        }
                    }
                }
            }
        }
        // Unlike the order-items section, the promotion section is left out entirely, title
        // included, when PromotionItems is null or empty.
        if (cancelReturnOrderItemResponse?.PromotionItems.isNullOrEmpty().not()) {
            item.item {
                ReturnTitleComponent(
                    title = stringResource(
                        R.string.promotion_products
                    )
                ) {
                    cancelReturnOrderItemResponse?.PromotionItems?.forEach {
                        PromotionProductComponent(isReturn = true, item = it, isInfoVisible = false)
                    }
                }
            }
        }
        // Always added, so a null response still renders this item with a null PaymentInfo.
        item.item {
            AmountToRefundedComponent(orderPaymentInfo = cancelReturnOrderItemResponse?.PaymentInfo)
        }
        if (cancelReturnOrderItemResponse?.invoiceUrl.isNullOrBlank().not()) {
            item.item {
                // The safe cast passes null when the hosting activity is not a FragmentActivity.
                showInvoiceCard(invoiceUrl = cancelReturnOrderItemResponse?.invoiceUrl, fragmentActivity = requireActivity as? FragmentActivity)
            }
        }
    }
}
