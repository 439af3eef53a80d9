/*
 * Handles clicks on the data WebView screen: kind 0 logs a cancel and asks for confirmation, and
 * every other kind acts as the activity's back press.
 */
package com.example.contactlesspaymentapp.view

import android.view.View

import com.example.contactlesspaymentapp.manager.FirebaseContactlessManager

class WebViewWithDataClickListener(val fragment: WebViewWithDataFragment, val kind: Int): View.OnClickListener  {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                FirebaseContactlessManager.logCancelClicked()
                fragment.showConfirmDialog("Bu işlemin sonunda ödeme süreci baştan başlatılacaktır. Emin misiniz?")
            }
            else -> { fragment.requireActivity().onBackPressed() }
        }
    }

}
