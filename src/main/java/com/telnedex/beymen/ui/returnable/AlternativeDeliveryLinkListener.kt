package com.telnedex.beymen.ui.returnable

import android.view.View

/**
 * Guide links of the return success screen: [kind] 6 is the alternative delivery guide link, any
 * other kind the easy-return conditions link. Each resolves its stored URL through the deeplink
 * lookup, whose result opens the web view.
 */
class AlternativeDeliveryLinkListener(private val fragment: ReturnableSuccessFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (kind == 6) {
            ReturnableSuccessFragmentInitializeObserversClosure8(fragment)(true)
        } else {
            ReturnableSuccessFragmentInitializeObserversClosure7(fragment)(true)
        }
    }
}
