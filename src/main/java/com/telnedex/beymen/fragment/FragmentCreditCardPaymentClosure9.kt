/*
 * Passes the clicked position, turned into a string, to NavigationHelper.openProductDetail
 * together with the fragment's activity; e.g. position 3 is sent as "3".
 */
package com.telnedex.beymen.fragment

import android.view.View
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.utils.OnClickInterface

/** Tıklanan elemanın konumunu metin olarak yönlendirmeye iletir */
internal class FragmentCreditCardPaymentClosure9(private val fragment: FragmentCreditCardPayment) : OnClickInterface {
    override fun onItemClicked(v: View, position: Int) {
        NavigationHelper.openProductDetail(fragment.activity, position.toString())
    }
}
