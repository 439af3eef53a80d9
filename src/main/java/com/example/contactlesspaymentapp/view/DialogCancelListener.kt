package com.example.contactlesspaymentapp.view

import android.content.DialogInterface

/**
 * The cancel button of a confirmation dialog: it only closes the dialog. kind tells the dialogs
 * apart for the caller and changes nothing here.
 */
class DialogCancelListener(val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
