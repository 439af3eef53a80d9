package com.telnedex.beymen.verification

import android.widget.CompoundButton

// mode 0 mirrors the checked state onto the checkbox, other modes do nothing
class VerificationOtpCheckedListener(private val activity: VerificationOtpActivity, private val mode: Int): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (mode) {
            0 -> {
                // Copies the state onto checkBox; if this listener is attached to checkBox itself,
                // setting the same value does not fire it again.
                activity.binding.cbCampaignCommunication.isChecked = isChecked
            }
            else -> {
            }
        }
    }
}
