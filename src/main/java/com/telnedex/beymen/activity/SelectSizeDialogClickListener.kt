/*
 * Reacts to a button of the size selection result dialog by the type fixed at construction and
 * ignores which button index was pressed. Type 0 opens the basket, type 1 keeps shopping, and any
 * other type just closes. The first two types clear addedToBasket and log ClosePopup when a popup
 * was open, then finish.
 */
package com.telnedex.beymen.activity

import android.content.DialogInterface
import android.content.Intent
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.basket.BasketActivity

class SelectSizeDialogClickListener(val activity: SelectSizeActivity, val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            //go to basket
            0 -> {
                activity.addedToBasket = false
                // The basket screen is started with the extra WhichSelectedPage set to 0 before
                // this activity finishes.
                val basketIntent = Intent(activity.applicationContext, BasketActivity::class.java)
                basketIntent.putExtra("WhichSelectedPage", 0)
                activity.startActivity(basketIntent)
                if (activity.popupOpened) {
                    activity.trackPopupEvent("ClosePopup")
                }
                activity.finish()
            }
            //continue shopping
            1 -> {
                activity.addedToBasket = false
                if (activity.popupOpened) {
                    activity.trackPopupEvent("ClosePopup")
                }
                activity.finish()
            }
            //close
            else -> {
                activity.finish()
                activity.overridePendingTransition(R.anim.fade_out, R.anim.fade_out)
            }
        }
    }
}
