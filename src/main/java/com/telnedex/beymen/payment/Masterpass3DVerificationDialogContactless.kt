/*
 * Shows a title-less dialog that hosts a MasterPassWebView for the Masterpass 3D verification of a
 * transaction. onCreate inflates the layout, makes the window background transparent and blocks
 * dismissal. It then schedules validateTransaction on the web view and registers a page listener
 * that makes the view visible once a page loads.
 */
package com.telnedex.beymen.payment

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import pelriren.masterpass.attributes.MasterPassWebView
import pelriren.masterpass.attributes.PageLoadListener
import com.example.contactlesspaymentapp.R
import com.example.contactlesspaymentapp.manager.MasterpassManager
import com.example.contactlesspaymentapp.manager.MasterpassValidateTransaction3DListener

/**
 * A null context fails at once with a NullPointerException from the !!, before the Dialog is
 * built.
 */
class Masterpass3DVerificationDialogContactless internal constructor(context: Context?) : Dialog(context!!) {

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_master_pass_three_d_verification_contactless)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Neither back nor a tap outside dismisses the dialog, so it stays open until dismiss is
        // called explicitly.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val webView = findViewById<MasterPassWebView>(R.id.wvMasterPassVerification)
        // This starts the 3D validation on the web view 300 ms after creation, once the view is
        // attached.
        webView.postDelayed({ MasterpassManager.masterpassServices.validateTransaction(webView, MasterpassValidateTransaction3DListener()) }, 300)
        webView.setPageLoadCallback(object : PageLoadListener {
            // Reveal the web view once the page has loaded
            override fun onPageLoaded() {
                webView.visibility = View.VISIBLE
            }

            override fun onPageError() {}
        })
    }
}
