/*
 * Runs one of three layouts for the Masterpass and credit-card section of the payment-method
 * screen, chosen by the constructor's kind and posted as a Runnable. Every branch sets the two
 * section titles, changes which Masterpass panels are visible, and finally hides progress. Each
 * branch dereferences the binding with !!, so it throws if run after the fragment's view has been
 * destroyed.
 */
package com.example.contactlesspaymentapp.view

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.example.contactlesspaymentapp.R
import com.example.contactlesspaymentapp.view.adapter.MasterpassCardsContactlesssAdapter

class PaymentMethodSelectionRunnable(private val fragment: PaymentMethodSelectionContactlessFragment, private val kind: Int):Runnable {
    override fun run() {
        when (kind) {
            // Kind 0 hides both Masterpass panels and shows the card-entry texts.
            0 -> {
                fragment.binding!!.TWSelectMasterpassTitle.setText(fragment.getString(R.string.text_credit_card_enter_info))
                fragment.binding!!.TWSelectCreditCardTitle.setText(fragment.getString(R.string.text_pay_with_credit_card))
                fragment.binding!!.CLMasterpassCardListInfo.setVisibility(View.GONE)
                fragment.binding!!.CLMasterpassList.setVisibility(View.GONE)
                fragment.hideProgress()
            }
            // Kind 1 shows the saved Masterpass cards.
            1 -> {
                fragment.binding!!.TWSelectMasterpassTitle.setText(fragment.getString(R.string.text_pay_using_masterpass))
                fragment.binding!!.TWSelectCreditCardTitle.setText(fragment.getString(R.string.text_pay_enter_card_info))
                fragment.binding!!.CLMasterpassCardListInfo.setVisibility(View.GONE)
                fragment.binding!!.CLMasterpassList.setVisibility(View.VISIBLE)
                // A null card list becomes an empty list, and the fragment receives item clicks.
                fragment.masterpassCardsAdapter = MasterpassCardsContactlesssAdapter().apply { cards = fragment.masterpassCards ?: arrayListOf(); onItemClickListener = fragment }
                fragment.binding!!.rvMpCards.setAdapter(fragment.masterpassCardsAdapter)
                // A vertical, non-reversed linear layout.
                fragment.binding!!.rvMpCards.setLayoutManager(
                    LinearLayoutManager(
                        fragment.requireContext(),
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                )
                fragment.binding!!.rvMpCards.setVisibility(View.VISIBLE)
                fragment.hideProgress()
            }
            else -> {
                fragment.binding!!.CLMasterpassCardListInfo.setVisibility(View.VISIBLE)
                fragment.binding!!.CLMasterpassCardListInfo.setOnClickListener(fragment)
                fragment.binding!!.TWSelectMasterpassTitle.setText(fragment.getString(R.string.text_pay_with_masterpass))
                fragment.binding!!.TWSelectCreditCardTitle.setText(fragment.getString(R.string.text_pay_enter_card_info))
                fragment.binding!!.rvMpCards.setVisibility(View.GONE)
                fragment.hideProgress()
            }
        }
    }
}
