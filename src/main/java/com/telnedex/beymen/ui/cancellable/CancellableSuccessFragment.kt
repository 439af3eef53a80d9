/*
 * Shows the result screen after order items are cancelled. It loads the order's cancellable items
 * using the order id and seller code from the navigation arguments, keeps those matching the view
 * model's selection, and draws them as a card in firstArea. Only then does it ask for payment info
 * on those item ids and draw the result in secondArea. The selection must be set through
 * setSelectedItems before the items response arrives, or no item card rows are shown and the
 * payment request carries no ids. Promotion cards come from application-wide state, and the
 * remaining view model events are handed to separate observer classes.
 */
package com.telnedex.beymen.ui.cancellable

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.telnedex.beymen.Analytics.AdjustEventConstant
import com.telnedex.beymen.Analytics.AdjustManager
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.base.BaseFragment
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.databinding.FragmentCancellableSuccessBinding
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnItem
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem
import com.telnedex.beymen.model.responses.easyreturn.OrderPaymentInfoRequest
import com.telnedex.beymen.model.responses.easyreturn.OrderPaymetInfoResponse
import com.telnedex.beymen.ui.cancellable.adapter.CancellableAdapter
import com.telnedex.beymen.ui.cancellable.adapter.PaymentInfoAdapter
import com.telnedex.beymen.ui.orderDetail.adapter.OrderPromotionAdapter
import com.telnedex.beymen.utils.OnClickInterface
import com.telnedex.beymen.utils.Utils
import org.koin.androidx.viewmodel.ext.android.viewModel

class CancellableSuccessFragment : BaseFragment<FragmentCancellableSuccessBinding>(R.layout.fragment_cancellable_success) {

    /**
     * Also handed to the layout binding in initFragment, so layout expressions act on the same
     * instance the observers read.
     */
    val viewModel by viewModel<CancellableSuccessViewModel>()
    private val args: CancellableSuccessFragmentArgs by navArgs()
    /**
     * Picks the card title and is passed to CancellableAdapter; no code in this class assigns it,
     * so here it keeps its false start value.
     */
    private var isProductReturn = false
    var isDataLoaded = false
    /**
     * Key stored in the fragment's arguments Bundle rather than a field, so the flag lives as long
     * as that Bundle does.
     */
    private val keySuccessEventSent = "cancellable_success_event_sent"

    override fun initFragment() {
        // The host must be HomeActivity, because the cast throws otherwise; the reference is
        // reused in the error branch to dismiss its progress dialog.
        val activity = requireActivity() as HomeActivity
        activity.mainLogo.visibility = View.GONE
        // Starts the load whose states arrive through cancellableOrderItemsLiveData observed
        // below.
        viewModel.getCancellableOrderItems(args.orderId, args.sellerCode)
        binding.toolbar.ivToolbarBack.visibility = View.VISIBLE
        binding.toolbar.textTitleActivity.apply {
            // Joins the two string resources with a single space into one title.
            text = "${getString(R.string.easy_return_list_title)} ${getString(R.string.cancellable)}"
            visibility = View.VISIBLE
        }

        binding.setViewModel(viewModel)

        // Bound to the view lifecycle so a recreated view re-subscribes and receives the current
        // value again.
        viewModel.cancellableOrderItemsLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is OnLoading -> {
                    showLoading()
                }
                is OnSuccess -> {
                    hideLoading()
                    // A null data or result skips the item card and the payment request, but the
                    // promotion and tracking steps below still run.
                    val cancellableOrderItemsResponse = (it.data)?.result

                    // The container is emptied first so a redelivered success draws one item card
                    // rather than stacking another.
                    cancellableOrderItemsResponse?.OrderItems?.let { orderItems ->
                        binding.firstArea.removeAllViews()
                        // Keep only the order items that were selected for cancellation
                        val items = mutableListOf<CancellableOrderItem>()
                        // Example: response ids 11, 12 and 13 with only 12 selected gives a
                        // one-item list holding 12; each response item scans the whole selection.
                        orderItems.forEach { orderItem ->
                            viewModel.selectedCancelReturnItems.find { item -> item.orderItemId == orderItem.OrderItemID }?.let {
                                items.add(orderItem)
                            }
                        }
                        // The list from mutableListOf is an ArrayList, which addCancellableItems
                        // casts it to.
                        addCancellableItems(items)
                        // Example: the filtered list above gives ids [12], so the payment info
                        // below covers only the selected items.
                        val idList = mutableListOf<Int>()
                        items.forEach { item ->
                            idList.add(item.OrderItemID)
                        }
                        // Fired from inside the items success branch, so payment info is requested
                        // only after the items have arrived.
                        viewModel.getOrderPaymentInfo(
                            OrderPaymentInfoRequest(
                                args.orderId.toInt(),
                                idList
                            )
                        )
                    }
                    if (BeymenApplication.promoItems.size > 0)
                        // Added after the item card, so the promotions appear below it in
                        // firstArea.
                        addPromotionItems(BeymenApplication.promoItems)

                    // This fires once per screen entry, not again when the value is re-delivered
                    // to a recreated view.
                    if (arguments?.getBoolean(keySuccessEventSent) != true) {
                        // The flag is set before tracking, so a redelivery of this success value
                        // does not track again.
                        arguments?.putBoolean(keySuccessEventSent, true)
                        // The event is stored on the shared AdjustManager field before being
                        // passed to Adjust.
                        AdjustManager.adjustEvent =
                            AdjustEvent(AdjustEventConstant.ADJUST_EVENT_CANCELLABLE_SUCCESS_EVENT_KEY.adjustKey)
                        Adjust.trackEvent(AdjustManager.adjustEvent)
                    }
                }
                is OnError -> {
                    hideLoading()
                    // A fixed fallback text is shown when the error carries no message.
                    showMessage(it.msg ?: "Hata oluştu tekrar deneyiniz.")
                    activity.progressDialog?.dismiss()
                }
            }
        }

        viewModel.orderPaymentInfoLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is OnLoading -> {
                    showLoading()
                }
                is OnSuccess -> {
                    hideLoading()
                    // A null result leaves any earlier payment card in place.
                    if (it.data?.result != null) {
                        // Cleared so each successful result leaves exactly one payment card.
                        binding.secondArea.removeAllViews()
                        addPaymentInfo(it.data.result)
                    }
                }
                is OnError -> {
                    hideLoading()
                    showMessage(it.msg ?: "İade bilgisi alınamadı.")
                }
            }
        }

        // The remaining events are handled by separate observer classes that receive this
        // fragment.
        viewModel.cancelReturnResultLiveData.observe(viewLifecycleOwner, CancellableSuccessFragmentInitializeObserversClosure3(this))

        viewModel.seeOpenOrdersEvent.observe(viewLifecycleOwner, CancellableSuccessFragmentInitializeObserversClosure4(this))

        viewModel.continueShoppingEvent.observe(viewLifecycleOwner, CancellableSuccessFragmentInitializeObserversClosure5(this))

        viewModel.continueWithShopierEvent.observe(viewLifecycleOwner, CancellableSuccessFragmentInitializeObserversClosure6(this))

        binding.toolbar.ivToolbarBack.setOnClickListener {
            // The back arrow goes through the activity's normal back handling.
            requireActivity().onBackPressed()
        }
    }

    /** Puts the items chosen on the list screen back as the view model's selection. */
    fun setSelectedItems(items: ArrayList<CancelReturnItem>) {
        // Clearing first makes this a replacement, so items from an earlier call do not remain in
        // the selection.
        viewModel.selectedCancelReturnItems.clear()
        viewModel.selectedCancelReturnItems.addAll(items)
    }

    fun addCancellableItems(cancellableOrderItems: List<CancellableOrderItem>) {
        // Inflated without attaching, so layout params come from the parent but the card is added
        // explicitly at the end with wrap-content size.
        val cardView: View = LayoutInflater
            .from(requireContext())
            .inflate(
                R.layout.group_item_order_detail_container_2,
                binding.firstArea,
                false
            )
        val ivIcon = cardView.findViewById<AppCompatImageView>(R.id.ivIcon)
        val tvOrderTitle = cardView.findViewById<AppCompatTextView>(R.id.tvOrderStatusTitle)
        val recyclerProducts = cardView.findViewById<RecyclerView>(R.id.rvOrderProducts)

        // With isProductReturn false, the card gets the easy_return_success_title text.
        tvOrderTitle.text = getString(
            if (isProductReturn) {
                R.string.easy_return_success_products
            } else {
                R.string.easy_return_success_title
            }
        )
        // The icon from the shared container layout is not used on this screen.
        ivIcon.visibility = View.GONE
        recyclerProducts.adapter = CancellableAdapter(
            requireActivity(),
            cancellableOrderItems as ArrayList<CancellableOrderItem>,
            object : CancellableAdapter.ListItemListener {
                override fun onCancelItemClick(position: Int) {
                    TODO("Not yet implemented")
                }

                override fun onNoteTextChanged(
                    v: AppCompatEditText?,
                    position: Int,
                    item: Int,
                    txtReasonType: String?,
                    isShow: Boolean,
                    isError: Boolean,
                ) {
                    TODO("Not yet implemented")
                }

                override fun onReasonSelected(position: Int, item: Int, isChecked: Boolean) {
                    TODO("Not yet implemented")
                }

                override fun onPhotoAdded(position: Int, item: Int) {
                    TODO("Not yet implemented")
                }

                override fun onPhotosCleared(position: Int) {
                    TODO("Not yet implemented")
                }

                override fun onReasonMenuItemClick(
                    item: MenuItem?,
                    position: Int,
                    txtReasonType: String?,
                    itemPosition: Int,
                    isChecked: Boolean,
                    isError: Boolean,
                ) {
                    TODO("Not yet implemented")
                }

                // Check changes are ignored on this read-only summary.
                override fun onCheckChanged(position: Int) {
                }
            },
            false,
            null,
            true,
            isProductReturn
        )
        recyclerProducts.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        binding.firstArea.addView(
            cardView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

        )
    }

    /**
     * Suppresses the lint warning about building displayed text by concatenation, as in the coupon
     * line.
     */
    @SuppressLint("SetTextI18n")
    fun addPaymentInfo(orderPaymentInfo: OrderPaymetInfoResponse) {
        val cardView: View = LayoutInflater
            .from(requireContext())
            .inflate(
                R.layout.group_item_order_payment_container,
                binding.secondArea,
                false
            )
        val paymentList = cardView.findViewById<RecyclerView>(R.id.rvPaymentList)
        val tvTitle = cardView.findViewById<AppCompatTextView>(R.id.tvTitle)
        val tvTotal = cardView.findViewById<AppCompatTextView>(R.id.tvTotalReturnAmount)
        val tvCouponDiscount = cardView.findViewById<AppCompatTextView>(R.id.tvTotalCouponDiscount)
        val tvTotalReturnAmountInfo =
            cardView.findViewById<AppCompatTextView>(R.id.tvTotalReturnAmountInfo)
        val layoutCouponDiscount = cardView.findViewById<LinearLayout>(R.id.llCouponDiscount)

        tvTitle.text = getString(R.string.easy_return_total)

        // The builder starts empty, so startIndex is 0 and the bold span covers exactly the
        // formatted price. For example, a 9-character price is bolded over 0 to 9.
        tvTotalReturnAmountInfo.text = SpannableStringBuilder().apply {
            val boldSpan = StyleSpan(Typeface.BOLD)
            val startIndex = length
            append(Utils.formatPrice(orderPaymentInfo.totalReturnAmount))
            // SPAN_INCLUSIVE_EXCLUSIVE does not stretch the span over text appended at its end, so
            // the words added after the price stay regular weight.
            setSpan(
                boldSpan,
                startIndex,
                length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            append(" ")
            append(getString(R.string.cancellable))
            append(" tutarı ")
            append(getString(R.string.easy_return_easy_return_total_notes))

        }

        // The coupon row is shown only for a positive discount; zero or less leaves it as
        // inflated.
        if (orderPaymentInfo.totalCouponDiscount > 0) {
            layoutCouponDiscount.visibility = View.VISIBLE
            // The discount is shown with a leading minus sign before the formatted price.
            tvCouponDiscount.text = "-${Utils.formatPrice(orderPaymentInfo.totalCouponDiscount)}"
        }

        tvTotal.text = Utils.formatPrice(orderPaymentInfo.totalReturnAmount)
        // A null paymentDetails sets a null adapter, so the list shows no rows.
        paymentList.adapter =
            orderPaymentInfo.paymentDetails?.let {
                PaymentInfoAdapter(
                    requireActivity(),
                    it,
                    orderPaymentInfo.isAmountVisible
                )
            }

        paymentList.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.secondArea.addView(
            cardView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }

    /**
     * Builds the promotions card from the given items and the application-wide promotion messages.
     */
    fun addPromotionItems(promotionProductsOrderItems: List<CancellableOrderItem>) {
        val cardView: View = LayoutInflater
            .from(requireContext())
            .inflate(
                R.layout.group_item_promotions_cancellable_container,
                binding.firstArea,
                false
            )
        val recyclerPromotionProducts = cardView.findViewById<RecyclerView>(R.id.rvPromotionProducts)

        // The messages store is read from BeymenApplication, not passed in, so it must be filled
        // before this card is built.
        recyclerPromotionProducts.adapter = OrderPromotionAdapter(
            requireActivity(),
            promotionProductsOrderItems as MutableList<CancellableOrderItem>,
            BeymenApplication.promoMessagesStore,
            object : OnClickInterface {
                override fun onItemClicked(view: View, position: Int) {
                    TODO("Not yet implemented")
                }
            }
        )

        recyclerPromotionProducts.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // Goes into firstArea alongside the item card, so clearing firstArea on the next items
        // success removes it as well.
        binding.firstArea.addView(
            cardView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

        )
    }
}
