/*
 * Runs the address step of a checkout flow hosted by ActivityPayment. A two-tab pager switches
 * between the user's own addresses and store pickup. The address list is loaded from the server,
 * and the Next card checks that the chosen addresses carry a neighborhood ID before it writes
 * shipping and billing data into the activity's order info and swaps in the payment-method screen.
 * Event-bus subscribers store the chosen addresses and guest changes in fields that nextClicked
 * and saveAddressSelection read later. refreshOrderProducts rebuilds the product list and picks a
 * cargo info panel from the cart saved under "CartData" in preferences.
 */
package com.telnedex.beymen.activity

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telnedex.beymen.model.responses.productDetail.productV2.Content
import com.telnedex.beymen.ui.productDetails.productDeliveryRefund.adapter.SellerDetailInfoAdapter
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import butterknife.BindView
import butterknife.OnClick

import com.facebook.appevents.AppEventsLogger
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.telnedex.beymen.Analytics.FacebookManager
import com.telnedex.beymen.Analytics.DornetraAnalyticManager
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.adapter.CartSummaryAdapter
import com.telnedex.beymen.adapter.GroupProductListAdapter
import com.telnedex.beymen.adapter.SelectAddressViewPagerAdapter
import com.telnedex.beymen.address.SelectedSheetAddress
import com.telnedex.beymen.address.SelectedSheetAddressForBilling
import com.telnedex.beymen.connection.RestControllerFactory
import com.telnedex.beymen.eventlivedatabus.EventLiveData
import com.telnedex.beymen.eventlivedatabus.FirebaseLogLiveDataBus
import com.telnedex.beymen.events.AddressNeighborhoodCheckEvent
import com.telnedex.beymen.events.GuestAddAddressEvent
import com.telnedex.beymen.events.GuestSameAddressEvent
import com.telnedex.beymen.events.NextEvent
import com.telnedex.beymen.fragment.BaseFragment
import com.telnedex.beymen.fragment.FragmentPaymentMethodSelection
import com.telnedex.beymen.fragment.SelectOwnAddressFragment
import com.telnedex.beymen.fragment.StoreAddressFragment
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.CartResultModel
import com.telnedex.beymen.model.CartSummaryModel
import com.telnedex.beymen.model.FacebookEventsModel
import com.telnedex.beymen.model.FireBasePageViewModel
import com.telnedex.beymen.model.GroupProductItemModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.ui.orderDetail.adapter.OrderPromotionAdapter
import com.telnedex.beymen.utils.Constant
import com.telnedex.beymen.utils.CustomRetrofitCallback
import com.telnedex.beymen.utils.PriceFormatter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import retrofit2.Call
import retrofit2.Response

/**
 * Must be hosted by ActivityPayment, because several methods cast requireActivity() to it and a
 * different host would throw ClassCastException. Views are bound by ButterKnife into the nullable
 * fields below and are dereferenced with !! once the view exists.
 */
class AddressSelectFragment : BaseFragment() {
	@JvmField
	@BindView(R.id.btnAddNewAddress)
	var btnAddNewAddress: Button? = null

	@JvmField
	@BindView(R.id.tvTwentyFourHourCargoInfoTitle)
	var tvTwentyFourHourCargoInfoTitle: TextView? = null

	@JvmField
	@BindView(R.id.tvTwentyFourHourCargoInfo)
	var tvTwentyFourHourCargoInfo: TextView? = null

	@JvmField
	@BindView(R.id.flexboxLayout)
	var flexboxLayout: ConstraintLayout? = null

	@JvmField
	@BindView(R.id.clCargoInformation)
	var clCargoInformation: ConstraintLayout? = null

	@JvmField
	@BindView(R.id.llStandardCargoInfoLayout)
	var llStandardCargoInfoLayout: ConstraintLayout? = null

	@JvmField
	@BindView(R.id.llTwentyFourHourCargoInfoLayout)
	var llTwentyFourHourCargoInfoLayout: ConstraintLayout? = null

	@JvmField
	@BindView(R.id.tvTwentyFourHourCargoInfoDescription)
	var tvTwentyFourHourCargoInfoDescription: TextView? = null

	@JvmField
	@BindView(R.id.tvStandardCargoInfoDescription)
	var tvStandardCargoInfoDescription: TextView? = null

	/**
	 * Changed only by toggleBottomSheet, which reads it to decide whether to slide the summary
	 * sheet up or down.
	 */
	var bottomSheetExpanded = false

	@JvmField
	@BindView(R.id.llNextContainer)
	var llNextContainer: CardView? = null

	@JvmField
	@BindView(R.id.clSummaryContainer)
	var clSummaryContainer: ConstraintLayout? = null

	/**
	 * The clickable summary bar. While the sheet is expanded it gets a translucent background, and
	 * that background is cleared again on collapse.
	 */
	@JvmField
	@BindView(R.id.clSummary)
	var bottomSheet: ConstraintLayout? = null

	@JvmField
	@BindView(R.id.tvSummary)
	var tvSummary: TextView? = null

	@JvmField
	@BindView(R.id.nsv)
	var nestedScrollView: NestedScrollView? = null

	@JvmField
	@BindView(R.id.bottomSheetLayout)
	var bottomSheetLayout: LinearLayout? = null

	@JvmField
	@BindView(R.id.rbProductsTogether)
	var rbProductsTogether: RadioButton? = null

	@JvmField
	@BindView(R.id.rbSeparatedProducts)
	var rbSeparatedProducts: RadioButton? = null

	@JvmField
	@BindView(R.id.tvTitlePromotionProducts)
	var tvTitlePromotionProducts: TextView? = null

	@JvmField
	@BindView(R.id.rvPromotionProducts)
	var rvPromotionProducts: RecyclerView? = null

	@JvmField
	@BindView(R.id.rvOrderProducts)
	var rvOrderProducts: RecyclerView? = null

	@JvmField
	@BindView(R.id.viewPager)
	var viewPager: ViewPager2? = null

	@JvmField
	@BindView(R.id.tabLayout)
	var tabLayout: TabLayout? = null

	@JvmField
	@BindView(R.id.llNoAddress)
	var llNoAddress: LinearLayout? = null

	@JvmField
	@BindView(R.id.btnEditAddress)
	var btnEditAddress: Button? = null

	@JvmField
	@BindView(R.id.flContentAddress)
	var flContentAddress: FrameLayout? = null

	@JvmField
	@BindView(R.id.flStoreAddAddressLayout)
	var flStoreAddAddressLayout: FrameLayout? = null

	@JvmField
	@BindView(R.id.tvEditCart)
	var tvEditCart: TextView? = null

	@JvmField
	@BindView(R.id.tvCartItemCount)
	var tvCartItemCount: TextView? = null

	@JvmField
	@BindView(R.id.rlMissingNeighborhood)
	var rlMissingNeighborhood: RelativeLayout? = null

	@JvmField
	@BindView(R.id.tvMissingNeighborhoodWarning)
	var tvMissingNeighborhoodWarning: TextView? = null

	@JvmField
	@BindView(R.id.viewLine)
	var viewLine: View? = null

	@JvmField
	@BindView(R.id.constraintLayout)
	var constraintLayout: ConstraintLayout? = null

	/*
    Track missing neighborhood IDs for both shipping and billing addresses.
     */
	var selectedShippingAddress: AddressModel? = null
	/**
	 * Can be set by addressNeighborhoodCheckEvent, by guestSameAddressEvent, or by
	 * loadAddressList, which picks an entry from the freshly loaded list.
	 */
	var selectedBillingAddress: AddressModel? = null
	/**
	 * When true, nextClicked checks only the shipping address's neighborhood before it saves the
	 * selection.
	 */
	var sameAddressForBilling = false
	/**
	 * Taken from the event's isStoreAddress flag. When true, nextClicked checks only the billing
	 * address.
	 */
	var guestBillingMode = false
	/**
	 * Drives the warning banner and reflects whichever address was checked last.
	 * showMissingNeighborhoodWarning reads this flag rather than the address it is given.
	 */
	var neighborhoodMissing = false
	// Set only from the shipping address check
	var deliveryNeighborhoodMissing = false
	/**
	 * Starts empty and is replaced by each successful load in loadAddressList. When the list is
	 * empty or null, nextClicked skips the address checks.
	 */
	var addressList: List<AddressModel>? = ArrayList()
	/**
	 * Filled by the live-data observer in onViewCreated. The analytics calls in nextClicked run
	 * only once this is non-null.
	 */
	var cartResult: CartResultModel? = null
	/**
	 * Set only when a guest adds a billing address. If the reloaded list then has at least two
	 * entries, loadAddressList uses the second one as the billing address.
	 */
	var guestAddedAddress = false
	/**
	 * Shows the host activity's shared back button and title and sets them up before the base
	 * class builds the view.
	 */
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		(requireActivity() as ActivityPayment).backButton.visibility = View.VISIBLE
		(requireActivity() as ActivityPayment).backButton.setOnClickListener(AddressSelectFragmentClosure9(this))
		(requireActivity() as ActivityPayment).titleText.visibility = View.VISIBLE
		(requireActivity() as ActivityPayment).titleText.text = getString(R.string.address_select_fragment_title)
		return super.onCreateView(inflater, container, savedInstanceState)
	}

	/**
	 * The title view belongs to the activity, so it is set again whenever this fragment stops
	 * being hidden.
	 */
	override fun onHiddenChanged(hidden: Boolean) {
		super.onHiddenChanged(hidden)
		if (!hidden) {
			(requireActivity() as ActivityPayment).titleText.text = getString(R.string.address_select_fragment_title)
		}
	}

	override fun getLayoutId(): Int {
		return R.layout.fragment_select_address
	}

	/**
	 * True while the store tab at position 1 is active. It changes which branch loadAddressList
	 * takes and the delivery flag passed to checkout analytics. resetAddressTabs and tab 0 set it
	 * back to false.
	 */
	var storeSelected = false
	/**
	 * Callers must set neighborhoodMissing before calling this. The address only supplies the
	 * description shown in the text. The scroll to the top keeps the banner in view.
	 */
	fun showMissingNeighborhoodWarning(addressModel: AddressModel) {
		if (neighborhoodMissing) {
			rlMissingNeighborhood?.visibility = View.VISIBLE
			tvMissingNeighborhoodWarning?.text = resources.getString(R.string.missing_neighborhood_warning, addressModel.addressDescription)
			nestedScrollView?.fullScroll(View.FOCUS_UP)
		} else {
			rlMissingNeighborhood?.visibility = View.GONE
		}
	}

	/**
	 * Copies the selected addresses and flags from the event, then checks the neighborhood IDs,
	 * where null and 0 both count as missing. Shipping is checked first, so the banner names the
	 * shipping address when both are missing. For example, shipping ID 0 and billing ID 5 gives
	 * neighborhoodMissing true, the banner names the shipping address, and billing is not
	 * examined.
	 */
	@Subscribe
	fun addressNeighborhoodCheckEvent(addressNeighborhoodCheckEvent: AddressNeighborhoodCheckEvent?) {
		super.onEvent(addressNeighborhoodCheckEvent)
		if (addressNeighborhoodCheckEvent != null) {
			selectedShippingAddress = addressNeighborhoodCheckEvent.deliveryAddress
			selectedBillingAddress = addressNeighborhoodCheckEvent.billingAddress
			sameAddressForBilling = addressNeighborhoodCheckEvent.isSameAddress
			// Comparing with true makes a null isStoreAddress count as false.
			guestBillingMode = addressNeighborhoodCheckEvent.isStoreAddress == true
			// Shipping address neighborhoodID check
			if (selectedShippingAddress != null) {
				if (selectedShippingAddress!!.neighborhoodID == null || selectedShippingAddress!!.neighborhoodID == 0) {
					neighborhoodMissing = true
					deliveryNeighborhoodMissing = true
					showMissingNeighborhoodWarning(selectedShippingAddress!!)
				} else {
					deliveryNeighborhoodMissing = false
					neighborhoodMissing = false
					showMissingNeighborhoodWarning(selectedShippingAddress!!)
				}
			}
			// Billing address neighborhoodID check
			if (selectedBillingAddress != null) {
				// Billing address is checked only when no shipping warning is shown
				if (!neighborhoodMissing) {
					if (selectedBillingAddress!!.neighborhoodID == null || selectedBillingAddress!!.neighborhoodID == 0) {
						neighborhoodMissing = true
						showMissingNeighborhoodWarning(selectedBillingAddress!!)
					} else {
						neighborhoodMissing = false
						showMissingNeighborhoodWarning(selectedBillingAddress!!)
					}
				} else {
					// This branch runs when the flag is still true from an earlier event and this
					// event has no shipping address. Billing is then checked so the flag is
					// recomputed rather than left stale.
					if (selectedShippingAddress == null) {
						if (selectedBillingAddress!!.neighborhoodID == null || selectedBillingAddress!!.neighborhoodID == 0) {
							neighborhoodMissing = true
							showMissingNeighborhoodWarning(selectedBillingAddress!!)
						} else {
							neighborhoodMissing = false
							showMissingNeighborhoodWarning(selectedBillingAddress!!)
						}
					}
				}
			}
		}
	}

	/**
	 * Reloads the address list after a guest adds an address. The two checks below are mutually
	 * exclusive, so exactly one reload is started.
	 */
	@Subscribe
	fun guestAddAddressEvent(guestAddAddressEvent: GuestAddAddressEvent) {
		super.onEvent(guestAddAddressEvent)
		if (guestAddAddressEvent.isGuestBillingAddress) {
			guestAddedAddress = true
		}
		// The first flag (isGuestCO) true reloads without continuing; false reloads with open = true, which lets
		// loadAddressList call nextClicked once the list arrives.
		if (guestAddAddressEvent.boolean) {
			loadAddressList(false)
		}
		if (!guestAddAddressEvent.boolean) {
			loadAddressList(true)
		}
	}

	/**
	 * When isGuestCO is set, the billing address is cleared, so nextClicked in guest billing mode
	 * finds none. Otherwise, with two or more addresses, the second one becomes billing. For
	 * example, a list [A, B] yields billing B, while a single-entry list leaves billing unchanged.
	 */
	@Subscribe
	fun guestSameAddressEvent(guestSameAddressEvent: GuestSameAddressEvent?) {
		super.onEvent(guestSameAddressEvent)
		if (guestSameAddressEvent != null) {
			sameAddressForBilling = guestSameAddressEvent.isSameAddress
			if (guestSameAddressEvent.isGuestCO) {
				selectedBillingAddress = null
				addressList!!.size
			} else if (addressList!!.size > 1) {
				selectedBillingAddress = addressList?.get(1)
			}
		}
	}

	/**
	 * Bound to the Next card, and also called by loadAddressList when it is asked to continue. The
	 * analytics calls pass !storeSelected as the home-delivery flag. The branches that follow
	 * decide between a warning, handing off through NextEvent, or saving the selection.
	 */
	@OnClick(R.id.llNextContainer)
	fun nextClicked() {
		println("my gönderim adresi: $selectedShippingAddress")
		println("my fatura adresi: $selectedBillingAddress")

		if(cartResult != null) {
			BeymenApplication.analyticsV2.trackPageView(
				FireBasePageViewModel(
					"/customer/address", BeymenApplication.getPreferences().getUser(), BeymenApplication.getPreferences().getUserProperty(), "", "", "",
					"", "", BeymenApplication.trackingSource
				)
			)
			BeymenApplication.analyticsV2.trackCheckout(
					"/customer/address", "add_shipping_info",
					cartResult, selectedShippingAddress, BeymenApplication.getPreferences().getUser(), "customer", !storeSelected,
					BeymenApplication.getPreferences().getUserProperty(), null, trackingSource
			)
		}

		// Customer added no addresses
		if (addressList == null || addressList!!.size == 0) {
			// No validation happens on this path. The step is handed off by posting NextEvent on
			// the default bus.
			EventBus.getDefault().post(NextEvent())
		} else {
			// Delivery Address neighborhoodID check first
			// If billing address is required, check that one the second
			if (!guestBillingMode) {
				// In the same-address case only shipping is validated. In the separate case,
				// shipping must pass before billing is looked at. For example, shipping ID 7 with
				// billing ID null shows the billing warning and also posts NextEvent.
				if (sameAddressForBilling) {
					if (selectedShippingAddress?.neighborhoodID == null || selectedShippingAddress?.neighborhoodID == 0) {
						showMessage(getString(R.string.warning_please_edit_delivery_address))
					} else {
						// Save selected addresses to preferences and open payment method selection page
						saveAddressSelection(selectedBillingAddress)
					}
				} else {
					if (selectedShippingAddress?.neighborhoodID == null || selectedShippingAddress?.neighborhoodID == 0) {
						showMessage(getString(R.string.warning_please_edit_delivery_address))
					} else {
						if (selectedBillingAddress?.neighborhoodID == null || selectedBillingAddress?.neighborhoodID == 0) {
							showMessage(getString(R.string.warning_please_edit_billing_address))
							EventBus.getDefault().post(NextEvent())
						} else {
							// Save selected addresses to preferences and open payment method selection page
							saveAddressSelection(selectedBillingAddress)
						}
					}
				}
			} else {
				// In guest billing mode only the billing address decides the outcome.
				if (selectedBillingAddress != null) {
					if (selectedBillingAddress?.neighborhoodID == null || selectedBillingAddress?.neighborhoodID == 0) {
						showMessage(getString(R.string.warning_please_edit_billing_address))
					} else {
						// Save selected addresses to preferences and open payment method selection page
						saveAddressSelection(selectedBillingAddress)
					}
				} else {
					if (addressList!!.isEmpty()) {
						EventBus.getDefault().post(NextEvent())
                    } else {
						showMessage(getString(R.string.warning_please_edit_billing_address))
					}

				}
			}
		}
	}

	/**
	 * Order matters in this method. Analytics and intent data are read first, then the tabs and
	 * listeners are wired, then addresses load, and the product list is built last.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		viewCreated = true
		// storeSelected is a field and survives view recreation, so a rebuilt view for the store
		// tab starts with the delivery panels hidden.
		if (storeSelected) {
			constraintLayout!!.visibility = View.GONE
			clCargoInformation!!.visibility = View.GONE
		}
		trackingSource = BeymenApplication.trackingSource
		val activity = requireActivity()
		// Keeps only CartResultModel values, and only while the fragment is added. Any other value
		// posted to the channel is ignored.
		val cartObserver = object : Observer<Any?> {
			override fun onChanged(o: Any?) {
				if (isAdded) {
					if (o is CartResultModel) {
						cartResult = o
					}
				}
			}
		}
		// Entry 0 of the shared map is created here if it is absent. This lets this observer and
		// any later poster share one EventLiveData instance.
		val liveDataMap = FirebaseLogLiveDataBus.firebaseLiveDataMap
		var liveData = liveDataMap.get(0) as EventLiveData<Any?>?
		if (liveData == null) {
			liveData = EventLiveData<Any?>()
			liveDataMap.put(0, liveData)
		}
		// Observing with viewLifecycleOwner ties the observer to this view rather than to the
		// fragment instance.
		liveData.observe(viewLifecycleOwner, cartObserver)
		bottomSheet!!.setOnClickListener(ClickHandler(this, 1))
		btnEditAddress!!.setOnClickListener(AddressSelectFragmentClosure10(this))
		cartSummaryAdapter = CartSummaryAdapter(requireContext())
		// The summary list comes from the intent extra "CartSummaryModel" and is handed to the
		// adapter as read, even if it is null.
		val list = requireActivity().intent.getParcelableArrayListExtra<CartSummaryModel>("CartSummaryModel")
		cartSummaryAdapter.setList(list)
		val expandTitle = getString(R.string.address_select_detail_expand_title)
		// The label starts as the underlined expand title. toggleBottomSheet's click listener
		// swaps it between the expand and collapse strings.
		detailToggleText = SpannableString(expandTitle)
		detailToggleText.setSpan(UnderlineSpan(), 0, detailToggleText.length, 0)
		val linearLayoutManager = LinearLayoutManager(context)
		linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
		// The activity must be started with a String map under KEY_CART_SUMMARY. If it is missing,
		// the cast throws.
		intentExtras = requireActivity().intent.getSerializableExtra(Constant.KEY_CART_SUMMARY) as HashMap<String, String>
		val sizeString = intentExtras[Constant.KEY_SIZE]
		val discountString = intentExtras[Constant.KEY_DISCOUNT]
		// Stored in the companion object, so every instance shares the value from the most recent
		// onViewCreated.
		totalPrice = intentExtras[Constant.KEY_TOTAL_PRICE]
		val taxString = intentExtras[Constant.KEY_TAX]
		val shippingString = intentExtras[Constant.KEY_SHIPPING]
		val customerFriendlyIDList = intentExtras[Constant.KEY_CUSTOMER_FRIENDLY_ID_LIST]
		val cartIDList = intentExtras[Constant.KEY_CART_ID_LIST]
		// The "groupProductItemList" extra is required, because !! throws when it is absent.
		groupProducts = requireActivity().intent.getParcelableArrayListExtra("groupProductItemList")!!
		val sessionID = intentExtras[Constant.KEY_SESSION_ID]
		val basketTypeCode = intentExtras[Constant.KEY_BASKET_TYPE_CODE]
		val basketUpdateDate = intentExtras[Constant.KEY_BASKET_UPDATE_DATE]
		DornetraAnalyticManager.sendCheckoutEvent(groupProducts, PriceFormatter.parsePrice(totalPrice))
		val checkoutContext = context
		val checkoutValue = PriceFormatter.parsePrice(totalPrice)
		val logger = if (checkoutContext != null) AppEventsLogger.newLogger(checkoutContext) else null
		val facebookEvents = ArrayList<FacebookEventsModel>()
		// Builds one Facebook content entry per cart line, holding the product ID and quantity.
		// Lines in groups with a null productList are skipped.
		for (groupProductItem in groupProducts) {
			val productList = groupProductItem.productList
			if (productList != null) {
				for (cartItem in productList) {
					val quantity = cartItem.quantity
					facebookEvents.add(FacebookEventsModel(cartItem.productID, quantity?.toInt()))
				}
			}
		}
		val checkoutParams = Bundle()
		checkoutParams.putString("fb_content", FacebookManager.toContentJson(facebookEvents))
		checkoutParams.putString("fb_content_type", "product")
		// fb_num_items counts groups, not lines or pieces. For example, two groups holding three
		// lines give fb_num_items 2 and three content entries.
		checkoutParams.putInt("fb_num_items", groupProducts.size)
		checkoutParams.putString("fb_currency", "TRY")
		// With no context there is no logger, and the initiated-checkout event is silently
		// skipped. The currency above is fixed to "TRY".
		logger?.logEvent("fb_mobile_initiated_checkout", checkoutValue, checkoutParams)
		val result =
			SpannableString(getString(R.string.text_masterpass_add_card_approuval))
		val textColor = resources.getColor(R.color.list_item_color)
		result.setSpan(ForegroundColorSpan(textColor), 0, 112, 0)
		val agreementColor = resources.getColor(R.color.conditions_blue)
		result.setSpan(ForegroundColorSpan(agreementColor), 113, 133, 0)
		result.setSpan(ForegroundColorSpan(textColor), 143, result.length, 0)
		clSummaryContainer!!.setOnClickListener(AddressSelectFragmentClosure11(this))
		// Shows the total price string exactly as it arrived in the intent map, without
		// reformatting.
		tvSummary!!.text = totalPrice
		// Sticky selections left on the bus are removed so that subscribers registering later do
		// not receive a selection from an earlier visit.
		val selectedSheetAddress = EventBus.getDefault().getStickyEvent(SelectedSheetAddress::class.java)
		if (selectedSheetAddress != null) {
			EventBus.getDefault().removeStickyEvent(selectedSheetAddress)
		}
		val selectedSheetAddressForBilling = EventBus.getDefault().getStickyEvent(SelectedSheetAddressForBilling::class.java)
		if (selectedSheetAddressForBilling != null) {
			EventBus.getDefault().removeStickyEvent(selectedSheetAddressForBilling)
		}
		val selectAddressViewPagerAdapter = SelectAddressViewPagerAdapter(this)
		viewPager!!.adapter = selectAddressViewPagerAdapter
		// The configuration callback leaves each tab unchanged.
		val tabLayoutMediator = TabLayoutMediator(tabLayout!!, viewPager!!) { tab, position -> }
		tabLayoutMediator.attach()
		// The first tab is the default, so the stored store flag is reset to match.
		BeymenApplication.getPreferences().putBoolean("isSelectedStore", false)

		tabLayout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
			override fun onTabUnselected(tab: TabLayout.Tab) {}

			override fun onTabReselected(tab: TabLayout.Tab) {}

			// Preferences are written before refreshOrderProducts in both branches, because the
			// product adapter reads "isSelectedStore" when it is built. The visibility changes
			// made after the refresh in the store branch override the cargo panels that the
			// refresh had chosen.
			override fun onTabSelected(tab: TabLayout.Tab) {
				if (tab.position == 0) {
					// Tab 0 gets a fresh pager adapter, and the shipping options are requested for
					// home delivery.
					viewPager!!.adapter = SelectAddressViewPagerAdapter(this@AddressSelectFragment)
					resetAddressTabs(this@AddressSelectFragment)
					storeSelected = false
					RestControllerFactory.cart.getShippingOptions(storeSelected).enqueue(AddressSelectFragmentClosure14(this@AddressSelectFragment))
					BeymenApplication.getPreferences().putBoolean("isSelectedStore", false)
					llTwentyFourHourCargoInfoLayout!!.visibility = View.VISIBLE
					flexboxLayout!!.visibility = View.VISIBLE
					clCargoInformation!!.visibility = View.VISIBLE
					llNextContainer!!.visibility = View.VISIBLE
					refreshOrderProducts(BeymenApplication.getPreferences().getObject("CartData", CartResultModel::class.java).groupProducts!!)
				}
				if (tab.position == 1) {
					// ViewPager2's FragmentStateAdapter tags each page "f" plus its item ID, which
					// defaults to the position. The cast assumes that page 1 holds
					// StoreAddressFragment.
					val selectedfragment = childFragmentManager.findFragmentByTag("f" + tabLayout!!.selectedTabPosition)
					if (selectedfragment != null) {
						(selectedfragment as StoreAddressFragment).viewModel.value.getAddresses()
					}
					viewPager!!.visibility = View.VISIBLE
					storeSelected = true
					BeymenApplication.getPreferences().putBoolean("isSelectedStore", true)
					flContentAddress!!.visibility = View.GONE
					rlMissingNeighborhood?.visibility = View.GONE
					if (addressList!!.isEmpty()) {
						llNoAddress!!.visibility = View.VISIBLE
					}
					RestControllerFactory.cart.getShippingOptions(storeSelected).enqueue(AddressSelectFragmentClosure14(this@AddressSelectFragment))
					refreshOrderProducts(BeymenApplication.getPreferences().getObject("CartData", CartResultModel::class.java).groupProducts!!)
					flexboxLayout!!.visibility = View.GONE
					clCargoInformation!!.visibility = View.GONE
					llTwentyFourHourCargoInfoLayout!!.visibility = View.GONE
					llStandardCargoInfoLayout!!.visibility = View.GONE
				}
			}

		})
		// Tab views are children of the TabLayout's first child, the tab strip. Index 1 is the
		// store tab.
		val tabs = tabLayout!!.getChildAt(0) as LinearLayout
		if (tabs.getChildAt(1) != null) {
			val tab = tabs.getChildAt(1)
			tab.setOnTouchListener(object : View.OnTouchListener {
				override fun onTouch(v: View, event: MotionEvent): Boolean {
					// When the activity holds a ccMessage, the message is shown and the touch is
					// consumed, so the store tab cannot be selected. Otherwise the touch passes
					// through.
					if ((requireActivity() as ActivityPayment).ccMessage != null) {
						showMessage((requireActivity() as ActivityPayment).ccMessage)
						return true
					}
					showMessage((requireActivity() as ActivityPayment).ccMessage)
					return false
				}
			})
		}
		// The first load does not auto-advance. Passing true would call nextClicked once the list
		// arrives.
		loadAddressList(false)
		// The radio buttons are restored from the stored package choice. refreshOrderProducts can
		// later force "isSinglePackage" back to false.
		if (BeymenApplication.getPreferences().getBoolean("isSinglePackage")) {
			rbProductsTogether!!.isChecked = true
		} else rbSeparatedProducts!!.isChecked = true
		refreshOrderProducts(BeymenApplication.getPreferences().getObject("CartData", CartResultModel::class.java).groupProducts!!)
		// The two radio buttons are kept exclusive by hand. Each click stores the choice and
		// rebuilds the product list, so the cargo panels follow the new choice.
		rbProductsTogether!!.setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View) {
				if (rbProductsTogether!!.isChecked) {
					rbSeparatedProducts!!.isChecked = false
					BeymenApplication.getPreferences().putBoolean("isSinglePackage", true)
					refreshOrderProducts(BeymenApplication.getPreferences().getObject("CartData", CartResultModel::class.java).groupProducts!!)
					groupProductListAdapter.notifyDataSetChanged()
				}
			}
		})
		rbSeparatedProducts!!.setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View) {
				if (rbSeparatedProducts!!.isChecked) {
					rbProductsTogether!!.isChecked = false
					BeymenApplication.getPreferences().putBoolean("isSinglePackage", false)
					refreshOrderProducts(BeymenApplication.getPreferences().getObject("CartData", CartResultModel::class.java).groupProducts!!)
					groupProductListAdapter.notifyDataSetChanged()
				}
			}
		})
		tvEditCart!!.setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View) {
				// The edit link leaves the checkout step and opens the basket.
				NavigationHelper.openBasket(requireContext())
			}
		})
		btnAddNewAddress!!.setOnClickListener(ClickHandler(this, 0))
	}

	/**
	 * Fetches the addresses and, on success, replaces addressList and removes any
	 * "FragmentAddAddress" child. On the store tab, a single address becomes billing. For a guest
	 * on the own tab who added a billing address, with at least two entries, the second entry
	 * becomes billing. With open set to true, both of these cases continue through nextClicked.
	 * The other own-tab cases reset the tabs only when open is false. An empty result shows the
	 * no-address view. A failed request is only logged.
	 */
	fun loadAddressList(open: Boolean) {
		val connectorService = RestControllerFactory.category
		val service = connectorService.getAddressListCall()
		service.enqueue(object : CustomRetrofitCallback<BaseResponseModel<List<AddressModel>>>() {
			public override fun onResponseReceived(call: Call<BaseResponseModel<List<AddressModel>>>, response: Response<BaseResponseModel<List<AddressModel>>>) {
				val activity = getActivity()
				hideLoading()
				// The response can arrive after the fragment is detached. Touching
				// childFragmentManager or views at that point would throw.
				if (isAdded && activity != null) {
					if (response.isSuccessful) {
						addressList = response.body()!!.result
						val fragment = childFragmentManager.findFragmentByTag("FragmentAddAddress");
						if (fragment != null) {
							childFragmentManager.beginTransaction()
									.remove(fragment)
									.commit()
						}
						if (response.body() != null && response.body()!!.result != null && !response.body()!!.result.isEmpty()) {
							viewPager!!.visibility = View.VISIBLE
							if (storeSelected) {
								if (addressList!!.size == 1) {
									selectedBillingAddress = addressList!![0]
								}
								if (open) {
									nextClicked()
									if (fragment != null) {
										childFragmentManager.beginTransaction()
												.remove(fragment)
												.commit()
									}
								}
							} else {
								// A null user is treated as a guest checkout.
								if (BeymenApplication.getPreferences().getUser() == null) {
									if (guestAddedAddress && addressList!!.size >= 2) {
										selectedBillingAddress = addressList!![1]
										if (open) {
											if (fragment != null) {
												childFragmentManager.beginTransaction()
														.remove(fragment)
														.commit()
											}
											nextClicked()
										}
									} else {
										if (!open) {
											resetAddressTabs(this@AddressSelectFragment)
										}
									}
								} else {
									if (!open) {
										resetAddressTabs(this@AddressSelectFragment)
									}
								}
							}
							llNextContainer!!.visibility = View.VISIBLE
							llNoAddress!!.visibility = View.GONE
						} else {
							llNoAddress!!.visibility = View.VISIBLE
							viewPager!!.visibility = View.GONE
						}
					}
				}
			}

			override fun onFailureReceived(call: Call<BaseResponseModel<List<AddressModel>>>, t: Throwable) {
				Log.e("getAddressList Error ", t.getLocalizedMessage())
			}
		})
	}

	/**
	 * Finds the visible pager page by its "f" tag. On the own-address page it requires a shipping
	 * address, writes the IDs and neighborhood into the activity's orderInfo, stores the choice in
	 * preferences, and opens payment. On the store page it delegates to validateSelection. Whether
	 * billing differs from shipping is read from the child's sameAsDelivery, not from
	 * sameAddressForBilling.
	 */
	fun saveAddressSelection(individualShippingAddress: AddressModel?) {
		var currentFragment: Fragment? = childFragmentManager.findFragmentByTag("f" + tabLayout!!.selectedTabPosition)
		if (currentFragment is SelectOwnAddressFragment) {
			currentFragment = childFragmentManager.findFragmentByTag("f" + tabLayout!!.selectedTabPosition)
			val selectAddressFragment = currentFragment as SelectOwnAddressFragment
			val selectedBillingAddress = this.selectedBillingAddress
			val selectedAddress = this.selectedShippingAddress
			// The child's billing address is overwritten only when one is selected here. Otherwise
			// the child keeps its own.
			if (selectedBillingAddress != null) {
				selectAddressFragment.billingAddress = selectedBillingAddress
			}
			if (selectedAddress == null) {
				Toast.makeText(selectAddressFragment.activity, selectAddressFragment.getString(R.string.please_select_delivery_address),
						Toast.LENGTH_SHORT).show()
				return
			}
			println("my selectedShippingAddress: $selectedAddress")
			println("my selectedBillingAddress: " + selectAddressFragment.billingAddress)
			(requireActivity() as ActivityPayment).paymentToken = Constant.PAYMENT_TOKEN
			(requireActivity() as ActivityPayment).orderInfo.shippingAddressID = selectedAddress.id!!.toInt()
			(requireActivity() as ActivityPayment).orderInfo.shippingNeighborhood = selectedAddress.neighborhoodName
			(requireActivity() as ActivityPayment).orderInfo.shippingNeighborhoodID = selectedAddress.neighborhoodID
			// When billing differs, the child's billingAddress must have a non-null id. The !!
			// conversion below throws if it does not.
			if (selectAddressFragment.sameAsDelivery) {
				(requireActivity() as ActivityPayment).orderInfo.useShippingInfoAsBillingInfo = true
				BeymenApplication.getPreferences().putBoolean("shippingEqualBilling", true)
			} else {
				(requireActivity() as ActivityPayment).orderInfo.useShippingInfoAsBillingInfo = false
				(requireActivity() as ActivityPayment).orderInfo.billingAddressID = selectAddressFragment.billingAddress.id!!.toInt()
				BeymenApplication.getPreferences().putBoolean("shippingEqualBilling", false)
				BeymenApplication.getPreferences().putObject("selectedBillingAddress", selectAddressFragment.billingAddress)
			}
			BeymenApplication.getPreferences().putObject("selectedShippingAddress", selectedAddress)
			BeymenApplication.getPreferences().getUser()
			openPaymentMethodSelection()
		} else if (childFragmentManager.findFragmentByTag("f" + tabLayout!!.selectedTabPosition) is StoreAddressFragment) {
			val storeAddressFragment = childFragmentManager.findFragmentByTag("f" + tabLayout!!.selectedTabPosition) as StoreAddressFragment?
			if (storeAddressFragment!!.validateSelection(individualShippingAddress)) {
				openPaymentMethodSelection()
			}
		}
	}

	/**
	 * Replaces the activity's flContent container and adds the change to the back stack as "FPMS".
	 * Back then returns here, and the view is rebuilt, so onViewCreated runs again.
	 */
	fun openPaymentMethodSelection() {
		requireActivity().supportFragmentManager.beginTransaction().addToBackStack("FPMS").replace(R.id.flContent, FragmentPaymentMethodSelection(), null).commit()
	}

	/**
	 * The argument drives the adapter and all of the counts. For the line package whose sellerCode
	 * equals "beymen", the number of lines is compared with the number of 24-hour-eligible lines
	 * across all groups. For example, a package of 3 lines where 2 are eligible with quantities 1
	 * and 2 gives 2 ≠ 3 and a total of 3. With separate packages chosen, the title then reads " (3
	 * Adet Ürün)".
	 */
	fun refreshOrderProducts(groupProduct: ArrayList<GroupProductItemModel>) {
		val gpl = BeymenApplication.getPreferences().getObject("CartData", CartResultModel::class.java).groupProducts
		if ((gpl!!.size != 1 || gpl[0].productList!!.size != 1) && gpl.size >= 1) {
			for (i in gpl.indices) {
				if (gpl[i].productList!!.size >= 1) {
					for (j in gpl[i].productList!!.indices) {
						if (gpl[i].productList!![j].TwentyFourHoursCargoInformation?.available == true) {
							val cart = gpl[i].productList!![j].quantity!!.toInt()
							val cargoQuantity = gpl[i].productList!![j].TwentyFourHoursCargoInformation!!.quantity!!
						}
					}
				}
			}
		}
		// The adapter reads "isSelectedStore" at construction, so that preference must be up to
		// date before this call.
		groupProductListAdapter = GroupProductListAdapter(requireContext(), groupProduct, AddressSelectFragmentClosure7(this), BeymenApplication.getPreferences().getBoolean("isSelectedStore"))
		var totalProductCount = 0
		// Lines that qualify, compared with beymenItemCount, which counts lines, not pieces
		var availableLineCount = 0
		// Total quantity of the products available for 24 hours cargo
		for (i in groupProduct.indices) {
			for (j in groupProduct[i].productList!!.indices) {
				if (groupProduct[i].productList!![j].TwentyFourHoursCargoInformation?.available == true) {
					// Quantities are parsed as integers. A non-numeric quantity throws
					// NumberFormatException.
					totalProductCount += Integer.parseInt(groupProduct[i].productList!![j].quantity)
					availableLineCount += 1
				}
			}
		}
		// The badge shows the application-wide cart count, or 0 when it is unset. That count is
		// also stored as "basketCount".
		val cartTotalConvertToInteger = (BeymenApplication.getInstance().observableCount.get() ?: 0)
		tvCartItemCount!!.text =  "($cartTotalConvertToInteger Adet)"
		BeymenApplication.getPreferences().putInt("basketCount", cartTotalConvertToInteger)
		var beymenItemCount = 0
		for (i in groupProduct.indices) {
			if (groupProduct[i].sellerCode == "beymen") {
				// If several groups share the seller code, the last one wins.
				beymenItemCount = groupProduct[i].productList!!.size
			}
		}
		// For display purpose: Depending on if all products are available for 24 hours cargo or some products - Considering only package with sellerCode:"beymen"
		llTwentyFourHourCargoInfoLayout!!.visibility = View.GONE
		// All panels are hidden first, so each branch below only has to show what it needs.
		flexboxLayout!!.visibility = View.GONE
		llStandardCargoInfoLayout!!.visibility = View.GONE
		// With at most one line there is nothing to split, so the cargo section is hidden and
		// single-package mode is forced off.
		if (beymenItemCount <= 1) {
			flexboxLayout!!.visibility = View.GONE
			llStandardCargoInfoLayout!!.visibility = View.GONE
			clCargoInformation!!.visibility = View.GONE
			BeymenApplication.getPreferences().putBoolean("isSinglePackage", false)
		} else if (availableLineCount == beymenItemCount) {
			flexboxLayout!!.visibility = View.GONE
			llTwentyFourHourCargoInfoLayout!!.visibility = View.VISIBLE
			tvTwentyFourHourCargoInfoDescription!!.text = BeymenApplication.getPreferences().getGlobalSettings().allProductsAreAvailableForTwentyFourHourCargo
			BeymenApplication.getPreferences().putBoolean("isSinglePackage", false)
		} else if (totalProductCount > 0) {
			flexboxLayout!!.visibility = View.VISIBLE
			if (rbSeparatedProducts!!.isChecked) {
				llTwentyFourHourCargoInfoLayout!!.visibility = View.VISIBLE
				tvTwentyFourHourCargoInfoTitle!!.visibility = View.VISIBLE
				val infoTitle = " ($totalProductCount Adet Ürün)"
				tvTwentyFourHourCargoInfoTitle!!.text = infoTitle
				tvTwentyFourHourCargoInfoDescription!!.text = BeymenApplication.getPreferences().getGlobalSettings().someProductsAreAvailableForTwentyFourHourCargo
			}
			if (rbProductsTogether!!.isChecked) {
				llTwentyFourHourCargoInfoLayout!!.visibility = View.GONE
				llStandardCargoInfoLayout!!.visibility = View.VISIBLE
				tvStandardCargoInfoDescription!!.text = BeymenApplication.getPreferences().getGlobalSettings().sameDayDeliveryAndSomeProductsAreAvailableForTwentyFourHourCargo
			}
		} else {
			flexboxLayout!!.visibility = View.VISIBLE
			if (rbSeparatedProducts!!.isChecked) {
				llTwentyFourHourCargoInfoLayout!!.visibility = View.GONE
				llStandardCargoInfoLayout!!.visibility = View.VISIBLE
				tvStandardCargoInfoDescription!!.text = BeymenApplication.getPreferences().getGlobalSettings().allProductsConformToStandardCargo
			}
			if (rbProductsTogether!!.isChecked) {
				llTwentyFourHourCargoInfoLayout!!.visibility = View.GONE
				llStandardCargoInfoLayout!!.visibility = View.VISIBLE
				tvStandardCargoInfoDescription!!.text = BeymenApplication.getPreferences().getGlobalSettings().sameDayDeliveryAndAllProductsConformToStandardCargo
			}
		}
		// The adapter and layout manager are assigned again on every call.
		rvOrderProducts!!.adapter = groupProductListAdapter
		rvOrderProducts!!.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
		// Promotions come from the same cart preference. A null list becomes empty, and the
		// promotion section is then hidden.
		val promotionProducts = BeymenApplication.getPreferences().getObject("CartData", CartResultModel::class.java).promotionProducts
		val promotionProductList = ArrayList(promotionProducts.orEmpty())
		val promotionAdapter = OrderPromotionAdapter(requireActivity(), promotionProductList, null, AddressSelectFragmentClosure8(this))
		if (promotionProductList.size > 0) {
			tvTitlePromotionProducts!!.visibility = View.VISIBLE
			rvPromotionProducts!!.visibility = View.VISIBLE
			viewLine!!.visibility = View.VISIBLE
			rvPromotionProducts!!.adapter = promotionAdapter
		} else {
			tvTitlePromotionProducts!!.visibility = View.GONE
			rvPromotionProducts!!.visibility = View.GONE
			viewLine!!.visibility = View.GONE
		}
	}

	/**
	 * Shows the seller's title and, when present, its KEP address in a bottom sheet.
	 */
	fun openSellerInfo(storeName: String, sellerNumber: String?) {
		// The name row is always added. The second row is added only when sellerNumber is neither
		// null nor empty.
		val contents = ArrayList<Content>()
		contents.add(Content(storeName, getString(R.string.seller_detail_name), null))
		if (!sellerNumber.isNullOrEmpty()) {
			contents.add(Content(sellerNumber, getString(R.string.seller_detail_email), null))
		}
		val dialog = BottomSheetDialog(requireContext())
		val view = layoutInflater.inflate(R.layout.dialog_seller_detail_info, null)
		dialog.setContentView(view)
		// A transparent root lets the dialog's own sheet background show through.
		view.setBackgroundColor(Color.TRANSPARENT)
		view.findViewById<RecyclerView>(R.id.rvSellerInfoDetail).adapter = SellerDetailInfoAdapter(contents)
		// Tapping the dialog title closes the sheet.
		view.findViewById<View>(R.id.tvTitleDialog).setOnClickListener { dialog.dismiss() }
		dialog.show()
	}

	/**
	 * Expanding shows the layout, slides it up, and applies the dim background to the summary bar
	 * after 300 ms. Collapsing slides it down, clears the background, and hides the layout. Each
	 * call then rebinds the cart list and toggle label, which are looked up in the activity's view
	 * tree, so those views must exist there.
	 */
	fun toggleBottomSheet() {
		if (!bottomSheetExpanded) {
			bottomSheetLayout!!.visibility = View.VISIBLE
			val slideUp = AnimationUtils.loadAnimation(context, R.anim.slide_up)
			bottomSheetLayout!!.startAnimation(slideUp)
			// Handler() binds to the calling thread's looper, here the main thread. context!!
			// throws if the fragment is detached when the delayed action runs.
			Handler().postDelayed({ bottomSheet!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.black_transparent)) }, 300)
			bottomSheetExpanded = true
			val animation = bottomSheetLayout!!.animation
			val value = animation.fillAfter

			tvSummary!!.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_detail_expand, 0)
		} else {
			val slideDown = AnimationUtils.loadAnimation(context, R.anim.slide_down)
			bottomSheetLayout!!.startAnimation(slideDown)
			bottomSheet!!.background = null
			bottomSheetExpanded = false
			tvSummary!!.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_detail_close, 0)
			val bottomSheet = bottomSheetLayout
			bottomSheet!!.visibility = View.GONE
		}
		val rvProductList = requireActivity().findViewById<RecyclerView>(R.id.rvShoppingCartSummaryBottomSheet)
		val tvDetailExpand = requireActivity().findViewById<TextView>(R.id.tvShoppingSummaryShowCartDetailBottomSheet)
		val list = LinearLayoutManager(context)
		list.orientation = LinearLayoutManager.VERTICAL
		rvProductList.layoutManager = list
		rvProductList.adapter = cartSummaryAdapter
		tvDetailExpand.text = detailToggleText
		// The next label is chosen by comparing the displayed text with the expand string. Each
		// click also flips the adapter's show-all state, so the label and the list stay in step.
		tvDetailExpand.setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View) {
				if (tvDetailExpand.text.toString() == getString(R.string.address_select_detail_expand_title)) {
					detailToggleText = SpannableString(getString(R.string.address_select_detail_collapse_title))
				} else {
					detailToggleText = SpannableString(getString(R.string.address_select_detail_expand_title))
				}
				cartSummaryAdapter.changeShowAllStatus()
				detailToggleText.setSpan(UnderlineSpan(), 0, detailToggleText.length, 0)
				tvDetailExpand.text = detailToggleText
			}
		})
	}

	/**
	 * The address list is reloaded on every resume, without auto-advancing.
	 */
	override fun onResume() {
		super.onResume()
		loadAddressList(false)
	}

	override fun onClick(view: View) {

	}

	/**
	 * The first four properties are assigned in onViewCreated, and groupProductListAdapter in
	 * refreshOrderProducts. Reading any of them earlier throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var cartSummaryAdapter: CartSummaryAdapter
	lateinit var detailToggleText: SpannableString
	lateinit var intentExtras: HashMap<String, String>
	lateinit var groupProducts: ArrayList<GroupProductItemModel>
	lateinit var groupProductListAdapter: GroupProductListAdapter
	/**
	 * Copied from the application in onViewCreated and passed to the checkout analytics in
	 * nextClicked.
	 */
	var trackingSource: String? = null

	companion object {

		/**
		 * Shared by all instances. Each onViewCreated overwrites it with the current intent's
		 * total.
		 */
		var totalPrice: String? = null
		/**
		 * Puts the screen back into own-address mode. With an empty list it shows the no-address
		 * layout and content frame and hides Next and the pager. It then refreshes the current
		 * page's addresses. The cast means the selected tab must be 0, since the store page would
		 * throw ClassCastException.
		 */
		fun resetAddressTabs(addressSelectFragment: AddressSelectFragment) {
			addressSelectFragment.storeSelected = false
			addressSelectFragment.llNextContainer!!.visibility = View.VISIBLE
			addressSelectFragment.flStoreAddAddressLayout!!.visibility = View.GONE
			val selectedfragment = addressSelectFragment.childFragmentManager.findFragmentByTag("f" + addressSelectFragment.tabLayout!!.selectedTabPosition)
			addressSelectFragment.viewPager!!.visibility = View.VISIBLE
			addressSelectFragment.flContentAddress!!.visibility = View.GONE
			addressSelectFragment.flStoreAddAddressLayout!!.visibility = View.GONE
			if (addressSelectFragment.addressList!!.isEmpty()) {
				addressSelectFragment.llNoAddress!!.visibility = View.VISIBLE
				addressSelectFragment.flContentAddress!!.visibility = View.VISIBLE
				addressSelectFragment.llNextContainer!!.visibility = View.GONE
				addressSelectFragment.viewPager!!.visibility = View.GONE
			}
			if (selectedfragment != null) {
				(selectedfragment as SelectOwnAddressFragment).viewModel.value.getAddresses()
			}
		}
	}
}
