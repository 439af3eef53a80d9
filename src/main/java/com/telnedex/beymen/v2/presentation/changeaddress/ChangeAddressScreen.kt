/*
 * Renders a Compose screen where the user picks a new shipping address for an existing order and,
 * when the "same address" checkbox is cleared, a separate invoice address. Address labels are
 * seeded from the order addresses held in BeymenApplication.clientPreferences and refreshed from
 * there each time the lifecycle reaches RESUMED. Expansion flags, selected AddressModel states and
 * label states live in this function and are handed to closure objects that build the dropdown
 * contents, the checkbox handlers and the confirm button's click action. The isCheckedTransfer
 * flag drives two derived flags that decide which of the shipping checkbox and the invoice section
 * is on screen.
 */
package com.telnedex.beymen.v2.presentation.changeaddress

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.CheckBox
import com.telnedex.beymen.v2.presentation.ui.components.Content
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.sheets.address.AddressViewModelV2
import com.telnedex.beymen.v2.presentation.ui.theme.CheckboxTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.InfoTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.ScreenBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.TopBarColor
import java.util.concurrent.atomic.AtomicReference

/**
 * orderCode is put into the info text and passed on with orderId to the confirm closure; activity
 * goes to both dropdown closures and the confirm closure; onBackClick is wired to the top bar
 * arrow and onNavigateClick to the confirm closure.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ChangeAddressScreen(
    navController: NavController,
    activity: Activity,
    orderCode: String,
    orderId: Int,
    onBackClick: () -> Unit,
    onNavigateClick: (Bundle?) -> Unit
) {
    val context = LocalContext.current
    val viewModel = hiltViewModel<AddressViewModelV2>()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Collecting the lifecycle state as Compose state lets it act as the LaunchedEffect key below,
    // so the effect restarts on every lifecycle transition.
    val lifecycleState by lifecycleOwner.lifecycle.currentStateFlow.collectAsState()
    // A label is built as addressDescription + "-" + districtName + "," + cityName, so a
    // description "Home", district "Kadıköy" and city "İstanbul" give "Home-Kadıköy,İstanbul".
    // With no stored address the label holds the placeholder string, which isButtonClickable
    // compares against.
    val selectedShippingAddress = remember {
        BeymenApplication.clientPreferences.orderShippingAddress?.let {
            mutableStateOf(
                it.addressDescription + "-" + it.districtName + "," + it.cityName
            )
        } ?: mutableStateOf("Adres Seçiniz")
    }
    // The invoice label is built the same way from the stored billing address, with the same
    // placeholder when none is stored.
    val selectedInvoiceAddress = remember {
        BeymenApplication.clientPreferences.orderBillingAddress?.let {
            mutableStateOf(
                it.addressDescription + "-" + it.districtName + "," + it.cityName
            )
        } ?: mutableStateOf("Adres Seçiniz")
    }
    // The block runs again whenever lifecycleState changes, so returning to RESUMED re-reads
    // clientPreferences and picks up any address stored while the screen was in the background.
    LaunchedEffect(lifecycleState) {
        when (lifecycleState) {
            Lifecycle.State.RESUMED -> {
                // Only one branch runs per resume. A stored shipping address refreshes the
                // shipping label only, and the invoice label is refreshed only when no shipping
                // address is stored.
                if (BeymenApplication.clientPreferences.orderShippingAddress != null) { //has the shipping address been set?
                    selectedShippingAddress.value =
                        BeymenApplication.clientPreferences.orderShippingAddress!!.let { it.addressDescription + "-" + it.districtName + "," + it.cityName }
                } else if (BeymenApplication.clientPreferences.orderBillingAddress != null) {
                    selectedInvoiceAddress.value =
                        BeymenApplication.clientPreferences.orderBillingAddress!!.let { it.addressDescription + "-" + it.districtName + "," + it.cityName }
                }
                // The address-added flag is cleared on every resume, whether or not either label
                // changed.
                BeymenApplication.clientPreferences.setAddressAdded(false)
            }
            // On DESTROYED both stored order addresses are set to null and the flag is cleared, so
            // later reads of clientPreferences find no order address.
            Lifecycle.State.DESTROYED -> {
                BeymenApplication.clientPreferences.orderShippingAddress = null
                BeymenApplication.clientPreferences.orderBillingAddress = null
                BeymenApplication.clientPreferences.setAddressAdded(false)
            }
            else -> {
            }
        }
    }

    // Both expansion flags are passed to the dropdown closures. Each box's onExpandedChange is
    // empty, so the box itself never changes them.
    val isExpandedTransfer = remember {
        mutableStateOf(false)
    }
    // Starts as true, which means the invoice section is hidden when the screen opens and only the
    // shipping section shows.
    val isCheckedTransfer = remember {
        mutableStateOf(true)
    }
    val isExpandedInvoice = remember {
        mutableStateOf(false)
    }
    // The invoice section is visible exactly when the checkbox is unchecked. isTransferCbVisible
    // is its inverse, so the shipping-section checkbox and the invoice section are never shown
    // together.
    val isInvoiceVisible by remember {
        derivedStateOf { !isCheckedTransfer.value }
    }
    val isTransferCbVisible by remember {
        derivedStateOf { !isInvoiceVisible }
    }
    val selectedShippingAddressId = AtomicReference<String?>("")
    val userPhoneShipping = AtomicReference<String?>("")
    val selectedInvoiceAddressId = AtomicReference<String?>("")

    // Both start as an empty AddressModel(). They are shared between a dropdown closure and the
    // confirm closure, so whatever the dropdown stores is what the confirm action receives.
    val selectedAddress = remember { mutableStateOf(AddressModel()) }
    val selectedInvAddress = remember { mutableStateOf(AddressModel()) }

    // With the invoice section visible, both labels must differ from the placeholder. Otherwise
    // only the shipping label is checked.
    val isButtonClickable by remember {
        derivedStateOf {
            if (isInvoiceVisible) {
                selectedShippingAddress.value != "Adres Seçiniz" && selectedInvoiceAddress.value != "Adres Seçiniz"
            } else {
                selectedShippingAddress.value != "Adres Seçiniz"
            }
        }
    }

    val otpLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val orderId = result.data?.getLongExtra("orderId", 0L) ?: 0L
                navController.previousBackStackEntry?.savedStateHandle?.set(
                    "orderId",
                    orderId.toString()
                )
                navController.previousBackStackEntry?.savedStateHandle?.set(
                    "changeAddressSuccess",
                    true
                )
                navController.popBackStack()
            }
        }

    // Content supplies the top bar with the left-arrow icon and title, and the trailing lambda is
    // the screen body.
    Content(
        modifier = Modifier.fillMaxWidth(),
        title = stringResource(id = R.string.change_address_title),
        navigationIcon = R.drawable.ic_arrow_left_for_account,
        onBackClick = { onBackClick() },
        backgroundColor = ScreenBackgroundColor,
        topBarColor = TopBarColor,
    ) {

        // The outer column uses the screen background with 8dp top padding. Each section below
        // sits on it as a white block, so the background shows as gaps between them.
        Column(
            modifier = Modifier
                .background(ScreenBackgroundColor, RectangleShape)
                .padding(top = 8.dp)
        ) {
            // The info card nests a background-colored box inside a white padded box, which gives
            // it a white frame 16dp wide.
            Column(
                modifier = Modifier
                    .background(Color.White, RectangleShape)
                    .padding(16.dp)
            ) {
                Column(
                    modifier = Modifier
                        .background(ScreenBackgroundColor, RectangleShape)
                        .padding(16.dp)
                ) {
                    Row {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_new_info_dark_gray),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(4.dp)
                                .size(14.dp)
                                .clickable {

                                }
                        )
                        Column {
                            Row {
                                // Guests get the text about editing the current address. A
                                // non-null clientPreferences.user swaps in the text about choosing
                                // a saved address or adding a new one, and both include the order
                                // code after "#".
                                var exptext =
                                    "#$orderCode no'lu siparişinizin teslimat adresini değiştirmek için mevcut adresinizi düzenleyebilirsiniz."
                                if (BeymenApplication.clientPreferences.user != null) {
                                    exptext =
                                        "#$orderCode no’lu siparişinizin teslimat adresini değiştirmek için kayıtlı adreslerinizden birini seçin ya da yeni bir adres ekleyin."
                                }
                                // weight(2.5f, true) makes the text fill the row width beside the
                                // icon. Text longer than five lines is cut with an ellipsis.
                                Normal450Text(
                                    modifier = Modifier
                                        .weight(2.5f, true)
                                        .padding(top = 2.dp),
                                    text = exptext,
                                    lineHeight = 18.sp,
                                    style = TextStyle(
                                        color = InfoTextColor,
                                        fontSize = 13.sp
                                    ),
                                    maxLines = 5,
                                    overflow = TextOverflow.Ellipsis,
                                )
                            }
                        }
                    }
                }
            }

            Column(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .background(Color.White, RectangleShape)
            ) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Medium500Text(text = "Gönderim Adresi")
                }
                Divider()
                Column(modifier = Modifier.padding(16.dp)) {
                    // The dropdown content is built by a closure object that receives the shared
                    // shipping states and is invoked with the box's scope as receiver.
                    ExposedDropdownMenuBox(
                        expanded = isExpandedTransfer.value,
                        onExpandedChange = {},
                        content = { ChangeAddressScreenChangeAddressScreenClosure3x1x2x2x2(
                            activity,
                            selectedAddress,
                            selectedShippingAddressId,
                            userPhoneShipping,
                            selectedShippingAddress,
                            context,
                            isExpandedTransfer
                        ).invoke(this) }
                    )
                }
                // This checkbox row shows only while isCheckedTransfer is true. Unchecking it
                // makes the whole row disappear and the invoice section appear.
                if (isTransferCbVisible) {
                    Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The handler is wrapped in remember so the same closure instance over
                            // isCheckedTransfer is reused across recompositions.
                            CheckBox(
                                checked = isCheckedTransfer.value,
                                onCheckedChange = remember {
                                    ChangeAddressScreenChangeAddressScreenClosure3x1x2x3x1x1x1(isCheckedTransfer)
                                }
                            )
                            Spacer(Modifier.width(8.dp))
                            Normal450Text(
                                text = stringResource(id = R.string.txt_checkbox),
                                color = CheckboxTextColor,
                                fontSize = 13.sp
                            )
                        }
                    }
                }
            }
            // Shown only while isCheckedTransfer is false, and this section carries the invoice
            // dropdown plus its own copy of the checkbox.
            if (isInvoiceVisible) {
                Column(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .background(Color.White, RectangleShape)
                ) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        Medium500Text(text = "Fatura Adresi")
                    }
                    Divider()
                    Column(modifier = Modifier.padding(16.dp)) {
                        // Same pattern as the shipping box, but the closure gets the invoice
                        // selection, invoice id reference, invoice label and invoice expansion
                        // flag, with no phone reference.
                        ExposedDropdownMenuBox(
                            expanded = isExpandedInvoice.value,
                            onExpandedChange = {},
                            content = { ChangeAddressScreenChangeAddressScreenClosure3x1x3x2x2(
                                activity,
                                selectedInvAddress,
                                selectedInvoiceAddressId,
                                selectedInvoiceAddress,
                                context,
                                isExpandedInvoice
                            ).invoke(this) }
                        )
                    }
                    Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // This checkbox is always drawn unchecked because the section only
                            // exists while isCheckedTransfer is false. Its remembered handler gets
                            // the same isCheckedTransfer state as the shipping checkbox.
                            CheckBox(
                                checked = false,
                                onCheckedChange = remember {
                                    ChangeAddressScreenChangeAddressScreenClosure3x1x3x3x1x1x1(isCheckedTransfer)
                                }
                            )
                            Spacer(Modifier.width(8.dp))
                            Normal450Text(
                                text = stringResource(id = R.string.txt_checkbox),
                                color = CheckboxTextColor,
                                fontSize = 13.sp
                            )
                        }
                    }
                }
            }

            // Weight 1f takes up the leftover height of the parent column, pushing the button area
            // to the bottom.
            Spacer(modifier = Modifier.weight(1f))
            Column(
                modifier = Modifier.drawBehind {
                    // Draws a one-pixel light gray line across the full width at y = 0, forming a
                    // top border above the button.
                    drawLine(
                        color = Color.LightGray,
                        start = Offset(0f, 0f),
                        end = Offset(size.width, 0f),
                        strokeWidth = 1f
                    )
                },
                verticalArrangement = Arrangement.Bottom
            ) {
                // The click action is a closure object built from orderId, orderCode, activity,
                // onNavigateClick and both selected AddressModel states. It is not remembered, so
                // a new instance is created on each recomposition of this block.
                BeymenButton(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth()
                        .height(50.dp),
                    enabled = true,
                    text = stringResource(id = R.string.btn_select_address),
                    textStyle = TextStyle(fontSize = 15.sp, letterSpacing = 1.5.sp, lineHeight = 19.sp),
                    fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                    onClick = ChangeAddressScreenChangeAddressScreenClosure3x1x5x1(
                        orderId,
                        orderCode,
                        activity,
                        onNavigateClick,
                        selectedAddress,
                        selectedInvAddress
                    )
                )
            }
        }
    }

}
