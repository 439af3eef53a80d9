/*
 * Dialog button listener whose click runs no code at all.
 */
package com.telnedex.beymen.fragment

import android.content.DialogInterface

internal class CartFragmentClosure2 : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {}
}
