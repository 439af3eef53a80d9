/*
 * Shows the 3D Secure step in a non-cancellable dialog with a transparent window. Validation
 * starts on the web view shortly after the layout is set, and the web view is revealed once a page
 * has loaded.
 */
package com.telnedex.beymen.payment

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.checkout.payment.PaymentOptionsViewModel
import com.telnedex.beymen.v2.presentation.checkout.payment.masterpass.MasterPassManagerV2
import com.telnedex.beymen.v2.presentation.checkout.savedcards.AddNewCardViewModel
import pelriren.masterpass.attributes.MasterPassWebView
import pelriren.masterpass.attributes.PageLoadListener

/**
 * The checkout's MasterPass 3D Secure page in a dialog: the web view runs the pending transaction's
 * 3D validation through the view model's manager, whose state carries the result.
 */
class MasterPass3DVerificationDialog(context: Context, private val masterPassManager: MasterPassManagerV2) : Dialog(context) {

    /**
     * Both view model constructors only pick out the MasterPass manager; the dialog keeps no view
     * model.
     */
    constructor(context: Context, viewModel: PaymentOptionsViewModel) : this(context, viewModel.masterPassManager)

    constructor(context: Context, viewModel: AddNewCardViewModel) : this(context, viewModel.masterPassManager)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_master_pass_three_d_verification_contactless)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val webView = findViewById<MasterPassWebView>(R.id.wvMasterPassVerification)
        // Validation runs 300 ms later on the main thread, after onCreate returns, so the page
        // load callback set below is already in place when it starts.
        webView.postDelayed({ masterPassManager.validate3D(webView) }, 300)
        webView.setPageLoadCallback(object : PageLoadListener {
            // The web view is revealed only on a successful load; a page error leaves it as the
            // layout set it.
            override fun onPageLoaded() {
                webView.visibility = View.VISIBLE
            }

            override fun onPageError() {}
        })
    }
}
