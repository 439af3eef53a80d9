package com.telnedex.beymen.activity

import android.content.DialogInterface

/**
 * Closes the splash activity and removes its task when the dialog is cancelled.
 */
class SplashCancelListener(val activity: SplashActivity) : DialogInterface.OnCancelListener {

    override fun onCancel(d: DialogInterface) {
        activity.finishAndRemoveTask()

    }

}
