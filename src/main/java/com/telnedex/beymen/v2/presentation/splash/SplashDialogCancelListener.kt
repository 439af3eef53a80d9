/*
 * Cancel listener whose kind decides the target type: kind 0 ends the splash activity's task, and
 * any other kind cancels the target as a WebDialog.
 */
package com.telnedex.beymen.v2.presentation.splash

import android.content.DialogInterface
import com.facebook.internal.WebDialog

class SplashDialogCancelListener(val target: Any, val kind: Int) : DialogInterface.OnCancelListener {
	override fun onCancel(dialogInterface: DialogInterface?) {
		when (kind) {
			0 -> { // close the splash task
				val activity = target as SplashActivityV2
				activity.finishAndRemoveTask()
			}
			else -> {
				val webDialog = target as WebDialog
				webDialog.cancel()
			}
		}
	}
}
