/*
 * Sends analytics events named "QR": each log method gets a FirebaseAnalytics instance from the
 * shared context, puts one string extra in a Bundle and logs it.
 */
package com.example.contactlesspaymentapp.manager

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseContactlessManager {
    /**
     * Must be assigned before any log call, since reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    fun logCompletePayment(value: String) {
        val analytics = getAnalytics()
        val bundle = Bundle().apply {
            putString("QRCOMPLETEPAYMENT", value)
        }
        analytics.logEvent("QR", bundle)
    }

    fun logCancelClicked() {
        val analytics = getAnalytics()
        val bundle = Bundle().apply {
            putString("QRCANCEL", "CANCELCLICKED")
        }
        analytics.logEvent("QR", bundle)
    }


    fun getAnalytics(): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(context)
}
