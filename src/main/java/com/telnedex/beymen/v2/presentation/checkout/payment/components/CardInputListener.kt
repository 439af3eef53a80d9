package com.telnedex.beymen.v2.presentation.checkout.payment.components

import android.view.View
import android.widget.TextView
import pelriren.masterpass.attributes.MasterPassEditText
import pelriren.masterpass.attributes.MasterPassEditTextListener
import com.telnedex.beymen.v2.presentation.checkout.payment.PaymentOptionsViewModel
import kotlin.jvm.internal.Ref

/**
 * The refs are read when the callback fires, not at construction, so they may be filled in after
 * this listener is created.
 */
class CardInputListener(
  private val viewModel: PaymentOptionsViewModel,
  private val errorRef: Ref.ObjectRef<Any?>,
  private val fieldRef: Ref.ObjectRef<Any?>,
  private val type: Int
) : MasterPassEditTextListener {
  /**
   * Type 0 handles the CVC field, and any other value handles the card number. Each case stores
   * the field, clears the stored error and hides the error view. A null ref is tolerated.
   */
  override fun onTextChanged() {
    when (type) {
      0 -> {
        viewModel.cvcEditText = (fieldRef.element as MasterPassEditText?)
        viewModel.cvcError = null
        (errorRef.element as TextView?)?.visibility = View.GONE
      }
      else -> {
        viewModel.cardNumberEditText = (fieldRef.element as MasterPassEditText?)
        viewModel.cardNumberError = null
        (errorRef.element as TextView?)?.visibility = View.GONE
      }
    }
  }

}
