/*
 * Singleton no-op function object: invoking it does nothing and returns Unit.
 */
package com.telnedex.beymen.v2.presentation.ui.composeviews

internal object RebateGiftCardSectionClickableIconAndTextClosure :
    Function0<Unit> {
    override fun invoke() = Unit
}
