/*
 * Renders the loyalty-card screen of the basket flow. It shows the card holder's name and balances
 * and the earning rules, takes the number of points to spend, and offers an option to use the
 * refund balance first. It collects three view-model flows: a check state, a use state and a
 * calculation result. Errors from the first two appear as snackbar popups and are then cleared in
 * the view model. The body appears only once both the check and the calculation have arrived. Two
 * remembered state holders and one per-pass AtomicReference are handed to the click, value-change
 * and checkbox closures, so those closures work on the same holders the UI displays.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.onecard

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.utils.PriceFormatter
import com.telnedex.beymen.v2.presentation.basket.mybasket.productcard.buildTitleValueText
import com.telnedex.beymen.v2.presentation.basket.mybasket.productcard.annotatedOneCardUnderLineAttributeTextWeight
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.CheckBox
import com.telnedex.beymen.v2.presentation.ui.components.BeymenContent
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.ui.theme.InfoBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.InfoTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.TextFieldBorderColor
import com.telnedex.beymen.v2.presentation.utils.showPopupInSnackbar
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.update

// Confirmation codes are only shown when the app points at a test environment.
private const val BASE_URL = "https://www.shop.example/mobile2/"

@Composable
fun OneCardScreen(
    navController: NavHostController,
    oneCardViewModel: OneCardViewModel,
    imfAmount: String? = null
) {
    val context: Context = LocalContext.current
    // The composition's context must be an Activity, or this cast throws ClassCastException. The
    // activity is later handed to the link handler.
    val activity = context as Activity
    val view = LocalView.current

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes with the flow's latest value.
    val uiState by oneCardViewModel.uiStateFlow.collectAsStateWithLifecycle()
    val useUiState by oneCardViewModel.useUiStateFlow.collectAsStateWithLifecycle()
    val calculateOneCardPointData by oneCardViewModel.calculatePointResultFlow.collectAsStateWithLifecycle()

    // remember keeps the text and selection across recompositions but not across configuration
    // changes, because it is not rememberSaveable, so a rotation clears the entered amount.
    val outlinedText = remember { mutableStateOf(TextFieldValue("")) }
    val isChecked = remember { mutableStateOf(false) }

    // A plain local that restarts at 0 on every recomposition. It is assigned only inside the
    // maximum-points block and read there to build the limit text.
    var maxUsableLoyaltyPoint: Int = 0
    // A new reference starting at 0.0 is built on every pass. The closures below hold this
    // reference rather than its value, so whatever they read at event time is the value set
    // further down in the same pass.
    val maxUsingAmount = AtomicReference<Double?>(0.0)


    // The effect is keyed by the message, so each distinct message shows one popup. Clearing the
    // field afterwards removes the effect from composition, so the same text arriving again later
    // triggers it anew.
    uiState.errorMessage?.let {
        LaunchedEffect(it) {
            showPopupInSnackbar(
                context,
                view,
                data = BeymenPopupData(
                    type = BeymenPopupTypes.ERROR,
                    message = it
                )
            )
            // Writes straight into the view model's mutable state flow; without this reset the
            // message would stay set and the effect would never re-arm.
            oneCardViewModel._uiState.update { oneCardState ->
                oneCardState.copy(
                    errorMessage = null
                )
            }
        }
    }

    // Works the same way as the check-error handling, but for errors from the use request, which
    // are cleared in the use state.
    useUiState.errorMessage?.let {
        LaunchedEffect(it) {
            showPopupInSnackbar(
                context,
                view,
                data = BeymenPopupData(
                    type = BeymenPopupTypes.ERROR,
                    message = it
                )
            )
            oneCardViewModel._useUiState.update { oneCardState ->
                oneCardState.copy(
                    errorMessage = null
                )
            }
        }
    }


    // The two loading flags are independent, so both dialogs can be shown at once.
    if (uiState.isLoading) {
        BeymenLoadingDialog()
    }

    if (useUiState.isLoading) {
        BeymenLoadingDialog()
    }

    useUiState.oneCardUse?.let {
        if (!it.confirmationCode.isNullOrEmpty() && BASE_URL.contains("test")) {
            showPopupInSnackbar(
                context,
                view,
                data = BeymenPopupData(
                    type = BeymenPopupTypes.ERROR,
                    message = it.confirmationCode
                )
            )
        }
    }


    // The back icon pops the navigation back stack. The title bar is always drawn, even while the
    // body below is still hidden.
    BeymenContent(
        title = "The One",
        navigationIcon = R.drawable.ic_back,
        onNavigationClick = { navController.popBackStack() },
        backgroundColor = colorResource(id = R.color.white_smoke)
    ) {
        // Until both the card check and the point calculation are non-null, only the title bar and
        // any loading dialogs render.
        if (uiState.oneCardCheck != null && calculateOneCardPointData != null) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .verticalScroll(rememberScrollState())
            ) {
                Column(modifier = Modifier.padding(16.dp).fillMaxWidth()) {
                    Row {
                        Medium500Text(
                            "${BeymenApplication.getClientPreferences().getUser()?.firstName} ${BeymenApplication.getClientPreferences().getUser()?.lastName}",
                            style = TextStyle(fontSize = 16.sp)
                        )
                    }
                    // The total line appears only when the refund amount exists. The sum is null
                    // when loyaltyAmount is null; otherwise, for example, 120.5 points plus 30.0
                    // refund gives 150.5 before price formatting.
                    uiState.oneCardCheck?.cardList?.imfAmount?.let {
                        val doubleValue = it.toDouble()
                        Row(modifier = Modifier.padding(top = 6.dp)) {
                            val totalBalance =
                                uiState.oneCardCheck?.cardList?.loyaltyAmount?.plus(doubleValue)
                            Text(
                                buildTitleValueText(
                                    "Toplam The One Bakiyesi: ",
                                    PriceFormatter.formatPrice(totalBalance)
                                )
                            )
                        }
                    }
                    Row(modifier = Modifier.padding(top = 6.dp)) {
                        Text(
                            buildTitleValueText(
                                "The One Puanı: ",
                                PriceFormatter.formatPrice(uiState.oneCardCheck?.cardList?.loyaltyAmount)
                            )
                        )
                    }
                    uiState.oneCardCheck?.cardList?.imfAmount?.let {
                        val publicPrice = it.toDouble()
                        Row(modifier = Modifier.padding(top = 6.dp)) {
                            val decimalFormatSymbols = DecimalFormatSymbols(Locale.getDefault())
                            decimalFormatSymbols.decimalSeparator = '.'
                            decimalFormatSymbols.groupingSeparator = '.'
                            // The pattern gives one fractional digit and three-digit grouping
                            // using the default locale's separators, with half-even rounding. For
                            // example, 1234.56 becomes "1,234.6" under a comma-grouping locale,
                            // and then " P" is appended.
                            val formatted = DecimalFormat("##,##0.0").format(publicPrice)
                            Text(buildTitleValueText("İade Bakiyesi: ", "${formatted} P"))
                        }
                    }
                    Row(modifier = Modifier.padding(top = 16.dp)) {
                        Medium500Text("Puan Kazanımı")
                    }
                    Row(modifier = Modifier.padding(top = 6.dp)) {
                        // The last argument is the action for the underlined phrase; it is built
                        // from the activity obtained above.
                        annotatedOneCardUnderLineAttributeTextWeight(
                            "Shop.example alışverişinizden kazanacağınız The One Card puanları faturanız kesildikten sonra hesabınıza otomatik olarak yatırılır. İade, iptal durumunda puanlarınız hesabınızdan kesilir. ",
                            "Ayrıntılı Bilgi",
                            OneCardScreenOneCardScreenClosure5x1x1x6x1(activity)
                        )
                    }
                    Row(modifier = Modifier.padding(top = 16.dp)) {
                        Column {
                            Row(modifier = Modifier.background(InfoBackgroundColor).padding(16.dp)) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_info_basket),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .padding(4.dp)
                                        .size(14.dp).clickable {

                                        })
                                Column {
                                    Row {
                                        // The weight lets the text take the row's remaining width
                                        // beside the icon; overflow is set to Ellipsis.
                                        Normal450Text(
                                            "Yasa gereği; iş birliği yaptığımız iş ortaklarımız tarafından satışa sunulan ürünlerin yer aldığı siparişlerin ödemesinde, İade Yükleme Kartı ve Treasure Card/Hediye Kartı kullanılamamaktadır. Anlayışınız için teşekkür ederiz.",
                                            modifier = Modifier.weight(2.5f).padding(top = 2.dp),
                                            overflow = TextOverflow.Ellipsis,
                                            style = TextStyle(color = InfoTextColor, fontSize = 12.sp)
                                        )
                                    }
                                }
                            }
                        }
                    }


                    Row(
                        modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Normal450Text("Kullanılacak Puan", fontSize = 15.sp, lineHeight = 18.sp)
                        // The closure receives the limit reference and both state holders. Its
                        // click therefore sees the maxUsePoint value stored later in this pass, or
                        // 0.0 when none was stored.
                        Column(
                            modifier = Modifier.clickable(
                                onClick = OneCardScreenOneCardScreenClosure5x1x1x8x1(
                                    maxUsingAmount,
                                    outlinedText,
                                    isChecked
                                )
                            )
                        ) {
                            Normal450Text(
                                "Üst Limit Kullan",
                                color = InfoTextColor,
                                fontSize = 12.sp,
                                lineHeight = 15.sp,
                                style = TextStyle(textDecoration = TextDecoration.Underline)
                            )
                        }
                    }
                    Row(modifier = Modifier.padding(top = 10.dp, bottom = 10.dp).fillMaxWidth()) {
                        // The numeric keyboard type only picks the soft keyboard layout; it does
                        // not filter pasted or other input. Every edit goes through the
                        // value-change closure, which also holds the limit reference.
                        OutlinedTextField(
                            value = outlinedText.value,
                            onValueChange = OneCardScreenOneCardScreenClosure5x1x1x9x1(maxUsingAmount, outlinedText),
                            modifier = Modifier.fillMaxWidth(),
                            placeholder = { Text("") },
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                            shape = RectangleShape,
                            colors = TextFieldDefaults.outlinedTextFieldColors(
                                cursorColor = Color.Black,
                                focusedBorderColor = TextFieldBorderColor,
                                unfocusedBorderColor = TextFieldBorderColor
                            ),
                        )
                    }

                    if (imfAmount != null && imfAmount.toDouble() != 0.0) {
                        Row(modifier = Modifier.padding(top = 16.dp)) {
                            // remember has no keys, so the handler is built once. That is enough
                            // here because the two holders it captures are themselves remembered
                            // and never replaced.
                            val onCheckedChange = remember {
                                OneCardScreenOneCardScreenClosure5x1x1x10x1x1(isChecked, outlinedText)
                            }
                            CheckBox(checked = isChecked.value, onCheckedChange = onCheckedChange)
                            Normal450Text(
                                "Önce iade bakiyesini kullan",
                                modifier = Modifier.padding(start = 6.dp),
                                style = TextStyle(fontSize = 13.sp, lineHeight = 16.sp)
                            )
                        }
                    }
                    // Taken as a whole, the condition requires maxUsableLoyaltyPoint to be present
                    // and non-zero; a value of 0 hides both limit lines.
                    if (calculateOneCardPointData?.maxUsableLoyaltyPoint != null && (calculateOneCardPointData?.maxUsableLoyaltyPoint == null || calculateOneCardPointData?.maxUsableLoyaltyPoint != 0)) {
                        maxUsableLoyaltyPoint =
                            calculateOneCardPointData!!.maxUsableLoyaltyPoint!!
                        // If maxUsePoint is null, the reference stays at 0.0, so the first line
                        // below shows a formatted zero and the closures read 0.0.
                        calculateOneCardPointData!!.maxUsePoint?.let { maxUsingAmount.set(it.toDouble()) }
                        Row(modifier = Modifier.padding(top = 16.dp)) {
                            Icon(
                                painter = painterResource(id = R.drawable.dot),
                                contentDescription = "",
                                modifier = Modifier.padding(top = 8.dp, end = 16.dp)
                            )
                            // The text is read back from the reference just set, so it matches
                            // what the upper-limit and value-change closures read in this pass.
                            Regular400Text(
                                "Bu alışverişlerinizde kullanabileceğiniz maksimum puanınız ${PriceFormatter.formatPrice(
                                    maxUsingAmount.get()
                                )}’dir",
                                style = TextStyle(fontSize = 13.sp, lineHeight = 20.sp)
                            )
                        }
                        Row(modifier = Modifier.padding(top = 16.dp)) {
                            Icon(
                                painter = painterResource(id = R.drawable.dot),
                                contentDescription = "",
                                modifier = Modifier.padding(top = 8.dp, end = 16.dp)
                            )
                            // The int maximum comes from the assignment above. It is used both for
                            // this rule text and for nothing else on the screen.
                            val element = maxUsableLoyaltyPoint
                            val decimalFormatSymbols = DecimalFormatSymbols(Locale.getDefault())
                            decimalFormatSymbols.decimalSeparator = '.'
                            decimalFormatSymbols.groupingSeparator = ','
                            // The pattern "##,##0 TL" prints no fraction digits, groups by three
                            // and adds a literal " TL" suffix. For example, 2500 becomes "2,500
                            // TL" under a comma-grouping locale. The 60% figure is only text here
                            // and is not computed from the basket.
                            Regular400Text(
                                "Kurallar gereği kullanmak istediğiniz miktar sepetinizin %60’ından fazla olamaz ve ${
                                    DecimalFormat("##,##0 TL").format(
                                        element
                                    )
                                }’yi geçemez.",
                                style = TextStyle(fontSize = 13.sp, lineHeight = 20.sp)
                            )
                        }
                    }

                    Row(modifier = Modifier.padding(top = 24.dp)) {
                        // The button is always enabled, so a click is possible even with an empty
                        // field.
                        BeymenButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(50.dp),
                            text = "PUAN KULLAN",
                            enabled = true,
                            onClick = OneCardScreenOneCardScreenClosure5x1x1x14x1(
                                context,
                                view,
                                outlinedText,
                                isChecked
                            )
                        )
                    }

                }
            }
        }
    }
}
