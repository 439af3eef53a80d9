package dialog

import android.content.DialogInterface

/**
 * Button of a confirmation dialog; [kind] picks the action. 11: the cancel button of the profile's
 * logout dialog, which only closes the dialog.
 */
class DialogClickListener(private val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            11 -> dialog?.dismiss()
        }
    }
}
