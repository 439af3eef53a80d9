package com.telnedex.beymen.activity

import android.os.Bundle
import com.telnedex.beymen.R
import com.telnedex.beymen.fragment.HopiCampaignFragment
import com.telnedex.beymen.fragment.HopiFragment
import com.telnedex.beymen.model.responses.HopiResponseModel
import com.telnedex.beymen.utils.HopiHelper

/**
 * Hopi screen of the basket, opened by HopiHelper with the access token and the amount to pay:
 * HopiFragment loads the member's Hopi account, then the campaign list takes its place.
 */
class HopiActivity : BaseActivity() {

    @JvmField
    var accessToken: String? = null

    @JvmField
    var amount: Double = 0.0

    /** The member's Hopi account, set by HopiFragment once it is loaded. */
    @JvmField
    var responseModel: HopiResponseModel? = null

    override fun getLayoutResId(): Int = R.layout.activity_hopi

    override fun setupActivity(savedInstanceState: Bundle?) {
        accessToken = intent.getStringExtra(HopiHelper.EXTRA_ACCESS_TOKEN)
        amount = intent.getDoubleExtra(HopiHelper.EXTRA_AMOUNT, 0.0)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.flHopiContent, HopiFragment()).commit()
        }
    }

    fun showCampaignFragment() {
        supportFragmentManager.beginTransaction().replace(R.id.flHopiContent, HopiCampaignFragment()).commit()
    }
}
