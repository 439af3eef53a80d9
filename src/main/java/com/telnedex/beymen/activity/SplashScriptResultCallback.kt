package com.telnedex.beymen.activity

import android.webkit.ValueCallback
import app.dispatch.TaskRunner

class SplashScriptResultCallback(val activity: SplashActivity) : ValueCallback<String> {

    override fun onReceiveValue(value: String?) {
        // The script result may be null, and the cast keeps that null.
        val s = value as String?
        activity.runOnUiThread(TaskRunner(27, s, activity))

    }

}
