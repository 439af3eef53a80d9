/*
 * Passes the page title returned by WebView script evaluation to the splash activity's
 * checkPageTitle on the UI thread.
 */
package com.telnedex.beymen.v2.presentation.splash

import android.webkit.ValueCallback

// ---- Page title callback ----
class PageTitleCallback(val activity: SplashActivityV2) : ValueCallback<String?> {
	override fun onReceiveValue(value: String?) {
		activity.runOnUiThread(Runnable { activity.checkPageTitle(value) })
	}
}
