/*
 * Each click overwrites the url of the fragment's webViewDialog with a fixed terms-and-conditions
 * page and then shows the dialog.
 */
package com.telnedex.beymen.fragment

import android.view.View

/** MasterPass kullanım koşullarını WebView dialogunda açar */
internal class FragmentCreditCardPaymentClosure18(private val fragment: FragmentCreditCardPayment) : View.OnClickListener {
    override fun onClick(view: View) {
        val webViewDialog = fragment.webViewDialog
        webViewDialog.url = "https://www.masterpassturkiye.com/TermsAndConditions.aspx"
        webViewDialog.show()
    }
}
