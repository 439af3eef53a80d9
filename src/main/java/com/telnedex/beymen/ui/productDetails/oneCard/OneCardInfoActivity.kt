/*
 * Shows the loyalty card information page: a web view with the HTML body fetched from a url passed
 * in the intent, and an optional points section built from point info also passed in the intent.
 * setupViews registers the status observer first, sets the toolbar title and button text, and then
 * reads both extras. It starts the request only when a url is present, and only after storing the
 * point info, so that value is already set when the success branch reads it. The isFromBeauty
 * extra switches the titles and button text to their beauty variants wherever it is read. Each
 * setupViews call also sends a page view event.
 */
package com.telnedex.beymen.ui.productDetails.oneCard

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.adapter.OneCardPointAdapter
import com.telnedex.beymen.base.BaseActivity
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.databinding.ActivityOneCardInfoBinding
import com.telnedex.beymen.extensions.setPropertiesContentToWebView
import com.telnedex.beymen.model.FireBasePageViewModel
import com.telnedex.beymen.model.responses.oneCard.OneCardContainerItem
import com.telnedex.beymen.model.responses.productDetail.productV2.OneCardInfo
import com.telnedex.beymen.model.responses.productDetail.productV2.OneCardPointInfoCheckout
import org.koin.androidx.viewmodel.ext.android.viewModel

class OneCardInfoActivity : BaseActivity<ActivityOneCardInfoBinding>(R.layout.activity_one_card_info) {

    private val viewModel: OneCardInfoViewModel by viewModel()
    /**
     * Filled from the oneCardPointInfo extra in setupViews; when it is null, or its
     * CustomerSegment is null or empty, the points section is hidden on success.
     */
    private var oneCardPointInfo: OneCardPointInfoCheckout? = null

    override fun setupViews() {

        viewModel.statusLiveData.observe(this, Observer { it ->
            when (it) {
                is OnLoading -> {
                    showProgressDialog()
                }
                is OnSuccess -> {
                    hideProgressDialog()
                    // The content layout is made visible only once a success status arrives;
                    // loading and error statuses leave its visibility unchanged.
                    binding.contentLayout.visibility = View.VISIBLE
                    // With no intent or no isFromBeauty extra, the default one card title is used.
                    binding.oneCardTitleText.text = getString(
                        if (intent != null && intent.getBooleanExtra("isFromBeauty", false)) R.string.text_the_one_beauty_title else R.string.one_card_info_title
                    )

                    val oneCardTitle = getString(R.string.text_the_one_card)
                    val basePageResponse = it.data
                    if (basePageResponse != null) {
                        // A null result or a null Body skips loading the web view, while the title
                        // and points section are still filled below. The replace is
                        // case-sensitive, so only lowercase display: rules gain the added styling.
                        val oneCardInfo = basePageResponse.result as OneCardInfo?
                        oneCardInfo?.Body?.let {
                            // Centre and frame every element that declares a display rule
                            binding.wvOneCardItem.setPropertiesContentToWebView(
                                this@OneCardInfoActivity,
                                it.replace(
                                    "display:",
                                    "display: flex; justify-content: center; align-items: center; border: 2px solid #111; color: #111; letter-spacing: 1px;margin: 0 auto;",
                                    false
                                ),
                                oneCardTitle
                            )
                        }
                    }
                    if (oneCardPointInfo != null) {
                        binding.oneCardContentText.text =
                            getString(R.string.one_card_vip_buying_title, oneCardPointInfo!!.CustomerSegment)

                        // Only a non-empty segment shows the container; its two rows pair the
                        // non-installment and installment points texts with fixed captions.
                        if (!oneCardPointInfo!!.CustomerSegment.isNullOrEmpty()) {
                            binding.containerPoint.visibility = View.VISIBLE
                            binding.oneCardPointText.text = getString(R.string.one_card_point_saving)
                            binding.oneCardContentText.text =
                                getString(R.string.one_card_vip_buying_title, oneCardPointInfo!!.CustomerSegment)

                            val prices = arrayListOf<OneCardContainerItem>()
                            prices.add(
                                OneCardContainerItem(
                                    oneCardPointInfo!!.NonInstallmentPointsText,
                                    "Peşin ödemelerinizde",
                                    "1",
                                    false
                                )
                            )
                            prices.add(
                                OneCardContainerItem(
                                    oneCardPointInfo!!.InstallmentPointsText,
                                    "Taksitli ödemelerinizde",
                                    "2",
                                    false
                                )
                            )
                            // Each success installs a new OneCardPointAdapter, and setList then
                            // hands it the two rows.
                            binding.recyclerview.adapter = OneCardPointAdapter()
                            (binding.recyclerview.adapter as OneCardPointAdapter).setList(prices)
                        } else {
                            binding.containerPoint.visibility = View.GONE
                        }
                    } else {
                        binding.containerPoint.visibility = View.GONE
                    }

                }
                is OnError -> {
                    // An error only dismisses the progress dialog here.
                    hideProgressDialog()
                }
            }

        })
        binding.view.backNavigation.visibility = View.VISIBLE
        binding.view.title.visibility = View.VISIBLE
        binding.view.title.text = getString(
            if (intent != null && intent.getBooleanExtra("isFromBeauty", false)) R.string.text_the_one_beauty_title else R.string.text_the_one_card2
        )
        binding.view.title.typeface = ResourcesCompat.getFont(this, R.font.ttnorms_medium)
        binding.view.backNavigation.setOnClickListener { finish() }
        binding.buttonText.text =
            getString(if (intent != null && intent.getBooleanExtra("isFromBeauty", false)) R.string.text_the_one_beauty_card else R.string.text_the_one_card3)

        // Without a url, no request is started.
        val url = intent?.getStringExtra("url")
        oneCardPointInfo = intent?.getParcelableExtra("oneCardPointInfo")
        if (url != null) {
            viewModel.getOneCardInfo(url)
        }

        // Sent on each setupViews call, whether or not a url was passed or the request succeeds.
        BeymenApplication.analytics.sendPageViewEvent(
            FireBasePageViewModel(
                "/onecardinfo",
                BeymenApplication.getClientPreferences().getUser(),
                BeymenApplication.getClientPreferences().getUserProperty()
            )
        )
    }

    companion object {
        const val defaultCode = 0
    }
}
