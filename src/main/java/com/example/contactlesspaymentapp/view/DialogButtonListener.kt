/*
 * The mode picks the button action: modes 0 and 2 only log, 3 does nothing, 1 cancels the dialog,
 * and 4 and any other value dismiss it.
 */
package com.example.contactlesspaymentapp.view

import android.content.DialogInterface
import android.util.Log

class DialogButtonListener(val mode: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            0 -> {
                Log.d("PMSFRAGMENT", "Pressed No button.")
            }
            1 -> {
                // Cancel also fires any cancel listener on the dialog, which dismiss does not.
                dialog!!.cancel()
            }
            2 -> {
                Log.d("PMSFRAGMENT", "Pressed No button.")
            }
            3 -> {
                // this button leaves the dialog as it is
            }
            4 -> {
                dialog!!.dismiss()
            }
            else -> {
               dialog!!.dismiss()
            }
        }

    }

}
