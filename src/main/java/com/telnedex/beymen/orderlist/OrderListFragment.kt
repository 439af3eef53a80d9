/*
 * Shows the user's orders as a paged list that grows as the user scrolls to the bottom, and starts
 * over from the first page on resume and on pull-to-refresh. Requests go through
 * OrderListViewModel, and one observer of its result drives the loading indicator, the error
 * messages, row appending and the paging fields. Those fields are reset before every fresh load,
 * so each later offset comes from the last successful page.
 */
package com.telnedex.beymen.orderlist

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.telnedex.beymen.Analytics.AdjustEventConstant
import com.telnedex.beymen.Analytics.AdjustManager
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.adapter.OrderListAdapter
import com.telnedex.beymen.base.BaseFragment
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.databinding.FragmentOrderlistBinding
import com.telnedex.beymen.model.FireBasePageViewModel
import com.telnedex.beymen.model.OrderListModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.utils.OnLinkOrderClickInterface
import com.telnedex.beymen.viewmodel.OrderListViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderListFragment :
    BaseFragment<FragmentOrderlistBinding>(R.layout.fragment_orderlist) {

    private val viewModel: OrderListViewModel by viewModel()
    private var adapter: OrderListAdapter? = null

    /**
     * These hold paging state from the last successful response: the index the server returned,
     * its page size and its total order count. All three are 0 until a page arrives.
     */
    private var currentIndex = 0
    var total = 0
    var pageSize = 0

    override fun onResume() {
        super.onResume()
        // This needs initFragment to have created the adapter already. Clearing and resetting
        // first makes the offset below 0, so each resume reloads the first page instead of
        // appending to the old rows.
        adapter!!.clear()
        currentIndex = 0
        total = 0
        pageSize = 0
        viewModel.getOrderList(if (currentIndex != 0) currentIndex * pageSize else currentIndex)
    }

    override fun initFragment() {
        (requireActivity() as HomeActivity).hideBottomNav()
        // The adapter is created once per fragment instance and reattached when the view is
        // rebuilt. Its callbacks open an order's detail screen or the order-tracking screen.
        if (adapter == null) {
            adapter = OrderListAdapter(
                contextLazy.value, arrayListOf(),
                object : OnLinkOrderClickInterface {
                    override fun onOrderDetailClicked(type: String) {
                        val action =
                            OrderListFragmentDirections.actionOrderListFragmentToOrderDetailFragment(type)
                        navControllerLazy.value.navigate(action)
                    }

                    override fun onTrackingSiteClicked() {
                        navControllerLazy.value.navigate(R.id.navigation_order_tracking, null, null)
                    }
                }
            )
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(contextLazy.value)
        binding.recyclerView.adapter = adapter
        binding.setViewModel(viewModel)

        binding.swipeRefresh.setOnRefreshListener {
            adapter?.clear()
            currentIndex = 0
            total = 0
            pageSize = 0
            viewModel.getOrderList(if (currentIndex != 0) currentIndex * pageSize else currentIndex)
        }

        binding.recyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can trigger a load, and only while fewer rows are shown
                // than the server's total, so loading stops once every order is listed.
                if (dy > 0 && adapter!!.itemCount < total) {
                    val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                    val lastVisiblePosition =
                        layoutManager.findLastCompletelyVisibleItemPosition()

                    val adapter = binding.recyclerView.adapter
                    if (lastVisiblePosition >= adapter!!.itemCount - 1) {
                        // The next page loads when the last row is fully visible and no request is
                        // in flight. The OnLoading check keeps repeated scroll events from
                        // requesting the same offset twice. For example, after a response with
                        // Index 2 and PageSize 10, the offset requested is 20.
                        if (viewModel.orderListResult.value != OnLoading) {
                            viewModel.getOrderList(if (currentIndex != 0) currentIndex * pageSize else currentIndex)
                        }
                    }
                }
            }
        })

        viewModel.orderListResult.observe(viewLifecycleOwner, Observer {
            when (it) {
                is OnLoading -> {
                    showLoading()
                }
                is OnError -> {
                    hideLoading()
                    showMessage(it.msg ?: errorMessageLazy.value)
                }
                is OnSuccess -> {
                    hideLoading()
                    (it.data as BaseResponseModel?)?.let {
                        if (it.isSuccess) {
                            // The Adjust event and the page-view event below fire on every
                            // successful response, including each load-more page, not once per
                            // visit.
                            AdjustManager.adjustEvent = AdjustEvent(AdjustEventConstant.ADJUST_EVENT_ORDER_EVENT_KEY.adjustKey)
                            Adjust.trackEvent(AdjustManager.adjustEvent)
                            currentIndex = (it.result as OrderListModel).Index
                            pageSize = (it.result as OrderListModel).PageSize
                            total = (it.result as OrderListModel).Total
                            // When total is 0 on index 1, nothing is added and isLoading is set to
                            // true. Otherwise the page's orderlist, which must be non-null, is
                            // appended.
                            if (total == 0 && currentIndex == 1) {
                                viewModel.isLoading.value = true
                            } else {
                                viewModel.isLoading.value = false
                                adapter!!.addAll((it.result as OrderListModel).orderlist!!)
                            }
                            viewModel.isError.value = false
                            BeymenApplication.analytics.sendPageViewEvent(
                                FireBasePageViewModel(
                                    "/customer/order",
                                    BeymenApplication.getClientPreferences().getUser(),
                                    BeymenApplication.getClientPreferences().getUserProperty()
                                )
                            )
                        } else {
                            // When isSuccess is false, the rows and paging fields stay as they
                            // were and the server's message is shown.
                            viewModel.isLoading.value = true
                            viewModel.isError.value = false
                            showMessage(it.message)
                        }
                    }
                }
            }
        })

        viewModel.navigationEvent.observe(viewLifecycleOwner, Observer {
            // Any navigationEvent opens the profile screen and brings back the bottom navigation
            // that initFragment hid.
            navControllerLazy.value.navigate(R.id.action_orderListFragment_to_navigation_profile, null, null)
            (requireActivity() as HomeActivity).showBottomNav()
        })
    }
}
