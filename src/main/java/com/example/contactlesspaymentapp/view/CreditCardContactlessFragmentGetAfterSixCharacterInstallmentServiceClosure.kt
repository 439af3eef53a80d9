/*
 * Reacts to card number changes by asking for the installment options of the entered number and
 * feeding the result into a CreditCardInstallmentObserver tied to the given spinner adapter. The
 * fragment's init response decides the path. When Craftgate credit card payment is active, a
 * Craftgate request is sent with the number as a BIN and the cached amount as price. Otherwise the
 * general installment request, already filled from the fragment's transfer model and transaction
 * code, is used.
 */
package com.example.contactlesspaymentapp.view

import android.widget.ArrayAdapter
import pelriren.masterpass.attributes.CardNumberTextListener
import com.example.contactlesspaymentapp.ConfigurationManager
import com.example.contactlesspaymentapp.model.request.CraftgateInstallmentsRequestModel
import com.example.contactlesspaymentapp.model.request.InstallmentsRequestModel

class CreditCardContactlessFragmentGetAfterSixCharacterInstallmentServiceClosure(
    private val fragment: CreditCardContactlessFragment,
    private val adapter: ArrayAdapter<String>
): CardNumberTextListener {

    override fun onCardNumberChanged(cardNumber: String?) {

        // A null card number sends no request at all.
        cardNumber?.let {
            val installRequestModel = InstallmentsRequestModel()
            installRequestModel.client = "ANDROID"
            installRequestModel.clientVersion = ConfigurationManager.clientVersion.toString()
            installRequestModel.creditCardNumber = cardNumber
            installRequestModel.customerGuid = fragment.transferModel?.guID
            installRequestModel.store = ConfigurationManager.applicationId
            installRequestModel.code = fragment.transactionCode

            val craftagSettings = fragment.initResponse?.craftgateSettings
            // A missing init response, missing Craftgate settings or an inactive flag all fall
            // through to the general request.
            if(craftagSettings != null && craftagSettings.creditCardActive){

                val request = CraftgateInstallmentsRequestModel()

                request.client = "ANDROID"
                request.clientVersion = ConfigurationManager.clientVersion.toString()
                request.customerGuid = fragment.transferModel?.guID
                // toInt() throws NumberFormatException when the string is not a valid Int, so this
                // path needs a digits-only number within Int range.
                request.binNumber = cardNumber.toInt()
                // Price stays null when the fragment has no cached amount.
                request.price = fragment.cachedAmount?.toDouble()

                // The observer gets 0 on this path and 1 on the general path. Observing with
                // viewLifecycleOwner stops updates once the fragment's view is destroyed.
                fragment.installmentViewModel.getCraftgateInstallment(request).observe(
                    fragment.viewLifecycleOwner,
                    CreditCardInstallmentObserver(0,fragment, adapter))

            }
            else{

                fragment.installmentViewModel.getInstallment(installRequestModel).observe(
                    fragment.viewLifecycleOwner,
                    CreditCardInstallmentObserver(1,fragment, adapter))
            }
        }

    }

    override fun onCardNumberFormatted(formattedCardNumber: String?) {
    }
}
