/*
 * Shows the shopping cart screen: a view model supplies cart, summary, history, user and card data
 * through observers, and this fragment turns the results into view visibility, analytics events
 * and navigation to payment. Each reload hides the item and empty-state areas, asks the view model
 * for fresh data and separately fetches the cart summary over REST. A summary response fills
 * summaryParams, which proceedToCheckout merges with checkoutParams before opening the payment
 * screen. Two pending flags let loading stay visible until both the cart and the summary requests
 * finish. Gift notes, shipment notes and Hopi state are kept in shared preferences so other
 * screens and later reloads can read them.
 */
package com.telnedex.beymen.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telnedex.beymen.Analytics.DornetraAnalyticManagerDornetraSendPageViewClosure
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.UIHelper.CustomGiftPackDialog
import com.telnedex.beymen.activity.ActivityPayment
import com.telnedex.beymen.activity.CartHistoryActivity
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.activity.ActivityOneCardProcess
import com.telnedex.beymen.activity.GlobalSettingsObserver
import com.telnedex.beymen.adapter.CartSummaryAdapter
import com.telnedex.beymen.adapter.HorizontalImageAdapter
import com.telnedex.beymen.connection.RestControllerFactory
import com.telnedex.beymen.databinding.FragmentCartBinding
import com.telnedex.beymen.events.CouponReceivedFromWISEvent
import com.telnedex.beymen.model.CartResultModel
import com.telnedex.beymen.model.CartSummaryModel
import com.telnedex.beymen.model.GroupProductItemModel
import com.telnedex.beymen.model.HopiCampaignModel
import com.telnedex.beymen.model.UpdateUserModel
import com.telnedex.beymen.model.UserModel
import com.telnedex.beymen.model.request.shareBasket.ShareBasketRequest
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.CartHistoryItem
import com.telnedex.beymen.model.responses.CartHistoryResponse
import com.telnedex.beymen.model.responses.CartSummaryResponseModel
import com.telnedex.beymen.model.responses.CustomerSegmentsModel
import com.telnedex.beymen.utils.CartManager
import com.telnedex.beymen.utils.CartManagerListener
import com.telnedex.beymen.utils.Constant
import com.telnedex.beymen.utils.CustomRetrofitCallback
import com.telnedex.beymen.utils.CustomerSegment
import com.telnedex.beymen.utils.HopiHelper
import com.telnedex.beymen.utils.ImageType
import com.telnedex.beymen.utils.NpaGridLayoutManager
import com.telnedex.beymen.utils.Utils
import com.telnedex.beymen.viewmodel.CartViewModel
import com.dornetra.segmentifyandroidsdk.DornetraManager
import com.dornetra.segmentifyandroidsdk.model.BasketModel
import com.dornetra.segmentifyandroidsdk.model.CustomEventModel
import com.dornetra.segmentifyandroidsdk.model.PageModel

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.java.KoinJavaComponent

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

class CartFragment : BaseFragment() {
    /**
     * Resolved lazily through Koin, so the view model is created on first access to value, which
     * happens in onViewCreated.
     */
    val cartViewModel: Lazy<CartViewModel> = KoinJavaComponent.inject(CartViewModel::class.java)

    init {
        EventBus.getDefault()
    }

    var hasHistory: Boolean = false
    var oneCardInfoResId: Int = 0

    lateinit var binding: FragmentCartBinding

    var user: UserModel? = null
    lateinit var giftPackDialog: CustomGiftPackDialog
    var hopiCampaign: HopiCampaignModel? = null

    /**
     * Filled outside the shown code; proceedToCheckout goes ahead only when both this map and
     * summaryParams are non-null.
     */
    var checkoutParams: LinkedHashMap<String, String>? = null
    /**
     * Rebuilt on every successful summary response, with keys from Constant mapped to the texts
     * and titles the server sends.
     */
    var summaryParams: LinkedHashMap<String, String>? = null

    lateinit var summaryAdapter: CartSummaryAdapter

    /**
     * Sent to the One Card screen as the one_card_use_imf extra and logged when that screen opens.
     */
    var useImf = true

    val updateUser = UpdateUserModel()
    var giftCount: Int = 0

    var amountDue = 0.0

    var hasStockIssue: Boolean = false
    /**
     * Shared between the summary callback, which writes masterpassTotalAmount, and the coupon and
     * Hopi flows, which read couponCode and totalAmountToBePaid.
     */
    var cartResult: CartResultModel = CartResultModel()

    /**
     * Keeps the last non-null summary list, so a response with a null result leaves the earlier
     * rows in place.
     */
    var summaryModels: ArrayList<CartSummaryModel> = ArrayList()
    var groupProducts: ArrayList<GroupProductItemModel> = ArrayList()

    /**
     * Together these two flags track the cart and the summary requests separately, so the loader
     * hides only once both are done.
     */
    var cartPending: Boolean = false
    var summaryPending: Boolean = false
    var isCartLoaded = false

    var ccMessage: String? = null
    var oneCardEnabled = false

    /**
     * Read once when the fragment is constructed, so later changes to STORE_ID do not reach this
     * instance.
     */
    val storeId: String = BeymenApplication.STORE_ID

    lateinit var expandTitle: SpannableString
    lateinit var couponEditText: SpannableString
    /**
     * Drives toggleCartDetail: false means the next toggle expands the detail panel, true means it
     * collapses it.
     */
    var isDetailExpanded: Boolean = false

    var cartCode: String? = null

    var historyImages : ArrayList<String> ? = null
    var cartHistoryResponse : BaseResponseModel<CartHistoryResponse> ? = null
    var cartHistoryItems : ArrayList<CartHistoryItem> ? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated without a parent, and its root is returned as the fragment's
        // view.
        binding = FragmentCartBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isUseDataBinding = true
        // The One Card option is enabled only when a user is stored and the global settings exist
        // with isOneCardEnabled exactly true, so a null flag counts as disabled.
        var oneCardVisible = BeymenApplication.getPreferences().getUser() != null
            && BeymenApplication.getPreferences().getGlobalSettings() != null
            && BeymenApplication.getPreferences().getGlobalSettings().isOneCardEnabled != null
            && BeymenApplication.getPreferences().getGlobalSettings().isOneCardEnabled == true

        oneCardEnabled = oneCardVisible

        updateHopiVisibility()

        oneCardInfoResId = R.string.text_the_one_card_info
        binding.icOneCard.setBackgroundResource(R.drawable.ic_one_card)
        binding.tvOneCardInfoTitle.setText(R.string.one_card_info_title)

        // Every observer is bound to viewLifecycleOwner, so it stops getting updates when the view
        // is destroyed. Each CartFragmentObserver gets this fragment and a numeric tag.
        cartViewModel.value.globalSettings.observe(viewLifecycleOwner, GlobalSettingsObserver())
        cartViewModel.value.shareBasketResult.observe(viewLifecycleOwner, CartFragmentObserver(this, 4))
        cartViewModel.value.userModel.observe(viewLifecycleOwner, CartFragmentObserver(this, 5))
        cartViewModel.value.cartHistory.observe(viewLifecycleOwner, CartFragmentObserver(this, 6))
        cartViewModel.value.userInformation.observe(viewLifecycleOwner, CartFragmentObserver(this, 7))
        cartViewModel.value.updateUserInfoResult.observe(viewLifecycleOwner, CartFragmentObserver(this, 8))
        cartViewModel.value.oneCardCheck.observe(viewLifecycleOwner, CartFragmentObserver(this, 9))
        cartViewModel.value.removeOneCardResult.observe(viewLifecycleOwner, CartFragmentObserver(this, 10))
        cartViewModel.value.sortedCart.observe(viewLifecycleOwner, CartFragmentObserver(this, 11))
        cartViewModel.value.cart.observe(viewLifecycleOwner, CartFragmentObserver(this, 0))
        cartViewModel.value.giftPackageOptionResult.observe(viewLifecycleOwner, CartFragmentObserver(this, 1))
        cartViewModel.value.oneCardPointInfo.observe(viewLifecycleOwner, CartFragmentObserver(this, 2))
        cartViewModel.value.campaignResult.observe(viewLifecycleOwner, CartFragmentObserver(this, 3))
        // Called after all observers are registered, so the global settings result reaches the
        // observer set up above.
        cartViewModel.value.getGlobalSettings()

        binding.run {
            cartHistoryLayoutEmpty.btnCartHistory.setOnClickListener {
                val intent = Intent(activity, CartHistoryActivity::class.java)
                NavigationHelper.startActivityWithAnimation(activity, intent)
            }
            cartHistoryLayout.btnCartHistory.setOnClickListener {
                val intent = Intent(activity, CartHistoryActivity::class.java)
                NavigationHelper.startActivityWithAnimation(activity, intent)
            }
        }

        // The share-basket row is shown only when isCartShareEnabled is non-null and true. A
        // missing settings object or a null flag hides it.
        if (BeymenApplication.getPreferences().getGlobalSettings() != null && BeymenApplication.getPreferences().getGlobalSettings().isCartShareEnabled != null) {
            if (BeymenApplication.getPreferences().getGlobalSettings().isCartShareEnabled == true) {
                binding.rlShareBasket.setVisibility(View.VISIBLE)
            } else {
                binding.rlShareBasket.setVisibility(View.GONE)
            }
        } else {
            binding.rlShareBasket.setVisibility(View.GONE)
        }

        // Reset on every view creation. proceedToCheckout sets it to true just before it opens the
        // payment screen.
        BeymenApplication.getPreferences().putBoolean("stepCheckout", false)

        LinearLayoutManager(context).orientation = LinearLayoutManager.VERTICAL
        summaryAdapter = CartSummaryAdapter(context!!)

        val hopiText = getString(R.string.btn_text_hopi_cart)
        val hopiSpan = SpannableString(hopiText)
        val pinkColor = resources.getColor(R.color.hopi_pink)
        // Colors the first four characters pink and characters 4 to 27 gray. setSpan requires both
        // ends to fall inside the text, so the string must be at least 28 characters long.
        hopiSpan.setSpan(ForegroundColorSpan(pinkColor), 0, 4, 0)
        val grayColor = resources.getColor(R.color.hopi_gray)
        hopiSpan.setSpan(ForegroundColorSpan(grayColor), 4, 28, 0)
        binding.tvHopi.text = hopiSpan
        // Each button gets its own closure instance, which holds a reference to this fragment.
        binding.btnPay.setOnClickListener(CartFragmentClosure17(this))
        binding.rlOneCard.setOnClickListener(CartFragmentClosure18(this))
        binding.rlHopi.setOnClickListener(CartFragmentClosure19(this))
        binding.hopiLayout.ivHopiRemove.setOnClickListener(CartFragmentClosure20(this))
        binding.hopiLayout.ivHopiInfo.setOnClickListener(CartFragmentClosure21(this))

        var model = PageModel()
        model.category = "Basket Page"
        model.currency = "TRY"
        model.lang = "TR"

        // Reports a basket page view in TRY and TR to the Dornetra SDK each time the view is
        // created.
        DornetraManager.sendPageView(model, DornetraAnalyticManagerDornetraSendPageViewClosure())

        val fragmentActivity = activity
        val giftNote = BeymenApplication.getPreferences().getString("giftNote")
        // The dialog is created with the gift note saved in preferences, so a note entered earlier
        // is shown again.
        val dialog = CustomGiftPackDialog(fragmentActivity)
        dialog.giftNote = giftNote
        giftPackDialog = dialog

        requireActivity().intent.getStringExtra("cartID")

        expandTitle = SpannableString(getString(R.string.address_select_detail_expand_title))
        // The underline covers the whole expand title, from 0 to its length.
        expandTitle.setSpan(UnderlineSpan(), 0, expandTitle.length, 0)

        binding.clSummaryContainer.setOnClickListener {
            toggleCartDetail()
        }

        couponEditText = SpannableString(resources.getString(R.string.text_coupon_code_edit))
        couponEditText.setSpan(UnderlineSpan(), 0, binding.tvCouponEdit.length(), 0)

        binding.run {
            // One listener class serves ten views, told apart by the integer passed with this
            // fragment; the indexes run from 0 to 9 in this order.
            bottomSheetCartSummary.btnShoppingSummaryShowCartDetail.setOnClickListener(CartFragmentClickListener(this@CartFragment, 0))
            rlAutoCampaign.setOnClickListener(CartFragmentClickListener(this@CartFragment, 1))
            rlTogetherGiftPackage.setOnClickListener(CartFragmentClickListener(this@CartFragment, 2))
            rlShareBasket.setOnClickListener(CartFragmentClickListener(this@CartFragment, 3))
            rlGiftPackageInfo.setOnClickListener(CartFragmentClickListener(this@CartFragment, 4))
            rlSeparatelyGiftPackage.setOnClickListener(CartFragmentClickListener(this@CartFragment, 5))
            tvDeleteNoteTitle.setOnClickListener(CartFragmentClickListener(this@CartFragment, 6))
            tvGiftNoteText.setOnClickListener(CartFragmentClickListener(this@CartFragment, 7))
            rlGiftPack.setOnClickListener(CartFragmentClickListener(this@CartFragment, 8))
            rlShipmentNote.setOnClickListener(CartFragmentClickListener(this@CartFragment, 9))
        }

        // Dornetra
        var segmentList: MutableList<String?> = java.util.ArrayList<String?>()
        // Maps each customer segment code from the stored user properties to a CustomerSegment
        // entry by matching dornetraKey.
        if (BeymenApplication.getPreferences().getUserProperty() != null && BeymenApplication.getPreferences().getUserProperty().customerSegments.size > 0) {
            for (i in 0 until BeymenApplication.getPreferences().getUserProperty().customerSegments.size) {
                val item: CustomerSegmentsModel =
                    BeymenApplication.getPreferences().getUserProperty().customerSegments[i]
                var segment: CustomerSegment? = null
                // A customer segment code with no matching Dornetra key is skipped, not added.
                for (j in CustomerSegment.entries.indices) {
                    if (CustomerSegment.entries[j].dornetraKey
                            .equals(item.Code)
                    ) {
                        segment = CustomerSegment.entries[j]
                        break
                    }
                }
                if (segment != null) {
                    segmentList.add(segment.dornetraValue)
                }
            }
        }
        // With no matched segment, for example when no user property is stored, the list falls
        // back to the SEG_ALL value, so it is never empty when read below.
        if (segmentList.size == 0) {
            segmentList.add(CustomerSegment.SEG_ALL.dornetraValue)
        }
        val eventModel = CustomEventModel()
        eventModel.type = "triggerLabels"
        val params: MutableMap<String?, Any?> = HashMap()
        // Only the first matched segment becomes the label, even when several codes matched.
        params.put("label", segmentList[0])
        eventModel.params = params
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_cart
    }

    override fun onResume() {
        super.onResume()
        // The cart is reloaded on every resume, so changes made on other screens, such as payment
        // or product detail, appear when the user comes back.
        reloadCart()
        val userModel = BeymenApplication.getPreferences().getUser()
        if (userModel != null) {
            // User information is requested only for a logged-in user, that is, when a user model
            // is stored in preferences.
            cartViewModel.value.getUserInformation()
        }
        // The gift-pack and shipment-pack edit links both use the editGiftNote string, each
        // underlined in full.
        val giftNoteEdit = SpannableString(resources.getString(R.string.editGiftNote))
        giftNoteEdit.setSpan(UnderlineSpan(), 0, giftNoteEdit.length, 0)
        binding.tvGiftPackEdit.text = giftNoteEdit
        val shipmentNoteEdit = SpannableString(resources.getString(R.string.editGiftNote))
        shipmentNoteEdit.setSpan(UnderlineSpan(), 0, shipmentNoteEdit.length, 0)
        binding.tvShipmentPackEdit.text = shipmentNoteEdit
        refreshGiftNote()
        // Runs after reloadCart, so One Card state and point info are refreshed on every resume as
        // well.
        cartViewModel.value.checkOneCard()
        cartViewModel.value.getOneCardPointInfoModel()
    }

    /**
     * Uses EventBus's default thread mode, so the handler runs on whatever thread posts the map.
     * Each key is checked on its own, so one map can fire several reloads.
     */
    @Subscribe
    fun onEvent(map: Map<*, *>) {
        // A key present with a non-Boolean value throws a ClassCastException at this cast; an
        // absent key is skipped by the null check.
        if (map["noteApplied"] != null && map["noteApplied"] as Boolean) {
            refreshGiftNote()
        }
        if (map["cartUpdated"] != null && map["cartUpdated"] as Boolean) {
            reloadCart()
        }
        if (map["itemAdded"] != null && map["itemAdded"] as Boolean) {
            reloadCart()
        }
        // Shows all three Hopi views and the campaign name stored in preferences under
        // hopiCampaignName before the cart is reloaded.
        if (map["hopiAdded"] != null && map["hopiAdded"] as Boolean) {
            binding.hopiLayout.rlHopiActive.visibility = View.VISIBLE
            binding.rlHopi.visibility = View.VISIBLE
            binding.rlHopiCampaign.visibility = View.VISIBLE
            binding.hopiLayout.tvHopiCampaignName.text = BeymenApplication.getPreferences().getString("hopiCampaignName")
            reloadCart()
        }
    }

    /**
     * Sums the quantities of gift-flagged products across all groups. For example, two gift items
     * of quantity 1 give 2, and so does one gift item of quantity 2.
     */
    fun updateGiftVisibility() {
        giftCount = 0
        // A null productList counts as empty. A gift product with a null quantity throws at the !!
        // below.
        for (groupProductItemModel in groupProducts) {
            for (productItem in groupProductItemModel.productList.orEmpty()) {
                if (productItem.isGift == true) giftCount += productItem.quantity!!.toInt()
            }
        }

        // More than one gift unit shows the option to choose a gift package. Exactly one unit
        // marks the cart as a gift but hides that option.
        if (giftCount > 1) {
            binding.ivInfoGift.visibility = View.GONE
            BeymenApplication.getPreferences().putBoolean("isGift", true)
            binding.rlGiftPackageOption.visibility = View.VISIBLE
        } else if (giftCount > 0) {
            binding.ivInfoGift.visibility = View.GONE
            BeymenApplication.getPreferences().putBoolean("isGift", true)
            binding.rlGiftPackageOption.visibility = View.GONE
        } else {
            // With no gift units, the gift flag and the saved gift note are cleared and the
            // gift-pack row goes back to the plain border.
            binding.ivInfoGift.visibility = View.VISIBLE
            BeymenApplication.getPreferences().putBoolean("isGift", false)
            binding.rlGiftPackageOption.visibility = View.GONE

            binding.tvGiftPackEdit.visibility = View.GONE
            BeymenApplication.getPreferences().setGiftNote(null)
            binding.rlGiftPack.background = resources.getDrawable(R.drawable.border)
        }
    }

    /**
     * Only a non-null isHopiEnabled changes the Hopi row. When settings or the flag are null, the
     * row keeps its current visibility.
     */
    fun updateHopiVisibility() {
        if (BeymenApplication.getPreferences().getGlobalSettings() != null && BeymenApplication.getPreferences().getGlobalSettings().isHopiEnabled != null) {
            if (BeymenApplication.getPreferences().getGlobalSettings().isHopiEnabled == true) {
                binding.rlHopi.setVisibility(View.VISIBLE)
            } else {
                binding.rlHopi.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Switches between the item list with the pay button and the empty-cart bottom sheet. Emptying
     * the cart also clears the saved shipment note.
     */
    fun refreshEmptyState() {
        if (groupProducts.size > 0) {
            binding.svCartItems.setVisibility(View.VISIBLE)
            binding.btnPay.setVisibility(View.VISIBLE)
            binding.llBottomSheetContainer.visibility = View.GONE
        } else {
            binding.svCartItems.setVisibility(View.GONE)
            binding.btnPay.setVisibility(View.GONE)
            binding.llBottomSheetContainer.visibility = View.VISIBLE
            BeymenApplication.getPreferences().setShipmentNote(null)
            // The history strip is shown only when the history response, the items and the images
            // are all non-null. If any is null, both history layouts are hidden.
            cartHistoryResponse?.let { history ->
                cartHistoryItems?.let { items ->
                    historyImages?.let { images ->
                        binding.cartHistoryLayout.rootView.isVisible = true

                        binding.cartHistoryLayout.run {
                            bindCartHistory(history, items, images, rvCartHistory, tvCartHistoryMoreItems)
                        }

                    } ?: run {
                        binding.cartHistoryLayout.rootView.isVisible = false
                        binding.cartHistoryLayoutEmpty.rootView.isVisible = false
                    }
                } ?: run {
                    binding.cartHistoryLayout.rootView.isVisible = false
                    binding.cartHistoryLayoutEmpty.rootView.isVisible = false
                }
            } ?: run {
                binding.cartHistoryLayout.rootView.isVisible = false
                binding.cartHistoryLayoutEmpty.rootView.isVisible = false
            }
        }
    }

    /**
     * The item list and the image list are read by the same position, so a click on image n opens
     * the product of items[n]. Both lists must line up.
     */
    fun bindCartHistory(
        history: BaseResponseModel<CartHistoryResponse>,
        items: ArrayList<CartHistoryItem>,
        images: ArrayList<String>,
        recyclerView: RecyclerView,
        moreItemsText: AppCompatTextView
    ) {
        // Up to five items are shown as images. Beyond that the label shows the extra count, for
        // example eight items give "+3".
        if (history.result.Items.size > 5) {
            moreItemsText.text = "+" + (history.result.Items.size - 5) + " \u00dcr\u00fcn"
            moreItemsText.visibility = View.VISIBLE
        } else {
            moreItemsText.visibility = View.GONE
        }
        moreItemsText.setOnClickListener {
            val fragmentActivity = activity
            NavigationHelper.startActivityWithAnimation(fragmentActivity, Intent(fragmentActivity, CartHistoryActivity::class.java))
        }
        // Opens the product detail for the clicked position, using its ProductId as a string.
        val itemClickListener = object : HorizontalImageAdapter.ViewHolderClickListener {
            override fun onItemClick(view: View, position: Int) {
                NavigationHelper.openProductDetail(activity, items[position].ProductId.toString())
            }
        }
        // A new adapter is made on each bind, and context!! requires the fragment to be attached.
        val adapter = HorizontalImageAdapter(context!!, ImageType.URL, itemClickListener)
        recyclerView.adapter = adapter
        adapter.setList(images)
        recyclerView.layoutManager = NpaGridLayoutManager(1, 0)
    }

    /**
     * Only a non-empty note is shown. A null note leaves the views untouched, while an empty note
     * just hides the note text row.
     */
    fun refreshGiftNote() {
        val giftNote = BeymenApplication.getPreferences().getString("giftNote")
        if (giftNote != null) {
            if (giftNote.length > 0) {
                binding.rlGiftNoteText.setVisibility(View.GONE)
                showGiftNote()
            } else if (giftNote.equals("")) {
                binding.rlGiftNoteText.setVisibility(View.GONE)
            } else {
                binding.rlGiftNoteText.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Shows the saved note in gold yellow by reading it again from preferences.
     */
    fun showGiftNote() {
        binding.tvGiftNoteText.setTextColor(resources.getColor(R.color.gold_yellow))
        binding.tvGiftNoteText.text = BeymenApplication.getPreferences().getString("giftNote")
    }

    /**
     * Starts the One Card flow with request code 101, marking the caller as screen 1 and passing
     * the useImf flag.
     */
    fun openOneCard() {
        val intent = Intent(activity, ActivityOneCardProcess::class.java)
        intent.putExtra("one_card_from_screen", 1)
        intent.putExtra("one_card_use_imf", useImf)
        startActivityForResult(intent, 101)
        Log.i("useIMF", useImf.toString())
    }

    fun toggleCartDetail() {
        // Expanding makes the panel visible before the slide-up starts. Collapsing starts the
        // slide-down and then sets GONE at once, in the same pass.
        if (!isDetailExpanded) {
            binding.rlCartDetail.visibility = View.VISIBLE
            binding.rlCartDetail.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_up))
            // The closure runs 300 ms after the slide-up starts.
            Handler().postDelayed(CartFragmentClosure15(this), 300L)
            isDetailExpanded = true
            binding.rlCartDetail.animation.fillAfter
            binding.tvSummary.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_detail_expand, 0)
        } else {
            binding.rlCartDetail.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_down))
            binding.bottomSheetCartSummary.btnShoppingSummaryShowCartDetail.background = null
            isDetailExpanded = false
            binding.tvSummary.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_detail_close, 0)
            binding.rlCartDetail.visibility = View.GONE
        }
        // These views are looked up in the activity's hierarchy, not in this fragment's binding,
        // so they must exist in the hosting activity.
        val summaryList = requireActivity().findViewById<RecyclerView>(R.id.rvShoppingCartSummaryBottomSheet)
        val showDetailText = requireActivity().findViewById<TextView>(R.id.tvShoppingSummaryShowCartDetailBottomSheet)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        summaryList.layoutManager = layoutManager
        summaryList.adapter = summaryAdapter
        showDetailText.text = expandTitle
        showDetailText.setOnClickListener(CartFragmentClosure16(this, showDetailText))
    }

    /**
     * Sets only the flag for the request being started, and the loader is shown either way.
     */
    fun startLoading(summary: Boolean) {
        if (summary) {
            summaryPending = true
        } else {
            cartPending = true
        }
        showLoading()
    }

    /**
     * Clears one flag. For example, when the summary finishes while the cart is still pending, the
     * loader stays visible until the cart call also finishes.
     */
    fun finishLoading(summary: Boolean) {
        if (summary) {
            summaryPending = false
        } else {
            cartPending = false
        }
        if (!cartPending && !summaryPending) {
            hideLoading()
        }
    }

    /**
     * Can run from events and activity results before the view exists, so the binding is touched
     * only after the initialization check.
     */
    fun reloadCart() {
        if (::binding.isInitialized) {
            binding.llBottomSheetContainer.visibility = View.GONE
            binding.svCartItems.visibility = View.GONE
        }
        // Starts the cart, sorted cart, history and summary requests on the view model. Their
        // results come back through the observers registered in onViewCreated.
        cartViewModel.value.run {
            getCart()
            getSortedCart()
            getCartHistoryList()
            getCartSummaryV2()

            val firstName: String
            val email: String

            // A guest user gets empty strings for name and email in the share-basket request.
            if (BeymenApplication.getPreferences().getUser() != null) {
                firstName = BeymenApplication.getPreferences().getUser().firstName.toString()
                email = BeymenApplication.getPreferences().getUser().email.toString()
            } else {
                firstName = ""
                email = ""
            }

            var shareBasketRequest = ShareBasketRequest(firstName, email)
            sendShareBasketViaLink(shareBasketRequest)
        }
        // The summary is also fetched directly here, which drives summaryParams and the loading
        // flag.
        loadCartSummary()
    }

    /**
     * Marks the summary as pending, and both callbacks clear the flag, so a failure never leaves
     * the loader stuck on the summary's account.
     */
    fun loadCartSummary() {
        startLoading(true)
        RestControllerFactory.cart.getCartSummaryV2()
            .enqueue(object : CustomRetrofitCallback<CartSummaryResponseModel?>() {
                override fun onResponseReceived(
                    call: Call<CartSummaryResponseModel?>,
                    response: Response<CartSummaryResponseModel?>
                ) {
                    // The UI is touched only while the fragment is attached and the response has a
                    // body. The flag is still cleared below when these checks fail.
                    if (isAdded && activity != null && response.isSuccessful && response.body() != null) {
                        if (response.body()!!.result != null) {
                            summaryModels = response.body()!!.result!!
                        }
                        summaryAdapter.setList(summaryModels)
                        // A fresh map each time, so a row missing from the new response does not
                        // keep its value from an earlier response.
                        summaryParams = LinkedHashMap<String, String>()
                        for (item in summaryModels) {
                            if (item != null && item.summaryType != null) {
                                when (item.summaryType) {
                                    "TotalAmountToBePaid" -> {
                                        if (item.summaryValue!!.summmaryValueText != null) summaryParams!![Constant.KEY_AMOUNT_TO_BE_PAID] =
                                            item.summaryValue!!.summmaryValueText!!
                                        if (item.summaryTitle!!.titleText != null) summaryParams!![Constant.KEY_AMOUNT_TO_BE_PAID_TITLE] =
                                            item.summaryTitle!!.titleText!!
                                        // An empty Regex matches only the empty string, so this
                                        // branch runs whenever the amount text is non-empty.
                                        if (item.summaryValue!!.summmaryValueText != null && !item.summaryValue!!.summmaryValueText!!.matches(
                                                Regex("")
                                            )
                                        ) {
                                            // Strips separators and the currency. For example,
                                            // "1.234,56 TL" becomes "123456", the amount in the
                                            // smallest currency unit with no separators.
                                            cartResult.masterpassTotalAmount = item.summaryValue!!
                                                .summmaryValueText!!
                                                .replace(",", "")
                                                .replace(".", "")
                                                .replace("TL", "").trim { it <= ' ' }
                                        }
                                        binding.tvSummary.text = item.summaryValue!!.summmaryValueText
                                    }

                                    "HopiAmount" -> {
                                        if (item.summaryTitle!!.titleText != null) summaryParams!![Constant.KEY_HOPI_AMOUNT_TITLE] =
                                            item.summaryTitle!!.titleText!!
                                        if (item.summaryValue!!.summmaryValueText != null) summaryParams!![Constant.KEY_HOPI_AMOUNT] =
                                            item.summaryValue!!.summmaryValueText!!
                                    }

                                    "CargoAmount" -> {
                                        if (item.summaryValue!!.summmaryValueText != null) summaryParams!![Constant.KEY_CARGO_AMOUNT] =
                                            item.summaryValue!!.summmaryValueText!!
                                        if (item.summaryTitle!!.titleText != null) summaryParams!![Constant.KEY_CARGO_AMOUNT_TITLE] =
                                            item.summaryTitle!!.titleText!!
                                    }

                                    "TotalAmount" -> {
                                        if (item.summaryValue!!.summmaryValueText != null) {
                                            summaryParams!![Constant.KEY_TOTAL_AMOUNT] =
                                                item.summaryValue!!.summmaryValueText!!
                                            // The total row is hidden only on an exact match with
                                            // "0.00 TL". Any other format, including a zero
                                            // written another way, keeps it visible.
                                            if (item.summaryValue!!.summmaryValueText.equals("0.00 TL")) {
                                                binding.llTotalAmount.visibility = View.GONE
                                            } else {
                                                binding.llTotalAmount.visibility = View.VISIBLE
                                            }
                                        }
                                        if (item.summaryTitle!!.titleText != null) summaryParams!![Constant.KEY_TOTAL_AMOUNT_TITLE] =
                                            item.summaryTitle!!.titleText!!
                                    }

                                    else -> {}
                                }
                            }
                        }
                    }
                    // Runs whether or not the checks above passed, so a detached fragment or a bad
                    // response still clears the summary flag.
                    finishLoading(true)
                }

                override fun onFailureReceived(
                    call: Call<CartSummaryResponseModel?>?,
                    t: Throwable
                ) {
                    // The error is logged with its localized message, or with toString when there
                    // is none.
                    finishLoading(true)
                    Log.e("Cart Summary Error: ", t.localizedMessage ?: t.toString())
                }
            })
    }

    /**
     * Results are matched on the request code. Gift and shipment notes act only on RESULT_OK, and
     * request 1001 reloads the cart on any result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 27 goes on to checkout whatever the result code is, and proceedToCheckout
        // still checks its own preconditions.
        if (requestCode == 27) {
            proceedToCheckout()
        }
        if (requestCode == Constant.REQUEST_GIFT_NOTE && resultCode == Activity.RESULT_OK) {
            val note = data!!.getStringExtra("GiftNote")

            // An empty note clears the saved value and goes back to the plain border. A non-empty
            // note is saved and the row gets the gift border. The shipment-note block below does
            // the same.
            if (note!!.isEmpty()) {
                binding.tvGiftPackEdit.visibility = View.GONE
                BeymenApplication.getPreferences().setGiftNote(null)
                binding.ivGiftPackEdit.visibility = View.VISIBLE
                binding.rlGiftPack.background = resources.getDrawable(R.drawable.border)
            } else {
                BeymenApplication.getPreferences().setGiftNote(note)
                binding.tvGiftPackEdit.visibility = View.VISIBLE
                binding.ivGiftPackEdit.visibility = View.GONE
                binding.rlGiftPack.background = resources.getDrawable(R.drawable.cart_gift_border)
            }
        }
        if (requestCode == Constant.REQUEST_SHIPMENT_NOTE && resultCode == Activity.RESULT_OK) {
            val note = data!!.getStringExtra("ShipmentNote")
            if (note!!.isEmpty()) {
                binding.tvShipmentPackEdit.visibility = View.GONE
                BeymenApplication.getPreferences().setShipmentNote(null)
                binding.ivShipmentPackEdit.visibility = View.VISIBLE
                binding.rlShipmentNote.background = resources.getDrawable(R.drawable.border)
            } else {
                BeymenApplication.getPreferences().setShipmentNote(note)
                binding.tvShipmentPackEdit.visibility = View.VISIBLE
                binding.ivShipmentPackEdit.visibility = View.GONE
                binding.rlShipmentNote.background = resources.getDrawable(R.drawable.cart_gift_border)
            }
        }
        // A successful connect saves the returned access token under HOPI_GUID and opens the
        // campaign list with the cart's amount to be paid. Any other outcome shows a general Hopi
        // error.
        if (requestCode == 99) {
            if (resultCode == Activity.RESULT_OK) {
                if (data!!.hasExtra("hopiConnectAccessToken")) {
                    val accessToken = data.getStringExtra("hopiConnectAccessToken")
                    BeymenApplication.getPreferences().putString("HOPI_GUID", accessToken)
                    HopiHelper.getInstance().openCampaignList(this, accessToken, cartResult.totalAmountToBePaid)
                } else {
                    showMessage(getString(R.string.hopi_general_error))
                }
            } else {
                showMessage(getString(R.string.hopi_general_error))
            }
        } else if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                if (data!!.hasExtra("IE_HOPI_RESULT")) {
                    hopiCampaign =
                        data.getParcelableExtra<HopiCampaignModel?>("IE_HOPI_RESULT")
                    BeymenApplication.getPreferences().putString("hopiCampaignName", hopiCampaign!!.description)
                    reloadCart()
                } else {
                    showMessage(getString(R.string.general_error))
                }
            } else if (resultCode != Activity.RESULT_CANCELED) {
                reloadCart()
            } else {
                reloadCart()
            }
        }
    }

    /**
     * Not cancelable, so the user must press the confirm button to dismiss it.
     */
    fun showNoStockDialog() {
        AlertDialog.Builder(activity)
            .setTitle(getString(R.string.general_warning))
            .setMessage(getString(R.string.no_stock_avaiable))
            .setPositiveButton(
                getString(R.string.general_okey),
                CartFragmentClosure22()
            )
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * Goes ahead only when both parameter maps exist and the cart has at least one group.
     * Otherwise the call does nothing.
     */
    fun proceedToCheckout() {
        if (checkoutParams != null
            && summaryParams != null
            && groupProducts.size > 0
        ) {
            val params = LinkedHashMap<String, String>()
            // Summary entries are added after checkout entries, so a key present in both keeps the
            // summary's value. LinkedHashMap keeps the insertion order.
            params.putAll(checkoutParams!!)
            params.putAll(summaryParams!!)
            // A stock issue shows the blocking dialog instead of navigating. The stepCheckout flag
            // is set only on the path that opens payment.
            if (!hasStockIssue) {
                BeymenApplication.getPreferences().putBoolean("stepCheckout", true)
                val intent = Intent(activity, ActivityPayment::class.java)
                intent.putExtra(Constant.EXTRA_CHECKOUT_PARAMS, params)
                intent.putExtra("CartSummaryModel", summaryModels)
                intent.putExtra("ccMessage", ccMessage)
                intent.putParcelableArrayListExtra("groupProductItemList", groupProducts)
                intent.putExtra("ccMessage", ccMessage)
                NavigationHelper.startActivityWithAnimation(activity, intent)
            } else {
                showNoStockDialog()
            }
        }
    }

    /**
     * Runs on the main thread, because it shows dialogs and touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun couponCodeReceivedFromWIS(event: CouponReceivedFromWISEvent) {
        val couponCode = event.couponCode
        // When the cart already has a coupon, the user is asked to confirm the change and the new
        // code is not applied here.
        if (cartResult.couponCode != null) {
            Utils.showConfirmDialog(
                activity,
                getString(R.string.general_warning),
                getString(R.string.coupon_code_change_warning_message),
                CartFragmentConfirmListener(this, 0),
                CartFragmentClosure2(),
                getString(R.string.general_continue),
                getString(R.string.general_cancel)
            )
            return
        }
        // Cancels every queued and running call on the shared HTTP client, so the coupon request
        // starts with nothing else in flight. The failure callbacks of the cancelled requests
        // still run.
        RestControllerFactory.client.dispatcher.cancelAll()
        showLoading()
        RestControllerFactory.cart.applyCouponCode(couponCode)
            .enqueue(object : CustomRetrofitCallback<BaseResponseModel<JSONObject>>() {
                override fun onResponseReceived(
                    call: Call<BaseResponseModel<JSONObject>>,
                    response: Response<BaseResponseModel<JSONObject>>
                ) {
                    hideLoading()
                    // The cart is reloaded only while the fragment is attached, and any message
                    // from the server is shown as a toast.
                    if (!isAdded || activity == null) return
                    reloadCart()
                    response.body()?.message?.let {
                        Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailureReceived(
                    call: Call<BaseResponseModel<JSONObject>>,
                    t: Throwable
                ) {
                    hideLoading()
                    reloadCart()
                }
            })
    }

    override fun onClick(v: View) {}

    /**
     * Removes the product at position inside group groupPosition. An out-of-range position does
     * nothing, while an invalid groupPosition throws when the list is indexed.
     */
    fun removeItem(position: Int, groupPosition: Int, cartModel: String?) {
        val products = groupProducts[groupPosition]!!.productList
        // The same product list is read later in the async callback, so the size is checked again
        // there before indexing.
        if (position >= 0 && position < products!!.size) {
            val model = products[position]!!.variantID
            CartManager.removeFromCart(
                model,
                object : CartManagerListener {
                    override fun onCartResult(message: String?, success: Boolean) {
                        // On success a remove event goes to Dornetra and analytics, the badge
                        // count is updated and the cart is reloaded. On failure only the loader is
                        // hidden.
                        if (success && products!!.size > position) {
                            val productId =
                                products[position]!!.variantID
                            val quantity = products[position]!!
                                .quantity!!.toInt()
                            val unitPrice =
                                products[position]!!.actualPriceToShowOnScreen
                            val basketModel = BasketModel()
                            basketModel.step = "remove"
                            basketModel.productId = productId
                            basketModel.quantity = quantity
                            basketModel.price = unitPrice
                            basketModel.currency = "TRY"
                            basketModel.lang = "TR"
                            DornetraManager.sendAddOrRemoveBasket(basketModel)

                            // The observable basket count is reduced by the removed quantity. For
                            // example, a count of 5 with quantity 2 becomes 3, and a count of 0 or
                            // less is set to 0.
                            val basketCount: Int =
                                BeymenApplication.getInstance().observableCount.get()!!.toInt()
                            var value = products[position]!!.variantID
                            for (i in 0 until products[position]!!.attributes!!.size) {
                                if (products[position]!!
                                        .attributes!![i]!!
                                        .iD!!.equals("2")
                                ) {
                                    value = products[position]!!
                                        .variantID
                                }
                            }
                            BeymenApplication.analytics.trackRemoveFromCart(
                                products[position],
                                BeymenApplication.getPreferences().getUser(),
                                products[position]!!
                                    .quantity,
                                BeymenApplication.getPreferences().getUserProperty(),
                                value
                            )
                            if (basketCount > 0) {
                                BeymenApplication.getInstance().observableCount.set(
                                    basketCount - products[position]!!
                                        .quantity!!.toInt()
                                )
                            } else {
                                BeymenApplication.getInstance().observableCount.set(0)
                            }
                            reloadCart()
                        } else {
                            hideLoading()
                        }
                    }
                }, cartModel
            )
        }
    }

}
