/*
 * Draws one order line as a selectable product card and, while it is checked, adds a reason picker
 * below it. The picker opens a dropdown built from the given reasons. It can show a size-related
 * notice and, in the return flow, a description field and a photo inserter whose visibility comes
 * from flags on the currently selected reason. Whether the menu is open and whether the size
 * notice shows are held locally with remember. The chosen reason and its explanation belong to the
 * caller, which receives changes through callbacks and passes the updated value back in.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation.components

import android.app.Activity

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.model.AttributeModel
import com.telnedex.beymen.model.responses.easyreturn.CancelReasonsItem
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem
import com.telnedex.beymen.v2.presentation.address.components.ExpandableTextComponent
import com.telnedex.beymen.v2.presentation.checkout.productcard.CheckoutProductSelectableCard
import com.telnedex.beymen.v2.presentation.ordercancellation.screens.ProductAndReasonForCancellation
import com.telnedex.beymen.v2.presentation.orderreturn.components.ImageInsertionComponent
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.SelectionCard
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.ColorDarkGrey
import com.telnedex.beymen.v2.presentation.ui.theme.ColorSocket500
import com.telnedex.beymen.v2.presentation.ui.theme.ColorWhite
import com.telnedex.beymen.v2.presentation.ui.theme.WarmGrey
import com.telnedex.beymen.v2.presentation.utils.manager.PriceTypeAndPropertiesManager

/**
 * The component never stores the selected reason itself. It only displays what arrives in value
 * and reports changes through onClickDropDownItem and onValueChangeExplanationReasonForReturn, so
 * the caller must feed the updated value back or the card will keep showing the old selection.
 */
@Composable
fun ProductCardWithCancellationReasonComponent(
    modifier: Modifier = Modifier,
    isReturn: Boolean = false,
    item: CancellableOrderItem,
    index: Int,
    checkBoxVisibility: Boolean,
    onCheckValue: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    value: ProductAndReasonForCancellation?,
    list: List<CancelReasonsItem> = emptyList(),
    enabled: Boolean = true,
    isError: Boolean = false,
    errorText: String? = null,
    onClickDropDown: () -> Unit = {},
    onClickDropDownItem: (ProductAndReasonForCancellation) -> Unit = {},
    onValueChangeExplanationReasonForReturn: (ProductAndReasonForCancellation) -> Unit = {},
    isErrorExplanationReasonForReturn: Boolean = false,
    errorTextExplanationReasonForReturn: String? = null,
    onValueAddPhoto: (String) -> Unit = {},
    onValueRemovePhoto: (String) -> Unit = {},
    isErrorPhoto: Boolean = false,
    errorTextPhoto: String? = null,
    activity: Activity? = null,

) {
    // Both flags are remembered at the top of the function, outside the checked branch, so they
    // persist while the row is unchecked. A size notice that was shown reappears when the row is
    // checked again. Since remember is not rememberSaveable, both reset on configuration change.
    val isDropDownExpanded = remember { mutableStateOf(false) }
    // The only code shown here that can set this flag is the item click handler below, which
    // receives this holder. Nothing else in this function writes it.
    val isSizeReason = remember { mutableStateOf(false) }

    // The outer column uses a fresh Modifier, so the caller's modifier styles only the product
    // card and not the reason section.
    Column(modifier = Modifier.background(color = ColorWhite, shape = RectangleShape)) {

        // Every field is read through a separate orderItemToItemModel() call. The second attribute
        // falls back to "Standart" when attributeValue2 is null, and quantity is always shown as
        // "1". The unnamed arguments in the middle must stay in their declared positions, because
        // named arguments follow them.
        CheckoutProductSelectableCard(
            modifier = modifier,
            productId = item.orderItemToItemModel().productId.toString(),
            productImage = item.orderItemToItemModel().imageUrl,
            brandName = item.orderItemToItemModel().attributeValue3,
            displayName = item.orderItemToItemModel().displayName,
            attributes = arrayListOf(
                AttributeModel(
                    valueText = item.orderItemToItemModel().attributeValue1, displayName = "Renk"
                ), AttributeModel(
                    valueText = item.orderItemToItemModel().attributeValue2 ?: "Standart",
                    displayName = item.orderItemToItemModel().variantDisplayName
                )
            ),
            quantity = "1",
            priceType = PriceTypeAndPropertiesManager.fromOrderItem(
                item.orderItemToItemModel()
            ),
            false,
            null,
            null,
            null,
            false,
            checkboxVisibility = checkBoxVisibility,
            onCheckValue = onCheckValue,
            onCheckedChange = onCheckedChange
        )

        // The whole reason section enters composition only while the caller reports this row as
        // checked.
        if (onCheckValue) {

            Column(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The return flow uses a fixed label, while the cancellation flow takes its label
                // from string resources.
                Normal450Text(
                    text = if (isReturn) "İade Nedeni*" else stringResource(
                        id = R.string.reason_for_cancellation
                    ),
                    color = ColorDarkGrey,
                    fontSize = 15.sp,
                    lineHeight = 18.sp
                )

                // Despite its name, this holds the reason's display text rather than an id. It is
                // null when there is no value or no reason yet.
                val selectedReasonId =
                    value?.reason?.reasonText

                // Tapping the card opens the menu locally first and then notifies the caller, so
                // the menu opens even if the caller ignores the callback.
                SelectionCard(
                    value = selectedReasonId,
                    placeHolder = if (isReturn) "İade nedeni seçiniz." else stringResource(
                        id = R.string.select_reason_for_cancellation
                    ),
                    onClick = {
                        isDropDownExpanded.value = true
                        onClickDropDown.invoke()

                    },
                    isError = isError,
                    errorText = errorText
                )
                // Tapping outside the menu closes it through onDismissRequest.
                DropdownMenu(
                    expanded = isDropDownExpanded.value,
                    onDismissRequest = { isDropDownExpanded.value = false }) {
                    // Items appear in list order, and an empty list yields an empty menu. The
                    // click handler for each item is built from that reason, the selection
                    // callback, this row's index and item, and both local state holders, so
                    // closing the menu and toggling the size notice on selection depend on it. The
                    // single enabled flag applies to every item.
                    list.forEach { reasonData ->
                        DropdownMenuItem(
                            onClick = ProductCardWithCancellationReasonComponentProductCardWithCancellationReasonComponentClosure6x1x3x1x1(
                                reasonData,
                                onClickDropDownItem,
                                index,
                                item,
                                isDropDownExpanded,
                                isSizeReason
                            ),
                            enabled = enabled,
                            content = {
                                ProductCardWithCancellationReasonComponentProductCardWithCancellationReasonComponentClosure6x1x3x1x2(
                                    reasonData
                                )(this)
                            }
                        )
                    }
                }

                // This notice depends only on the local flag and not on isReturn, so it can also
                // appear in the cancellation flow if the handler sets it.
                if (isSizeReason.value) {
                    Column(
                        modifier = Modifier
                            .background(color = ColorSocket500, shape = RectangleShape)
                            .padding(16.dp)
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {

                            Icon(
                                painterResource(R.drawable.ic_new_info_dark_gray),
                                contentDescription = "",
                                modifier = Modifier
                                    .padding(4.dp)
                                    .size(14.dp)
                                    .clickable(
                                        onClick = {
                                        }
                                    ),

                                )
                            Column {
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // The weight is applied to the only child of the row, so the
                                    // text takes the remaining width beside the icon and is cut
                                    // with an ellipsis after five lines.
                                    Normal450Text(
                                        text = "İade nedeniniz beden bilgisiyle ilgili olduğu için ürün değerlendirmesi olarak kaydedilecektir.",
                                        modifier = Modifier
                                            .weight(2.5f)
                                            .padding(top = 2.dp),
                                        lineHeight = 18.sp,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 5,
                                        style = TextStyle(color = WarmGrey, fontSize = 13.sp)
                                    )
                                }
                            }
                        }
                    }
                }
                // The extra inputs exist only in the return flow, and each one is driven by a flag
                // on the reason the caller currently holds in value.
                if (isReturn) {
                    // The description field appears once the caller passes back a value whose
                    // reason has shouldCustomerAddDescription true. A null flag counts as false.
                    if (value?.reason?.shouldCustomerAddDescription == true) {
                        Spacer(modifier = Modifier)
                        // Each edit copies the current value with the new explanation and emits
                        // that copy. If value is null, nothing is emitted. The field shows an
                        // empty string when no explanation is stored, and input is limited to 1000
                        // characters.
                        ExpandableTextComponent(
                            onValueChange = {
                                value?.copy(reasonExplanation = it)?.let { updatedValue ->
                                    onValueChangeExplanationReasonForReturn.invoke(updatedValue)
                                }
                            },
                            value = value?.reasonExplanation ?: "",
                            isError = isErrorExplanationReasonForReturn,
                            errorText = errorTextExplanationReasonForReturn,
                            maxChars = 1000,
                            labelText = "İade Nedeni Açıklaması*",
                            placeHolder = "İade talebinizi daha hızlı sonuçlandırabilmemiz için lütfen iade etmek istediğiniz ürün ile ilgili açıklama giriniz."
                        )
                    }
                    // Photo insertion follows the same pattern, gated on shouldPhotoBeAdded being
                    // true.
                    if (value?.reason?.shouldPhotoBeAdded == true) {
                        Spacer(modifier = Modifier)
                        // The whole current value is handed to the image component, and the add
                        // and remove callbacks are passed through unchanged with their string
                        // arguments.
                        ImageInsertionComponent(
                            isError = isErrorPhoto,
                            errorText = errorTextPhoto,
                            activity = activity,
                            value = value,
                            onValueAddPhoto = onValueAddPhoto,
                            onValueRemovePhoto = onValueRemovePhoto
                        )
                    }
                }
            }
        }
        // The divider is drawn whether or not the row is checked, so consecutive cards stay
        // separated.
        Divider()
    }
}
