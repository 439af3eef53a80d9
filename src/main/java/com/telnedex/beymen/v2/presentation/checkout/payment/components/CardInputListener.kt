package com.telnedex.beymen.v2.presentation.checkout.payment.components

import android.view.View
import android.widget.TextView
import pelriren.masterpass.attributes.MasterPassEditText
import pelriren.masterpass.attributes.MasterPassEditTextListener
import com.telnedex.beymen.v2.presentation.checkout.payment.PaymentOptionsViewModel

/**
 * Keeps the field and error view it was built with; each text change stores the field in the view
 * model and clears its error.
 */
class CardInputListener(
  private val viewModel: PaymentOptionsViewModel,
  private val errorView: TextView?,
  private val editText: MasterPassEditText?,
  private val kind: Int
) : MasterPassEditTextListener {
  /**
   * Type 0 handles the CVC field, and any other value handles the card number. Each case stores
   * the field, clears the stored error and hides the error view. A null ref is tolerated.
   */
  override fun onTextChanged() {
    when (kind) {
      0 -> {
        viewModel.cvcEditText.value = editText
        viewModel.cvcError.value = null
        errorView?.visibility = View.GONE
      }
      else -> {
        viewModel.cardNumberEditText.value = editText
        viewModel.cardNumberError.value = null
        errorView?.visibility = View.GONE
      }
    }
  }

}
