/*
 * Once the saved Masterpass cards are loaded, fills the fragment's parallel name lists, asks the
 * server for the cards' installment options after a delay, and sets up the card spinner. Picking a
 * card stores it and requests its token. It then fetches a 3D order code that is handed with card,
 * installment and CVC to MasterpassBasePaymentManager, shows any installment warning and rebuilds
 * the installment spinner. Picking an installment records its count and asks the payment view
 * model for loyalty points. With no cards, or on a card loading error, the screen is left through
 * a back press.
 */
package com.telnedex.beymen.fragment

import android.widget.AdapterView
import android.view.View

import pelriren.masterpass.data.MasterPassCard

import com.telnedex.beymen.R
import com.telnedex.beymen.adapter.InstallmentAdapter
import com.telnedex.beymen.adapter.TwoLinesSpinnerAdapter
import com.telnedex.beymen.connection.RestControllerFactory
import com.telnedex.beymen.model.MasterPassCardsInstallmentModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.payment.MasterpassBasePaymentManager
import com.telnedex.beymen.utils.CustomRetrofitCallback
import com.telnedex.beymen.utils.MasterPassManager
import com.telnedex.beymen.utils.MasterpassGetCardsCallback

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FragmentMasterpassPaymentClosure12(private var fragment: FragmentMasterpassPayment) : MasterpassGetCardsCallback {
    override fun onCardsLoaded(cards: ArrayList<MasterPassCard>) {
        fragment.cards = cards

        // cardNames holds masked numbers and installmentNames holds card names; both are cleared
        // and refilled in the order of cards, so index i in both lists and in cards refers to the
        // same card.
        if (!cards.isEmpty()) {
            fragment.cardNames.clear()
            fragment.installmentNames.clear()
            for (card in fragment.cards!!) {
                fragment.cardNames.add(card.maskedCardNumber)
                fragment.installmentNames.add(card.name)
            }
            // The earlier choice is found by name, so with two cards named alike the first one
            // wins; with no earlier card, or a name no longer listed, indexOf gives -1. Example:
            // cards named Bonus and World, with World chosen before, give 1.
            fragment.selectedCardPosition = fragment.installmentNames.indexOf(fragment.selectedCard?.name)
            // These are the fragment's own list objects, not copies. rateArrayList holds the card
            // names and is sent as the second argument; cardNamesArray holds the masked numbers
            // and is sent as the first.
            val rateArrayList = fragment.installmentNames
            val cardNamesArray = fragment.cardNames
            fragment.activity!!.runOnUiThread {
                fragment.showLoading()
            }
            // Installment options for the saved cards are requested after a short delay
            fragment.handler.postDelayed({
                // On failure the loading view is hidden, the default error is shown and the
                // spinners stay unset.
                RestControllerFactory.paymentService.getMasterpassInstallments(cardNamesArray, rateArrayList).enqueue(object : CustomRetrofitCallback<MasterPassCardsInstallmentModel>() {
                    override fun onFailureReceived(call: Call<MasterPassCardsInstallmentModel>, throwable: Throwable) {
                        fragment.hideLoading()
                        fragment.showError(fragment.defaultErrorMessage)
                    }

                    override fun onResponseReceived(call: Call<MasterPassCardsInstallmentModel>, response: Response<MasterPassCardsInstallmentModel>) {
                        fragment.hideLoading()
                        val installmentModel = response.body()
                        // On an unsuccessful or empty response the loading view is hidden, no
                        // spinner is set up and an error is shown.
                        if (response.isSuccessful && installmentModel != null) {
                            fragment.installmentModel = installmentModel
                            val cardName = java.util.ArrayList<String>()
                            for (i in fragment.installmentNames.indices) {
                                val cardInfo = fragment.installmentNames[i] + " - " + fragment.cardNames[i]
                                cardName.add(cardInfo)
                            }
                            // Both columns come from the same parallel lists, so spinner position
                            // pos matches cards[pos] and, as used below,
                            // installmentModel.masterpassCard[pos].
                            fragment.mpCardsSpinner.adapter = TwoLinesSpinnerAdapter(fragment.activity!!, fragment.installmentNames, fragment.cardNames)
                            fragment.mpCardsSpinner
                                    .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                                override fun onItemSelected(parent: AdapterView<*>?, arg1: View?, pos: Int, arg3: Long) {
                                    // Position and card are stored first because the token request
                                    // and both order code callbacks read fragment.selectedCard.
                                    fragment.selectedCardPosition = pos
                                    fragment.selectedCard = fragment.cards!![pos]
                                    MasterPassManager.getInstance().requestTokenForCard(fragment.selectedCard)
                                    fragment.showLoading()
                                    RestControllerFactory.paymentService.generateMasterpass3dOrderCode().enqueue(object : Callback<BaseResponseModel<String>> {
                                        override fun onFailure(call: Call<BaseResponseModel<String>>, throwable: Throwable) {
                                            fragment.hideLoading()
                                            fragment.showError(fragment.getString(R.string.masterpass_internal_error_e000))
                                            // Even on failure the card is handed on, with an empty
                                            // order code.
                                            MasterpassBasePaymentManager.setSelectedCard(fragment.selectedCard!!, fragment.selectedInstallment, fragment.cardCVC, "")
                                        }

                                        override fun onResponse(call: Call<BaseResponseModel<String>>, response: Response<BaseResponseModel<String>>) {
                                            fragment.hideLoading()
                                            // The order number is stored in cvvValue; without a
                                            // body (a failed status) it is empty, as on failure.
                                            fragment.cvvValue = response.body()?.result ?: ""
                                            MasterpassBasePaymentManager.setSelectedCard(fragment.selectedCard!!, fragment.selectedInstallment, fragment.cardCVC, fragment.cvvValue)
                                        }
                                    })
                                    fragment.textInputLayoutCvv.visibility = View.GONE
                                    // The warning is shown only when both title and message for
                                    // this card are non-null and non-empty; otherwise it is
                                    // hidden, so no text from a previous card remains. The model's
                                    // entries are indexed by spinner position, so they must come
                                    // back in the order of the names sent.
                                    if (installmentModel.masterpassCard!![fragment.selectedCardPosition].installmentMessage != null
                                            && !installmentModel.masterpassCard!![fragment.selectedCardPosition].installmentMessage!!.isEmpty() && installmentModel.masterpassCard!![fragment.selectedCardPosition].installmentMessageTitle != null
                                            && !installmentModel.masterpassCard!![fragment.selectedCardPosition].installmentMessageTitle!!.isEmpty()) {
                                        fragment.rlCosmeticsWarningArea.visibility = View.VISIBLE
                                        fragment.tvCosmeticsWarningTitle.text = installmentModel.masterpassCard!![fragment.selectedCardPosition].installmentMessageTitle
                                        fragment.tvCosmeticsWarningMessage.text = installmentModel.masterpassCard!![fragment.selectedCardPosition].installmentMessage
                                    } else {
                                        fragment.rlCosmeticsWarningArea.visibility = View.GONE
                                    }
                                    val installmentOptions = installmentModel.masterpassCard!![fragment.selectedCardPosition].installmentOptions
                                    // installmentOptions must be non-null for the chosen card, or
                                    // this throws. The adapter is cleared before the new one is
                                    // set and the listener is replaced, so only the current card's
                                    // options drive the selection.
                                    val adapter = InstallmentAdapter(fragment.activity!!, installmentOptions!!)
                                    fragment.masterpassInstallmentSpinner.adapter = null
                                    fragment.masterpassInstallmentSpinner.adapter = adapter
                                    fragment.masterpassInstallmentSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                                        override fun onItemSelected(parent: AdapterView<*>?, view: View?, i: Int, l: Long) {
                                            // Reads the count from option i of the current card
                                            // and recalculates loyalty points for it. Example:
                                            // with options 1, 3 and 6, option 2 gives 6.
                                            fragment.selectedInstallment = installmentModel.masterpassCard!![fragment.selectedCardPosition].installmentOptions!![i].installmentCount!!
                                            fragment.paymentViewModel.value.getOneCardLoyaltyPointCalculation(fragment.selectedInstallment, "masterpass")
                                        }

                                        override fun onNothingSelected(parent: AdapterView<*>?) {}
                                    }
                                }

                                override fun onNothingSelected(parent: AdapterView<*>?) {}
                            }
                            // Preselects the card chosen before, at the position found from its
                            // name.
                            fragment.mpCardsSpinner.setSelection(fragment.selectedCardPosition)
                        } else {
                            fragment.showError(fragment.defaultErrorMessage)
                        }
                    }
                })
            }, 1000)
        } else {
            // With no saved cards the screen is left through a back press.
            fragment.requireActivity().onBackPressed()
        }
    }

    /**
     * A card loading error leaves the screen the same way.
     */
    override fun onError() {
        fragment.requireActivity().onBackPressed()
    }
}
