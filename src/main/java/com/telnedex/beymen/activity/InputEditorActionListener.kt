/*
 * Handles the Done key of the splash screen's URL field. A valid URL becomes
 * BeymenApplication.baseUrl, and DelayedStartRunnable kind 0 is scheduled two seconds later; an
 * invalid URL shows an alert instead. Only the valid case returns true, which tells the framework
 * the action was consumed.
 */
package com.telnedex.beymen.activity

import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.webkit.URLUtil
import android.widget.TextView
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.utils.Constant
import com.telnedex.beymen.utils.Utils

class InputEditorActionListener(private val activity: SplashActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var handled = false
        // The !! throws if the framework passes a null view.
        val editTextUrl = v!!.text.toString()
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (editTextUrl.isEmpty()) {
                // Empty input returns before validation, so no alert is shown for it.
                return false
            }
            if (URLUtil.isValidUrl(editTextUrl)) {
                val editText = v.text.toString()
                BeymenApplication.baseUrl = editText
                Handler(Looper.getMainLooper()).postDelayed(DelayedStartRunnable(activity, 0), 2000)
                handled =  true
            } else {
                Utils.showAlert(activity, Constant.INVALID_URL_MESSAGE)
            }
        }
        // Any action other than Done, and an invalid URL, both return false.
        return handled
    }
}
