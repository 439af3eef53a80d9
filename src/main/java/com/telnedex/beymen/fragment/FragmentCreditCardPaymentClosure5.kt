package com.telnedex.beymen.fragment

import android.app.AlertDialog
import android.os.Handler
import android.view.View

/** Onay butonu: tarih seçiciyi kapatır, ön ödeme kampanyası isteğini yapar
 * ve iki saniye sonra butonu tekrar açıp dialogu kapatır. */
internal class FragmentCreditCardPaymentClosure5(private val fragment: FragmentCreditCardPayment,
                                                 private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        // The date picker is dismissed only when it exists and is added, so it is never dismissed
        // while detached.
        if (fragment.datePickerFragment != null && fragment.datePickerFragment!!.isAdded) {
            fragment.datePickerFragment!!.dismiss()
        }
        // The button is disabled for 2000 ms to block repeated campaign requests. The dialog
        // closes when the delay ends.
        v.isEnabled = false
        fragment.requestPrePaymentCampaign(fragment.rawCardNumber)
        // The delay is not tied to the request finishing. The dialog closes after two seconds
        // whatever the response.
        Handler().postDelayed({
            v.isEnabled = true
            dialog.dismiss()
        }, 2000)

    }
}
