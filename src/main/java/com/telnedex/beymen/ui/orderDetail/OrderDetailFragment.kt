/*
 * Builds the detail screen for one order and keeps it in step with OrderDetailViewModel. onStart
 * asks the view model for the order named by the navigation arguments, and initFragment observes
 * the view model's LiveData streams. A successful thank-you status is unwrapped into
 * checkoutThankYou, whose own observer hands each non-null model to a closure bound to this
 * fragment. The add methods inflate status-group sections into llGroupOrderItems, each with a
 * RecyclerView. Those lists' item callbacks open the return, cancel, tracking, web view, product
 * and seller-info flows.
 */
package com.telnedex.beymen.ui.orderDetail

import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.adapter.OrderDetailRecyclerViewAdapter
import com.telnedex.beymen.fragment.DismissDialogClickListener
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.databinding.FragmentOrderDetailBinding
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.CheckoutThankYouModel
import com.telnedex.beymen.model.responses.GroupedOrderItem
import com.telnedex.beymen.model.responses.OrderItem
import com.telnedex.beymen.model.responses.productDetail.productV2.Content
import com.telnedex.beymen.ui.orderDetail.adapter.OrderPromotionAdapter
import com.telnedex.beymen.ui.productDetails.productDeliveryRefund.adapter.SellerDetailInfoAdapter
import com.telnedex.beymen.utils.OnClickOrderItemInterface
import com.telnedex.beymen.utils.OrderStatusType
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.utils.showBeymenPopup
import dagger.hilt.android.AndroidEntryPoint
import org.koin.androidx.viewmodel.ext.android.viewModel

@AndroidEntryPoint
class OrderDetailFragment : Hilt_OrderDetailFragment<FragmentOrderDetailBinding>(R.layout.fragment_order_detail) {

    /**
     * Resolved lazily through Koin's viewModel delegate on first access. It is public because
     * InvoiceItemClickListener calls into it from outside the fragment.
     */
    val viewModel: OrderDetailViewModel by viewModel()
    /**
     * Supplies orderId, which every fetch and navigation here uses, and fromDeliveryAddress, which
     * controls the popup in onStart.
     */
    val navArgs: OrderDetailFragmentArgs by navArgs()
    var orderId: Int? = null
    var orderCode: String? = null
    var pendingPosition: Int? = null

    override fun onStart() {
        super.onStart()

        // onStart runs each time the fragment becomes visible again, for example after coming back
        // from a return or cancellation screen, so the order detail is requested again then as
        // well.
        viewModel.getOrderDetail(navArgs.orderId)

        if (navArgs.fromDeliveryAddress) {
            // Runs only while the fragment has a context. The popup is attached to the binding's
            // root view, not to the context itself.
            context?.let {
                binding.root.showBeymenPopup(
                    popupData = BeymenPopupData(
                        type = BeymenPopupTypes.SUCCESS,
                        message = "Teslimat adresiniz başarıyla değişmiştir."
                    )
                )
            }
        }
    }

    override fun initFragment() {
        with(binding) {
            toolbar.apply {
                ivToolbarBack.visibility = View.VISIBLE
                textTitleActivity.apply {
                    text = getString(R.string.order_detail_title)
                    visibility = View.VISIBLE
                }
            }

            // Gives the layout's data-binding variable the fragment's view model. The qualified
            // this is needed because inside with(binding) a bare viewModel refers to the binding's
            // property.
            viewModel = this@OrderDetailFragment.viewModel
            this@OrderDetailFragment.viewModel.thankYouStatus.observe(viewLifecycleOwner) { statusModel ->
                when (statusModel) {
                    is OnLoading -> {
                        showLoading()
                    }
                    is OnSuccess<*> -> {
                        hideLoading()
                        // The unwrapped result is stored in checkoutThankYou so that the observer
                        // below reacts to it. Null data or a null result stores null. A non-null
                        // result of another type would throw ClassCastException at this cast.
                        this@OrderDetailFragment.viewModel.checkoutThankYou.value =
                            (statusModel.data as BaseResponseModel<*>?)?.result as CheckoutThankYouModel?
                    }
                    is OnError -> {
                        hideLoading()
                        // The server's message is shown when there is one; otherwise a fixed
                        // Turkish message is shown.
                        showMessage(statusModel.msg ?: "Bu sipariş farklı kullanıcıya aittir.Lütfen bilgilerini kontrol ediniz.")
                    }
                }
            }

            // ?.let drops null values, so a success without a result never reaches the closure.
            this@OrderDetailFragment.viewModel.checkoutThankYou.observe(
                viewLifecycleOwner,
                OrderDetailFragmentSamAndroidxLifecycleObserverClosure0 { value ->
                    (value as CheckoutThankYouModel?)?.let(OrderDetailFragmentInitializeObserversClosure2(this@OrderDetailFragment))
                }
            )

            // Each status stream is handed to a closure bound to this fragment. The cast to (Any?)
            // -> Unit lets the single generic observer wrapper accept it.
            this@OrderDetailFragment.viewModel.orderTrackingStatus.observe(
                viewLifecycleOwner,
                OrderDetailFragmentSamAndroidxLifecycleObserverClosure0(OrderDetailFragmentInitializeObserversClosure3(this@OrderDetailFragment) as (Any?) -> Unit)
            )


            this@OrderDetailFragment.viewModel.cancelEasyReturnStatus.observe(
                viewLifecycleOwner,
                OrderDetailFragmentSamAndroidxLifecycleObserverClosure0(OrderDetailFragmentInitializeObserversClosure4(this@OrderDetailFragment) as (Any?) -> Unit)
            )

            // Deep link status observer
            this@OrderDetailFragment.viewModel.deeplinkStatus.observe(
                viewLifecycleOwner,
                OrderDetailFragmentSamAndroidxLifecycleObserverClosure0(OrderDetailFragmentInitializeObserversClosure5(this@OrderDetailFragment) as (Any?) -> Unit)
            )

            // Both clicks go to OrderDetailClickListener with this fragment and a distinct
            // integer: 1 on the back arrow and 2 on the address-change row.
            toolbar.ivToolbarBack.setOnClickListener(OrderDetailClickListener(this@OrderDetailFragment, 1))
            llDeliveryAddressChange.setOnClickListener(OrderDetailClickListener(this@OrderDetailFragment, 2))
        }
    }

    /**
     * The address-change row is shown only when the caller allows it and a user is stored in the
     * client preferences. A guest order therefore never shows it, even when visible is true.
     */
    fun setActionVisible(visible: Boolean) {
        if (visible && BeymenApplication.getClientPreferences().getUser() != null) {
            binding.llDeliveryAddressChange.visibility = View.VISIBLE
        } else {
            binding.llDeliveryAddressChange.visibility = View.GONE
        }
    }

    /**
     * attachToRoot is false, so the section is not added here; addOrderItemView adds it to
     * llGroupOrderItems after its list is wired.
     */
    fun addOrderItem(
        groupedOrderItemModel: GroupedOrderItem,
        actionVisible: Boolean,
    ) {
        setActionVisible(actionVisible)

        val footerLayout = LayoutInflater.from(requireContext())
            .inflate(R.layout.group_item_order_detail_container, binding.llGroupOrderItems, false)
        val ivIcon = footerLayout.findViewById<AppCompatImageView>(R.id.ivIcon)
        val tvOrderStatusTitle = footerLayout.findViewById<AppCompatTextView>(R.id.tvOrderStatusTitle)
        val rvOrderItems = footerLayout.findViewById<RecyclerView>(R.id.rvOrderProducts)

        tvOrderStatusTitle.text = groupedOrderItemModel.status

        try {
            // The status code's string form is lowercased and matched exactly against
            // OrderStatusType constant names, so a code that prints as "ABC" is looked up as
            // "abc".
            val statusCode: OrderStatusType = OrderStatusType.valueOf(groupedOrderItemModel.statusCode.toString().lowercase())
            ivIcon.visibility = View.VISIBLE
            tvOrderStatusTitle.setTextColor(ContextCompat.getColor(requireContext(), statusCode.txtColor))
            ivIcon.setImageResource(statusCode.imgDrawable)
        } catch (e: IllegalArgumentException) {
            ivIcon.visibility = View.GONE
        }
        addOrderItemView(groupedOrderItemModel, binding.llGroupOrderItems, rvOrderItems, footerLayout)
    }

    /**
     * The header's title and icon come only from the first model, so an empty list throws
     * IndexOutOfBoundsException at modelList[0].
     */
    fun addReturnedCancelledItems(
        modelList: ArrayList<GroupedOrderItem>,
        hideReturnedLabel: Boolean,
        actionVisible: Boolean
    ) {
        setActionVisible(actionVisible)

        val footerLayout = LayoutInflater.from(requireContext())
            .inflate(R.layout.group_item_order_detail_returned_cancelled_container, binding.llGroupOrderItems, false)
        val ivIcon = footerLayout.findViewById<AppCompatImageView>(R.id.ivIcon)
        val tvOrderStatusTitle = footerLayout.findViewById<AppCompatTextView>(R.id.tvOrderStatusTitle)
        tvOrderStatusTitle.text = modelList[0]?.status
        val tvOrderStatusReturned = footerLayout.findViewById<AppCompatTextView>(R.id.tvOrderStatusReturned)
        val llGroupOrderReturnedCancelledItems = footerLayout.findViewById<LinearLayout>(R.id.llGroupOrderReturnedCancelledItems)
        if (hideReturnedLabel) {
            // INVISIBLE rather than GONE keeps the label's space, so the header layout does not
            // shift.
            tvOrderStatusReturned.visibility = View.INVISIBLE
        } else {
            tvOrderStatusReturned.apply {
                visibility = View.VISIBLE
                // Assigning replaces all of the view's paint flags with the underline flag alone.
                paintFlags = Paint.UNDERLINE_TEXT_FLAG
                setOnClickListener(OrderDetailClickListener(this@OrderDetailFragment, 0))
            }
        }

        try {
            val statusCode: OrderStatusType = OrderStatusType.valueOf(modelList[0]?.statusCode.toString().lowercase())
            ivIcon.visibility = View.VISIBLE
            tvOrderStatusTitle.setTextColor(ContextCompat.getColor(requireContext(), statusCode.txtColor))
            ivIcon.setImageResource(statusCode.imgDrawable)
        } catch (e: IllegalArgumentException) {
            ivIcon.visibility = View.GONE
        }

        // Each model gets its own inflated group row and list inside the inner container, in list
        // order.
        for (model in modelList) {
            val groupItem = LayoutInflater.from(requireContext())
                .inflate(R.layout.grouped_item_returned_cancelled, llGroupOrderReturnedCancelledItems, false)
            val rvOrderItems = groupItem.findViewById<RecyclerView>(R.id.rvOrderProducts)
            addOrderItemView(model, llGroupOrderReturnedCancelledItems, rvOrderItems, groupItem)
        }

        // The section is attached only after all of its rows are filled.
        binding.llGroupOrderItems.addView(footerLayout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * Gives rvOrderItems an adapter for the group and a vertical layout manager, then adds view,
     * the inflated layout holding that list, to containerLL. Every callback closes over
     * groupedOrderItemModel, so actions apply to the seller and shipment of that group only.
     */
    fun addOrderItemView(
        groupedOrderItemModel: GroupedOrderItem,
        containerLL: ViewGroup,
        rvOrderItems: RecyclerView,
        view: View
    ) {
        rvOrderItems.adapter = OrderDetailRecyclerViewAdapter(
            requireActivity(),
            groupedOrderItemModel,
            object : OnClickOrderItemInterface {
                override fun onReturnOrder() {
                    // The cancellable-list action is created but not used; the return request screen is opened instead
                    OrderDetailFragmentDirections.actionOrderDetailFragmentToCancellableListFragment(
                        navArgs.orderId,
                        groupedOrderItemModel.easyReturnShipmentInfo?.TrackingNumber ?: "",
                        groupedOrderItemModel.sellerCode ?: ""
                    )
                    // A missing tracking number or seller code is passed on as an empty string
                    // instead of null.
                    navControllerLazy.value.navigate(
                        OrderDetailFragmentDirections.actionOrderDetailFragmentToReturnRequestFragment(
                            navArgs.orderId,
                            groupedOrderItemModel.easyReturnShipmentInfo?.TrackingNumber ?: "",
                            groupedOrderItemModel.sellerCode ?: ""
                        )
                    )
                }

                override fun onCancelOrder() {
                    navControllerLazy.value.navigate(
                        OrderDetailFragmentDirections.actionOrderDetailFragmentToOrderCancellationFragment(
                            navArgs.orderId,
                            groupedOrderItemModel.sellerCode ?: ""
                        )
                    )
                }

                override fun onTrackShipment(code: String, url: String) {
                    // The dialog is null without a context, but the view is still inflated. Every
                    // later dialog call is null-safe.
                    val dialog = context?.let { BottomSheetDialog(it) }
                    val view = layoutInflater.inflate(R.layout.dialog_returned, null)
                    dialog?.setContentView(view)

                    (view.parent as View).setBackgroundColor(Color.TRANSPARENT)

                    val deleteButton = view.findViewById<Button>(R.id.btnDelete)
                    val cancel = view.findViewById<TextView>(R.id.tvCancel)
                    cancel.apply {
                        paintFlags = Paint.UNDERLINE_TEXT_FLAG
                        setOnClickListener(OrderDetailClickListener(dialog, 6))
                    }
                    // The shipment code and URL go to ReturnDeleteClickListener together with the
                    // dialog and this fragment.
                    deleteButton.setOnClickListener(ReturnDeleteClickListener(dialog, this@OrderDetailFragment, code, url))
                    // With cancelable false, back presses and taps outside the sheet do not
                    // dismiss it. Only the cancel and delete handlers remain.
                    dialog?.setCancelable(false)
                    dialog?.show()
                }

                override fun onCopyCode(trackingNumber: String) {
                    // The tracking number goes to a web view titled with the where-is-my-cargo
                    // string.
                    NavigationHelper.openWebViewWithJs(
                        requireActivity(),
                        getString(R.string.where_is_my_cargo_text),
                        trackingNumber
                    )
                }

                override fun onQuantityChange(quantity: Int) {
                    // The quantity's string form is passed as the product identifier.
                    NavigationHelper.openProductDetail(requireContext(), quantity.toString())
                }

                override fun onDetailsClick() {
                    val sellerTitle = groupedOrderItemModel.sellerTitle
                    val sellerKepAddress = groupedOrderItemModel.sellerKepAddress
                    val sellerInfoList = ArrayList<Content>()
                    // The seller's name always takes row 0. The KEP address is added as row 1 only
                    // when it is non-null and not empty, so an address of "" gives a one-row
                    // sheet.
                    sellerInfoList.add(0, Content(sellerTitle, getString(R.string.seller_detail_name)))
                    if (sellerKepAddress != null && sellerKepAddress != "") {
                        sellerInfoList.add(1, Content(sellerKepAddress, getString(R.string.seller_detail_email)))
                    }
                    val dialog = context?.let { BottomSheetDialog(it) }
                    val dialogView = layoutInflater.inflate(R.layout.dialog_seller_detail_info, null)
                    // !! throws if the fragment has no context, so this callback expects an
                    // attached fragment.
                    dialog!!.setContentView(dialogView)
                    dialogView.setBackgroundColor(Color.TRANSPARENT)

                    val dialogTitle = dialogView.findViewById<TextView>(R.id.tvTitleDialog)
                    val rvSellerInfo = dialogView.findViewById<RecyclerView>(R.id.rvSellerInfoDetail)

                    rvSellerInfo.adapter = SellerDetailInfoAdapter(sellerInfoList)
                    rvSellerInfo.adapter?.notifyDataSetChanged()
                    // Taps on the title are handled by DismissDialogClickListener with code 1.
                    dialogTitle.setOnClickListener(DismissDialogClickListener(dialog, 1))
                    dialog.show()
                }
            },
            false,
        )
        rvOrderItems.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        containerLL.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun addPromotionItems(promoProductsList: ArrayList<OrderItem>) {
        val promotionItems = LayoutInflater.from(requireContext())
            .inflate(R.layout.group_item_promotions_order_detail_container, binding.llGroupOrderItems, false)
        val ivIcon = promotionItems.findViewById<AppCompatImageView>(R.id.ivIcon)

        val tvOrderStatusTitle = promotionItems.findViewById<AppCompatTextView>(R.id.tvOrderStatusTitle)
        val rvPromotionProducts = promotionItems.findViewById<RecyclerView>(R.id.rvPromotionProducts)
        // Promotion rows use PromotionOrderItemClickListener, which opens a product's detail
        // screen by its id, and null for the adapter's third argument.
        rvPromotionProducts.adapter = OrderPromotionAdapter(
            requireActivity(),
            promoProductsList,
            null,
            PromotionOrderItemClickListener(this@OrderDetailFragment)
        )

        rvPromotionProducts.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        // The promotion section is added after whatever sections are already in llGroupOrderItems,
        // so call order decides where it appears.
        binding.llGroupOrderItems.addView(promotionItems, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
