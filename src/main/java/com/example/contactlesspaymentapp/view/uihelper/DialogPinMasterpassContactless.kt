/*
 * Runs a dialog that cannot be cancelled, in which the user types an SMS PIN. onCreate inflates
 * the binding, routes the three buttons to onClick and builds a 180-second countdown. binding and
 * countDownTimer stay null until then, so showPinInput and showMessage work only after the dialog
 * has been created. showMessage resets the form, picks a title by message type and starts the
 * countdown. A send with a non-empty code swaps the input for a progress bar and hands the field
 * to the listener, and resend and cancel are only forwarded to the listener.
 */
package com.example.contactlesspaymentapp.view.uihelper

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.Window
import pelriren.masterpass.attributes.MasterPassEditText
import com.example.contactlesspaymentapp.R
import com.example.contactlesspaymentapp.databinding.FragmentDialogPinMasterpassBinding
import com.example.contactlesspaymentapp.manager.MasterpassManager

class DialogPinMasterpassContactless(
    context: Context,
    private val listener: PinDialogListener
) : Dialog(context), View.OnClickListener {
    private var countDownTimer: CountDownTimer? = null
    private var binding: FragmentDialogPinMasterpassBinding? = null

    /**
     * Reverses the swap made on submit, hiding the progress bar and showing the input again.
     */
    fun showPinInput() {
        binding!!.pbPinDialog.visibility = View.GONE
        binding!!.llPinInput.visibility = View.VISIBLE
    }

    /**
     * BANK and MASTERPASS each get their own title, and any other type falls back to the generic
     * verify title. The entered code is cleared and the countdown is started.
     */
    fun showMessage(message: String?, messageType: MasterpassManager.DialogMessageType) {
        showPinInput()
        binding!!.tvConfirmationInfo.text = message
        if (messageType == MasterpassManager.DialogMessageType.BANK)
            binding!!.tvConfirmationTitle.text = context.getString(R.string.masterpass_bank_pin_verify_desc)
        else if (messageType == MasterpassManager.DialogMessageType.MASTERPASS)
            binding!!.tvConfirmationTitle.text = context.getString(R.string.masterpass_pin_verify_desc)
        else binding!!.tvConfirmationTitle.text = context.getString(R.string.masterpass_verify)
        binding!!.masterPassSmsCode.text?.clear()
        countDownTimer!!.start()
    }

    override fun onClick(v: View?) {
        // Returns early for a null view. Otherwise the id is compared with each bound button, and
        // an id that matches none does nothing.
        val id: Int = v?.id ?: return
        if (binding?.btnCancel?.id == id) listener.onCancel()
        else if (binding?.btnSendPin?.id == id) {
            val pinValue: MasterPassEditText = binding!!.masterPassSmsCode

            // When isEmpty() is true the error is shown and nothing is submitted.
            if (pinValue.isEmpty()) {
                binding!!.textInputLayoutCvv.error = "SMS şifresini eksik girdiniz"
            } else {
                binding!!.textInputLayoutCvv.error = null
                // The input stays hidden behind the progress bar until the owner calls
                // showPinInput or showMessage.
                binding!!.llPinInput.visibility = View.GONE
                binding!!.pbPinDialog.visibility = View.VISIBLE
                // Hands over the edit field itself rather than its text.
                listener.onPinSubmitted(binding!!.masterPassSmsCode)
            }

        } else if (binding?.buttonResendSMS?.id == id) {
            // Clears any earlier validation error before a new SMS is requested.
            binding!!.textInputLayoutCvv.error = null
            listener.onResendSms()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentDialogPinMasterpassBinding.inflate(layoutInflater)
        // Must come before setContentView, because Android throws when a window feature is
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding!!.root)
        binding!!.btnSendPin.setOnClickListener(this@DialogPinMasterpassContactless)
        binding!!.buttonResendSMS.setOnClickListener(this@DialogPinMasterpassContactless)
        binding!!.btnCancel.setOnClickListener(this@DialogPinMasterpassContactless)

        // Runs for 180 * 1000 = 180000 ms and ticks every 1000 ms.
        countDownTimer = object : CountDownTimer(180 * 1000.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Each tick re-enables send, which undoes the disabling from an earlier onFinish
                // once the timer restarts.
                binding!!.btnSendPin.isEnabled = true
                val seconds = (millisUntilFinished / 1000)
                // Integer division gives whole seconds, and the label shows one less. For example,
                // 180000 ms gives 180, so the label shows 179. Below 1000 ms seconds is 0 and the
                // label is left as it was.
                if (seconds >= 1)
                    binding!!.tvTimer.text = String.format(
                        "%s %s", context.getString(R.string.text_remaining_time), (seconds - 1).toString()
                    )
            }

            override fun onFinish() {
                // Once time runs out, send stays disabled until showMessage restarts the
                // countdown.
                binding!!.btnSendPin.isEnabled = false
            }
        }

        // Back presses and touches outside the dialog do not dismiss it.
        setCancelable(false)
    }

    /**
     * Implemented by the owner, which receives the submitted PIN field, cancel and resend requests
     * from onClick.
     */
    interface PinDialogListener {
        fun onPinSubmitted(pin: MasterPassEditText)
        fun onCancel()
        fun onResendSms()
    }
}
