/*
 * Builds the MasterPass add-card screen: it sets up MasterPass with the user's phone numbers once,
 * inflates an XML card form inside Compose, and reacts to the card-register result held in the
 * view model state. The form's views go into AtomicReference holders, which the view update
 * callback fills and the add button handler reads. The register result either opens the 3D
 * verification dialog, closes it and goes back, or moves on to the OTP route. Loading and error
 * state are drawn from the same collected state, and two helpers format a picked date and open a
 * month and year picker.
 */
package com.telnedex.beymen.v2.presentation.checkout.savedcards

import android.app.DatePickerDialog
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import pelriren.masterpass.attributes.MasterPassEditText
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.payment.MasterPass3DVerificationDialog
import com.telnedex.beymen.v2.data.model.response.masterpass.MasterPassConfigResponse
import com.telnedex.beymen.v2.presentation.checkout.components.MasterPassCardRegisterComponent
import com.telnedex.beymen.v2.presentation.checkout.payment.masterpass.DialogMessageType
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.Content
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.ui.theme.ScreenBackground
import com.telnedex.beymen.v2.presentation.ui.theme.White
import com.telnedex.beymen.v2.presentation.utils.showPopupInSnackbar
import com.telnedex.beymen.v2.presentation.utils.navigation.checkout.MpOtpRoute
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

@Composable
fun AddNewCardScreen(
    viewModel: AddNewCardViewModel,
    masterPassConfigResponse: MasterPassConfigResponse?,
    navController: NavController,
    returnToListCardsPage: Boolean,
) {
    val context = LocalContext.current
    val view = LocalView.current
    // Collected with lifecycle awareness, so state stops updating while the screen is below the
    // started state, and each new value recomposes the screen.
    val state by viewModel.masterPassData.collectAsStateWithLifecycle()
    // Views of the inflated card form, shared between the view update and the add button handler
    val cardName = AtomicReference<EditText?>()
    val cardNo = AtomicReference<MasterPassEditText?>()
    val cardCvc = AtomicReference<MasterPassEditText?>()
    val cardCvcInfo = AtomicReference<ImageView?>()
    val cardDate = AtomicReference<EditText?>()
    // Starts checked and is handed only to the add button handler, so the handler reads true
    // unless something unchecks it.
    val checkbox = CheckBox(context).apply {
        isChecked = true
    }
    val cardNameError = AtomicReference<TextView?>()
    val cardNoError = AtomicReference<TextView?>()
    val cardCvcError = AtomicReference<TextView?>()
    val cardDateError = AtomicReference<TextView?>()

    // Keyed on Unit, so configuration runs once when the screen enters composition, not on each
    // recomposition; the config may be null.
    LaunchedEffect(Unit) {
        val phoneNumber =
            viewModel.clientPreferences.getUser().getCellPhones()
        viewModel.masterPassManager.configureMasterPass(masterPassConfigResponse, phoneNumber)
    }

    // Reacts only when a register result has a dialog type and the card is not marked as
    // purchased.
    state.registerCard?.let { cardRegister ->
        cardRegister.dialogType?.let { messageType ->
            if (!cardRegister.isPurchased) {
                // Decides once per time this branch enters composition: verified with OTHER_3D and
                // no 3D success opens 3D verification; verified with OTHER_3D and 3D success
                // closes the dialog and goes back; verified with any other type goes to the OTP
                // route; unverified without 3D success only closes a 3D dialog.
                LaunchedEffect(Unit) {
                    if (cardRegister.isVerified) {
                        if (
                            messageType == DialogMessageType.OTHER_3D &&
                            !cardRegister.is3dSuccess
                        ) {
                            // Stored on the view model so that the later success branch, or an
                            // unverified result, can dismiss the same instance.
                            viewModel.masterPass3DDialog = MasterPass3DVerificationDialog(
                                context,
                                viewModel,
                            )
                            // A null flag counts as inactive, so the dialog is shown directly
                            // unless the setting is exactly true.
                            if (BeymenApplication.getClientPreferences().getGlobalSettings()
                                    .isCraftgateMasterpassActive == true
                            ) {
                                viewModel.initMasterpassCraftGate3d()
                            } else {
                                viewModel.masterPass3DDialog?.show()
                            }
                        } else if (
                            messageType == DialogMessageType.OTHER_3D &&
                            cardRegister.is3dSuccess
                        ) {
                            viewModel.masterPass3DDialog?.dismiss()
                            viewModel.masterPass3DDialog = null
                            navController.popBackStack()
                        } else {
                            // The OTP route gets the dialog message and title of the current
                            // result, plus the config and return flag this screen received.
                            navController.navigate(
                                MpOtpRoute(
                                    masterPassConfigResponse,
                                    returnToListCardsPage,
                                    state.registerCard!!.dialogMessage,
                                    state.registerCard!!.dialogTitle,
                                ),
                            )
                        }
                    } else {
                        if (!cardRegister.is3dSuccess) {
                            if (cardRegister.dialogType == DialogMessageType.OTHER_3D) {
                                viewModel.masterPass3DDialog?.dismiss()
                                viewModel.masterPass3DDialog = null
                            }
                        }
                    }
                    // Runs after every branch, once the result has been handled.
                    viewModel.clearRegisterCard()
                }
            }
        }
    }

    if (state.isLoading) {
        BeymenLoadingDialog()
    }

    // Null and empty messages show nothing; otherwise an error popup appears as a snackbar on the
    // current view.
    if (!state.errorMessage.isNullOrEmpty()) {
        context.showPopupInSnackbar(
            view,
            BeymenPopupData(
                BeymenPopupTypes.ERROR,
                state.errorMessage,
            ),
        )
        viewModel.masterPassManager.clearMessages()
    }
    Content(
        title = stringResource(R.string.masterpass_add_new_card),
        navigationIcon = R.drawable.ic_back,
        onBackClick = {
            viewModel.phoneNumberError.value = null
            viewModel.otpCodeError.value = null
            viewModel.pinError.value = null
            viewModel.cardError.value = null
            navController.popBackStack()
        },
        backgroundColor = ScreenBackground,
    ) {
        // A full-size white panel starting 8dp below the top bar, so the ScreenBackground shows as
        // a strip above it.
        val myModifier =
            Modifier
                .fillMaxSize()
                .padding(top = 8.dp)
                .background(
                    color = White,
                    shape = RectangleShape,
                )
        Column(modifier = myModifier) {
            // The factory inflates the layout once with no parent, and the update callback is
            // given the empty holders to fill with the form's views and error labels.
            AndroidView(
                factory = {
                    LayoutInflater.from(it).inflate(R.layout.mp_add_new_card_layout, null, false)
                },
                update = AddNewCardScreenAddNewCardScreenClosure4x1x2(
                    cardName,
                    cardNo,
                    cardDate,
                    cardCvc,
                    cardNameError,
                    cardNoError,
                    cardDateError,
                    cardCvcError,
                    cardCvcInfo,
                    viewModel,
                    context,
                ),
            )
            MasterPassCardRegisterComponent()
            // Always enabled; the click handler receives the card number, name and CVC holders,
            // the checkbox, and the context and view.
            BeymenButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                    .height(48.dp),
                text = stringResource(R.string.add_card),
                textStyle = TextStyle(
                    fontSize = 15.sp,
                    lineHeight = 19.2.sp,
                    fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                    letterSpacing = 1.sp,
                ),
                enabled = true,
                onClick = AddNewCardScreenAddNewCardScreenClosure4x1x3(
                    viewModel,
                    cardNo,
                    cardName,
                    cardCvc,
                    checkbox,
                    context,
                    view,
                ),
            )
        }
    }
}

/**
 * Uses the passed calendar, which is changed to the given day, as the source of the formatted
 * text. Month is zero-based as in Calendar, so month 0 with pattern "MM" gives "01". A null
 * pattern makes SimpleDateFormat throw, and the default locale affects month names in the output.
 */
fun formatDate(
    format: String?,
    calendar: Calendar,
    year: Int,
    month: Int,
    day: Int,
): String {
    val sdf = SimpleDateFormat(format, Locale.getDefault())
    // Only year, month and day are set, so hour and minute stay at the calendar's current values.
    calendar.set(year, month, day)
    return sdf.format(calendar.time)
}

/**
 * Opens a date picker that starts at the current year and month, with 1 passed as the day.
 */
fun showDatePicker(context: Context, listener: DatePickerDialog.OnDateSetListener?) {
    // The picker starts at the current year and month; a month chosen through the listener arrives
    // zero-based, matching what formatDate expects.
    val c = Calendar.getInstance()
    val datePickerDialog = DatePickerDialog(
        context,
        android.R.style.Theme_Holo_Light_Dialog,
        listener,
        c.get(Calendar.YEAR),
        c.get(Calendar.MONTH),
        1,
    )
    // The hidden day spinner lives inside this DatePicker, so the lookup starts from it and not
    // from the dialog window.
    val dpFields = datePickerDialog.datePicker
    // Hides the day spinner so only month and year can be picked
    val daySpinnerId =
        Resources.getSystem().getIdentifier("day", "id", "android")
    // The Holo dialog theme gives the spinner picker, which has the "day" spinner hidden here.
    dpFields.findViewById<View>(daySpinnerId).visibility =
        View.GONE

    datePickerDialog.show()
}
