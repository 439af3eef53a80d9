package com.telnedex.beymen.v2.presentation.basket.mybasket.productcard

// Calls onClick when the clicked offset lies in the balance part that follows the attribute name.
internal class ProductCardAnnotatedOneCardUnderLineAttributeTextWeightClosure2x1(private val onClick: () -> Unit, private val attributeBalance: String?, private val attributeName: String?) : Function1<Int, Unit> {
  override fun invoke(offset: Int) {
    // Null when either the name or the balance is null, e.g. name "Size: " (6) plus balance "M"
    // (1) gives 7.
    val length = attributeBalance?.let { balance ->
      attributeName?.let { name ->
        name.length + balance.length
      }
    }
    // Equals the name length, so the balance part starts at offset 6 in that example; with no
    // balance nothing is clickable.
    val startOffset = attributeBalance?.let { balance ->
      length?.minus(balance.length)
    }
    // Offsets past the end still count, so any click at or after the balance start fires.
    if (startOffset != null && offset >= startOffset) {
      onClick()
    }
  }
}
