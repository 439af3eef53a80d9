/*
 * Shows the order-success screen after checkout. newInstance puts the checkout response, order id
 * and an analytics flag into the arguments. onViewCreated reads them to request order details from
 * the injected CheckoutSuccessViewModel, then subscribes to its LiveData for order detail, grouped
 * products, customer and guest verification, and user properties. bindOrderSummary is the public
 * entry point: it fills the product list, fast-delivery banner, promotion list and basket count
 * from a grouped cart. All view access goes through the nullable binding, which exists only
 * between onCreateView and onDestroyView.
 */
package com.telnedex.beymen.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.review.ReviewManagerFactory
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.ActivityPayment
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.activity.OrderDetailClickListener
import com.telnedex.beymen.activity.UserPropertyObserver
import com.telnedex.beymen.adapter.GroupProductListAdapter
import com.telnedex.beymen.adapter.ProductClickListener
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.databinding.FragmentCheckoutSuccessBinding
import com.telnedex.beymen.model.AttributeModel
import com.telnedex.beymen.model.CartResultModel
import com.telnedex.beymen.model.CheckOutResponseContainer
import com.telnedex.beymen.model.GroupProductItemModel
import com.telnedex.beymen.model.GuestUserCheckCustomerVerificationResponse
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.GroupedOrderItem
import com.telnedex.beymen.model.responses.OrderItem
import com.telnedex.beymen.model.responses.UserCheckCustomerVerificationResponse
import com.telnedex.beymen.model.responses.productDetail.productV2.Content
import com.telnedex.beymen.ui.orderDetail.adapter.OrderPromotionAdapter
import com.telnedex.beymen.ui.productDetails.productDeliveryRefund.adapter.SellerDetailInfoAdapter
import com.telnedex.beymen.utils.IOnBackPressed
import com.telnedex.beymen.utils.OnClickInterface
import com.telnedex.beymen.verification.VerificationPhoneActivity
import com.telnedex.beymen.viewmodel.CheckoutSuccessViewModel
import kotlin.Lazy
import org.koin.java.KoinJavaComponent

/**
 * Implements IOnBackPressed so the host can forward back presses here; the handler scrolls the
 * page instead of navigating.
 */
class CheckoutSuccessFragment : Fragment(), IOnBackPressed {

    /**
     * Scrolls svTop all the way to its end.
     */
    override fun onBackPressed() {
        binding!!.svTop.fullScroll(View.FOCUS_DOWN)
    }

    /**
     * Koin resolves the view model the first time .value is read. onCreate can read it, so the
     * view model may be created before the view exists.
     */
    private val checkoutViewModel: Lazy<CheckoutSuccessViewModel> =
        KoinJavaComponent.inject(CheckoutSuccessViewModel::class.java)

    private var needsRefresh = false

    private var verificationResponse: UserCheckCustomerVerificationResponse? = null

    private var productAdapter: GroupProductListAdapter? = null
    private var binding: FragmentCheckoutSuccessBinding? = null

    /**
     * Must run while the view exists, because every step goes through binding!!. It walks cart
     * twice, first to build OrderItem objects and then to count fast-delivery lines. It also reads
     * the saved CartData and basketCount preferences.
     */
    fun bindOrderSummary(cart: ArrayList<GroupProductItemModel>) {

        // This is the default banner text. Later steps may replace it with the standard-cargo or
        // all-products text, and whichever setText runs last wins.
        binding!!.tvTwentyFourHourCargoInfoDescription.setText(
            BeymenApplication.getClientPreferences().getGlobalSettings()?.someProductsAreAvailableForTwentyFourHourCargo
        )

        // Shared by every order item built below
        val attributeModelList = ArrayList<String>()
        // Declared outside the seller loop, so items from every seller pile up in this one list
        // instead of starting fresh per seller.
        val products = ArrayList<OrderItem>()

        for (model in cart) {
            // Destructures the group by component order. productList!! on the next line throws if
            // a group has no product list.
            val (productList, sellerId, sellerName, sellerEmail, sellerPhone, sellerAddress) = model
            for (product in productList!!) {
                // Fields are taken by position with componentN, so they follow the declaration
                // order of the product model; the skipped numbers are components this loop does
                // not use.
                val productId = product.component1()
                val quantity = product.component2()
                val deliveryMethod = product.component3()
                val name = product.component4()
                val sku = product.component5()
                val imageUrl = product.component6()
                val price = product.component7()
                val tyItemUuid = product.component8()
                val attributeValues = product.component10()
                val isGiftable = product.component14()
                val unitPrice = product.component17()
                val returnableDay = product.component19()
                val deliveryTypeDescription = product.component23()
                val discount = product.component26()
                val packagingId = product.component28()
                val isTimeoutFromAPI = product.component29()
                val productBrand = product.component30()
                val productOrigin = product.component33()
                val isReturnable = product.component36()
                val twentyFourHoursCargoInformation = product.component37()

                var decanterMlName: String? = null
                var decanterMlValue: String? = null
                // The first attribute's valueText becomes decanterMlName and the second's becomes
                // decanterMlValue. With one attribute the value stays null; with none, both do.
                if (attributeValues != null && attributeValues.size > 0) {
                    decanterMlName = attributeValues.get(0)
                        .valueText
                }

                if (attributeValues != null && attributeValues.size > 1) {
                    decanterMlValue = attributeValues.get(1)
                        .valueText
                }

                // Arguments are positional, so their order must match the OrderItem constructor
                // exactly. sku and price each fill two slots and discount fills four. Each !!
                // throws a NullPointerException if that product field is null.
                products.add(
                    OrderItem(
                        productId!!.toLong(),
                        price!!.toFloat(),
                        sku,
                        decanterMlName,
                        decanterMlValue,
                        name,
                        sku,
                        imageUrl,
                        quantity!!.toInt(),
                        unitPrice!!.toFloat(),
                        price.toFloat(),
                        discount!!.toFloat(),
                        discount.toFloat(),
                        discount.toFloat(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        deliveryMethod!!.toInt(),
                        returnableDay,
                        deliveryTypeDescription,
                        null,
                        discount,
                        packagingId,
                        isTimeoutFromAPI,
                        productBrand,
                        null,
                        attributeModelList,
                        isGiftable!!,
                        null,
                        deliveryTypeDescription,
                        null,
                        isReturnable,
                        null,
                        null,
                        null,
                        false,
                        false,
                        null,
                        productOrigin,
                        null,
                        twentyFourHoursCargoInformation,
                        tyItemUuid,
                    )
                )
            }

            var isMP = true
            if (sellerName == "Beymen") {
                isMP = false
            }

            GroupedOrderItem(
                products,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                sellerName,
                sellerId,
                null,
                isMP,
                sellerEmail,
                sellerPhone,
                sellerAddress,
            )
        }

        // The list adapter is built from cart itself, not from the OrderItem list above. Its
        // seller-info callback opens sellerDetailInfoSheet.
        productAdapter = GroupProductListAdapter(
            requireContext(),
            cart,
            object : GroupProductListAdapter.GroupOrderItemListener {
                override fun onItemSellerInfoClicked(name: String, email: String) {
                    sellerDetailInfoSheet(name = name, email = email)
                }
            },
            BeymenApplication.getClientPreferences().getBoolean("isSelectedStore")
        )
        // availableProductCount sums the quantities of qualifying lines, availableLineCount counts
        // those lines, and totalProductCount counts every line. Example: a line with quantity 3
        // that qualifies plus a line with quantity 2 that does not gives 3, 1 and 2.
        var availableProductCount = 0
        var totalProductCount = 0;
        var availableLineCount = 0

        for (i in cart.indices) {
            for (j in cart[i].productList!!.indices) {
                // A product without cargo information does not qualify. quantity is force-unwrapped
                // for qualifying products, so a null quantity throws here. A quantity that is
                // not an integer string makes Integer.parseInt throw.
                if (cart[i].productList!![j].TwentyFourHoursCargoInformation?.available == true
                ) {
                    availableProductCount += Integer.parseInt(
                        cart[i].productList!![j].quantity!!
                    )
                    availableLineCount += 1
                }
                totalProductCount += 1
            }
        }

        // This only hides the layout; nothing here makes it visible, so with a non-zero count it
        // keeps whatever visibility it already had.
        if (availableProductCount == 0) {
            binding!!.llTwentyFourHourCargoInfoLayout.setVisibility(View.GONE)
        }

        // Compares the count of qualifying line items with the count of all line items. If every
        // product qualifies, the two match regardless of quantities.
        if (availableLineCount == totalProductCount) {
            // An empty cart also reaches this branch, because 0 equals 0, even though the layout
            // was just hidden.
            binding!!.tvTwentyFourHourCargoInfoDescription.setText(
                BeymenApplication.getClientPreferences().getGlobalSettings()?.sameDayDeliveryAndAllProductsConformToStandardCargo
            )
        }

        // Checked last, so when the application reports all products as 24-hour cargo, this text
        // replaces both earlier choices.
        if (BeymenApplication.getInstance().areAllProductsTwentyFourHourCargo()) binding!!.tvTwentyFourHourCargoInfoDescription.setText(
            BeymenApplication.getClientPreferences().getGlobalSettings()?.allProductsAreAvailableForTwentyFourHourCargo
        )

        // The title embeds the summed quantity rather than the line count; with the example above
        // it shows 3 in the parentheses.
        val hizliDelikat = "Hızlı Teslimat ($availableProductCount Adet Ürün)"
        binding!!.tvTwentyFourHourCargoInfoTitle.setText(hizliDelikat)

        binding!!.rvOrderProducts.setAdapter(productAdapter)
        val layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        binding!!.rvOrderProducts.setLayoutManager(layoutManager)

        // Promotions come from the cart saved under CartData, not from the cart argument. The
        // promotion list is copied into a new ArrayList before use.
        val cartData = BeymenApplication.getClientPreferences()
            .getObject("CartData", CartResultModel::class.java)

        val promotionProducts = ArrayList(cartData.promotionProducts)

        val orderPromotionAdapter = OrderPromotionAdapter(requireActivity(), promotionProducts, null,
            object : OnClickInterface {
                override fun onItemClicked(view: View, position: Int) {
                    NavigationHelper.openProductDetail(
                        activity,
                        position.toString()
                    )
                }
            })

        // The adapter is attached only when there are promotions; otherwise both the title and the
        // list are hidden.
        if (!promotionProducts.isEmpty()) {
            binding!!.tvTitlePromotionProducts.setVisibility(View.VISIBLE)
            binding!!.rvPromotionProducts.setVisibility(View.VISIBLE)
            binding!!.rvPromotionProducts.setAdapter(orderPromotionAdapter)
        } else {
            binding!!.tvTitlePromotionProducts.setVisibility(View.GONE)
            binding!!.rvPromotionProducts.setVisibility(View.GONE)
        }

        // Shows the basketCount preference, or 0 when it is unset. For example, a stored 4 shows
        // as (4 Adet).
        binding!!.tvCartItemCount.setText(
            "(${BeymenApplication.getClientPreferences().getInt("basketCount", 0)} Adet)"
        )
    }

    // Shows the seller's name and, if present, e-mail in a bottom sheet
    private fun sellerDetailInfoSheet(name: String?, email: String?) {
        // The name always comes first. The email is added at index 1 only when it is neither null
        // nor empty, so the sheet shows one or two rows.
        val sellerInfo = ArrayList<Content>()
        sellerInfo.add(0, Content(name, getString(R.string.seller_detail_name)))
        if (email != null && email != "") {
            sellerInfo.add(1, Content(email, getString(R.string.seller_detail_email)))
        }
        // context is null once the fragment is detached, and dialog!! then throws before anything
        // is shown.
        val dialog = context?.let { BottomSheetDialog(it) }
        val dialogView = layoutInflater.inflate(R.layout.dialog_seller_detail_info, null)
        dialog!!.setContentView(dialogView)
        dialogView.setBackgroundColor(Color.TRANSPARENT)

        val tvDialogDismiss = dialogView.findViewById<TextView>(R.id.tvTitleDialog)
        val rvSellerInfoDetail = dialogView.findViewById<RecyclerView>(R.id.rvSellerInfoDetail)
        rvSellerInfoDetail.adapter = SellerDetailInfoAdapter(sellerInfo)
        rvSellerInfoDetail.adapter?.notifyDataSetChanged()
        tvDialogDismiss.setOnClickListener(DismissDialogClickListener(dialog, 0))
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        needsRefresh = true
        // Only a logged-in user triggers the verification check here. onResume repeats the call on
        // every resume with no user check, so a first start with a user calls it twice.
        if (BeymenApplication.getClientPreferences().getUser() != null) {
            checkoutViewModel.value.getCheckCustomerVerification()
        }

        val basketCount = if (arguments != null) arguments!!.getInt("basketCount", 0) else 0
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_checkout_success, container, false).let {
            // The binding is kept until the view is destroyed. Code that uses binding!! throws if
            // it runs outside the view's lifetime.
            binding = FragmentCheckoutSuccessBinding.bind(it)
            it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view; a later onCreateView binds a fresh
        // one.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        checkoutViewModel.value.getCheckCustomerVerification()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModel = checkoutViewModel
        // An explicit orderId wins. Otherwise the order id inside the checkout response argument
        // is used, and if neither exists, no order detail is requested.
        val orderId: String? = arguments?.getString("orderId")
        if (orderId != null) {
            viewModel.value.getOrderDetail(orderId)
        } else {
            var response: CheckOutResponseContainer? = null
            if (arguments != null)
                response = arguments!!.getParcelable("response")
            if (response?.result?.orderMain?.iD != null)
                viewModel.value.getOrderDetail(response.result!!.orderMain?.iD!!)
        }

        // Every observer here is tied to viewLifecycleOwner. Each is removed when the view is
        // destroyed and registered again on the next onViewCreated.
        viewModel.value.orderDetail.observe(
            viewLifecycleOwner,
            CheckoutObserver(this, 0)
        )
        // Each event starts VerificationPhoneActivity for a result with request code 30. The same
        // code goes in the ReturnCode extra, and the response goes in the UserVerification extra.
        viewModel.value.userVerificationEvent.observe(viewLifecycleOwner) { model: UserCheckCustomerVerificationResponse ->
            NavigationHelper.startActivityForResultWithAnimation(
                getActivity(),
                Intent(
                    getActivity(),
                    VerificationPhoneActivity::class.java
                ).putExtra("ReturnCode", 30).putExtra("UserVerification", model),
                30
            )
        }
        viewModel.value.userVerificationResultEvent.observe(
            viewLifecycleOwner
        ) { response: UserCheckCustomerVerificationResponse ->
            val dialog =
                context?.let { BottomSheetDialog(it) }
            val dialogView = layoutInflater.inflate(R.layout.user_verification_dialog, null)
            if (dialog != null) {
                dialog.setContentView(dialogView)
            }
            (dialogView.getParent() as View).setBackgroundColor(Color.TRANSPARENT)

            val tvVerification = dialogView.findViewById<TextView>(R.id.tvVerification)
            val tvDialogDismiss = dialogView.findViewById<TextView>(R.id.tvTitleDialog)
            val tvDesc = dialogView.findViewById<TextView>(R.id.tvDesc)
            val tvTitle = dialogView.findViewById<TextView>(R.id.tvTitle)
            // Neither verified gives the phone-and-email phrase, and only email verified gives the
            // phone phrase. Every other case, including both verified, gives the email phrase.
            val verificationText: String =
                if (!response.IsPhoneVerified && !response.IsEmailVerified) "telefon numaranızı ve e-posta adresinizi"
                else if (!response.IsPhoneVerified && response.IsEmailVerified) "telefon numaranızı"
                else "e-posta adresinizi"

            tvTitle.visibility = View.GONE
            // The chosen phrase fills the placeholder in customer_verify_all_desc.
            tvDesc.text = getString(R.string.customer_verify_all_desc, verificationText)
            tvVerification.setOnClickListener(
                ProductClickListener(
                    dialog,
                    this,
                    response,
                    2
                )
            )
            tvDialogDismiss.setOnClickListener(DismissDialogClickListener(dialog, 1))

            if (dialog != null) {
                // Lets the user close the sheet without pressing either button, for example with
                // back.
                dialog.setCancelable(true)
            }
            if (dialog != null) {
                dialog.show()
            }
        }
        viewModel.value.groupedProducts.observe(viewLifecycleOwner, CheckoutObserver(this, 1))
        // Loading shows the activity spinner and success hides it. Any other status hides the
        // spinner and the guest banner.
        viewModel.value.guestVerificationStatus.observe(viewLifecycleOwner) { model: StatusModel<*>? ->
            if (model is OnLoading) {
                (activity as? ActivityPayment)?.showLoading()
            } else if (model is OnSuccess<*>) {
                (activity as? ActivityPayment)?.hideLoading()
                // The cast to OnSuccess of BaseResponseModel is unchecked. The later cast of
                // result throws a ClassCastException if the result has another non-null type.
                val pagingModelOnSuccess = (model as OnSuccess<BaseResponseModel<*>?>).data
                if (pagingModelOnSuccess != null) {
                    val guestUserCheckCustomerVerificationResponse =
                        pagingModelOnSuccess.result as GuestUserCheckCustomerVerificationResponse?
                    if (guestUserCheckCustomerVerificationResponse != null) {
                        // The banner hides only when both email and phone are verified. A null
                        // data or result leaves its visibility unchanged.
                        if (guestUserCheckCustomerVerificationResponse.isEmailVerified && guestUserCheckCustomerVerificationResponse.isPhoneVerified) {
                            binding!!.rlGuestUserVerification.root.visibility = View.GONE
                        } else {
                            binding!!.rlGuestUserVerification.root.visibility = View.VISIBLE
                            binding!!.rlGuestUserVerification.btnGuestVerification.setOnClickListener(
                                OrderDetailClickListener(
                                    1,
                                    this,
                                    guestUserCheckCustomerVerificationResponse
                                )
                            )
                        }
                    }
                }
            } else {
                (activity as? ActivityPayment)?.hideLoading()
                binding!!.rlGuestUserVerification.root.visibility = View.GONE
            }
        }
        viewModel.value.userProperty.observe(
            viewLifecycleOwner,
            UserPropertyObserver(1)
        )

        // The review request runs asynchronously. The flow launches only if the request succeeded
        // and the fragment is still added, because requireActivity throws once the fragment is
        // detached.
        if (BeymenApplication.getClientPreferences().getBoolean("android_app_review_dialog_enabled")) {
            val manager = ReviewManagerFactory.create(BeymenApplication.appContext)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful && isAdded) manager.launchReviewFlow(requireActivity(), task.result)
            }
        }
        val response = (if (arguments != null)
            arguments!!.getParcelable<CheckOutResponseContainer>("response")
        else null)

        if (response != null) {
            !(response.isSuccess!!)
        }
    }

    companion object {

        /**
         * The arguments are read back by key, with orderId and response read in onViewCreated;
         * either may be null, and a non-null orderId takes precedence.
         */
        fun newInstance(
            response: CheckOutResponseContainer?,
            orderId: String?,
            logAnalytics: Boolean,
        ): CheckoutSuccessFragment {
            val args = Bundle()
            args.putParcelable("response", response)
            args.putString("orderId", orderId)
            args.putBoolean("logAnalytics", logAnalytics)
            return CheckoutSuccessFragment().apply { arguments = args }
        }
    }
}
