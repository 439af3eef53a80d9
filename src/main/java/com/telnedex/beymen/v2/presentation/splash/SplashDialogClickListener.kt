/*
 * Click listener that ends the splash activity's task for kind 0 and logs out through the
 * LoginManager target for any other kind; the which argument is ignored.
 */
package com.telnedex.beymen.v2.presentation.splash

import android.content.DialogInterface
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.LoginManager
import com.facebook.login.widget.LoginButton

class SplashDialogClickListener(val target: Any, val kind: Int) : DialogInterface.OnClickListener {
	override fun onClick(dialog: DialogInterface?, which: Int) {
		when (kind) {
			0 -> { // close the splash task
				val activity = target as SplashActivityV2
				activity.finishAndRemoveTask()
			}
			else -> { // log out of Facebook
				val loginManager = target as LoginManager
				// Skips the logout when crash shielding has flagged LoginButton, and reports any
				// throwable from logOut against that class instead of letting it escape.
				if (CrashShieldHandler.isObjectCrashing(LoginButton::class.java)) return
				try { loginManager.logOut() } catch (t: Throwable) { CrashShieldHandler.handleThrowable(t, LoginButton::class.java) }
			}
		}
	}
}
