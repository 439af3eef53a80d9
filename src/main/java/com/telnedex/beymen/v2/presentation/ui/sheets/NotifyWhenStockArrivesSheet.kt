/*
 * Runs a back-in-stock signup inside a bottom sheet. It makes sure the user is logged in, loads
 * their communication permissions and email/phone verification, and then asks for consent, starts
 * OTP verification, or shows a confirmation. NotifyWhenStockArrivesSheet drives the flow from the
 * view model's uiState, and two activity-result launchers feed the login and OTP outcomes back
 * into that state or into the dialog managers. PermissionComponent collects consent and picks
 * which OTP to start, SuccessComponent shows the confirmation, NotifyCheckboxComponent draws the
 * consent row with a tappable link, and launchOtpVerification builds the OTP intent. Every
 * dismissal path checks isMultiple to choose between MultipleComposeDialogManager and
 * ComposableDialogManager.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.LogInActivity
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.model.AttributeModel
import com.telnedex.beymen.model.TopDeliveryInformation
import com.telnedex.beymen.model.TwentyFourHoursCargoInformation
import com.telnedex.beymen.v2.data.model.request.CommunicationPreferences
import com.telnedex.beymen.v2.presentation.checkout.productcard.CheckoutProductCard
import com.telnedex.beymen.v2.presentation.otp.OtpActivity
import com.telnedex.beymen.v2.presentation.otp.util.OtpPageType
import com.telnedex.beymen.v2.presentation.otp.util.OtpType
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.CheckBox
import com.telnedex.beymen.v2.presentation.ui.components.UnderlineButton
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.SheetBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.SuccessIconColor
import com.telnedex.beymen.v2.presentation.ui.theme.TitleTextColor
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.MultipleComposeDialogManager
import com.telnedex.beymen.v2.presentation.utils.manager.PriceType
import com.telnedex.beymen.v2.presentation.utils.secondaryButtonColors
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish
import com.telnedex.beymen.v2.presentation.utils.webview.ContentWebViewWithBodyActivity
import kotlinx.coroutines.flow.update

/**
 * Entry composable for the sheet. Nothing but the loading dialog appears until uiState.isLogin is
 * true. After that the view shows success directly when the user already has all permissions and
 * is verified on both channels, starts OTP when a channel is unverified, or falls back to
 * PermissionComponent. The caller supplies context, which is used both for launching activities
 * and for showing the dialog managers' sheets.
 */
@Composable
fun NotifyWhenStockArrivesSheet(
    viewModel: NotifyWhenStockArrivesViewModel = hiltViewModel(),
    sendBigDataEvent: (productUrl: String?, field: String?, productId: Int?) -> Unit,
    isMultiple: Boolean = false,
    context: Context,
    shareUrl: String?,
    variantId: Int?,
    productId: String?,
    productImage: String?,
    brandName: String?,
    displayName: String?,
    attributes: ArrayList<AttributeModel>?,
    quantity: String?,
    priceType: PriceType,
    topDeliveryInformation: TopDeliveryInformation? = null,
    twentyFourCargoInformation: TwentyFourHoursCargoInformation?
) {

    // Collected with the lifecycle, so each new uiState from the view model recomposes this
    // function and re-evaluates every branch below.
    val notifyWhenStockBackUiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Becomes true the first time the permission branch is composed (see the else branch below).
    // From then on the automatic preference update in the success branch is skipped, so that
    // update only fires for a user who already had every permission when the sheet opened.
    val isAllPermissionChecked = remember { mutableStateOf(false) }

    // Guards the login launch so LogInActivity starts only once while isLogin stays non-true. A
    // cancelled login leaves this true, so the effect below does not relaunch login. It is reset
    // only when login succeeds.
    var isStartLoginLaunch by remember { mutableStateOf(false) }

    // OTP launcher for handling OTP verification results
    val otpLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val isVerified = if (result.resultCode == Activity.RESULT_OK) {
            // The extra is read only on RESULT_OK. A cancelled result yields false, and missing
            // data yields null, and both fail the == true check below.
            result.data?.getBooleanExtra("isVerifiedForStockout", false)
        } else false

        if (isVerified == true) {
            // The same four preferences, ids 1 to 4 each set to true, are also sent from the
            // success branch and from PermissionComponent's button.
            val permissionList = arrayListOf(
                CommunicationPreferences(1, true),
                CommunicationPreferences(2, true),
                CommunicationPreferences(3, true),
                CommunicationPreferences(4, true)
            )

            // Goes through the view model's OTP-specific update rather than
            // updateCommunicationPreference, so PermissionComponent's success effect is not the
            // path taken here.
            viewModel.updateCommunicationPreferenceFromOtp(permissionList)

            // Runs whether or not isMultiple is set, so any sheet held by the single-dialog
            // manager is closed before the success content is shown.
            ComposableDialogManager.dismiss()
            // The success content is built as a lambda and shown as a new sheet, because this
            // callback runs outside composition and the permission sheet is being replaced. Its
            // analytics event fires once, when that content first enters composition.
            val success: @Composable () -> Unit = {
                Column(
                    Modifier.fillMaxWidth().background(color = SheetBackgroundColor).padding(vertical = 24.dp, horizontal = 16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    LaunchedEffect(key1 = Unit) {
                        sendBigDataEvent(shareUrl, productId, variantId)
                    }
                    SuccessComponent(
                        productId, productImage, isMultiple, brandName, displayName, attributes, quantity,
                        priceType, topDeliveryInformation, twentyFourCargoInformation
                    )
                }
            }
            // A sheet of the multiple-dialog manager is hidden under the success sheet rather than dismissed (its
            // view model is still sending the preferences), and the success button's dismissAll closes both.
            if (isMultiple) MultipleComposeDialogManager.show(context, content = success)
            else ComposableDialogManager.show(
                context = context,
                content = success
            )
        } else {
            // A failed or cancelled verification closes the sheet instead of leaving the consent
            // screen open.
            if (isMultiple) {
                MultipleComposeDialogManager.dismissTop()
            } else {
                ComposableDialogManager.dismiss()
            }
        }
    }

    // Login launcher for handling login results
    val loginLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Writes straight to the view model's mutable backing state. Flipping isLogin to true
            // changes the key of the effect below, which then loads permissions and verification.
            viewModel._uiState.update {
                it.copy(
                    isLogin = true
                )
            }
        } else {
            // A cancelled login closes the sheet. isLogin stays non-true and isStartLoginLaunch
            // stays true, so login is not launched again.
            if (isMultiple) {
                MultipleComposeDialogManager.dismissTop()
            } else {
                ComposableDialogManager.dismiss()
            }
        }
    }



    // Keyed on isLogin, so it runs on first composition and again on every change. For example,
    // isLogin starts as null, so login is launched once. When login returns RESULT_OK, isLogin
    // becomes true, the effect restarts, and it fetches both permissions and verification.
    LaunchedEffect(notifyWhenStockBackUiState.isLogin) {
        if (notifyWhenStockBackUiState.isLogin == true) {
            // Cleared so that if isLogin later drops back to a non-true value, login is launched
            // again.
            isStartLoginLaunch = false
            viewModel.getCustomerPermission()
            viewModel.getCheckCustomerVerification()
        } else {
            if (!isStartLoginLaunch) {
                isStartLoginLaunch = true
                val intent = Intent(context, LogInActivity::class.java)
                intent.putExtra("ReturnCode", 11)
                loginLauncher.launch(intent)
            }
        }
    }

    // The loading dialog is drawn independently of the content below, so it can overlay either the
    // success view or the permission view.
    if (notifyWhenStockBackUiState.isLoading){
        BeymenLoadingDialog()
    }

    // Both verification flags and isAllCustomerPermission come from the two requests started in
    // the effect above. Until they arrive, the Column renders empty or falls into the permission
    // branch.
    if (notifyWhenStockBackUiState.isLogin == true) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = SheetBackgroundColor)
                .padding(vertical = 24.dp, horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only an explicit true takes this branch. Null or false, for example before the
            // permission request returns, shows PermissionComponent.
            if (notifyWhenStockBackUiState.isAllCustomerPermission == true) {
                val emailVerified =
                    notifyWhenStockBackUiState.customerVerification?.isEmailVerified
                val phoneVerified =
                    notifyWhenStockBackUiState.customerVerification?.isPhoneVerified

                // Both flags must be exactly true. A null customerVerification makes both null,
                // which leads to the else-if chain, where every branch also requires
                // customerVerification to be non-null, so nothing is drawn.
                if ((emailVerified == true && phoneVerified == true)) {
                    // Skipped once PermissionComponent has been shown, because in that case the
                    // button has already sent the same preference update.
                    if (!isAllPermissionChecked.value) {
                        LaunchedEffect(key1 = Unit) {
                            val permissionList = arrayListOf(
                                CommunicationPreferences(1, true),
                                CommunicationPreferences(2, true),
                                CommunicationPreferences(3, true),
                                CommunicationPreferences(4, true)
                            )

                            viewModel.updateCommunicationPreference(permissionList)
                        }

                    }

                    // This call sits in an effect keyed on Unit, so it runs once per entry into the
                    // success view and not on every recomposition.
                    LaunchedEffect(key1 = Unit) {
                        sendBigDataEvent(shareUrl, productId, variantId)
                    }

                    SuccessComponent(
                        productId = productId,
                        productImage = productImage,
                        isMultiple = isMultiple,
                        brandName = brandName,
                        displayName = displayName,
                        attributes = attributes,
                        quantity = quantity,
                        priceType = priceType,
                        topDeliveryInformation = topDeliveryInformation,
                        twentyFourCargoInformation = twentyFourCargoInformation
                    )

                } else if (notifyWhenStockBackUiState.customerVerification != null && !notifyWhenStockBackUiState.customerVerification?.isEmailVerified!! && !notifyWhenStockBackUiState.customerVerification?.isPhoneVerified!! && !notifyWhenStockBackUiState.isStartedOtp) {
                    // The three branches are tested in order. An account with neither channel
                    // verified gets the combined phone-and-mail OTP, and otherwise only the single
                    // missing channel is verified. Each launch is called directly during
                    // composition and is gated only by isStartedOtp in the state.
                    viewModel.setLoggedIn(true)
                    launchOtpVerification(context, otpLauncher, OtpType.PHONE_AND_MAIL_OTP, OtpPageType.CustomerVerification,
                        title = context.getString(R.string.customer_verification)
                    )
                } else if (notifyWhenStockBackUiState.customerVerification != null && !notifyWhenStockBackUiState.customerVerification?.isEmailVerified!! && !notifyWhenStockBackUiState.isStartedOtp) {
                    // Reached only when email is unverified and phone is verified, because the
                    // case where both are unverified is caught by the branch above.
                    viewModel.setLoggedIn(true)
                    launchOtpVerification(context, otpLauncher, OtpType.MAIL_OTP, OtpPageType.CustomerVerification,
                        title = context.getString(R.string.customer_verification_email)

                    )
                } else if (notifyWhenStockBackUiState.customerVerification != null && !notifyWhenStockBackUiState.customerVerification?.isPhoneVerified!! && !notifyWhenStockBackUiState.isStartedOtp) {
                    // Reached only when phone alone is unverified.
                    viewModel.setLoggedIn(true)
                    launchOtpVerification(
                        context,
                        otpLauncher,
                        OtpType.PHONE_OTP,
                        OtpPageType.CustomerVerification,
                        title = context.getString(R.string.customer_verification_phone)

                    )
                }

            } else {
                // Assigned during composition to mark that the consent screen has been shown,
                // which disables the automatic update in the success branch for the rest of this
                // composition.
                isAllPermissionChecked.value = true
                // The permission path calls setLoggedIn with false, while the three OTP branches
                // above call it with true.
                viewModel.setLoggedIn(false)

                // Runs once on entering this branch so that PermissionComponent receives current
                // verification flags.
                LaunchedEffect(key1 = Unit) {
                    viewModel.getCheckCustomerVerification()
                }

                val emailVerified =
                    notifyWhenStockBackUiState.customerVerification?.isEmailVerified
                val phoneVerified =
                    notifyWhenStockBackUiState.customerVerification?.isPhoneVerified


                // The flags may still be null here. With both null, none of the button's
                // conditions in PermissionComponent match, so a click sends nothing.
                PermissionComponent(
                    viewModel,
                    emailVerified,
                    phoneVerified,
                    isMultiple,
                    context,
                    productId,
                    productImage,
                    brandName,
                    displayName,
                    attributes,
                    quantity,
                    priceType,
                    topDeliveryInformation,
                    twentyFourCargoInformation,
                    otpLauncher
                )
            }
        }
    }

}

// Permission Component
@Composable
fun PermissionComponent(
    viewModel: NotifyWhenStockArrivesViewModel,
    isEmailVerified: Boolean? = null,
    isPhoneVerified: Boolean? = null,
    isMultiple: Boolean = false,
    context: Context,
    productId: String?,
    productImage: String?,
    brandName: String?,
    displayName: String?,
    attributes: java.util.ArrayList<AttributeModel>?,
    quantity: String?,
    priceType: PriceType,
    topDeliveryInformation: TopDeliveryInformation? = null,
    twentyFourCargoInformation: TwentyFourHoursCargoInformation?,
    otpLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    // Local consent state. The main button is enabled only while this is true, and it resets if
    // the component leaves composition.
    var isChecked by remember { mutableStateOf(false) }
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    var isRequesting by remember { mutableStateOf(false) }

    // When the preference update succeeds, this re-fetches the customer's permissions so the
    // parent can re-read isAllCustomerPermission. The flag is then set back to false so that a
    // later success changes the key and re-triggers this effect.
    LaunchedEffect(uiState.isUpdateCommunicationPreferenceSuccess) {
        if (uiState.isUpdateCommunicationPreferenceSuccess == true) {
            viewModel.getCustomerPermission()
            viewModel._uiState.update {
                it.copy(
                    isUpdateCommunicationPreferenceSuccess = false
                )
            }
        }
    }



    // The component emits its children directly into the caller's Column and has no container of
    // its own, so spacing and centring come from the parent.
    Image(
        painter = painterResource(id = R.drawable.ic_notification),
        contentDescription = "",
        modifier = Modifier.size(30.dp)
    )

    Spacer(modifier = Modifier.height(4.dp))

    Medium500Text(
        text = "Gelince Haber Ver",
        color = PrimaryTextColor,
        fontSize = 15.sp,
        lineHeight = 20.sp
    )

    Spacer(modifier = Modifier.height(4.dp))

    Regular400Text(
        text = "Ürünün stok durumu güncellendiğinde haber verebilmemiz için lütfen iletişim iznini onaylayınız.",
        color = PrimaryTextColor,
        fontSize = 14.sp,
        textAlign = TextAlign.Center,
        lineHeight = 20.sp
    )
    Spacer(modifier = Modifier.height(24.dp))

    // The product card is passed positionally. isGift is false, there is no badge under the image,
    // and the tenth and eleventh arguments are null and an empty string.
    CheckoutProductCard(
        Modifier,
        productId, productImage, brandName, displayName, attributes, quantity, priceType, isGift = false, null,"",
        topDeliveryInformation, twentyFourCargoInformation, imageBottomBadgeVisibility = false
    )

    Spacer(modifier = Modifier.height(24.dp))

    // The agreement title and body come from uiState. If agreementDtoResponseModel has not loaded,
    // both extras are null when the web view activity opens.
    val onClick = {
        val body = uiState.agreementDtoResponseModel?.agreementBody?.body
        val title = uiState.agreementDtoResponseModel?.agreementBody?.title
        val intent = Intent(context, ContentWebViewWithBodyActivity::class.java)
        intent.putExtra("Body", body)
        intent.putExtra("Title", title)
        NavigationHelper.startActivityWithAnimation(context, intent)
    }
    // The consent text is assembled as desc, then the tappable link, then descEnd. Only the link
    // part opens the agreement.
    NotifyCheckboxComponent(
        title = null,
        desc = "Örnek Mağazacılık Şirketi’nin tarafıma ticari elektronik ileti göndermesine ",
        descEnd = " belirtilen izni veriyorum.",
        checked = isChecked,
        isClickText = "burada",
        onClickText = onClick,
        // The checkbox toggles its own state regardless of the reported value
        onCheckedChange = { isChecked = !isChecked }
    )

    Spacer(modifier = Modifier.height(16.dp))

    // The button stays disabled until the checkbox is ticked. On click it checks the verification
    // flags in order and either starts the matching OTP or sends the preferences.
    BeymenButton(
        modifier = Modifier
            .fillMaxWidth()
            .height(45.dp),
        text = stringResource(id = R.string.show_back_in_stock_feature_when_stock_out),
        textStyle = TextStyle(
            fontSize = 15.sp,
            letterSpacing = 1.sp
        ),
        enabled = isChecked,
        colors = secondaryButtonColors(),
        onClick = {
            if (isEmailVerified == false && isPhoneVerified == false) {
                // Both channels unverified leads to one combined OTP. The OTP result returns to
                // otpLauncher's callback in NotifyWhenStockArrivesSheet.
                launchOtpVerification(context, otpLauncher, OtpType.PHONE_AND_MAIL_OTP, OtpPageType.CustomerVerification,
                    title = context.getString(R.string.customer_verification)
                )
            } else if (isEmailVerified == false) {
                // Reached when email is false and phone is true or null.
                launchOtpVerification(context, otpLauncher, OtpType.MAIL_OTP, OtpPageType.CustomerVerification,
                    title = context.getString(R.string.customer_verification_email)
                )
            } else if (isPhoneVerified == false) {
                // Reached when phone is false and email is true or null.
                launchOtpVerification(context, otpLauncher, OtpType.PHONE_OTP, OtpPageType.CustomerVerification,
                    title = context.getString(R.string.customer_verification_phone)
                )
            } else if (isEmailVerified == true && isPhoneVerified == true) {
                // Preferences are sent only when both flags are true. On success the view model's
                // flag triggers the effect at the top of this component.
                isRequesting = true
                val permissionList = arrayListOf(
                    CommunicationPreferences(1, true),
                    CommunicationPreferences(2, true),
                    CommunicationPreferences(3, true),
                    CommunicationPreferences(4, true)
                )

                viewModel.updateCommunicationPreference(permissionList)
            }
        }
    )

    Spacer(modifier = Modifier.height(16.dp))

    // Cancel closes only this sheet. In the multiple-dialog case that is the top sheet, and any
    // sheets beneath it stay open.
    UnderlineButton(
        text = stringResource(id = R.string.general_cancel_title).toUpperCaseTurkish(),
        onClick = {
            if (isMultiple) {
                MultipleComposeDialogManager.dismissTop()
            } else {
                ComposableDialogManager.dismiss()
            }
        }
    )

}

// Success Component
@Composable
fun SuccessComponent(
    productId: String?,
    productImage: String?,
    isMultiple: Boolean = false,
    brandName: String?,
    displayName: String?,
    attributes: java.util.ArrayList<AttributeModel>?,
    quantity: String?,
    priceType: PriceType,
    topDeliveryInformation: TopDeliveryInformation? = null,
    twentyFourCargoInformation: TwentyFourHoursCargoInformation?,
    isFast: Boolean? = false
) {

    // Like PermissionComponent, this emits into the caller's Column. Both call sites wrap it in a
    // full-width, padded Column with centred children. isFast is passed through to the product
    // card and defaults to false.
    Icon(
        painter = painterResource(id = R.drawable.check),
        contentDescription = "",
        modifier = Modifier.size(60.dp),
        tint = SuccessIconColor
    )

    Spacer(modifier = Modifier.height(4.dp))

    Medium500Text(
        text = "Talebiniz Alındı",
        color = PrimaryTextColor,
        fontSize = 15.sp,
        letterSpacing = 0.sp,
        lineHeight = 20.sp
    )

    Spacer(modifier = Modifier.height(4.dp))

    Regular400Text(
        text = "Ürünün stok durumu güncellendiğinde bilgilendirme yapacağız.",
        color = PrimaryTextColor,
        fontSize = 14.sp,
        letterSpacing = 0.sp,
        textAlign = TextAlign.Center,
        lineHeight = 20.sp
    )
    Spacer(modifier = Modifier.height(16.dp))
    // Same card arguments as in PermissionComponent, plus isFast.
    CheckoutProductCard(
        Modifier,
        productId, productImage, brandName, displayName, attributes, quantity, priceType, isGift = false, null,"",
        topDeliveryInformation, twentyFourCargoInformation, imageBottomBadgeVisibility = false, isFast = isFast
    )

    Spacer(modifier = Modifier.height(24.dp))

    BeymenButton(
        modifier = Modifier
            .fillMaxWidth()
            .height(45.dp),
        text = stringResource(id = R.string.continue_shopping),
        textStyle = TextStyle(
            fontSize = 15.sp,
            letterSpacing = 1.sp
        ),
        enabled = true,
        colors = secondaryButtonColors(),
        onClick = {
            if (isMultiple) {
                // In the single-dialog case only the one sheet is dismissed.
                MultipleComposeDialogManager.dismissAll()
            } else {
                ComposableDialogManager.dismiss()
            }
        }
    )
}

/**
 * Draws a checkbox next to an optional title and a description. When isClickText is non-blank, the
 * description is built as annotated text with a tappable underlined segment that calls
 * onClickText. Otherwise it is plain text. checked and onCheckedChange go straight to CheckBox, so
 * the caller owns the state.
 */
@Composable
fun NotifyCheckboxComponent(
    title: String?,
    desc: String,
    descEnd: String? = null,
    checked: Boolean,
    isClickText: String? = null,
    onClickText: () -> Unit = {},
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CheckBox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.padding(top = 2.dp),
            shape = RectangleShape
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            if (title != null) {
                Medium500Text(
                    text = title,
                    color = TitleTextColor,
                    fontSize = 14.sp,
                    lineHeight = 18.sp
                )
            }

            // A null or blank isClickText falls through to plain text, which shows desc only and
            // drops descEnd.
            if (isClickText != null && isClickText.isNotBlank()){
                val annotatedText = buildAnnotatedString {
                    // desc and descEnd use the regular font face, and the link segment uses a
                    // different face plus an underline.
                    withStyle(style = SpanStyle(fontFamily = FontFamily(Font(R.font.ttnorms_regular)))) {
                        append(desc)
                    }
                    // The annotation spans only the text appended between this push and the pop
                    // below. For a 10-character desc followed by a 6-character link, offsets 10 to
                    // 15 carry the tag, and taps on desc or descEnd find no annotation.
                    pushStringAnnotation(tag = "CLICKABLE", annotation = "")
                    withStyle(
                        style = SpanStyle(
                            fontFamily = FontFamily(Font(R.font.ttnorms_normal)),
                            textDecoration = TextDecoration.Underline
                        )
                    ) {
                        append("burada")
                    }
                    pop()
                    withStyle(style = SpanStyle(fontFamily = FontFamily(Font(R.font.ttnorms_regular)))) {
                        append(descEnd)
                    }
                }

                // onClick receives the character offset that was tapped. Querying with start and
                // end both equal to that offset returns only the annotations covering that
                // character, so onClickText runs just for taps on the link.
                ClickableText(
                    text = annotatedText,
                    style = TextStyle(
                        color = PrimaryTextColor,
                        fontSize = 13.sp,
                        lineHeight = 16.sp
                    ),
                    onClick = { offset ->
                        annotatedText
                            .getStringAnnotations(tag = "CLICKABLE", start = offset, end = offset)
                            .firstOrNull()?.let {
                               onClickText()
                            }
                    }
                )
            }else{
                // This path has no link, so onClickText is never called.
                Regular400Text(
                    text = desc,
                    color = PrimaryTextColor,
                    fontSize = 13.sp,
                    lineHeight = 16.sp
                )
            }
        }
    }
}

// Utility function for launching OTP verification
fun launchOtpVerification(
    context: Context,
    otpLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    otpType: OtpType,
    otpPageType: OtpPageType,
    title: String?
) {
    // Builds the OTP intent with extras under the keys OtpType, OtpPageType and Title, and
    // launches it through the caller's launcher. The result is handled by the otpLauncher callback
    // in NotifyWhenStockArrivesSheet, which reads isVerifiedForStockout from the returned data.
    val intent = Intent(context, OtpActivity::class.java)
    intent.putExtra("OtpType", otpType)
    intent.putExtra("OtpPageType", otpPageType)
    intent.putExtra("Title", title)
    otpLauncher.launch(intent)
}
