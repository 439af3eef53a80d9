/*
 * Renders the product-information step of the pre-owned application flow as one scrollable column
 * under a toolbar. The column is built from the viewModel's productInfo state, with the stepper,
 * the photo picker context and navigation supplied by the caller. On first composition it asks the
 * viewModel for global settings and resell attributes, and the state that results feeds each
 * section's values, error flags and texts. User input goes back through handler objects built with
 * viewModel, so sections read their values from the same state. Past the feature section, content
 * appears only once a category is selected, and the screen rebuilds the sample-image list and a
 * payment-type map from the resell settings on every recomposition.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.preowned.DefaultImageModel
import com.telnedex.beymen.model.responses.preowned.PaymentSettings
import com.telnedex.beymen.v2.presentation.reborn.RebornApplicationFormViewModel
import com.telnedex.beymen.v2.presentation.reborn.components.RebornStepper
import com.telnedex.beymen.v2.presentation.reborn.util.RebornStep
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.components.Toolbar
import com.telnedex.beymen.v2.presentation.ui.theme.easyReturnTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.screenBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.shadowColor
import com.telnedex.beymen.v2.presentation.ui.theme.topBarContentColor

/**
 * Product information step of the pre-owned application form: product features,
 * photos, asking price, discount approval, payment option and payment information.
 */
@Composable
fun RebornProductInformationScreen(
    activityContext: Context,
    steps: List<RebornStep>,
    currentStep: Int,
    viewModel: RebornApplicationFormViewModel,
    onBackPressed: () -> Unit,
    onNextClick: () -> Unit,
) {
    // Collection runs only while the lifecycle is at least STARTED, and each new productInfo
    // emission recomposes this function, which re-runs the image and payment derivations below.
    val uiState by viewModel.productInfo.collectAsStateWithLifecycle()

    // load global settings and resell attributes when the screen appears
    LaunchedEffect(Unit) {
        // Keyed on Unit, the effect runs once when the screen enters composition and is not
        // restarted by recomposition; leaving composition and coming back triggers both loads
        // again.
        viewModel.getGlobalSettings()
        viewModel.getResellAttributes()
    }

    // The back arrow calls onBackPressed directly, and the whole form is passed as the toolbar's
    // content lambda.
    Toolbar(
        title = stringResource(R.string.pre_owned_title),
        navigationIcon = R.drawable.ic_arrow_left_for_account,
        onNavigationClick = onBackPressed, containerColor = screenBackgroundColor, contentColor = topBarContentColor
    ) {
        // rememberScrollState keeps the scroll offset across recompositions, and verticalScroll
        // measures children with unbounded height, so a child here cannot fill or weight the
        // remaining height.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The stepper reads steps and currentStep from the caller, not from uiState, so its
            // position changes only when the caller passes a new index.
            RebornStepper(
                modifier = Modifier.background(Color.White, RectangleShape),
                steps = steps,
                currentStep = currentStep
            )

            Spacer(modifier = Modifier.height(8.dp))

            // product feature section
            ProductFeaturesSection(
                resellSettings = uiState.globalSettings?.resellSettings,
                infoAboveCategory = uiState.globalSettings?.resellSettings?.categorySelectionText,
                infoBelowCategory = uiState.resellCategory?.description,
                category = uiState.selectedCategory,
                fieldList = uiState.resellCategory?.attributes,
                categoryList = uiState.resellAttributes,
                onClickDropDownItem = RebornProductInformationScreenRebornProductInformationScreenClosure2x1x1(viewModel),
                onClickDropDownItemValue = RebornProductInformationScreenRebornProductInformationScreenClosure2x1x2(viewModel),
                values = uiState.values,
                error = uiState.errorValues,
                onValueChangeProductHeight = RebornProductInformationScreenRebornProductInformationScreenClosure2x1x3(viewModel),
                valueProductHeight = uiState.productHeight,
                onValueChangeProductWidth = RebornProductInformationScreenRebornProductInformationScreenClosure2x1x4(viewModel),
                valueProductWidth = uiState.productWidth,
                onValueChangeProductNotes = RebornProductInformationScreenRebornProductInformationScreenClosure2x1x5(viewModel),
                valueProductNotes = uiState.productNotes,
                onValueChangePurchaseProductFromBeymen = RebornProductInformationScreenRebornProductInformationScreenClosure2x1x6(viewModel),
                valuePurchaseProductFromBeymen = uiState.purchaseProductFromBeymen,
                onValueChangeInvoiceOrOrderNumber = RebornProductInformationScreenRebornProductInformationScreenClosure2x1x7(viewModel),
                valueInvoiceOrOrderNumber = uiState.invoiceOrOrderNumber,
                errorPurchaseProductFromBeymen = uiState.errorPurchaseProductFromBeymen,
            )

            // Everything after the feature section stays hidden until a category is selected.
            // Clearing the selection removes those sections from composition.
            if (uiState.selectedCategory != null) {
                // The list is rebuilt on every recomposition and starts with the general
                // defaultImageUrls. If resellSettings or that list is null and no category entry
                // matches, the photo section gets an empty list.
                val defaultImageList = ArrayList<DefaultImageModel>()
                uiState.globalSettings?.resellSettings?.defaultImageUrls?.let { defaultImageList.addAll(it) }
                // category specific sample images replace the general ones
                uiState.globalSettings?.resellSettings?.defaultImageUrlsWithCategory?.forEach {
                    // Each entry whose categoryCode matches the selected category's displayCode
                    // replaces the whole list, so the last match wins. For example, with general
                    // [a, b], entry X: [c] and entry Y: [d], selecting Y gives [d], and an
                    // unmatched code keeps [a, b].
                    if (it.categoryCode == uiState.selectedCategory?.displayCode) {
                        // Because the list is cleared first, a matching entry whose
                        // defaultImageUrls is empty leaves the photo section with no sample images
                        // at all, not with the general ones.
                        defaultImageList.clear()
                        defaultImageList.addAll(it.defaultImageUrls)
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
                // product photo section
                ProductPhotoSection(
                    desc = uiState.globalSettings?.resellSettings?.sampleImageText,
                    imageUrls = defaultImageList,
                    resellSettings = uiState.globalSettings?.resellSettings,
                    activityContext = activityContext,
                    error = uiState.errorPhoto,
                    value = uiState.photoList,
                    onValueAddPhoto = RebornProductInformationScreenRebornProductInformationScreenClosure2x1x8x3(viewModel),
                    onValueRemovePhoto = RebornProductInformationScreenRebornProductInformationScreenClosure2x1x8x4(viewModel)
                )

                // Each section below reads its own error flag from uiState, so highlighting a
                // field depends on the viewModel setting that flag, not on this screen.
                Spacer(modifier = Modifier.height(16.dp))
                // asking price input
                AskingPriceSection(
                    value = uiState.sellingPrice,
                    onValueChange = RebornProductInformationScreenRebornProductInformationScreenClosure2x1x8x5(viewModel),
                    error = uiState.errorSellingPrice,
                    salePriceCardText = uiState.globalSettings?.resellSettings?.salePriceCardText,
                    salePriceMoneyTransferText = uiState.globalSettings?.resellSettings?.salePriceMoneyTransferText,
                    salePriceDonationText = uiState.globalSettings?.resellSettings?.salePriceDonationText,
                    paymentSettings = uiState.globalSettings?.resellSettings?.paymentSettings,
                    preownedPriceGuideContentUrl = uiState.globalSettings?.resellSettings?.preownedPriceGuideContentUrl
                )

                Spacer(modifier = Modifier.height(16.dp))
                // discount fields
                DiscountApprovalStatusSection(
                    infoDesc = uiState.globalSettings?.resellSettings?.discountApprovalStatusMessage,
                    selectedDiscountApprovalStatus = uiState.discountApprovalStatus,
                    onCheckedApprove = RebornProductInformationScreenRebornProductInformationScreenClosure2x1x8x6(viewModel),
                    onCheckedDisapprove = RebornProductInformationScreenRebornProductInformationScreenClosure2x1x8x7(viewModel),
                    error = uiState.errorDiscountApprovalStatus
                )

                Spacer(modifier = Modifier.height(16.dp))
                // payment options configured for the selected category, keyed by payment type
                val selectedCategoryCode = uiState.selectedCategory?.displayCode
                // Unlike the images, matches here accumulate: every entry with the selected code
                // appends its settings, so entries [card] and [transfer] for the same category
                // both contribute. With Kotlin's ==, a selected category whose displayCode is null
                // matches entries whose categoryCode is null.
                val categoryPaymentSettings = ArrayList<PaymentSettings>()
                uiState.globalSettings?.resellSettings?.paymentSettingsWithCategory?.forEach {
                    if (it.categoryCode == selectedCategoryCode) {
                        categoryPaymentSettings.addAll(it.paymentSettings)
                    }
                }
                // Keying by paymentType means a later setting with the same type overwrites an
                // earlier one, and settings without a type are dropped. For example, [(card, min
                // 100), (card, min 200), (null type)] yields the single entry card to the min-200
                // setting. The map itself keeps no insertion order.
                val categoryPayments = HashMap<String, PaymentSettings>()
                categoryPaymentSettings.forEach { setting ->
                    val payment = PaymentSettings(
                        setting.displayName,
                        setting.paymentType,
                        setting.minPrice,
                        setting.maxPrice,
                        setting.ratio
                    )
                    // Only these five fields are passed, by position, to a new PaymentSettings, so
                    // the argument order must match the constructor's parameter order.
                    setting.paymentType?.let { categoryPayments[it] = payment }
                }

                // The map can be empty when no entry matches the selected category, or when
                // paymentSettingsWithCategory is null. The chosen option comes back from
                // uiState.paymentOption.
                PaymentOptionSection(
                    reselSettings = uiState.globalSettings?.resellSettings,
                    infoDesc = uiState.globalSettings?.resellSettings?.paymentInformation,
                    paymentSettingsWithCategory = categoryPayments,
                    selectedPaymentOption = uiState.paymentOption,
                    onChecked = RebornProductInformationScreenRebornProductInformationScreenClosure2x1x8x9(viewModel),
                    error = uiState.errorPaymentOption
                )

                Spacer(modifier = Modifier.height(16.dp))

                // The IBAN and name fields are shown for every payment option; which ones must be
                // filled in is left to the viewModel's error flags.
                PaymentInformationSection(
                    valueIbanNumber = uiState.ibanNumber,
                    onValueChangeIbanNumber = RebornProductInformationScreenRebornProductInformationScreenClosure2x1x8x10(viewModel),
                    valueNameSurname = uiState.nameSurname,
                    onValueChangeNameSurname = RebornProductInformationScreenRebornProductInformationScreenClosure2x1x8x11(viewModel),
                    errorIbanNumber = uiState.errorIbanNumber,
                    errorNameSurname = uiState.errorNameSurname,
                )

                Spacer(modifier = Modifier.height(16.dp))

                // The modifier order matters: shadow comes before background so the elevation is
                // drawn around the white card, and padding comes last so the 16dp spacing sits
                // inside the white area.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .shadow(elevation = 10.dp, ambientColor = shadowColor)
                        .background(Color.White, RectangleShape)
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start
                ) {
                    // The easy-return notice is a fixed string resource shown above the save
                    // button, and it does not depend on uiState.
                    Regular400Text(
                        text = stringResource(R.string.easy_return_info1),
                        color = easyReturnTextColor,
                        fontSize = 12.sp, lineHeight = 15.sp
                    )
                    // enabled is fixed to true, so the button can always be tapped. Whether to
                    // move on is left to the page check, which receives onNextClick.
                    BeymenButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp),
                        text = stringResource(R.string.save_next_text),
                        textStyle = TextStyle(
                            fontSize = 15.sp,
                            fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                            letterSpacing = 1.sp
                        ),
                        enabled = true,
                        onClick = RebornProductInformationScreenRebornProductInformationScreenClosure2x1x8x12x1(viewModel, onNextClick))
                }
            }
        }
    }
}
