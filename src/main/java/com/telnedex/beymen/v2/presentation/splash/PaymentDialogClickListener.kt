package com.telnedex.beymen.v2.presentation.splash

import android.content.DialogInterface
import com.telnedex.beymen.activity.BaseActivity

/**
 * Button of a payment-result dialog. Kind 2 is the card payment's "complete payment" button on a
 * result the server marks with orderResultType 1: the dialog closes and the payment screen (a
 * BaseActivity target) drops its loading state, so the user can go on from the payment form.
 */
class PaymentDialogClickListener(val target: Any, val kind: Int) : DialogInterface.OnClickListener {
	override fun onClick(dialog: DialogInterface?, which: Int) {
		when (kind) {
			2 -> {
				dialog?.dismiss()
				(target as? BaseActivity)?.hideLoading()
			}
			else -> dialog?.dismiss()
		}
	}
}
