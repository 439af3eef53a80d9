/*
 * Shows a paged, vertically scrolling list of campaigns and routes a tapped campaign either
 * through the deep link handler or to the home tab. Each load goes through loadCampaigns, which
 * asks the view model for an offset, and the campaignsStatus observer appends each successful page
 * to the adapter and stores the paging fields the next request is built from. Resuming the screen
 * and pull-to-refresh both clear the list, reset the paging fields and reload from the start. The
 * scroll listener asks for the next page only while fewer items are shown than the reported total.
 */
package com.telnedex.beymen.ui.campaigns

import android.annotation.SuppressLint
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.base.BaseActivity
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.databinding.ActivityCampaignsBinding
import com.telnedex.beymen.deeplink.DeepLinkManager
import com.telnedex.beymen.deeplink.UniversalDeepLinkTypes
import com.telnedex.beymen.ui.campaigns.adapter.CampaignsAdapter
import com.telnedex.beymen.utils.OnClickCampaignInterface
import org.koin.androidx.viewmodel.ext.android.viewModel

class CampaignActivity : BaseActivity<ActivityCampaignsBinding>(R.layout.activity_campaigns) {
    private val viewModel: CampaignsViewModel by viewModel()
    /**
     * Created once in setupViews; later calls use !!, so they need setupViews to have run first.
     */
    private var adapter: CampaignsAdapter? = null
    /**
     * The paging fields are copied from the last successful response and reset to zero before a
     * reload from the start.
     */
    private var index = 0
    private var pageSize = 0
    private var total = 0
    private val defaultTitle = ""

    override fun onResume() {
        super.onResume()

        // Clearing before the reload keeps the returned first page from being appended after items
        // already shown.
        adapter!!.campaigns.clear()
        adapter!!.notifyDataSetChanged()

        index = 0
        pageSize = 0
        total = 0

        loadCampaigns()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setupViews() {
        if (adapter == null) {
            adapter = CampaignsAdapter(this, arrayListOf(), object : OnClickCampaignInterface {
                override fun onCampaignClicked(url: String) {
                    // A null or empty url goes to the home tab instead of the deep link handler.
                    if (url?.isNotEmpty() == true) {
                        DeepLinkManager.handleDeepLink(Uri.parse(url), this@CampaignActivity, UniversalDeepLinkTypes.DeepLink)
                    } else
                        NavigationHelper.openHomeTab(this@CampaignActivity)
                }

            })

            binding.recyclerView.adapter = adapter

            val llm = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.recyclerView.layoutManager = llm
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            index = 0
            pageSize = 0
            total = 0

            adapter?.campaigns?.clear()
            adapter?.notifyDataSetChanged()

            loadCampaigns()
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    // Once the list holds total items, no more pages are requested; before the
                    // first response total is 0, so nothing loads here.
                    if (adapter!!.campaigns.size < total) {
                        val layoutManager = (binding.recyclerView.layoutManager as LinearLayoutManager)
                        val visibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                        // Load the next page once the last item is fully visible
                        if (visibleItemPosition >= binding.recyclerView.adapter!!.itemCount - 1) {
                            // Status is set to OnLoading before the request starts, so repeated
                            // scroll events while a page is in flight do not send duplicate
                            // requests.
                            if (viewModel.campaignsStatus.value != OnLoading) {
                                loadCampaigns()
                            }
                        }
                    }
                }
            }
        })

        viewModel.campaignsStatus.observe(this) {
            when (it) {
                is OnLoading -> {
                    showProgressDialog()
                }
                is OnSuccess -> {
                    hideProgressDialog()
                    binding.swipeRefreshLayout.isRefreshing = false
                    // A null payload changes nothing except that the progress dialog and refresh
                    // spinner are hidden.
                    it.data?.let { response ->
                        if (response.isSuccess) {
                            index = response.result.Index
                            pageSize = response.result.PageSize
                            total = response.result.Total

                            viewModel.isError.value = false
                            // Pages are appended, not replaced, so the list grows by one page per
                            // successful load until a reset clears it.
                            adapter!!.campaigns.addAll(response.result.campaignsList!!)
                            adapter!!.notifyDataSetChanged()

                            viewModel.isLoaded.value = false
                        } else {
                            viewModel.isError.value = true
                            viewModel.isLoaded.value = false

                            Toast.makeText(this, response.message, Toast.LENGTH_LONG).show()
                        }
                    }
                }
                is OnError -> {
                    hideProgressDialog()
                    binding.swipeRefreshLayout.isRefreshing = false
                    Toast.makeText(this, it.msg ?: "Hata oluştu tekrar deneyiniz.", Toast.LENGTH_LONG).show()
                    // Any failed load also closes the screen after the toast.
                    onBackPressed()
                }
            }
        }

        viewModel.deeplinkStatus.observe(this) {
            when (it) {
                is OnLoading -> {
                    showProgressDialog()
                }
                is OnSuccess -> {
                    hideProgressDialog()
                    val response = it.data!!
                    // Only ExternalWebView and WebView actions with non-null parameters open
                    // anything; other actions are ignored.
                    if (response.result.parameters != null) {
                        val (actionName, parameters) = response.result
                        if (actionName == "ExternalWebView" || actionName == "WebView")
                            NavigationHelper.openWebViewWithJs(this, parameters?.title ?: defaultTitle, parameters?.webViewUrl)
                    }
                }
                is OnError -> {
                    hideProgressDialog()
                    Toast.makeText(this, it.msg ?: "Hata oluştu tekrar deneyiniz.", Toast.LENGTH_LONG).show()
                    onBackPressed()
                }
            }
        }

        binding.toolbar.ivToolbarBack.visibility = View.VISIBLE
        binding.toolbar.textTitleActivity.visibility = View.VISIBLE
        binding.toolbar.textTitleActivity.text = getString(R.string.campaigns)
        binding.toolbar.ivToolbarBack.setOnClickListener { onBackPressed() }
    }

    private fun loadCampaigns() {
        // The first request uses offset 0; later ones use index times pageSize, so index 2 with
        // pageSize 20 requests offset 40.
        viewModel.getCampaigns(if (index == initialPage) initialPage else index * pageSize)
    }

    companion object {
        const val initialPage = 0
    }
}
