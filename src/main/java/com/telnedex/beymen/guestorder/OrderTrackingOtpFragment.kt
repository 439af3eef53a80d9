/*
 * Checks the one-time code a user received and, once it is accepted, opens the order detail. The
 * screen reads phone, mail and orderCode from its navigation arguments, shows them and starts a
 * three-minute countdown. submitOtp posts loading to orderDetail and launches the detail closure
 * on the IO dispatcher with the order code, mail and typed code, and the orderDetail observer
 * opens the detail on success. The otpStatus observer handles a code resend and restarts the
 * countdown when the response carries a numeric result. The timer lives in countDownTimer, is
 * replaced on every restart and is cancelled when the view goes away.
 */
package com.telnedex.beymen.guestorder

import android.os.CountDownTimer
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.telnedex.beymen.R
import com.telnedex.beymen.guestorder.ActionClickListener
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.base.BaseFragment
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.databinding.OrderTrackingOtpFragmentBinding
import com.telnedex.beymen.utils.KotlinUtils
import com.telnedex.beymen.utils.MaskManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderTrackingOtpFragment :
    BaseFragment<OrderTrackingOtpFragmentBinding>(R.layout.order_tracking_otp_fragment) {   

    val viewModel: OrderTrackingOtpViewModel by viewModel()
    val args: OrderTrackingOtpFragmentArgs by navArgs()
    /**
     * Null until initFragment builds the first timer, and null again after onDestroyView.
     * setCountDownTimer overwrites it without cancelling the old timer, so callers must cancel
     * first.
     */
    var countDownTimer: CountDownTimer? = null

    override fun initFragment() {
        binding.setViewModel(viewModel)
        binding.setFragment(this)
        // The phone from the arguments is shown only after MaskManager.maskCharacters is applied
        // to it with 0 and 5.
        binding.setPhoneNumber(MaskManager.maskCharacters(0, 5, args.phone))
        binding.setEmail(args.mail)
        binding.setOtpCode(args.orderCode)
        binding.toolbar.ivToolbarBack.isVisible = true
        binding.toolbar.textTitleActivity.text = getString(R.string.order_tracking_title)
        binding.toolbar.textTitleActivity.isVisible = true
        binding.toolbar.ivToolbarBack.setOnClickListener(
            ActionClickListener(
                2
            )
        )
        binding.sendButton.setOnClickListener(ActionClickListener(3))
        setCountDownTimer()
        // The countdown starts as soon as the screen is set up, before any resend.
        countDownTimer?.start()
        viewModel.orderDetail.observe(viewLifecycleOwner) { baseModel ->
            KotlinUtils.hideKeyboard(this)
            when (baseModel) {
                is OnSuccess -> {
                    hideLoading()
                    // The order id is read through null-safe calls and turned into text before it
                    // is handed to NavigationHelper.
                    NavigationHelper.openCustomerOrderDetail(
                        context,
                        baseModel.data?.result?.orderDetail?.orderId.toString()
                    )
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
        viewModel.otpStatus.observe(viewLifecycleOwner) { baseModel ->
            when (baseModel) {
                is OnSuccess -> {
                    hideLoading()
                    baseModel.data?.let { response ->
                        (response.result as Number?)?.let {
                            showMessage(response.message)
                            // Without this cancel, the previous timer would keep ticking alongside
                            // the new one and keep writing to infoText.
                            countDownTimer?.cancel()
                            setCountDownTimer()
                            countDownTimer?.start()
                        }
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
    }

    fun submitOtp() {
        // A blank code stops here with a message and sends no request.
        if (binding.otpEditText.text.isNullOrBlank()) {
            showMessage("Lütfen onay kodu giriniz.")
            return;
        }
        val orderCode = args.orderCode
        val mail = args.mail
        val otpCode = binding.otpEditText.text.toString()
        viewModel.orderDetail.postValue(OnLoading)
        viewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = OrderTrackingOtpViewModelGetOrderTrackingDetailClosure(
                viewModel,
                orderCode,
                mail,
                otpCode
            )
        )
    }

    override fun onDestroyView() {
        // Cancelling here means no later tick or finish can reach the views after the view is
        // destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    fun setCountDownTimer() {
        binding.resendButton.isEnabled = true
        binding.resendButton.background =
            AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.selector_accent_black_button
            )
        // 180000 ms with a 1000 ms step gives about 180 ticks. onTick divides by 1000 and drops
        // the remainder, so 179500 ms left shows as 179.
        countDownTimer = object : CountDownTimer(180000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val timeRemaining = millisUntilFinished / 1000
                binding.infoText.text =
                    context?.getString(R.string.otp_tick, timeRemaining).toString()
            }

            // When the time runs out, the resend button is disabled and turned gray, and
            // setCountDownTimer enables it again and restores its selector background.
            override fun onFinish() {
                binding.resendButton.apply {
                    isEnabled = false
                    setBackgroundColor(requireContext().getColor(R.color.gray_button_color))
                }
            }
        }
    }
}
