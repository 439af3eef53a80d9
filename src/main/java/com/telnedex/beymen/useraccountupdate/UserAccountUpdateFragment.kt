/*
 * Shows the user's account details form and submits changes to it. On each resume the view model
 * reloads the user info. A successful load refreshes the stored user and sends profile and
 * page-view analytics. When the global setting enables it, the load also starts the MasterPass
 * lookup that can mark the account as linked. Pressing update validates the form and builds an
 * UpdateUserModel. A linked account with a changed phone number first updates MasterPass and waits
 * for its PIN dialog to end in handlePinResult; otherwise the update is sent at once and its
 * outcome is shown before the info is reloaded.
 */
package com.telnedex.beymen.useraccountupdate

import android.view.WindowManager
import android.widget.EditText
import pelriren.masterpass.util.ValueType
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.UIHelper.DialogPinMasterPass
import com.telnedex.beymen.base.BaseFragment
import com.telnedex.beymen.connection.RestControllerFactory
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.databinding.FragmentUserAccountUpdateBinding
import com.telnedex.beymen.fragment.FragmentCreditCardPayment
import com.telnedex.beymen.model.FireBasePageViewModel
import com.telnedex.beymen.model.RequestUpdateUserModel
import com.telnedex.beymen.model.SignUpErrorModel
import com.telnedex.beymen.model.UpdateUserModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.utils.MasterPassManager
import com.telnedex.beymen.utils.PaymentUtilsManager
import com.telnedex.beymen.utils.ValidationErrorDialogUtil
import com.telnedex.beymen.utils.validateLayout
import com.telnedex.beymen.v2.data.model.response.account.GetAllUserInfoModel
import com.telnedex.beymen.v2.presentation.utils.hashWithSHA256
import com.dornetra.segmentifyandroidsdk.DornetraManager
import com.dornetra.segmentifyandroidsdk.model.UserModel as DornetraUserModel

class UserAccountUpdateFragment :
    BaseFragment<FragmentUserAccountUpdateBinding>(R.layout.fragment_user_account_update) {

    /**
     * Built on first access and then shared by every observer and listener that reaches it through
     * the fragment. The synchronized lazy ensures that concurrent first accesses still build
     * exactly one instance.
     */
    val viewModel: UserAccountUpdateViewModel by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        UserAccountUpdateFragmentSpecialInlinedViewModelDefaultClosure(this)
    )

    override fun onResume() {
        super.onResume()
        // Reloading here refreshes the form every time the fragment returns to the foreground, and
        // the result arrives through userInfoStatus.
        viewModel.getUserInformation()
    }

    override fun initFragment() {
        // Pan mode moves the window so that the focused field stays visible above the soft
        // keyboard, instead of resizing the layout.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        val binding: FragmentUserAccountUpdateBinding = this.binding
        binding.setModel(viewModel)
        // The two buttons get the same listener class and differ only in the second argument.
        binding.toolBar.ivToolbarBack.setOnClickListener(UserAccountUpdateClickListener(this, 0))
        binding.btnUpdate.setOnClickListener(UserAccountUpdateClickListener(this, 1))
        // Handles the load result. Loading shows the spinner. Success copies the fetched fields
        // into the stored user and runs the follow-up work. An error shows the server message, or
        // the default error text when that message is null.
        viewModel.userInfoStatus.observe(
            viewLifecycleOwner,
            UserAccountUpdateFragmentSamAndroidxLifecycleObserverClosure0 { statusModel: Any? ->
                when (statusModel) {
                    is OnLoading -> {
                        showLoading()
                    }
                    is OnSuccess<*> -> {
                        hideLoading()
                        (statusModel.data as BaseResponseModel<GetAllUserInfoModel>?)?.let { response ->
                            response.result?.userInfo?.main?.let { userInfoDetailModel ->
                                with(BeymenApplication.getClientPreferences().getUser()) {
                                    // Missing values become empty strings, except birthday, which
                                    // falls back to the select-birth-day placeholder text.
                                    // buildUpdateUserModel later treats that placeholder as no
                                    // date.
                                    ID = (userInfoDetailModel.ID?.toString() ?: "")
                                    firstName = (userInfoDetailModel.firstName ?: "")
                                    lastName = (userInfoDetailModel.lastName ?: "")
                                    genderID = (userInfoDetailModel.genderID?.toString() ?: "")
                                    birthday = (
                                        userInfoDetailModel.birthday ?: getString(
                                            R.string.select_birth_day
                                        )
                                    )
                                    // All spaces are removed, so '555 111 22 33' is stored as
                                    // '5551112233'.
                                    cellPhone = (
                                        userInfoDetailModel.cellPhone?.replace(
                                            " ",
                                            ""
                                        )?.trim() ?: ""
                                    )
                                    // Copied as is, including null.
                                    cellPhoneIv = (userInfoDetailModel.cellPhoneIv)
                                    email = (userInfoDetailModel.email ?: "")
                                    BeymenApplication.getClientPreferences().setUser(this)
                                    BeymenApplication.getClientPreferences().setUser(BeymenApplication.getClientPreferences().getUser())
                                    // postValue may be called from any thread; the form bindings
                                    // receive the user on the main thread.
                                    viewModel.userModel.postValue(BeymenApplication.getClientPreferences().getUser())
                                    // An empty stored phone sets the missing-number flag. A
                                    // present phone leaves the flag unchanged rather than
                                    // resetting it to false.
                                    if (BeymenApplication.getClientPreferences().getUser().cellPhone.isNullOrEmpty()) {
                                        viewModel.phoneNumberMissing.value = true
                                    }

                                    val userModel = BeymenApplication.getClientPreferences().getUser()
                                    val dornetraUserModel: DornetraUserModel

                                    // The email is sent unchanged as username and passed through
                                    // hashWithSHA256 as email.
                                    DornetraUserModel().also {
                                        it.username = userModel.email
                                        it.email = hashWithSHA256(userModel.email)
                                        dornetraUserModel = it
                                    }
                                    DornetraManager.sendUserUpdate(dornetraUserModel)
                                    FireBasePageViewModel(
                                        screenName = "/customer/info",
                                        userModel = BeymenApplication.getClientPreferences().getUser(),
                                        userProperty = BeymenApplication.getClientPreferences().getUserProperty(),
                                        previousScreen = BeymenApplication.trackingSource,
                                    ).also {
                                        BeymenApplication.analytics.sendPageViewEvent(it)
                                    }
                                    BeymenApplication.analyticsV2.trackScreen("/customer/info")
                                }
                            }
                        }
                        // Runs after every successful load, even one without user data, using the
                        // stored phone with country code and the user ID.
                        // CheckForMasterPassListener passes the outcome on to the status check.
                        if (BeymenApplication.getClientPreferences().getGlobalSettings().isMasterPassActive) {
                            PaymentUtilsManager.loadMasterPassInfo(
                                BeymenApplication.getClientPreferences().getUser().getCellPhoneNumberWithCode(),
                                BeymenApplication.getClientPreferences().getUser().ID, CheckForMasterPassListener(this)
                            )
                        }
                    }
                    is OnError<*> -> {
                        hideLoading()
                        // errorMessageLazy is only read when msg is null.
                        showMessage(
                            statusModel.msg ?: errorMessageLazy.value
                        )
                    }
                    else -> {}
                }
            }
        )
        // Handles the update result. Success shows the server message, logs the update page view
        // and reloads the user info. An error shows field validation errors in a dialog when they
        // are present, and otherwise a single message.
        viewModel.updateUserInfoStatus.observe(
            viewLifecycleOwner,
            UserAccountUpdateFragmentSamAndroidxLifecycleObserverClosure0 { statusModel: Any? ->
                when (statusModel) {
                    is OnLoading -> {
                        showLoading()
                    }
                    is OnSuccess<*> -> {
                        hideLoading()
                        (statusModel.data as BaseResponseModel<Nothing>?)?.let { response ->
                            response.message?.let { message ->
                                showMessage(message)
                                // Navigation to the profile happens only when the response carries
                                // a message. Without one the user stays on this screen, while the
                                // page view and reload below still run.
                                navControllerLazy.value
                                    .navigate(R.id.action_userAccountUpdateFragment_to_navigation_profile, null, null)
                            }
                        }
                        FireBasePageViewModel(
                            screenName = "/customer/info/update",
                            userModel = BeymenApplication.getClientPreferences().getUser(),
                            userProperty = BeymenApplication.getClientPreferences().getUserProperty(),
                            previousScreen = BeymenApplication.trackingSource,
                        ).also {
                            BeymenApplication.analytics.sendPageViewEvent(it)
                        }
                        // The reload refreshes the stored user, and the next phone-change
                        // comparison in the update handler reads that stored user.
                        viewModel.getUserInformation()
                    }
                    is OnError<*> -> {
                        hideLoading()
                        // errorList is read as a response that wraps field errors. A null wrapper
                        // or a null result falls back to the plain message.
                        val validationErrors = (statusModel.errorList as BaseResponseModel<List<SignUpErrorModel>>?)?.result
                        if (validationErrors == null) {
                            showMessage(
                                statusModel.msg ?: errorMessageLazy.value
                            )
                        } else {
                            ValidationErrorDialogUtil.showValidationErrors(requireActivity(), validationErrors, statusModel.msg)
                        }

                    }
                    else -> {}
                }
            }
        )
        viewModel.updateClicked.observe(
            viewLifecycleOwner,
            UserAccountUpdateFragmentSamAndroidxLifecycleObserverClosure0 {
                val formBinding: FragmentUserAccountUpdateBinding = binding
                // Boolean.and does not short-circuit and its arguments are evaluated first, so
                // every field is validated and marked, not just the first invalid one.
                val isFormValid = validateLayout(formBinding.tilName, formBinding)
                    .and(validateLayout(formBinding.tilSurname, formBinding))
                    .and(validateLayout(formBinding.tilEmail, formBinding))
                if (validateLayout(formBinding.tilPhoneNumber, formBinding).and(isFormValid)) {
                    val userModel: UpdateUserModel = buildUpdateUserModel(this@UserAccountUpdateFragment)
                    // The comparison uses the stored number with country code against "90" plus
                    // the form number. For example, if getCellPhoneNumberWithCode() returns
                    // '905551112233' and the form holds '5551112233', the strings match and the
                    // update goes out directly. Only a linked account whose number differs takes
                    // the MasterPass path.
                    if (viewModel.hasMasterPassAccount &&
                        BeymenApplication.getClientPreferences().getUser().getCellPhoneNumberWithCode() != "90${userModel.cellPhone}"
                    ) {
                        showLoading()

                        val oldCellPhone = BeymenApplication.getClientPreferences().getUser().getCellPhoneNumberWithCode()
                        val newCellPhone = "90${userModel.cellPhone}"
                        // The dialog is created and stored here but not shown.
                        // showMasterPassPinDialog shows it later, and handlePinResult drops it
                        // when it dismisses it.
                        val dialogPinMasterPassCompose = DialogPinMasterPass(
                            requireActivity(),
                            MasterPassDialogPinListener(this@UserAccountUpdateFragment)
                        )

                        viewModel.masterPassDialog = dialogPinMasterPassCompose
                        // The old and new numbers are sent as MSISDN values, using the token and
                        // reference number that CheckMasterPassStatusListener recorded.
                        // showMasterPassPinDialog hides the spinner shown above.
                        MasterPassManager.getInstance().services.masterPassManager.updateUser(
                            viewModel.masterPassToken,
                            oldCellPhone,
                            newCellPhone,
                            ValueType.MSISDN,
                            viewModel.masterPassReferenceNo,
                            UserAccountUpdateFragmentUpdateUserMasterPassClosure(this@UserAccountUpdateFragment)
                        )
                    } else {
                        // This branch runs when the account is not linked or the number is
                        // unchanged. The form model is wrapped as main, and the result arrives
                        // through updateUserInfoStatus.
                        viewModel.updateUserInfoService(RequestUpdateUserModel().apply {
                            this.main = userModel
                        })
                    }
                }
            }
        )
        viewModel.accountUpdateStatus.observe(
            viewLifecycleOwner,
            UserAccountUpdateFragmentSamAndroidxLifecycleObserverClosure0(
                UserAccountUpdateFragmentInitializeObserverClosure1x4(this)
            )
        )
        // Unlike the status observer above, this closure receives the view model as well as the
        // fragment.
        viewModel.errorMessages.observe(
            viewLifecycleOwner,
            UserAccountUpdateFragmentSamAndroidxLifecycleObserverClosure0(
                UserAccountUpdateFragmentInitializeObserverClosure1x5(this, viewModel)
            )
        )
    }

    /**
     * Static entry points for the listener classes, which reach the fragment only through the
     * argument they pass in.
     */
    companion object {
        @JvmStatic
        fun showMasterPassPinDialog(
            fragment: UserAccountUpdateFragment,
            message: String,
            messageType: MasterPassManager.DialogMessageType?
        ) {
            // Hides the spinner from the phone-change request. The message and type are stored on
            // the view model even when no dialog is pending, and in that case nothing is shown.
            fragment.hideLoading()
            fragment.viewModel.message = message
            fragment.viewModel.dialogMessageType = messageType
            val dialog: DialogPinMasterPass? = fragment.viewModel.masterPassDialog
            if (dialog != null) {
                dialog.show()
                dialog.setMessage(message, messageType)
            }
        }

        /**
         * Reads the form into an UpdateUserModel. ID, guID and password come from the stored user,
         * not from the form.
         */
        @JvmStatic
        fun buildUpdateUserModel(fragment: UserAccountUpdateFragment): UpdateUserModel {
            val model = UpdateUserModel()
            val binding: FragmentUserAccountUpdateBinding = fragment.binding
            with(binding) {
                model.ID = (BeymenApplication.getClientPreferences().getUser().ID)
                model.guID = (BeymenApplication.getClientPreferences().getUser().guID)
                model.firstName = (etName.text.toString().trim())
                model.lastName = (etSurname.text.toString().trim())
                model.genderID = (
                    when (rgGender.checkedRadioButtonId) {
                        // With no button checked, checkedRadioButtonId is -1 and matches neither
                        // id, so genderID is null.
                        rbFemale.id -> { "3" }
                        rbMale.id -> { "1" }
                        else -> null
                    }
                )
                val birthdayControl: EditText = etBirthDay
                // The shown date is day-month-year; the service gets year-month-day.
                val birthday = if (birthdayControl.text.toString() != fragment.getString(R.string.select_birth_day)) {
                    // For example, '15-03-1990' splits into [15, 03, 1990] and is sent as
                    // '1990-03-15'.
                    val date: List<String> = birthdayControl.text.toString().split("-")
                    "${date[2]}-${date[1]}-${date[0]}"
                } else null
                model.birthday = (birthday)
                val phoneControl: EditText = etPhoneNumber
                // A masked number was not edited, so the stored one is sent.
                val phone = if (phoneControl.text.toString().contains("*"))
                    BeymenApplication.getClientPreferences().getUser().getCellPhones()
                else
                    phoneControl.text.toString().replace(" ", "").trim()
                // Typed numbers lose all spaces, so '555 111 22 33' becomes '5551112233'. The
                // update handler then prefixes "90" for its MasterPass comparison.
                model.cellPhone = (phone)
                model.email = (etEmail.text.toString().trim())
                model.password = (BeymenApplication.getClientPreferences().getUser().password)
            }
            return model
        }

        /**
         * Ends a PIN step. While the dialog is showing, result codes 1409 and 1430 keep it open
         * with the PIN cleared and refocused. Any other code, including the empty one from
         * onVerified, dismisses the dialog and removes it from the view model.
         */
        @JvmStatic
        fun handlePinResult(
            fragment: UserAccountUpdateFragment,
            success: Boolean,
            resultCode: String,
            message: String,
            isDialogHasError: Boolean
        ) {
            val dialog: DialogPinMasterPass? = fragment.viewModel.masterPassDialog

            if(dialog?.isShowing == true) {
                when (resultCode) {
                    "1409" -> { dialog.clearPin(); dialog.focusPin(); }
                    "1430" -> { dialog.clearPin(); dialog.focusPin(); }
                    else -> { dialog.dismiss(); fragment.viewModel.masterPassDialog = null; }
                }
            }

            // A failure with a message is reported through PinResultRunnable on the UI thread, and
            // a failure with an empty message does nothing more. Success shows the spinner and
            // sends pendingUpdateRequest, which must be non-null by then because !! throws
            // otherwise; the result arrives through updateUserInfoStatus.
            if (success.not() && message.isNotEmpty()) {
                fragment.requireActivity().runOnUiThread(PinResultRunnable(0, fragment, message, isDialogHasError))
            } else if (success) {
                fragment.showLoading()
                fragment.viewModel.updateUserInfoService(fragment.viewModel.pendingUpdateRequest!!)
            }
        }

        /**
         * Asks the payment service to reset the token for the stored user. The call is enqueued,
         * so its response reaches UserAccountUpdateFragmentResetTokenClosure later, together with
         * the given listener and fragment.
         */
        @JvmStatic
        fun requestTokenReset(listener: FragmentCreditCardPayment.ResetTokenListenerNew, fragment: UserAccountUpdateFragment) {
            // The phone here is without the country code; no bin number is sent.
            RestControllerFactory.paymentService.resetToken(
                customerPhone = BeymenApplication.getClientPreferences().getUser().cellPhone,
                customerId = BeymenApplication.getClientPreferences().getUser().ID,
                binNumber = null,
            ).enqueue(UserAccountUpdateFragmentResetTokenClosure(listener, fragment))
        }
    }

}
