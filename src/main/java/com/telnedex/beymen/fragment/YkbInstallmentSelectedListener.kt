/*
 * Maps a pick in ykbTaksitSpinner to CreditCardBasePaymentManager.installmentEnabled. An item with
 * code "0" clears the flag, and an item whose code appears in the list given at construction sets
 * it.
 */
package com.telnedex.beymen.fragment

import android.view.View
import android.widget.AdapterView
import com.telnedex.beymen.model.KoiInfo
import com.telnedex.beymen.payment.CreditCardBasePaymentManager

/** YKB'ye ait taksitlerden seçileni dinleyecek bir Listener */
internal class YkbInstallmentSelectedListener(private val list: List<KoiInfo>) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // With an empty list the loop never runs, so a selection changes nothing.
        for (m in list.indices) {
            // "0" kodu ek taksit seçilmediği anlamına gelir.
            if ((parent.getItemAtPosition(position) as KoiInfo).code == "0") {
                CreditCardBasePaymentManager.installmentEnabled = false
                return
            }
            if (list[m].code == (parent.getItemAtPosition(position) as KoiInfo).code) {
                CreditCardBasePaymentManager.installmentEnabled = true
                return
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
        // Bir şey seçilmediği durumda
    }
}
