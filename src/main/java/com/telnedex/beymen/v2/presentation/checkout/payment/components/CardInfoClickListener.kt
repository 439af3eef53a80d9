package com.telnedex.beymen.v2.presentation.checkout.payment.components

import android.content.Context
import android.view.View
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

/**
 * Opens the CVV info dialog, from the card form (type 0) or the add-card screen (any other value).
 */
class CardInfoClickListener(private val context: Context, private val type: Int) :
  View.OnClickListener {
  override fun onClick(v: View?) {
    when (type) {
      0 -> {
        ComposableDialogManager.show(context, content = creditAndDebitCardComposable)
      }
      else -> {
        ComposableDialogManager.show(context) { CvvInfoComponent() }
      }
    }
  }
}
