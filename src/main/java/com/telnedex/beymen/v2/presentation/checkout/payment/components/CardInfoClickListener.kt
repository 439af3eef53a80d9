package com.telnedex.beymen.v2.presentation.checkout.payment.components

import android.content.Context
import android.view.View
import com.telnedex.beymen.v2.presentation.checkout.savedcards.AddNewCardScreen
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

/**
 * Opens a dialog picked by type. 0 shows the credit/debit card info, and any other value shows the
 * add-card screen.
 */
class CardInfoClickListener(private val context: Context, private val type: Int) :
  View.OnClickListener {
  override fun onClick(v: View?) {
    when (type) {
      0 -> {
        ComposableDialogManager.show(context) { CreditAndDebitCardComponent() }
      }
      else -> {
        ComposableDialogManager.show(context) { AddNewCardScreen() }
      }
    }
  }
}
