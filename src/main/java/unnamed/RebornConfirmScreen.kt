/*
 * Renders the last review step of a multi-step application form inside a scrollable Toolbar body.
 * It reads customer, product and confirm state from RebornApplicationFormViewModel as
 * lifecycle-aware flows and lays out summary sections for customer data, product details, a
 * contract acknowledgement and a send button. The edit buttons hand control back to the caller
 * through onEditCustomer and onEditProduct. Submission goes through a closure object that receives
 * the view model and the state holders for the agreement checkbox and its error flag. The result
 * returns through the view model's confirm state, which a LaunchedEffect watches to call
 * onSubmitSuccess or onSubmitError.
 */
package unnamed

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.address.components.TitleComponent
import com.telnedex.beymen.v2.presentation.reborn.RebornApplicationFormViewModel
import com.telnedex.beymen.v2.presentation.reborn.components.ChipTone
import com.telnedex.beymen.v2.presentation.reborn.components.RebornStepper
import com.telnedex.beymen.v2.presentation.reborn.components.BulletSubheader
import com.telnedex.beymen.v2.presentation.reborn.components.ImageGalleryDialog
import com.telnedex.beymen.v2.presentation.reborn.components.InfoBubble
import com.telnedex.beymen.v2.presentation.reborn.components.PhotoThumb
import com.telnedex.beymen.v2.presentation.reborn.components.SingleValueChip
import com.telnedex.beymen.v2.presentation.reborn.components.SummaryRowChip
import com.telnedex.beymen.v2.presentation.reborn.components.SummaryRowsColumn
import com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation.DiscountApprovalStatus
import com.telnedex.beymen.v2.presentation.reborn.util.RebornStep
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.BorderedBeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.CheckBox
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.components.Toolbar
import com.telnedex.beymen.v2.presentation.ui.theme.errorRed
import com.telnedex.beymen.v2.presentation.ui.theme.linkBlue
import com.telnedex.beymen.v2.presentation.ui.theme.mutedText
import com.telnedex.beymen.v2.presentation.ui.theme.pageBackground
import com.telnedex.beymen.v2.presentation.ui.theme.pageContent
import com.telnedex.beymen.v2.presentation.ui.theme.stepperBackground
import com.telnedex.beymen.v2.presentation.ui.theme.topBarContentColor
import com.telnedex.beymen.v2.presentation.ui.theme.uncheckedGray
import java.util.Locale

/**
 * Stateless toward the caller apart from the callbacks: steps and currentStep only feed the
 * stepper header, and onSubmitError defaults to a no-op, so an unhandled error is silently
 * dropped. The view model defaults to the Hilt-scoped instance for the current navigation entry.
 */
@Composable
fun RebornConfirmScreen(
    navController: NavController,
    activityContext: Activity,
    steps: List<RebornStep>,
    currentStep: Int,
    viewModel: RebornApplicationFormViewModel = hiltViewModel(),
    onBackPressed: () -> Unit,
    onEditCustomer: () -> Unit,
    onEditProduct: () -> Unit,
    onSubmitSuccess: () -> Unit,
    onSubmitError: (String) -> Unit = {},
) {
    // Kept for the agreement-text click closure, which is built during composition and cannot read
    // LocalContext itself.
    val context = LocalContext.current
    val customer by viewModel.customerInfo.collectAsStateWithLifecycle()
    // The State object is kept alongside the delegated value so that it can be passed to closures,
    // which can then read the latest product at click time rather than the value captured at this
    // composition.
    val productState = viewModel.productInfo.collectAsStateWithLifecycle()
    val product by productState
    // Held as a State object for the same reason as productState: the send closure receives the
    // holder itself and can both read the checkbox value and reset or set flags through it.
    // rememberSaveable keeps the tick across configuration changes.
    val agreementCheckedState = rememberSaveable { mutableStateOf(false) }
    var agreementChecked by agreementCheckedState
    var individualAgreementChecked by rememberSaveable { mutableStateOf(false) }
    // A null value means the gallery dialog is closed. Plain remember is used, so an open gallery
    // is not restored after recreation.
    var galleryIndex by remember { mutableStateOf<Int?>(null) }


    // Passed as a holder to the agreement-text closure, so that closure can see confirm updates
    // made after it was created.
    val confirmState = viewModel.confirm.collectAsStateWithLifecycle()
    val confirm by confirmState

    // Drives the red colouring of the checkbox and the agreement text. The send closure receives
    // this holder, so the flag can be raised from outside composition.
    val showAgreementErrorState = rememberSaveable { mutableStateOf(false) }
    var showAgreementError by showAgreementErrorState
    var showIndividualAgreementError by rememberSaveable { mutableStateOf(false) }

    // Keyed on both result fields, so the effect reruns whenever either changes. The same error
    // string arriving twice in a row leaves the keys equal and does not fire the callback again.
    LaunchedEffect(confirm.submitSuccess, confirm.submitError) {
        // Copied into a local val so the null check below smart-casts it to String for
        // onSubmitError.
        val error = confirm.submitError
        // Success is checked first, so if both fields are set only onSubmitSuccess runs. Comparing
        // with true also treats a null submitSuccess as not successful.
        when {
            confirm.submitSuccess == true -> onSubmitSuccess()
            error != null -> onSubmitError(error)
        }
    }

    Toolbar(
        title = stringResource(R.string.pre_owned_title),
        navigationIcon = R.drawable.ic_arrow_left_for_account,
        onNavigationClick = onBackPressed,
        containerColor = pageBackground,
        contentColor = topBarContentColor
    ) {
        // Every section below sits in this one scrolling column. The gallery dialog is placed
        // outside it so it is not scrolled with the content.
        Column(
            modifier = Modifier.fillMaxSize().background(pageContent).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            RebornStepper(
                Modifier.background(stepperBackground), steps, currentStep,
            )
            Spacer(Modifier.height(16.dp))
            Column(
                modifier = Modifier.fillMaxWidth().background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TitleComponent(stringResource(R.string.reborn_customer_information))
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Chip tones alternate gray and white down the customer rows to give a striped
                    // look.
                    SummaryRowChip(stringResource(R.string.txt_name), customer.name, ChipTone.GRAY)
                    SummaryRowChip(
                        stringResource(R.string.txt_surname), customer.surName, ChipTone.WHITE
                    )
                    // The original email is preferred whenever it is non-null, and the current
                    // email is used only as a fallback. The phone row below follows the same rule.
                    SummaryRowChip(
                        stringResource(R.string.txt_email),
                        customer.originalEmail ?: customer.email,
                        ChipTone.GRAY
                    )
                    SummaryRowChip(
                        stringResource(R.string.phone_title),
                        (customer.originalPhoneNumber ?: customer.phoneNumber),
                        ChipTone.WHITE
                    )
                    // Uppercased with the Turkish locale so dotted and dotless i map correctly,
                    // for example "i" becomes "İ" rather than "I". The other buttons on this
                    // screen do the same.
                    BorderedBeymenButton(
                        modifier = Modifier.fillMaxWidth(1f),
                        text = stringResource(R.string.update_customer_info).uppercase(
                            Locale("tr", "TR")
                        ),
                        textStyle = TextStyle(
                            fontSize = 16.sp,
                            fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                            letterSpacing = 1.3.em
                        ),
                        enabled = true,
                        onClick = onEditCustomer
                    )
                }
            }
            Spacer(Modifier.height(12.dp))
            Column(
                modifier = Modifier.fillMaxWidth().background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TitleComponent(stringResource(R.string.reborn_product_information))
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {

                    BulletSubheader(stringResource(R.string.product_features))
                    // Builds an ordered list of label-to-value pairs: the category first, then one
                    // row per category attribute, then height, width and notes. Each entry is
                    // added only when its value is present and, for strings, not blank.
                    val productFeaturesRows = buildList {
                        product.selectedCategory?.displayName?.let {
                            add(
                                stringResource(R.string.category_text) to it
                            )
                        }
                        // Each attribute's chosen option is looked up in product.values by the
                        // attribute id. Attributes with no entry or a blank display name are
                        // skipped, so the row count can be lower than the number of attributes.
                        product.resellCategory?.attributes?.forEach { attr ->
                            val optionName = product.values?.get(attr.id)?.displayName
                            if (!optionName.isNullOrBlank()) add(attr.displayName to optionName)
                        }
                        // Height and width get a " CM" suffix, so a stored "45" is shown as "45
                        // CM".
                        product.productHeight?.takeIf { it.isNotBlank() }?.let {
                            add(
                                stringResource(R.string.product_height_cm) to "$it CM"
                            )
                        }
                        product.productWidth?.takeIf { it.isNotBlank() }?.let {
                            add(
                                stringResource(R.string.product_width_cm) to "$it CM"
                            )
                        }
                        product.productNotes?.takeIf { it.isNotBlank() }?.let {
                            add(stringResource(R.string.product_notes) to it)
                        }
                    }
                    SummaryRowsColumn(productFeaturesRows, true)

                    BulletSubheader(stringResource(R.string.invoice_or_order_number))
                    // Holds the purchase source and the invoice or order number, each included
                    // only when it is non-blank.
                    val invoiceRows = buildList {
                        product.purchaseProductFromBeymen?.takeIf { it.isNotBlank() }?.let {
                            add(stringResource(R.string.purchased_from_beymen) to it)
                        }
                        product.invoiceOrOrderNumber?.takeIf { it.isNotBlank() }?.let {
                            add(stringResource(R.string.invoice_or_order_number) to it)
                        }
                    }
                    // The subheader above is always drawn, but the rows and their 20dp gap appear
                    // only when at least one value exists.
                    if (invoiceRows.isNotEmpty()) {
                        SummaryRowsColumn(invoiceRows, true)
                        Spacer(Modifier.height(20.dp))
                    }

                    BulletSubheader(stringResource(R.string.product_photos_title))
                    // With no photos, a muted placeholder text is shown in place of the thumbnail
                    // strip.
                    if (product.photoList.isEmpty()) {
                        Regular400Text(
                            text = stringResource(R.string.no_photo),
                            color = mutedText,
                            fontSize = 12.sp
                        )
                    } else {
                        // The click handler is a closure object built from the NavController and
                        // the product State holder rather than a snapshot of the photo list.
                        PhotoThumb(
                            photoList = product.photoList,
                            onClick = RebornConfirmScreenRebornConfirmScreenClosure3x1x2x1x1(navController, productState)
                        )
                    }

                    BulletSubheader(stringResource(R.string.requested_second_hand_price))
                    // The price is shown with a " TL" suffix, so 1500 appears as "1500 TL".
                    SummaryRowChip(
                        stringResource(R.string.requested_second_hand_price),
                        "${product.sellingPrice} TL",
                        ChipTone.GRAY
                    )

                    // Every '*' character is stripped from the resource text before it is used as
                    // a subheader.
                    BulletSubheader(stringResource(R.string.discount_approval_status).replace("*", ""))
                    // The when is exhaustive over the two enum constants plus null. A null status
                    // gives an empty string, which hides the bubble below.
                    val approvalText = when (product.discountApprovalStatus) {
                        DiscountApprovalStatus.APPROVE -> stringResource(R.string.discount_approve_summary)
                        DiscountApprovalStatus.DISAPPROVE -> stringResource(R.string.discount_disapprove_summary)
                        null -> ""
                    }
                    if (approvalText.isNotBlank()) {
                        InfoBubble(approvalText)
                    }

                    BulletSubheader(stringResource(R.string.text_payment_options))
                    // The payment subheader is always shown, but the chip appears only when both
                    // the option and its display name are non-null.
                    product.paymentOption?.displayName?.let {
                        SingleValueChip(
                            text = it,
                            tone = ChipTone.GRAY,
                        )
                    }

                    BulletSubheader(stringResource(R.string.credit_card_payment_information))
                    // The stored IBAN is shown with a "TR" prefix, so a stored "123" becomes
                    // "TR123". The recipient name is shown exactly as stored.
                    SummaryRowsColumn(
                        listOf((stringResource(R.string.iban_number_text) to "TR${product.ibanNumber}"),
                            (stringResource(R.string.recipient_name) to product.nameSurname)), true)
                    BorderedBeymenButton(
                        modifier = Modifier.fillMaxWidth(1f).height(48.dp),
                        text = stringResource(R.string.update_product_info).uppercase(Locale("tr", "TR")),
                        enabled = true,
                        onClick = onEditProduct
                    )
                }
                Spacer(Modifier.height(16.dp))
            }
            Spacer(Modifier.height(12.dp))
            Column(
                modifier = Modifier.fillMaxWidth().background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The "*" appended to the title marks the contract section as required.
                TitleComponent(stringResource(R.string.contract_information) + "*")
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Only the checkbox writes agreementChecked. When showAgreementError is
                        // set, its colour turns from gray to red.
                        CheckBox(
                            checked = agreementChecked,
                            onCheckedChange = { agreementChecked = it },
                            color = if (showAgreementError) errorRed else uncheckedGray
                        )
                        Spacer(modifier = Modifier.width(8.dp))

                        // Two spans are used: a bold, underlined link-style part and a regular
                        // continuation. Both switch to the error colour together with the
                        // checkbox.
                        val annotatedString = buildAnnotatedString {
                            withStyle(
                                style = SpanStyle(
                                    color = if (showAgreementError) errorRed else linkBlue,
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                                    textDecoration = TextDecoration.Underline
                                )
                            ) {
                                append("Reborn kullanıcı Sözleşmesi")
                            }
                            withStyle(
                                style = SpanStyle(
                                    color = if (showAgreementError) errorRed else linkBlue,
                                    fontSize = 13.sp,
                                    fontFamily = FontFamily(Font(R.font.ttnorms_regular))
                                )
                            ) {
                                append("'ni okudum, onaylıyorum.")
                            }
                        }

                        // The whole text row is clickable and is handled by the agreement closure
                        // with the current confirm state. Tapping the text does not toggle the
                        // checkbox; only the CheckBox does.
                        Text(
                            text = annotatedString,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(
                                    onClick = RebornConfirmScreenRebornConfirmScreenClosure3x1x3x1x1x2(
                                        context,
                                        confirmState
                                    )
                                ),
                        )
                    }
                }
            }
            Spacer(Modifier.height(16.dp))
            // RoundedCornerShape(0) has zero corner radius, so the white background is drawn with
            // square corners.
            Column(
                modifier = Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(0)).padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Regular400Text(
                    text = stringResource(R.string.easy_return_info1),
                    color = mutedText,
                    fontSize = 12.sp,
                    lineHeight = 15.sp
                )
                Spacer(Modifier.height(8.dp))

                // The button is always enabled, so the agreement check has to happen in the click
                // closure. That closure gets the State holders for the product, the agreement tick
                // and the error flag, so it can read their latest values when clicked and raise
                // the error flag.
                BeymenButton(
                    modifier = Modifier.fillMaxWidth(1f).height(48.dp),
                    text = stringResource(R.string.send_for_approval).uppercase(
                        Locale("tr", "TR")
                    ),
                    enabled = true,
                    onClick = RebornConfirmScreenRebornConfirmScreenClosure3x1x4x1(
                        viewModel,
                        productState,
                        activityContext,
                        agreementCheckedState,
                        showAgreementErrorState
                    )
                )
            }
            Spacer(Modifier.height(24.dp))
        }
        // Full-screen photo gallery, shown while a photo index is selected
        if (galleryIndex != null) {
            // The !! relies on the null check just above, because a delegated property cannot be
            // smart-cast. The dismiss lambda is remembered so the same instance is reused across
            // recompositions, and it closes the dialog by clearing the index.
            ImageGalleryDialog(
                initialPage = galleryIndex!!,
                photos = product.photoList,
                onDismiss = remember { { galleryIndex = null } })
        }
    }
}
