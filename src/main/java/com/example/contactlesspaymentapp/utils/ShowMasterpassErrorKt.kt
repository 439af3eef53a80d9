/*
 * Builds and shows a platform AlertDialog with a title, a message, a positive button and an
 * optional negative button.
 */
package com.example.contactlesspaymentapp.utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import com.example.contactlesspaymentapp.view.DialogButtonListener

fun showMasterpassError(context:Context,title:String? , message: String? , positiveListener: DialogInterface.OnClickListener? ,negativeListener: DialogButtonListener? ,positiveButtonText:String? , negativeButtonText:String? ){
    val builder = AlertDialog.Builder(context)
    builder.setTitle(title)
    builder.setMessage(message)
    builder.setPositiveButton(positiveButtonText, positiveListener)
    // The negative button is added only when a listener is given, and the text alone does not add
    // it. DialogButtonListener is accepted here as an OnClickListener.
    if (negativeListener!=null){
        builder.setNegativeButton(negativeButtonText,negativeListener)
    }
    builder.show()
}
