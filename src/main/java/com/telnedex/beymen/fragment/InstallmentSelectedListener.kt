/*
 * Applies the installment option picked in creditCardTaksitSpinner. It searches
 * fragment.creditCardModel.installmentOptions for the option whose iD equals the selected item's
 * iD. It stores that option on the fragment and in CreditCardBasePaymentManager, together with the
 * model's bankCode. When the option has an installment count, it also requests a loyalty point
 * calculation.
 */
package com.telnedex.beymen.fragment

import android.view.View
import android.widget.AdapterView
import com.telnedex.beymen.model.CreditCardOption
import com.telnedex.beymen.payment.CreditCardBasePaymentManager

/** Taksit listesinden bir eleman seçildiğinde çalışan listener */
internal class InstallmentSelectedListener(private val parent: FragmentCreditCardPaymentClosure22) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parentView: AdapterView<*>, v: View?, position: Int, id: Long) {
        // Seçilen taksit listede gezilir ve modellerdeki diğer seçeneklere uygulanır.
        val fragment = parent.fragment
        // The search stops at the first matching iD. If nothing matches, nothing is stored and the
        // manager keeps its previous selection.
        for (m in 0 until fragment.creditCardModel!!.installmentOptions!!.size) {
            if (fragment.creditCardModel!!.installmentOptions!![m].iD == (parentView.getItemAtPosition(position) as CreditCardOption).iD) {
                fragment.creditCardOption = fragment.creditCardModel!!.installmentOptions!![m]
                if (fragment.creditCardModel!!.installmentOptions!![m].installmentCount != null) {
                    fragment.paymentViewModel.value.getOneCardLoyaltyPointCalculation(fragment.creditCardModel!!.installmentOptions!![m].installmentCount!!, "credit_card")
                }
                CreditCardBasePaymentManager.creditCardOption = fragment.creditCardModel!!.installmentOptions!![m]
                CreditCardBasePaymentManager.selectedCreditCardOption = CreditCardBasePaymentManager.creditCardOption
                CreditCardBasePaymentManager.cardBrand = fragment.creditCardModel!!.bankCode
                // Every regular selection clears installmentEnabled, so an extra-installment
                // choice made earlier through YkbInstallmentSelectedListener is reset.
                CreditCardBasePaymentManager.installmentEnabled = false
                return
            }
            fragment.rlOneCardInfo.visibility = View.GONE
        }
    }

    override fun onNothingSelected(parentView: AdapterView<*>) {
    }
}
