/*
 * Click listener for ShipmentNoteActivity. Kind 0 returns the trimmed note as the "ShipmentNote"
 * extra with RESULT_OK and finishes; any other kind acts as a back press.
 */
package com.telnedex.beymen.activity

import android.app.Activity
import android.content.Intent
import android.view.View

class ShipmentNoteClickHandler(private val activity: ShipmentNoteActivity, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val returnIntent = Intent()
                // Trimming with it <= ' ' strips leading and trailing spaces and control
                // characters.
                returnIntent.putExtra("ShipmentNote", activity.binding.editText.text.toString().trim { it <= ' ' })
                activity.setResult(Activity.RESULT_OK, returnIntent)
                activity.finish()
            }

            else -> {
                activity.onBackPressed()
            }
        }
    }
}
