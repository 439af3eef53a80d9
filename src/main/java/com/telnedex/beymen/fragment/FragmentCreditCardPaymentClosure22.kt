/*
 * Receives the card model lookup result and sets up the installment part of the payment screen. On
 * success it stores the model on the fragment and shows or hides the warning area. It then fills
 * creditCardTaksitSpinner through InstallmentAdapter and attaches an InstallmentSelectedListener,
 * which reads the fragment back through this object's fragment property. For certain bank IDs it
 * also starts the order-code request handled by BinInstallmentCallback. A failed lookup and an
 * empty option list both end in fragment.showError.
 */
package com.telnedex.beymen.fragment

import android.view.View
import com.telnedex.beymen.R
import com.telnedex.beymen.adapter.InstallmentAdapter
import com.telnedex.beymen.connection.RestControllerFactory
import com.telnedex.beymen.model.CreditCardModel
import com.telnedex.beymen.utils.PaymentUtilsListener

/** Kart modellerini dinleyen listener */
internal class FragmentCreditCardPaymentClosure22 constructor(
        val fragment: FragmentCreditCardPayment) : PaymentUtilsListener<CreditCardModel> {

    override fun onUtilsResult(result: CreditCardModel?, errorMessage: String, success: Boolean) {

        if (success) {
            val creditCardModel = result as CreditCardModel
            fragment.creditCardModel = creditCardModel
            // The warning shows only when both title and message are non-null and non-empty; e.g.
            // a title with an empty message hides the whole area.
            if (creditCardModel.installmentMessage != null && !creditCardModel.installmentMessage!!.isEmpty() && creditCardModel.installmentMessageTitle != null && !creditCardModel.installmentMessageTitle!!.isEmpty()) {
                // Taksit listesinin yanında bir uyarı mesajı gösterilir
                fragment.rlCosmeticsWarningArea.visibility = View.VISIBLE
                fragment.tvCosmeticsWarningTitle.text = creditCardModel.installmentMessageTitle
                fragment.tvCosmeticsWarningMessage.text = creditCardModel.installmentMessage
            } else {
                // Uyarı mesajı yoksa alan gizlenir.
                fragment.rlCosmeticsWarningArea.visibility = View.GONE
            }

            if (creditCardModel.installmentOptions!!.size > 0) {
                fragment.ll_installment.visibility = View.VISIBLE
                fragment.creditCardTaksitSpinner.visibility = View.VISIBLE

                val list = creditCardModel.installmentOptions
                // Belirli bankalar için ek bilgi isteniyor
                val bankCode: Int? = list!![0].bankID
                // Only the first option's bankID is checked; e.g. bankID 23 starts the order-code
                // request, while bankID 5 does not.
                if (bankCode != null && ((bankCode == 8) || (bankCode == 4) || (bankCode == 6) || (bankCode == 23)
                        || (bankCode == 25) || (bankCode == 27) || (bankCode == 56))) {

                    val call = RestControllerFactory.paymentService.generateMasterpass3dOrderCode()
                    call.enqueue(BinInstallmentCallback(fragment))
                }

                val adapter = InstallmentAdapter(fragment.activity!!, list!!)
                fragment.creditCardTaksitSpinner.adapter = adapter
                fragment.creditCardTaksitSpinner.onItemSelectedListener = InstallmentSelectedListener(this)
            } else {
                fragment.showError(fragment.getString(R.string.general_not_success))
            }
        } else {
            // An empty server message falls back to fragment.defaultErrorMessage, so a failed
            // lookup still shows a message.
            if (!errorMessage.isEmpty())
                fragment.showError(errorMessage)
            else
                fragment.showError(fragment.defaultErrorMessage)
        }
    }
}
