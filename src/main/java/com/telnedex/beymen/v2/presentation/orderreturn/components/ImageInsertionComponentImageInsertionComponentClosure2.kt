/*
 * A stateless (String) -> Unit callback that ignores its argument and does nothing.
 */
package com.telnedex.beymen.v2.presentation.orderreturn.components

object ImageInsertionComponentImageInsertionComponentClosure2 : (String) -> Unit{
    override fun invoke(it: String) {        }

}
