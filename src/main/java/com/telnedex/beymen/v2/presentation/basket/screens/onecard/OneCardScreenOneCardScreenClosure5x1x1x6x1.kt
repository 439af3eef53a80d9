/*
 * Opens the card terms page. It parses a fixed web address and hands it to the deep-link manager,
 * together with the activity and a web-view link type titled for the card terms.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.onecard

import android.app.Activity
import android.net.Uri
import com.telnedex.beymen.deeplink.DeepLinkManager
import com.telnedex.beymen.deeplink.UniversalDeepLinkTypes

internal class OneCardScreenOneCardScreenClosure5x1x1x6x1 : Function0<Unit> {
    /**
     * The activity is kept so the deep-link manager can open the page from it.
     */
    private val activity: Activity

    constructor(activity: Activity) : super() {
        this.activity = activity
    }

    // Opens the card terms page in a web view.
    override fun invoke() {
        val uri = Uri.parse("https://www.store.example/tr/theone-c")
        DeepLinkManager.handleDeepLink(
            uri,
            activity,
            UniversalDeepLinkTypes.WebView("The One Card Şartlar", false),
            false
        )
    }
}
