/*
 * Renders the address summary on the checkout payment step: either a separate shipping block and
 * billing block, or one combined block, depending on the AddressComponentType. AddressComponent
 * seeds two remembered MutableState holders from the DeliveryToPaymentModel and hands the same
 * holders down to the section composables. Each section reads the holder's value to draw the
 * address lines. Each "change address" link opens a dialog through ComposableDialogManager whose
 * content receives that holder plus a callback. The callbacks passed up read the holder when
 * invoked and forward a non-null AddressModel to the caller; for store pickup the shipping block
 * shows the selected store instead and has no change link.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.telnedex.beymen.R
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.DeliveryToPaymentModel
import com.telnedex.beymen.v2.presentation.checkout.components.StorePickupDropdownItem
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.backgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.primaryColor
import com.telnedex.beymen.v2.presentation.ui.theme.secondaryTextColor
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import com.telnedex.beymen.v2.presentation.utils.maskPhoneNumber

/**
 * Entry point that picks the layout from addressComponentType. Both MutableState holders are
 * created here and passed by reference to the children and to the dialog content. Any write to a
 * holder therefore shows up in the summary on the next recomposition, without going through this
 * function's parameters.
 */
@Composable
fun AddressComponent(
    navController: NavController,
    addressComponentType: AddressComponentType,
    deliveryToPaymentModel: DeliveryToPaymentModel,
    onShippingAddress: (AddressModel) -> Unit,
    onBillingAddress: (AddressModel) -> Unit,
    onTogetherAddress: (AddressModel) -> Unit,

    ) {
    // Captured once so the child composables can pass it to ComposableDialogManager.show from
    // click handlers, where LocalContext cannot be read.
    val context = LocalContext.current
    // remember has no key, so the initial value is taken from deliveryToPaymentModel only on first
    // composition. If the caller later passes a model with a different billingAddress, this holder
    // keeps its current value.
    val billingAddress = remember { mutableStateOf(deliveryToPaymentModel.billingAddress) }
    // Same rule as the billing holder. The shipping holder is used by both layouts, so it is the
    // only one the combined layout depends on.
    val shippingAddress = remember { mutableStateOf(deliveryToPaymentModel.shippingAddress) }
    // Only the two listed types produce UI. Any other AddressComponentType falls into the empty
    // else branch and renders nothing.
    when (addressComponentType) {
        AddressComponentType.DIFFERENT_BILLING_AND_SHIPPING_ADDRESS -> {
            // The pickup flag and selected store are read from the model on every recomposition,
            // unlike the two addresses, which come from the remembered holders.
            ShippingAndBillingAddressComponent(
                context = context,
                navController = navController,
                isPickUp = deliveryToPaymentModel.isPickUp,
                item = deliveryToPaymentModel.selectedStore,
                billingAddress = billingAddress,
                shippingAddress = shippingAddress,
                onShippingAddress = {
                    shippingAddress.value?.let {
                        // The holder is read when the child fires the callback, not at composition
                        // time, so the caller gets the latest written address. If the holder is
                        // null at that moment, the caller is not notified.
                        onShippingAddress(it)
                    }
                },
                onBillingAddress = {
                    billingAddress.value?.let {
                        // Same pattern for billing: the current non-null billingAddress is
                        // forwarded, and a null value suppresses the call.
                        onBillingAddress(it)
                    }
                }
            )
        }

        // Only the shipping holder is passed here, so the billing holder created above is not read
        // in this branch.
        AddressComponentType.SAME_BILLING_AND_SHIPPING_ADDRESS -> {
            TogetherAddressComponent(
                context = context,
                navController = navController,
                shippingAddress = shippingAddress,
                onTogetherAddress = {
                    shippingAddress.value?.let {
                        // The combined layout reports the shipping holder's current value as the
                        // single address for both roles. A null value skips the call.
                        onTogetherAddress(it)
                    }
                }
            )
        }

        else -> {}
    }
}

/**
 * Emits a shipping header, a shipping body, a billing header and a billing body as four sibling
 * Columns with no wrapping layout of its own. How they stack depends on the layout the caller
 * places this composable in.
 */
@Composable
fun ShippingAndBillingAddressComponent(
    context: Context,
    navController: NavController,
    isPickUp: Boolean,
    item: StorePickupDropdownItem?,
    billingAddress: MutableState<AddressModel?>,
    shippingAddress: MutableState<AddressModel?>,
    onShippingAddress: () -> Unit,
    onBillingAddress: () -> Unit,
) {
    // The header wrapper adds top spacing above the shaded header box and draws a Divider under
    // it, separating the header from the address body.
    Column(
        modifier = Modifier
            .padding(top = 16.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = backgroundColor,
                    shape = RectangleShape
                )
                .padding(16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Medium500Text(
                        text = stringResource(id = R.string.text_shipping_address),
                        fontSize = 15.sp,
                        lineHeight = 20.sp
                    )
                    // The weighted spacer takes all remaining row width, pushing the change link
                    // to the trailing edge.
                    Spacer(modifier = Modifier.weight(1f))
                    // For store pickup the shipping destination is the store, so no change link is
                    // offered. The billing link further down has no such condition.
                    if (!isPickUp) {
                        Medium500Text(
                            text = stringResource(id = R.string.text_change_address),
                            modifier = Modifier.clickable {
                                // The dialog content calls the named function with the shared
                                // shipping holder and immediately invokes the value it returns.
                                // Whatever that content does with the holder is reflected in the
                                // shipping body below.
                                ComposableDialogManager.show(
                                    context = context,
                                    content = {
                                        AddressComponentShippingAndBillingAddressComponentClosure1x1x1x1x1x1(
                                            context = context,
                                            shippingAddress = shippingAddress,
                                            navController = navController,
                                            onShippingAddress = { onShippingAddress() }
                                        )()
                                    },
                                )
                            },
                            fontSize = 12.sp,
                            lineHeight = 20.sp,
                            color = primaryColor,
                            textDecoration = TextDecoration.Underline
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
        Divider()
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = backgroundColor,
                shape = RectangleShape
            )
            .padding(16.dp)
    ) {
        // Pickup branch: shows the store name and address from the selected dropdown item, falling
        // back to empty text when no store is set.
        if (isPickUp) {
            Medium500Text(
                text = item?.name ?: "",
                fontSize = 14.sp,
                lineHeight = 20.sp
            )
            Medium500Text(
                text = item?.address ?: "",
                color = secondaryTextColor,
                lineHeight = 20.sp,
                fontSize = 14.sp
            )
        } else {
            // Reading .value inside this scope subscribes it to the holder, so the shipping lines
            // redraw when the holder is written.
            val selectedAddress = shippingAddress.value
            Medium500Text(
                text = selectedAddress?.addressDescription ?: "",
                fontSize = 14.sp,
                lineHeight = 20.sp
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The phone is trimmed before masking. With no address or no phone, the chain yields
            // null instead of calling maskPhoneNumber.
            val phoneNumber = selectedAddress?.phone?.trim()?.maskPhoneNumber()
            Normal450Text(
                text = "${selectedAddress?.name} - ${phoneNumber}",
                color = secondaryTextColor,
                lineHeight = 20.sp,
                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.height(4.dp))
            Normal450Text(
                text = selectedAddress?.addressText ?: "",
                color = secondaryTextColor,
                lineHeight = 20.sp,
                fontSize = 14.sp
            )
            // Location line joined with slashes in the order neighborhood, district, city. For
            // example, parts A, B and C give "A/B/C".
            Normal450Text(
                text = "${selectedAddress?.neighborhoodName}/${selectedAddress?.districtName}/${selectedAddress?.cityName}",
                color = secondaryTextColor,
                lineHeight = 20.sp,
                fontSize = 14.sp
            )
        }
    }
    // The billing section repeats the header-and-body structure with its own top spacing. Its
    // change link is shown whether or not the order is a pickup.
    Column(
        modifier = Modifier.padding(top = 8.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = backgroundColor,
                    shape = RectangleShape
                )
                .padding(16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Medium500Text(
                        text = stringResource(id = R.string.text_billing_address),
                        fontSize = 15.sp,
                        lineHeight = 20.sp
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    Medium500Text(
                        text = stringResource(id = R.string.text_change_address),
                        modifier = Modifier.clickable {
                            // Same dialog pattern as shipping, but the billing holder goes to the
                            // Closure3x1x1x1x1x1 function and the callback forwards to
                            // onBillingAddress.
                            ComposableDialogManager.show(
                                context = context,
                                content = {
                                    AddressComponentShippingAndBillingAddressComponentClosure3x1x1x1x1x1(
                                        context = context,
                                        billingAddress = billingAddress,
                                        navController = navController,
                                        onBillingAddress = { onBillingAddress() }
                                    )()
                                },
                            )
                        },
                        fontSize = 12.sp,
                        lineHeight = 20.sp,
                        color = primaryColor,
                        textDecoration = TextDecoration.Underline
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
        Divider()
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = backgroundColor,
                shape = RectangleShape
            )
            .padding(16.dp)
    ) {
        // The billing body reads only the billing holder, so it is independent of isPickUp and of
        // the shipping holder.
        val selectedAddress = billingAddress.value
        Medium500Text(
            text = selectedAddress?.addressDescription ?: "",
            fontSize = 14.sp,
            lineHeight = 20.sp
        )
        Spacer(modifier = Modifier.height(4.dp))
        // Same trim-then-mask chain as the shipping phone. The result is null when there is no
        // billing address or no phone.
        val phoneNumber = selectedAddress?.phone?.trim()?.maskPhoneNumber()
        // The let wraps the whole line, so with no billing address the line renders as empty text.
        // Otherwise it shows the name and masked phone separated by " - ".
        Normal450Text(
            text = selectedAddress?.let { "${it.name} - ${phoneNumber}" } ?: "",
            color = secondaryTextColor,
            lineHeight = 20.sp,
            fontSize = 14.sp
        )
        Spacer(modifier = Modifier.height(4.dp))
        Normal450Text(
            text = selectedAddress?.addressText ?: "",
            color = secondaryTextColor,
            lineHeight = 20.sp,
            fontSize = 14.sp
        )
        // The location line is also wrapped in let, giving empty text when no billing address is
        // set. Otherwise the parts appear in neighborhood/district/city order.
        Normal450Text(
            text = selectedAddress?.let { "${it.neighborhoodName}/${it.districtName}/${it.cityName}" } ?: "",
            color = secondaryTextColor,
            lineHeight = 20.sp,
            fontSize = 14.sp
        )
    }
}

/**
 * Single-address layout used when billing and shipping are the same: one header with a change link
 * and one body, both driven only by the shipping holder.
 */
@Composable
fun TogetherAddressComponent(
    context: Context,
    navController: NavController,
    shippingAddress: MutableState<AddressModel?>,
    onTogetherAddress: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(top = 16.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = backgroundColor,
                    shape = RectangleShape
                )
                .padding(16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Medium500Text(
                        text = stringResource(id = R.string.text_shipping_billing_address),
                        fontSize = 15.sp,
                        lineHeight = 20.sp
                    )
                    // The weighted spacer pushes the change link to the trailing edge. There is no
                    // pickup check here, so the link is always shown.
                    Spacer(modifier = Modifier.weight(1f))
                    Medium500Text(
                        text = stringResource(id = R.string.text_change_address),
                        modifier = Modifier.clickable {
                            // The dialog content receives the shipping holder, and its callback
                            // forwards to onTogetherAddress. The parent turns that into a call
                            // carrying the holder's current non-null value.
                            ComposableDialogManager.show(
                                context = context,
                                content = {
                                    AddressComponentTogetherAddressComponentClosure1x1x1x1x1x1(
                                        context = context,
                                        shippingAddress = shippingAddress,
                                        navController = navController,
                                        onTogetherAddress = { onTogetherAddress() }
                                    )()
                                },
                            )
                        },
                        fontSize = 12.sp,
                        lineHeight = 20.sp,
                        color = primaryColor,
                        textDecoration = TextDecoration.Underline
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
        Divider()
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = backgroundColor,
                shape = RectangleShape
            )
            .padding(16.dp)
    ) {

        // Reading the shipping holder here makes this body recompose after the dialog content or
        // any other holder of the state writes a new address.
        val selectedAddress = shippingAddress.value
        Medium500Text(
            text = selectedAddress?.addressDescription ?: "",
            fontSize = 14.sp,
            lineHeight = 20.sp
        )
        Spacer(modifier = Modifier.height(4.dp))
        // Phone handling matches the other blocks: trim, then mask, with null when the address or
        // phone is absent.
        val phoneNumber = selectedAddress?.phone?.trim()?.maskPhoneNumber()
        Normal450Text(
            text = "${selectedAddress?.name} - ${phoneNumber}",
            color = secondaryTextColor,
            lineHeight = 20.sp,
            fontSize = 15.sp
        )
        Spacer(modifier = Modifier.height(4.dp))
        Normal450Text(
            text = selectedAddress?.addressText ?: "",
            color = secondaryTextColor,
            lineHeight = 20.sp,
            fontSize = 15.sp
        )
        // Location line in neighborhood/district/city order.
        Normal450Text(
            text = "${selectedAddress?.neighborhoodName}/${selectedAddress?.districtName}/${selectedAddress?.cityName}",
            color = secondaryTextColor,
            lineHeight = 20.sp,
            fontSize = 14.sp
        )

    }
}
