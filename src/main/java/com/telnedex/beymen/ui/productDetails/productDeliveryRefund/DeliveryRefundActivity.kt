/*
 * Shows a product's delivery and refund details. When the intent carries a url extra, setupViews
 * posts OnLoading and asks DeliveryRefundViewModel to load it. The refundResult observer then
 * toggles the progress dialog and, on success, fills the seller, content and seller-note sections
 * from the response, making each one visible only when its data is non-empty. A page-view
 * analytics event is sent when the seller list has entries, and tapping a seller opens a bottom
 * sheet that lists the SellerInfo entries.
 */
package com.telnedex.beymen.ui.productDetails.productDeliveryRefund

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.base.BaseActivity
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.databinding.ActivityDeliveryRefundBinding
import com.telnedex.beymen.model.FireBasePageViewModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.productDetail.productV2.DeliveryRefundModel
import com.telnedex.beymen.ui.productDetails.productDeliveryRefund.adapter.ContentItemAdapter
import com.telnedex.beymen.ui.productDetails.productDeliveryRefund.adapter.SellerAdapter
import com.telnedex.beymen.ui.productDetails.productDeliveryRefund.adapter.SellerDetailInfoAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeliveryRefundActivity :
    BaseActivity<ActivityDeliveryRefundBinding>(R.layout.activity_delivery_refund) {

    private val viewModel: DeliveryRefundViewModel by viewModel()

    override fun setupViews() {
        binding.toolbar.apply {
            ivBack.visibility = View.VISIBLE
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = getString(R.string.delivery_refund_title)
            ivBack.setOnClickListener { finish() }
        }
        // Without a url extra nothing is loaded, so no progress dialog appears and every section
        // stays as the layout sets it.
        intent?.getStringExtra("url")?.let {
            // OnLoading is posted before the request so that the progress dialog shows. The
            // observer registered below still receives it, because LiveData delivers the latest
            // value once an observer is active.
            viewModel.refundResult.postValue(OnLoading)
            viewModel.getDeliveryRefundDetails(it)
        }
        viewModel.refundResult.observe(this) {
            when (it) {
                is OnLoading -> showProgressDialog()
                is OnSuccess -> {
                    hideProgressDialog()
                    // The success payload is read as BaseResponseModel<DeliveryRefundModel>; if it
                    // or its result is null, none of the sections below change.
                    val data = (it.data as BaseResponseModel<DeliveryRefundModel>?)?.result
                    data?.Seller?.let { list ->

                        if (list.size > 0) {
                            // The analytics seller is the first entry whose description is
                            // non-null, so productSeller is null when no entry has one.
                            val model = list.firstOrNull { x -> x.Description != null }
                            BeymenApplication.analytics.sendPageViewEvent(
                                FireBasePageViewModel(
                                    "/deliveryrefund",
                                    BeymenApplication.clientPreferences.user,
                                    BeymenApplication.clientPreferences.getUserProperty(),
                                    productSeller = model?.Title,
                                    previousScreen = BeymenApplication.pageViewSource
                                )
                            )
                        }

                        // Entries that lack a title or a description are dropped before display,
                        // so sellerList can be shorter than list, or empty.
                        val sellerList = list
                            .filter { !it.Title.isNullOrEmpty() && !it.Description.isNullOrEmpty() }
                            .toMutableList()
                        // The section is shown only when sellerList has entries, since
                        // sellerList[initialState] is read below.
                        if (data != null && sellerList.size > 0) {
                            var description = ""
                            // Only the last entry decides the final text: if it starts with "[",
                            // its [b1] and [b2] markers, matched ignoring case, become <b> and
                            // </b>; otherwise the first entry's own description is kept. For
                            // example, entries "X" then "[b1]A[b2]" give "<b>A</b>".
                            sellerList.forEach { items ->
                                when {
                                    items.Description?.startsWith("[") == true -> {
                                        description = items.Description
                                            ?.replace("[b1]", "<b>", true)
                                            .toString()
                                            .replace("[b2]", "</b>", true)
                                    }
                                    !items.Description.isNullOrBlank() -> {
                                        description = sellerList[initialState].Description.toString()
                                    }
                                }
                            }
                            // The resulting text replaces only the first entry's description; the
                            // other entries keep their own.
                            sellerList[initialState].Description = description
                            binding.sellerLayout.visibility = View.VISIBLE
                            // The adapter gets its own copy of sellerList, and its tap callback
                            // opens the seller-info sheet.
                            binding.rvSeller.adapter =
                                SellerAdapter(this, sellerList.toMutableList(), object : SellerAdapter.ListItemListener {
                                    override fun onItemClick() {
                                        // Built on each tap from sellerInfo, keeping entries with
                                        // both title and description; a null sellerInfo shows
                                        // no sheet.
                                        val sellersList = data.SellerInfo
                                            ?.filter { !it.Title.isNullOrEmpty() && !it.Description.isNullOrEmpty() }
                                            ?.toMutableList() ?: return

                                        val modalBottomSheet = BottomSheetDialog(this@DeliveryRefundActivity)
                                        val bottomSheetView = layoutInflater.inflate(R.layout.dialog_seller_detail_info, null)
                                        modalBottomSheet.setContentView(bottomSheetView)
                                        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)
                                        val tvTitleDialog = bottomSheetView.findViewById<TextView>(R.id.tvTitleDialog)
                                        val rvSellerInfoDetail = bottomSheetView.findViewById<RecyclerView>(R.id.rvSellerInfoDetail)
                                        rvSellerInfoDetail.adapter = SellerDetailInfoAdapter(sellersList)
                                        rvSellerInfoDetail.adapter?.notifyDataSetChanged()
                                        // Tapping the sheet's title closes it; a new sheet and a
                                        // new adapter are built on every seller tap.
                                        tvTitleDialog.setOnClickListener {
                                            modalBottomSheet.dismiss()
                                        }
                                        modalBottomSheet.show()
                                    }
                                })
                            binding.rvSeller.adapter?.notifyDataSetChanged()
                            binding.rvSeller.visibility = View.VISIBLE
                        }
                    }
                    // The content list is shown only when it has at least one item.
                    data?.Content?.let { content ->
                        if (content.size > 0) {
                            binding.rvContent.visibility = View.VISIBLE
                            binding.rvContent.adapter = ContentItemAdapter(this, content)
                            binding.rvContent.adapter?.notifyDataSetChanged()
                        }
                    }
                    // The seller note is shown trimmed, and only when it is not blank; the divider
                    // is reached with ?. because the binding exposes it as nullable.
                    data?.SellerNote?.let { not ->
                        if (not.isNotBlank()) {
                            binding.sellerNoteDivider?.visibility = View.VISIBLE
                            binding.tvSellerNote.text = not.trim()
                            binding.tvSellerNote.visibility = View.VISIBLE
                        }
                    }
                }
                is OnError -> hideProgressDialog()
            }
        }
    }

    /**
     * initialState is the index of the first seller entry, which receives the rewritten
     * description.
     */
    private companion object {
        const val initialState: Int = 0
    }

}
