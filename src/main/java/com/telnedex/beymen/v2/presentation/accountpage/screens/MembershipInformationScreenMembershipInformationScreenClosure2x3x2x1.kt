/*
 * Save action of the membership form. It first writes an error message, or null, into each error
 * state, then takes at most one of three paths: a direct profile update launched in
 * viewModelScope, a sheet asking to verify a changed phone, or one asking to verify a changed
 * email, whose confirm steps navigate to the OTP screen.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens

import android.content.Context
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.telnedex.beymen.R
import com.telnedex.beymen.model.RequestUpdateUserModel
import com.telnedex.beymen.model.UpdateUserModel
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import com.telnedex.beymen.v2.presentation.utils.isValidTcKimlikNo
import kotlinx.coroutines.launch

internal class MembershipInformationScreenMembershipInformationScreenClosure2x3x2x1(
    private val viewModel: MembershipInformationViewModel,
    private val activityContext: Context,
    private val emailRegex: String,
    private val navController: NavHostController,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        viewModel.firstNameError.value = when {
            viewModel.firstName.value.isEmpty() -> "Lütfen adınızı yazınız."
            viewModel.firstName.value.length < 2 -> "Lütfen en az 2 karakter giriniz."
            else -> null
        }

        viewModel.lastNameError.value = when {
            viewModel.lastName.value.isEmpty() -> "Lütfen soyadınızı yazınız."
            viewModel.lastName.value.length < 2 -> "Lütfen en az 2 karakter giriniz."
            else -> null
        }

        viewModel.genderError.value = if (viewModel.cellPhone.isEmpty())
            "Lütfen geçerli bir cep telefonu numarası giriniz."
        else
            null

        // The email pattern here is fixed in code, not the emailRegex passed in; both the empty
        // and the mismatch case give the same message.
        viewModel.birthdayError.value = when {
            viewModel.email.isEmpty() -> "Lütfen geçerli bir e-posta adresi giriniz."
            !viewModel.email.matches(Regex("[\\w-.]+@([\\w-]+\\.)+[\\w-]{2,4}")) ->
                "Lütfen geçerli bir e-posta adresi giriniz."
            else -> null
        }

        // An empty identity number is allowed; only a non-empty one is checked with
        // isValidTcKimlikNo.
        viewModel.identityNumberError.value =
            if (viewModel.identityNumber.value.isNotEmpty() && !viewModel.identityNumber.value.isValidTcKimlikNo()) {
                "Lütfen geçerli bir T.C. kimlik numarası yazınız"
            } else {
                null
            }

        // Telefon ya da e-posta değişmediyse bilgileri doğrudan güncelle
        if (!viewModel.isValidationError.value &&
            !viewModel.isCellPhoneChanged.value &&
            !viewModel.isFormSubmitted.value
        ) {
            // Reached only when isValidationError, isCellPhoneChanged and isFormSubmitted are all
            // false; the email handlers set isFormSubmitted, so any email edit routes away from
            // this direct update.
            val requestUpdateUserModel = RequestUpdateUserModel()
            val userModel = UpdateUserModel()
            val clientPreferences = viewModel.clientPreferences

            userModel.ID = clientPreferences.user.ID
            userModel.guID = clientPreferences.user.guID
            userModel.firstName = viewModel.firstName.value.trim()
            userModel.lastName = viewModel.lastName.value.trim()
            userModel.genderID = viewModel.gender.value?.gender
            // ggaayyyy girdisini yyyy-aa-gg biçimine çevir
            userModel.birthday = if (viewModel.birthday.value == "") null else {
                // Example: "01021990" becomes "01/02/1990" as slashes are added after indices 1
                // and 3, splits into three parts and yields "1990-02-01"; a split without three
                // parts gives null.
                var tempBirthday = ""
                for (i in viewModel.birthday.value.indices) {
                    tempBirthday += viewModel.birthday.value[i]
                    if (i == 1 || i == 3)
                        tempBirthday += "/"
                }
                tempBirthday.split("/").let {
                    if (it.size == 3) {
                        it[2] + "-" + it[1] + "-" + it[0]
                    } else {
                        null
                    }
                }
            }
            // A value containing '*' keeps the phone stored on the user from clientPreferences;
            // otherwise the field text is sent with spaces removed.
            userModel.cellPhone = if (viewModel.cellPhone.contains("*"))
                clientPreferences.user.getCellPhones()
            else
                viewModel.cellPhone.replace(" ", "").trim()
            userModel.email = viewModel.email.trim()
            // Blank input is sent as null rather than an empty string.
            userModel.identityNumber =
                viewModel.identityNumber.value
                    .trim()
                    .ifEmpty { null }
            userModel.password = clientPreferences.user.password
            requestUpdateUserModel.main = userModel
            // The request is handed to MembershipInformationViewModelUpdateUserInfoClosure as the
            // coroutine body; this method returns without waiting for it.
            viewModel.viewModelScope.launch(
                block = MembershipInformationViewModelUpdateUserInfoClosure(viewModel, requestUpdateUserModel)
            )

            // telefon güncelleme akışı
        } else if (viewModel.isCellPhoneChanged.value && viewModel.cellPhone.length == 10) {
            // The phone branch is tested before the mail branch, so if both flags are set the
            // phone sheet is shown; a changed phone whose length is not 10 falls through to the
            // mail check.
            ComposableDialogManager.show(
                context = activityContext,
                content = {
                    NotCompletedBottomSheet(
                        title = stringResource(R.string.verify_phone_number),
                        message = stringResource(R.string.update_phone_number),
                        onConfirm = PhoneOtpSheetConfirmAction(context, navController, viewModel)
                    )
                }
            )

        // mail güncelleme akışı
        } else if (viewModel.isFormSubmitted.value && viewModel.email.matches(Regex(emailRegex))) {
            // Uses the emailRegex passed in, not the fixed pattern above; when neither sheet
            // condition holds, nothing happens after the error states are set.
            ComposableDialogManager.show(
                context = activityContext,
                content = {
                    NotCompletedBottomSheet(
                        title = stringResource(R.string.verify_mail_address),
                        message = stringResource(R.string.update_mail_address),
                        onConfirm = MailOtpSheetConfirmAction(context, navController, viewModel)
                    )
                }
            )
        }
    }
}
