package com.telnedex.beymen.activity

import android.webkit.ValueCallback
import app.dispatch.TaskRunner

/**
 * Passes a script's string result to the UI thread by wrapping it, with the activity, in a
 * TaskRunner.
 */
class SplashScriptResultCallback(val activity: SplashActivity) : ValueCallback<String> {

    override fun onReceiveValue(value: String?) {
        activity.runOnUiThread(TaskRunner(27, value, activity))

    }

}
