/*
 * Lets a user request a one-time code for tracking an order by email and order number, then moves
 * on to the code screen. requestOtp checks the two fields, stores them in orderNumber and mail,
 * marks otpStatus as loading and launches the send closure on the IO dispatcher. The otpStatus
 * observer set up in initFragment reacts to the loading, error and success states. On success, the
 * numeric result becomes phone and is passed with the stored fields as navigation arguments, so
 * initFragment must have run before requestOtp for the result to be handled.
 */
package com.telnedex.beymen.guestorder

import android.text.Editable
import android.text.InputFilter
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.base.BaseFragment
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.databinding.OrderTrackingFragmentBinding
import com.telnedex.beymen.model.FireBasePageViewModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.utils.KotlinUtils
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.utils.showPopupOnView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderTrackingFragment :
    BaseFragment<OrderTrackingFragmentBinding>(R.layout.order_tracking_fragment) {
    val viewModel: OrderTrackingViewModel by viewModel()
    /**
     * Set by requestOtp and read only when navigating, where toString turns them into the
     * orderCode and mail arguments.
     */
    var orderNumber: Editable? = null
    var mail: Editable? = null
    /**
     * Holds the numeric result of the last successful code request as text, which becomes the
     * phone argument of the code screen.
     */
    var phone: String? = null

    override fun initFragment() {
        binding.setFragment(this)
        // Appending keeps any filters already set on the field while forcing typed letters to
        // upper case.
        binding.etOrderNumber.filters += InputFilter.AllCaps()
        // The guest login prompt is shown only when the stored user has no ID.
        binding.loginGuestText.visibility =
            if (BeymenApplication.clientPreferences.user?.ID == null) View.VISIBLE else View.GONE
        binding.loginGuestText.setOnClickListener(
            OrderTrackingClickListener(
                this,
                0
            )
        )
        binding.orderNoPageText.setOnClickListener(
            OrderTrackingClickListener(
                this,
                1
            )
        )
        binding.toolbar.ivToolbarBack.isVisible = true
        binding.toolbar.textTitleActivity.text = getString(R.string.order_tracking_title)
        binding.toolbar.textTitleActivity.isVisible = true
        binding.toolbar.ivToolbarBack.setOnClickListener(
            OrderTrackingClickListener(
                this,
                2
            )
        )
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed, and every state
        // first hides the keyboard.
        viewModel.otpStatus.observe(viewLifecycleOwner) { baseModel ->
            KotlinUtils.hideKeyboard(this)
            when (baseModel) {
                is OnSuccess -> {
                    hideLoading()
                    ((baseModel.data as BaseResponseModel<*>?)?.result as Number?)?.let { result ->
                        phone = result.toString()
                        navControllerLazy.value.navigate(
                            R.id.action_navigation_order_tracking_to_otp,
                            bundleOf(
                                "phone" to phone,
                                "orderCode" to orderNumber.toString(),
                                "mail" to mail.toString()
                            )
                        )
                    }
                }

                is OnError -> {
                    hideLoading()
                    showMessage(baseModel.msg.toString())
                }

                is OnLoading -> {
                    showLoading()
                }

                else -> {}
            }
        }

        BeymenApplication.analytics.sendPageViewEvent(
            FireBasePageViewModel(
                "/customer/ordertracking",
                BeymenApplication.clientPreferences.user,
                BeymenApplication.clientPreferences.userProperty,
                previousScreen = BeymenApplication.pageViewSource
            )
        )

        // A missing argument reads as false, so the success popup appears only when the caller
        // passed changeAddressSuccess as true.
        if (arguments?.getBoolean("changeAddressSuccess") == true) {
            view?.let {
                it.showPopupOnView(
                    BeymenPopupData(
                        type = BeymenPopupTypes.SUCCESS,
                        message = "Teslimat adresiniz başarıyla değişmiştir."
                    )
                )
            }
        }
    }

    fun requestOtp() {
        mail = binding.etEmail.text
        orderNumber = binding.etOrderNumber.text
        // Blank input stops here with a message, and the email is checked before the order number,
        // so only one message shows at a time.
        if (mail.isNullOrBlank()) {
            showMessage("Lütfen mail giriniz.")
            return
        }
        if (orderNumber.isNullOrBlank()) {
            showMessage("Lütfen sipariş no giriniz.")
            return
        }
        // Posting loading first lets the observer show the loader before the request runs off the
        // main thread.
        viewModel.otpStatus.postValue(OnLoading)
        viewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = OrderTrackingViewModelSendOtpClosure(
                viewModel,
                orderNumber.toString(),
                mail.toString()
            )
        )
    }
}
