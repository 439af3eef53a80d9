/*
 * Renders a Compose section where the seller types a second-hand asking price. Under the field it
 * shows an info box with the reduced price for card and for money transfer, plus a donation note.
 * AskingPriceSection strips the currency letters from the typed value and passes the result, with
 * the payment settings, to calculateDiscountedPrice. That function deducts a ratio chosen by
 * payment type and minimum price and returns the reduced price as two-decimal text. An error moves
 * focus back to the price field, and the info box appears only for non-blank input.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

import android.text.Html
import android.text.TextUtils
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.model.responses.preowned.PaymentSettings
import com.telnedex.beymen.v2.presentation.address.components.TitleComponent
import com.telnedex.beymen.v2.presentation.ui.components.FormFieldInputType
import com.telnedex.beymen.v2.presentation.ui.components.FormField
import com.telnedex.beymen.v2.presentation.ui.theme.InfoBoxBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.InfoBoxBorderColor
import com.telnedex.beymen.v2.presentation.ui.theme.InfoTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.SectionBackgroundColor

@Composable
fun AskingPriceSection(
    value: String,
    onValueChange: (String) -> Unit,
    error: String?,
    salePriceCardText: String?,
    salePriceMoneyTransferText: String?,
    salePriceDonationText: String?,
    paymentSettings: ArrayList<PaymentSettings>?,
    preownedPriceGuideContentUrl: String?
) {
    val context = LocalContext.current
    // Remembered so the same requester survives recomposition; it is attached to the FormField
    // below through its modifier.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // While an error is shown, each recomposition clears the current focus without forcing it.
    // After the composition is applied, it requests focus on the price field, so the field showing
    // the error message takes focus.
    if (error != null) {
        focusManager.clearFocus(false)
        SideEffect { focusRequester.requestFocus() }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(SectionBackgroundColor, RectangleShape)
    ) {
        TitleComponent("Talep Edilen 2. El Satış Fiyatı")
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
        ) {
            // Bound to focusRequester so the error handling above can focus it. isError and
            // errorMessage both come from error, so a null error shows no error state. The info
            // icon opens preownedPriceGuideContentUrl in a web view.
            FormField(
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .focusable(true),
                label = stringResource(id = R.string.selling_price),
                value = value,
                onValueChange = onValueChange,
                placeholder = stringResource(id = R.string.hint_selling_price),
                inputType = FormFieldInputType.TL,
                isError = error != null,
                errorMessage = error,
                onInfoClick = {
                    NavigationHelper.openWebViewWithJs(
                        context,
                        "İkinci El Fiyat Uyarısı",
                        preownedPriceGuideContentUrl
                    )
                }
            )

            // The box and its price lines are composed only for non-blank input, so
            // calculateDiscountedPrice is never reached with empty text from here.
            if (value.isNotBlank()) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(InfoBoxBackgroundColor, RectangleShape)
                        .border(
                            width = 1.dp,
                            color = InfoBoxBorderColor,
                            shape = RectangleShape
                        )
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    val filteredValue = value.filter { it != 'T' && it != 'L' }

                    // Card Price
                    AndroidView(
                        modifier = Modifier.fillMaxSize(),
                        factory = { context ->
                            TextView(context).apply {
                                // The factory runs once per view and only sets the styling. The
                                // text is assigned in update, which reruns on recomposition, so
                                // the price follows the typed value.
                                setTextColor(InfoTextColor.toArgb())
                                textSize = 14f
                            }
                        },
                        update = { textView ->
                            textView.text = TextUtils.concat(
                                Html.fromHtml(salePriceCardText, Html.FROM_HTML_MODE_COMPACT),
                                " ${calculateDiscountedPrice(
                                    filteredValue,
                                    paymentSettings,
                                    true
                                )} TL,"
                            )
                        }
                    )

                    // Money Transfer Price
                    AndroidView(
                        modifier = Modifier.fillMaxSize(),
                        factory = { context ->
                            TextView(context).apply {
                                setTextColor(InfoTextColor.toArgb())
                                textSize = 14f
                            }
                        },
                        update = { textView ->
                            textView.text = TextUtils.concat(
                                Html.fromHtml(salePriceMoneyTransferText, Html.FROM_HTML_MODE_COMPACT),
                                " ${calculateDiscountedPrice(
                                    filteredValue,
                                    paymentSettings,
                                    false
                                )} TL,"
                            )
                        }
                    )

                    // Donation Price
                    AndroidView(
                        modifier = Modifier.fillMaxSize(),
                        factory = { context ->
                            TextView(context).apply {
                                // The donation text is set here in the factory and there is no
                                // update block, so it is applied only when the view is created.
                                text = Html.fromHtml(
                                    salePriceDonationText,
                                    Html.FROM_HTML_MODE_COMPACT
                                )
                                setTextColor(InfoTextColor.toArgb())
                                textSize = 14f
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * Selects settings by payment type, "gift_card" when isGiftCard is true and "money_transfer"
 * otherwise, and returns the price reduced by the chosen ratio. With null settings or no match,
 * percent stays 0 and the full price is returned.
 */
fun calculateDiscountedPrice(
    value: String,
    paymentSettings: ArrayList<PaymentSettings>?,
    isGiftCard: Boolean
): String {
    val price = value.toDouble()
    // The last matching setting whose minimum price is reached determines the ratio
    var percent = 0
    if (isGiftCard) {
        paymentSettings?.forEach {
            // && short-circuits, so minPrice is dereferenced only for settings of the matching
            // type. Each of those needs a non-null minPrice, or the !! throws. A null ratio counts
            // as 0.
            if (it.paymentType == "gift_card" && price >= it.minPrice!!.toInt()) {
                percent = it.ratio?.toInt() ?: 0
            }
        }
    } else {
        paymentSettings?.forEach {
            if (it.paymentType == "money_transfer" && price >= it.minPrice!!.toInt()) {
                percent = it.ratio?.toInt() ?: 0
            }
        }
    }
    // Example: price 1000 with gift_card settings (minPrice 500, ratio 20) and (minPrice 2000,
    // ratio 10) gives percent 20, since 1000 is below 2000. Then (100 - 20) / 100 * 1000 = 800.0.
    // The factor is computed in Float before it multiplies the Double price.
    val discountedPrice = (100.0f - percent) / 100.0f * price
    // String.format uses the default locale, so 800.0 gives "800.00", or "800,00" in a
    // comma-decimal locale.
    return "%.2f".format(discountedPrice)
}
