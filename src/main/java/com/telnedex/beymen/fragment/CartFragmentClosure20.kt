/*
 * Click listener that sends the removeHopi request through RestControllerFactory.cart. On failure
 * it hides loading and shows the error text. On success, and only while the fragment is still
 * attached, it empties the stored Hopi preference keys. It then hides the Hopi card and separator,
 * shows the title again, clears the code field and reloads the cart.
 */
package com.telnedex.beymen.fragment

import android.view.View
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.connection.RestControllerFactory
import com.telnedex.beymen.utils.CustomRetrofitCallback
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

internal class CartFragmentClosure20(private val fragment: CartFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val call = RestControllerFactory.cart.removeHopi()
        call.enqueue(object : CustomRetrofitCallback<ResponseBody>() {
            override fun onFailureReceived(call: Call<ResponseBody>, t: Throwable) {
                fragment.hideLoading()
                fragment.showMessage(t.message)
            }

            override fun onResponseReceived(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                val activity = fragment.activity
                // The response arrives asynchronously, so the fragment may be detached by then; in
                // that case nothing, not even the preferences, is cleared.
                if (fragment.isAdded && activity != null) {
                    // An empty HOPI_GUID is what CartFragmentClosure21 treats as "no guid", so
                    // later taps there start a fresh flow.
                    BeymenApplication.getClientPreferences().putString("HOPI_GUID", "")
                    fragment.showMessage(fragment.getString(R.string.text_hopi_remove_success))
                    fragment.binding.hopiLayout.hopiCard.setVisibility(View.GONE)
                    fragment.binding.hopiTitle.setVisibility(View.VISIBLE)
                    fragment.binding.hopiSeparator.setVisibility(View.GONE)
                    fragment.binding.hopiLayout.hopiCodeEditText.setText("")
                    BeymenApplication.getClientPreferences()
                        .putString("hopiCampaignName", "")
                    BeymenApplication.getClientPreferences().putString("bonusKey", "")

                    fragment.reloadCart()
                }
            }
        })
    }
}
