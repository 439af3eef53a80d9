/*
 * Validates the new-card form on submit and, when the view model reports no validation error,
 * registers the card through masterPassManager. Each of the four checks writes a message or null
 * into a view-model error value, and Closure4x1x2 reads those same values to paint the fields. The
 * card number and CVC fields are taken from shared AtomicReferences, so the form must already be
 * bound before this runs. When isValidationError is true, a snackbar popup is shown instead and
 * nothing is registered.
 */
package com.telnedex.beymen.v2.presentation.checkout.savedcards

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import pelriren.masterpass.attributes.MasterPassEditText
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.utils.showPopupInSnackbar
import java.util.concurrent.atomic.AtomicReference

internal class AddNewCardScreenAddNewCardScreenClosure4x1x3 (
    private val  viewModel: AddNewCardViewModel,
    private val cardNo: AtomicReference<MasterPassEditText?>,
    private val cardName: AtomicReference<EditText?>,
    private val cardCvc: AtomicReference<MasterPassEditText?>,
    private val cb: CheckBox,
    private val context: Context,
    private val view: View
) : () -> Unit{
    override fun invoke() {
            val inputStr: String?
            val inputStr2 = viewModel.otpCode.value
            // A null otpCode passes. Only a non-null blank value such as "   " sets the name
            // error.
            val inputStr3 = if (inputStr2 != null && inputStr2.isBlank() ) {
                AddNewCardValidationError.InvalidCardName.getInstance().message
            } else null
            viewModel.phoneNumberError.value = inputStr3

            val registerState = viewModel.pinInput.value

            // The same rule applies to the expiry text in pinInput, so a null value leaves
            // otpCodeError null.
            val inputStr4 = if (registerState != null && registerState.isBlank()) {
                AddNewCardValidationError.InvalidCardDate.getInstance().message
            } else null
            viewModel.otpCodeError.value = inputStr4

        val registerState2 = viewModel.registerCardState

        val registerState3 = registerState2.value

            val inputStr6: String?
            if (registerState3 == null) {
                inputStr = AddNewCardValidationError.EmptyCardNo.getInstance().message
            }
            else {
                val registerState4 = registerState3
                if (registerState4.isEmpty()) {
                    inputStr6 = AddNewCardValidationError.EmptyCardNo.getInstance().message
                }
                else if (registerState4.length() < 16) {
                inputStr6 = AddNewCardValidationError.InvalidCardNo.getInstance().message
            }
            else {
                inputStr6 = null;
            }

            inputStr = inputStr6

        }

            viewModel.pinError.value = inputStr


        val registerState5 = viewModel.pinVerificationState
        val registerState6 = registerState5.value

            var inputStr7: String?

            if (registerState6 != null) {
                val registerState7 = registerState6
                if (!registerState7.isEmpty()) {
                    inputStr7 = if (registerState7.length() < 3) {
                        AddNewCardValidationError.InvalidCardCvc.getInstance().message
                    } else {
                        null
                    }
                }

                else {
                    inputStr7 = AddNewCardValidationError.InvalidCardCvc.getInstance().message
                }
            }
            else {
                inputStr7 = AddNewCardValidationError.InvalidCardCvc.getInstance().message
            }

            viewModel.cardError.value = inputStr7


        if (!viewModel.isValidationError.value) {

            // month is the part before "/", year the last four characters of the expiry text
            val month: Int? = viewModel.pinInput.value?.trim()
                ?.substringBefore("/", "")?.trim()?.toIntOrNull()

            // The year is the last four characters, so "08/2027" gives 2027, as in
            // CreditAndDebitCardTab; shorter or non-numeric text gives null.
            val year: Int? = viewModel.pinInput.value?.takeLast(4)?.trim()?.toIntOrNull()

            // A non-null expiry without "/" gives a null month because substringBefore returns the
            // "" fallback. For example, "082027" sets the date error and returns before
            // registering.
            if (viewModel.pinInput.value != null && (month == null || year == null)) {
                viewModel.otpCodeError.value = AddNewCardValidationError.InvalidCardDate.getInstance().message
                return
            }

            // Both MasterPass fields are dereferenced with !!, so an unbound form throws
            // NullPointerException here.
            val ref = cardNo.get()!!

            // The defaults 12 and 25 are only reached when pinInput is null, because a non-null
            // value with a missing part has already returned.
            val intMonthValue =  month ?: 12

            val intYearValue =  year ?: 25

            // An unbound name field yields the string "null", since toString is called on nullable
            // text.
            val cardNameString = cardName.get()?.text.toString()

            val cvcRef = cardCvc.get()!!
            viewModel.masterPassManager.registerCard(ref ,intMonthValue ,intYearValue ,cardNameString ,cvcRef ,cb)

        }
        else {
            showPopupInSnackbar(
                context,
                view,
                BeymenPopupData(
                    BeymenPopupTypes.ERROR, context.getString(R.string.text_please_enter_info)
                )
            )
        }
    }

}
