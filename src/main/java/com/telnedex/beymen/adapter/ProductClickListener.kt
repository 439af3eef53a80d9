package com.telnedex.beymen.adapter

import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.model.CartItemModel
import com.telnedex.beymen.model.responses.UserCheckCustomerVerificationResponse
import com.telnedex.beymen.utils.OnClickInterface
import com.telnedex.beymen.verification.VerificationPhoneActivity

/**
 * target, owner and item are cast per kind: kind 2 needs the verification dialog (or null), the
 * fragment showing it and the customer's verification state, and opens the phone verification
 * with request code 30; any other kind needs an OnClickInterface and a cart item, and passes the
 * item's product id to the interface.
 */
class ProductClickListener(private val target: Any?,
                           private val owner: Any,
                           private val item: Any?,
                           private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        if (kind == 2) {
            (target as Dialog?)?.dismiss()
            val activity = (owner as Fragment).requireActivity()
            NavigationHelper.startActivityForResultWithAnimation(
                activity,
                Intent(activity, VerificationPhoneActivity::class.java)
                    .putExtra("ReturnCode", 30)
                    .putExtra("UserVerification", item as UserCheckCustomerVerificationResponse),
                30
            )
        } else {
            (target as OnClickInterface).onItemClicked(v, (item as CartItemModel).productID!!.toInt())
        }
    }
}
