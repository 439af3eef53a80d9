/*
 * On each text change it strips spaces from the card number field and stores the result in
 * fragment.cardNumber. Once at least 15 characters remain, it starts two requests whose callbacks
 * fill the extra-installment areas.
 */
package com.telnedex.beymen.fragment

import pelriren.masterpass.attributes.MasterPassEditTextListener
import com.telnedex.beymen.connection.RestControllerFactory
import com.telnedex.beymen.model.responses.BaseResponseModel
import retrofit2.Call

/** Kart numarası değiştiğinde ekstra taksit bilgilerini sorgular. */
internal class FragmentCreditCardPaymentClosure20(private val fragment: FragmentCreditCardPayment) : MasterPassEditTextListener {
    override fun onTextChanged() {
        var cardNumber = fragment.cardNumberEditText.editableText.toString()
        cardNumber = cardNumber.replace(" ".toRegex(), "").trim { it <= ' ' }
        fragment.cardNumber = cardNumber
        // With 15 or more characters, every later keystroke sends both requests again; e.g. typing
        // the 16th digit fires a second pair.
        if (cardNumber.length >= 15) {
            val call: Call<BaseResponseModel<String>> = RestControllerFactory.paymentService.getMasterpassOperation(cardNumber)
            call.enqueue(CreditCardExtraInstallmentCallback(fragment))
            RestControllerFactory.paymentService.getYkbExtraInstallmentInfo(cardNumber).enqueue(YkbInstallmentCallback(fragment))
        }
    }

}
