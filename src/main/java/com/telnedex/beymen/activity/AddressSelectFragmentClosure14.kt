/*
 * Handles the cart-summary response for AddressSelectFragment. It fills the summary list, stores
 * the list on the activity's intent, and copies each TotalAmount row's text into the fragment's
 * extras, its summary label and the shared totalPrice.
 */
package com.telnedex.beymen.activity

import android.util.Log
import com.telnedex.beymen.model.responses.CartSummaryResponseModel
import com.telnedex.beymen.utils.Constant
import com.telnedex.beymen.utils.CustomRetrofitCallback
import retrofit2.Call
import retrofit2.Response

internal class AddressSelectFragmentClosure14(val fragment: AddressSelectFragment) :
    CustomRetrofitCallback<CartSummaryResponseModel>() {
    override fun onResponseReceived(call: Call<CartSummaryResponseModel>, response: Response<CartSummaryResponseModel>) {
        val activity = fragment.activity
        // Drops responses that arrive after the fragment is detached, when its views and activity
        // are gone.
        if (!fragment.isAdded || activity == null) {
            return
        }
        if (response.isSuccessful && response.body() != null && response.body()!!.result != null) {
            val cartSummaryResponseModel = response.body()
            val cartSummaryModels = cartSummaryResponseModel!!.result

            fragment.cartSummaryAdapter.setList(cartSummaryModels)

            // This is the same key that ActivityPayment's setupActivity reads cartSummaries from.
            activity.intent.putExtra("CartSummaryModel", cartSummaryModels)

            for (c in cartSummaryModels!!) {
                val totalText = c.summaryValue?.summmaryValueText
                // Matching uses contains, so any type name holding TotalAmount counts. If several
                // rows match, the last one wins.
                if (c.summaryType!!.contains("TotalAmount") && totalText != null) {
                    fragment.intentExtras.put(Constant.TOTALAMOUNT, totalText)
                    fragment.tvSummary!!.setText(totalText)
                    AddressSelectFragment.totalPrice = fragment.intentExtras[Constant.TOTALAMOUNT]
                }
            }
        }
    }

    override fun onFailureReceived(call: Call<CartSummaryResponseModel>, t: Throwable) {
        Log.e("Cart Summary Error: ", t.localizedMessage)
    }
}
