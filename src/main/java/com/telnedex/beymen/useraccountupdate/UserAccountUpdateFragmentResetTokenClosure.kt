/*
 * Retrofit callback for a MasterPass token request that forwards the outcome to a
 * ResetTokenListenerNew. On success it passes the token and the reference number, each turned into
 * an empty string when null, with a true flag. On a network failure it passes two empty strings
 * and false, then hides the fragment's loading indicator.
 */
package com.telnedex.beymen.useraccountupdate

import com.telnedex.beymen.fragment.FragmentCreditCardPayment
import com.telnedex.beymen.model.MasterPassTokenModel
import com.telnedex.beymen.utils.CustomRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class UserAccountUpdateFragmentResetTokenClosure(
    val resetTokenListener: FragmentCreditCardPayment.ResetTokenListenerNew,
    val fragment: UserAccountUpdateFragment
) : CustomRetrofitCallback<MasterPassTokenModel>() {

    override fun onFailureReceived(call: Call<MasterPassTokenModel>, t: Throwable) {
        resetTokenListener.onResetTokenReceived("", "", false)
        fragment.hideLoading()
    }

    override fun onResponseReceived(
        call: Call<MasterPassTokenModel>,
        response: Response<MasterPassTokenModel>?
    ) {
        // An unsuccessful or null response, or a null body, reports false to the listener and
        // hides progress, like the failure path.
        if (response != null && response.isSuccessful && response.body() != null) {
            // This success path does not hide loading, unlike both failure paths.
            response.body()?.let {
                resetTokenListener.onResetTokenReceived(it.token.orEmpty(), it.referenceNo.orEmpty(), true)
            }
        } else {
            resetTokenListener.onResetTokenReceived("", "", false)
            fragment.hideLoading()
        }
    }
}
