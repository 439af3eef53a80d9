package com.telnedex.beymen.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.telnedex.beymen.R

/**
 * Starts the Hopi steps of the basket: the Hopi sign-in and the campaign list (HopiActivity).
 *
 * The sign-in belongs to the Hopi app, which is not part of this build: it ends as not signed in
 * (request 99 comes back cancelled, so the cart shows its Hopi error). With a stored access token,
 * the campaign list opens for result 1001 with the token and the amount to pay.
 */
class HopiHelper {

    fun openCampaignList(fragment: Fragment, accessToken: String?, amount: Double?) {
        val intent = Intent().setClassName(fragment.requireContext(), HOPI_ACTIVITY)
        intent.putExtra(EXTRA_ACCESS_TOKEN, accessToken)
        intent.putExtra(EXTRA_AMOUNT, amount ?: 0.0)
        fragment.startActivityForResult(intent, REQUEST_CAMPAIGN_LIST)
    }

    /** The stored GUID is the access token that the sign-in returned. */
    fun startHopiWithGuid(fragment: Fragment, guid: String?, amount: Double?) {
        openCampaignList(fragment, guid, amount)
    }

    fun showBottomSheet(context: Context, amount: Double) {
        Toast.makeText(context, R.string.hopi_general_error, Toast.LENGTH_SHORT).show()
    }

    companion object {
        // The campaign list screen (activity package), named here so this helper builds before it
        const val HOPI_ACTIVITY = "com.telnedex.beymen.activity.HopiActivity"
        const val EXTRA_ACCESS_TOKEN = "hopiConnectAccessToken"
        const val EXTRA_AMOUNT = "hopiAmount"
        const val REQUEST_SIGN_IN = 99
        const val REQUEST_CAMPAIGN_LIST = 1001

        @JvmField
        var INSTANCE: HopiHelper? = null

        @JvmStatic
        fun getInstance(): HopiHelper = INSTANCE ?: HopiHelper().also { INSTANCE = it }

        @JvmStatic
        fun startHopi(fragment: Fragment, amount: Double?) {
            fragment.onActivityResult(REQUEST_SIGN_IN, Activity.RESULT_CANCELED, null)
        }
    }
}
