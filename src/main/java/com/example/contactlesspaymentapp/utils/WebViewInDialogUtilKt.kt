/*
 * Shows the Masterpass terms page in a WebView inside a dialog styled with AlertDialogCustom, with
 * a close button from the layout. The layout is inflated without a parent, the WebView gets
 * JavaScript, DOM storage and database enabled, and the page starts loading before the dialog is
 * shown. The dismiss listener releases the WebView.
 */
package com.example.contactlesspaymentapp.utils

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import com.example.contactlesspaymentapp.R

fun showTermsDialog(context: Context) {
    val inflater = LayoutInflater.from(context)
    val dialogView = inflater.inflate(R.layout.web_view_dialog_contract_for_masterpass, null)

    val webView = dialogView.findViewById<WebView>(R.id.WWForMasterpasssContract)
    val settings: WebSettings = webView.settings
    // These settings apply to the remote terms page that loads next.
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    settings.databaseEnabled = true
    webView.loadUrl("https://www.masterpassturkiye.com/TermsAndConditions.aspx")

    dialogView.findViewById<WebView>(R.id.WWForMasterpasssContract).loadUrl("https://www.masterpassturkiye.com/TermsAndConditions.aspx")
    // The empty title keeps the dialog's title set but blank, so the custom view supplies the
    // content.
    val alertDialog = AlertDialog.Builder(context, R.style.AlertDialogCustom)
        .setTitle("") // empty title
        .setView(dialogView)
        .show()

    // set click listener to close button in the XML layout file
    val closeButton = dialogView.findViewById<Button>(R.id.BTNCloseDismiss)
    // The WebView is destroyed whenever the dialog is dismissed, however it is closed.
    alertDialog.setOnDismissListener {
        webView.destroy()
    }
    closeButton.setOnClickListener {
        // Dismissing runs the listener set above, which destroys the WebView.
        alertDialog.dismiss()
    }
}
