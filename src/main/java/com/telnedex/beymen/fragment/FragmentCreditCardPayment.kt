/*
 * Runs the credit card step of checkout: it collects card details, shows the order and delivery
 * summary, and starts the payment. onViewCreated binds the views, clears the shared month and
 * year, starts the loyalty point requests, sends analytics, wires the listeners and fills the
 * product list through bindGroupProducts. Each card number change goes to onCardNumberChanged,
 * which clears the cached card option and brand in CreditCardBasePaymentManager and starts a
 * lookup once enough digits are typed. requestPrePaymentCampaign asks the server for the amount to
 * pay and may ask the user to confirm a changed amount. It then checks contract approval and
 * validateInputs, copies the card data into the manager's shared fields and calls makePayment.
 */
package com.telnedex.beymen.fragment

import com.telnedex.beymen.ui.productDetails.productDeliveryRefund.adapter.SellerDetailInfoAdapter
import com.telnedex.beymen.model.responses.productDetail.productV2.Content
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import pelriren.masterpass.attributes.MasterPassEditText

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.telnedex.beymen.Analytics.AdjustEventConstant
import com.telnedex.beymen.Analytics.AdjustManager
import com.telnedex.beymen.Analytics.BaseAnalytics
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.ActivityPayment
import com.telnedex.beymen.activity.BaseActivity
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.adapter.CartSummaryAdapter
import com.telnedex.beymen.adapter.GroupProductListAdapter
import com.telnedex.beymen.adapter.OneCardPointAdapter
import com.telnedex.beymen.connection.RestControllerFactory
import com.telnedex.beymen.model.AttributeModel
import com.telnedex.beymen.model.CartItemModel
import com.telnedex.beymen.model.CartResultModel
import com.telnedex.beymen.model.CreditCardModel
import com.telnedex.beymen.model.CreditCardOption
import com.telnedex.beymen.model.FireBasePageViewModel
import com.telnedex.beymen.model.GroupProductItemModel
import com.telnedex.beymen.model.responses.GroupedOrderItem
import com.telnedex.beymen.model.responses.OrderItem
import com.telnedex.beymen.model.responses.PrePaymentCampaignControlResponse
import com.telnedex.beymen.model.responses.deliveryStore.ClickCollectStoreResponseModel
import com.telnedex.beymen.payment.CreditCardBasePaymentManager
import com.telnedex.beymen.ui.orderDetail.adapter.OrderPromotionAdapter
import com.telnedex.beymen.utils.AgreementType
import com.telnedex.beymen.utils.Constant
import com.telnedex.beymen.utils.CustomRetrofitCallback
import com.telnedex.beymen.utils.PaymentUtilsManager
import com.telnedex.beymen.viewmodel.PaymentViewModel
import com.telnedex.beymen.views.WebViewDialog
import com.mobsandgeeks.saripaar.annotation.NotEmpty

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Objects

import org.koin.java.KoinJavaComponent

import retrofit2.Call
import retrofit2.Response

/**
 * Implements OnDateSetListener so that showExpireDatePicker can register this fragment with the
 * shared date picker, and onDateSet then fills the expiry field.
 */
class FragmentCreditCardPayment : BaseFragment(), DatePickerDialog.OnDateSetListener {

    @BindView(R.id.clSummary)
    lateinit var bottomSheet: ConstraintLayout

    @BindView(R.id.bottomSheetLayout)
    lateinit var bottomSheetLayout: LinearLayout

    @BindView(R.id.btnPay)
    lateinit var btnPay: Button

    @BindView(R.id.cbAgreementApproval)
    lateinit var cbAgreementApproval: CheckBox

    @BindView(R.id.cbMasterPassCardName)
    lateinit var cbMasterPassAddCard: CheckBox

    @BindView(R.id.clSummaryContainer)
    lateinit var clSummaryContainer: ConstraintLayout

    @BindView(R.id.creditCardTaksitSpinner)
    lateinit var creditCardTaksitSpinner: Spinner

    @BindView(R.id.etMasterPassCardName)
    lateinit var etMasterPassCardName: EditText

    /**
     * validateInputs checks the same emptiness rule by hand, and requestPrePaymentCampaign calls
     * it before any payment starts.
     */
    @BindView(R.id.expireDateET)
    @NotEmpty(messageResId = R.string.err_pay_empty_field)
    lateinit var expireDateET: EditText

    @BindView(R.id.llGarantiExtraInstallment)
    lateinit var llGarantiExtraInstallment: LinearLayout
    /**
     * Built again on every bindGroupProducts call, so each call replaces the adapter that
     * rvOrderProducts shows.
     */
    lateinit var groupProductAdapter: GroupProductListAdapter

    @BindView(R.id.llMasterPassAddCard)
    lateinit var llMasterPassAddCard: LinearLayout

    @BindView(R.id.llStandardCargoInfoLayout)
    lateinit var llStandardCargoInfoLayout: ConstraintLayout

    @BindView(R.id.llTwentyFourHourCargoInfoLayout)
    lateinit var llTwentyFourHourCargoInfoLayout: ConstraintLayout

    @BindView(R.id.ll_extra_installment)
    lateinit var ll_extra_installment: LinearLayout

    @BindView(R.id.ll_installment)
    lateinit var ll_installment: LinearLayout

    @BindView(R.id.nameOnCardET)
    @NotEmpty(messageResId = R.string.err_pay_empty_field)
    lateinit var nameOnCardET: TextInputEditText
    /**
     * Has no binding annotation: onViewCreated looks it up in the activity layout, so it can't be
     * used before then. At payment time it is also handed to the manager as cardNumberInput.
     */
    lateinit var cardNumberEditText: MasterPassEditText
    @BindView(R.id.preInfo)
    lateinit var preInfo: TextView
    /**
     * Looked up in the activity like cardNumberEditText. Its editable text becomes the CVV, and
     * the view itself is passed to the manager as cardCvcInput.
     */
    lateinit var cvcEditText: MasterPassEditText
    var creditCardModel: CreditCardModel? = null

    @BindView(R.id.rlContract)
    lateinit var rlContract: RelativeLayout

    @BindView(R.id.rlCosmeticsWarningArea)
    lateinit var rlCosmeticsWarningArea: RelativeLayout

    @BindView(R.id.rlOneCardInfo)
    lateinit var rlOneCardInfo: RelativeLayout

    @BindView(R.id.rlPreInfo)
    lateinit var rlPreInfo: RelativeLayout

    @BindView(R.id.rlPrivacyNotice)
    lateinit var rlPrivacyNotice: RelativeLayout

    @BindView(R.id.rvMasterPassAddCard)
    lateinit var rvMasterPassAddCard: LinearLayout

    @BindView(R.id.rvOneCardPoint)
    lateinit var rvOneCardPoint: RecyclerView

    @BindView(R.id.rvOrderProducts)
    lateinit var rvOrderProducts: RecyclerView

    @BindView(R.id.rvPromotionProducts)
    lateinit var rvPromotionProducts: RecyclerView
    /**
     * Created in onViewCreated with an installment count of 1. That count is what the first
     * loyalty point calculation uses.
     */
    lateinit var creditCardOption: CreditCardOption

    @BindView(R.id.scrollViewCC)
    lateinit var scrollViewCC: NestedScrollView

    @BindView(R.id.textInputLayoutCardNo)
    lateinit var textInputLayoutCardNo: TextInputLayout

    @BindView(R.id.textInputLayoutCvv)
    lateinit var textInputLayoutCvv: TextInputLayout

    @BindView(R.id.textInputLayoutExpireDate)
    lateinit var textInputLayoutExpireDate: TextInputLayout

    @BindView(R.id.textInputLayoutNameOnCard)
    lateinit var textInputLayoutNameOnCard: TextInputLayout

    @BindView(R.id.tvCartItemCount)
    lateinit var tvCartItemCount: TextView

    @BindView(R.id.tvCosmeticsWarningMessage)
    lateinit var tvCosmeticsWarningMessage: TextView

    @BindView(R.id.tvCosmeticsWarningTitle)
    lateinit var tvCosmeticsWarningTitle: TextView

    @BindView(R.id.tvEditCart)
    lateinit var tvEditCart: TextView

    @BindView(R.id.tvGarantiExtraInstallment)
    lateinit var tvGarantiExtraInstallment: TextView

    @BindView(R.id.tvMasterPassCardName)
    lateinit var tvMasterPassCardName: TextView

    @BindView(R.id.tvOneCardInfoTitle)
    lateinit var tvOneCardInfoTitle: TextView

    @BindView(R.id.tvOneCardPointSaving)
    lateinit var tvOneCardPointSaving: TextView

    @BindView(R.id.tvOneCardVIPInformation)
    lateinit var tvOneCardVIPInformation: TextView

    @BindView(R.id.tvStandardCargoInfoDescription)
    lateinit var tvStandardCargoInfoDescription: TextView

    @BindView(R.id.tvSummary)
    lateinit var tvSummary: TextView

    @BindView(R.id.tvTitlePromotionProducts)
    lateinit var tvTitlePromotionProducts: TextView

    @BindView(R.id.tvTwentyFourHourCargoInfo)
    lateinit var tvTwentyFourHourCargoInfo: TextView

    @BindView(R.id.tvTwentyFourHourCargoInfoDescription)
    lateinit var tvTwentyFourHourCargoInfoDescription: TextView

    @BindView(R.id.tvTwentyFourHourCargoInfoTitle)
    lateinit var tvTwentyFourHourCargoInfoTitle: TextView

    /**
     * Created in onViewCreated from the hosting activity.
     */
    lateinit var webViewDialog: WebViewDialog
    /**
     * Set in onViewCreated and read by toggleBottomSheet, so toggling before onViewCreated has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var cartSummaryAdapter: CartSummaryAdapter
    /**
     * The underlined expand title that toggleBottomSheet puts on the cart detail text each time it
     * runs.
     */
    lateinit var summaryTitleText: SpannableString

    @BindView(R.id.ykbTaksitSpinner)
    lateinit var ykbTaksitSpinner: Spinner
    /**
     * Koin returns a Lazy, so the view model is only resolved the first time value is read, which
     * happens in onViewCreated.
     */
    val paymentViewModel: Lazy<PaymentViewModel> = KoinJavaComponent.inject(PaymentViewModel::class.java)
    /**
     * Starts collapsed, and toggleBottomSheet flips it on each call.
     */
    var isBottomSheetExpanded = false
    /**
     * One picker instance for the life of the fragment. showExpireDatePicker sets it up again
     * before each show, and a successful campaign response dismisses it if it is still added.
     */
    val datePickerFragment = CreditCardDatePickerFragment()
    /**
     * Starts false. While it is false, requestPrePaymentCampaign shows the contract error and
     * hides the loading indicator instead of paying.
     */
    var isContractApproved: Boolean = false
    /**
     * Filled by onCardNumberChanged with the first four trimmed characters and a fixed mask, for
     * example "1234567812345678" gives "1234 **** **** ****", and shorter input gives "".
     * openAgreement passes it on.
     */
    var maskedCardNo = ""
    /**
     * The card number text exactly as received by onCardNumberChanged, dashes included.
     */
    var rawCardNumber: String = ""
    /**
     * The value that requestPrePaymentCampaign copies into the manager as both selectedCardNumber
     * and cardNumber.
     */
    var cardNumber: String = ""
    val oneCardPointAdapter = OneCardPointAdapter()
    /**
     * Set from totalAmountToBePaid on each successful campaign response.
     */
    var paidAmount: Double? = null
    /**
     * The activity's total when the view was created. The change message quotes it as the old
     * amount.
     */
    var originalAmount: Double? = null
    /**
     * The last amount the user was asked about. It starts equal to originalAmount and moves to
     * paidAmount when the change dialog opens. For example, with 100.0 stored and a response of
     * 120.0 the dialog appears and 120.0 is stored, so a repeated 120.0 response goes straight to
     * payment.
     */
    var lastKnownAmount: Double? = null

    /**
     * Alternates between expanded and collapsed using isBottomSheetExpanded, swapping the slide
     * animation and the trailing icon of tvSummary. Every call, in either direction, also
     * re-attaches the summary list and title found in the activity, so it depends on
     * cartSummaryAdapter and summaryTitleText being set first.
     */
    fun toggleBottomSheet() {
        if (!isBottomSheetExpanded) {
            // Made visible before the slide-up starts, so the animation has something to draw.
            bottomSheetLayout.visibility = View.VISIBLE
            bottomSheetLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_up))
            // Handler() with no argument binds to the current thread's looper, so the action runs
            // on that thread after 300 ms.
            Handler().postDelayed(FragmentCreditCardPaymentClosure3(this), 300)
            isBottomSheetExpanded = true
            bottomSheetLayout.animation.fillAfter
            tvSummary.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_detail_expand,
                0
            )
        } else {
            // The layout is set to GONE right after this animation starts, in the last step of
            // this branch.
            bottomSheetLayout.startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.slide_down
                )
            )
            // The expand branch does not set a background itself.
            bottomSheet.setBackground(null)
            isBottomSheetExpanded = false
            tvSummary.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_detail_close,
                0
            )
            bottomSheetLayout.visibility = View.GONE
        }
        // Both views are looked up in the activity rather than in this fragment's view, so they
        // must exist in the activity layout. requireActivity throws if the fragment is detached.
        val cartSummaryRecyclerView: RecyclerView = requireActivity().findViewById(R.id.rvShoppingCartSummaryBottomSheet)
        val cartDetailTextView: TextView = requireActivity().findViewById(R.id.tvShoppingSummaryShowCartDetailBottomSheet)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        cartSummaryRecyclerView.layoutManager = layoutManager
        cartSummaryRecyclerView.adapter = cartSummaryAdapter
        cartDetailTextView.text = summaryTitleText
        // A new click listener replaces the old one on every toggle.
        cartDetailTextView.setOnClickListener(FragmentCreditCardPaymentClosure4(this, cartDetailTextView))
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_credit_card_payment
    }

    override fun onClick(v: View) {
    }

    /**
     * Writes the picked values as "month/year", for example month 3 and year 2030 give "3/2030".
     * validateInputs and requestPrePaymentCampaign later read the text before the slash as the
     * month and the last four characters as the year. The manager receives the same two values as
     * strings.
     */
    override fun onDateSet(datePicker: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        expireDateET.setText("$monthOfYear/$year")
        val date = monthOfYear.toString()
        val yearAsString = year.toString()
        CreditCardBasePaymentManager.selectedMonth = date
        CreditCardBasePaymentManager.selectedYear = yearAsString
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewCreated = true
        (requireActivity() as ActivityPayment).showInfoMessage(getString(R.string.text_credit_bank_card))
        (requireActivity() as ActivityPayment).showInfoMessage(getString(R.string.text_credit_bank_card))
        // Both card inputs live in the activity layout, not in this fragment's own view.
        cardNumberEditText = requireActivity().findViewById(R.id.number)
        cvcEditText = requireActivity().findViewById(R.id.cvc)
        webViewDialog = WebViewDialog(requireActivity())
        val creditCardBasePaymentManager = CreditCardBasePaymentManager.instance
        // Clears any month and year left in the shared manager fields from an earlier visit.
        // onDestroyView clears them again.
        CreditCardBasePaymentManager.selectedMonth = null
        CreditCardBasePaymentManager.selectedYear = null
        val paymentViewModel2 = paymentViewModel.value
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        // They are registered before the two requests below start.
        paymentViewModel2.oneCardLoyaltyPointCalculationResult.observe(viewLifecycleOwner, PaymentLiveDataObserver(this, 0))
        paymentViewModel2.oneCardPointInfoResult.observe(viewLifecycleOwner, PaymentLiveDataObserver(this, 1))
        // Hides the add-card area only when global settings exist and have the flag off. Missing
        // settings leave it as it is.
        if (!(BeymenApplication.getClientPreferences().getGlobalSettings() == null || BeymenApplication.getClientPreferences().getGlobalSettings().isMasterPassActive)) {
            rvMasterPassAddCard.visibility = View.GONE
        }
        creditCardOption = CreditCardOption()
        // The !! on the next call relies on this assignment.
        creditCardOption.installmentCount = 1
        // "credit_card" is the same method string sent to the campaign check and to the agreement
        // page.
        paymentViewModel2.getOneCardLoyaltyPointCalculation(
            creditCardOption.installmentCount!!,
            "credit_card"
        )
        paymentViewModel2.getOneCardPointInfoModel()
        val analytics: BaseAnalytics = BeymenApplication.analytics
        // Page view for a fixed path; the five empty strings fill fields this screen has no value
        // for.
        val mScreenName = FireBasePageViewModel(
            "/creditcartpayment",
            BeymenApplication.getClientPreferences().getUser(),
            BeymenApplication.getClientPreferences().getUserProperty(),
            "",
            "",
            "",
            "",
            "",
            BeymenApplication.pageViewSource
        )
        analytics.sendPageViewEvent(mScreenName)
        // The event is kept in AdjustManager.adjustEvent as well as tracked here.
        AdjustManager.adjustEvent = AdjustEvent(AdjustEventConstant.ADJUST_EVENT_CHECKOUT_EVENT_KEY.adjustKey)
        Adjust.trackEvent(AdjustManager.adjustEvent)
        // Runs after the settings check above, so for a signed-in user the add-card area is shown
        // whatever that check did.
        if (BeymenApplication.getClientPreferences().getUser() != null) {
            rvMasterPassAddCard.visibility = View.VISIBLE
        }
        rlPreInfo.setOnClickListener(FragmentCreditCardPaymentClosure10(this))
        rlContract.setOnClickListener(FragmentCreditCardPaymentClosure11(this))
        rlPrivacyNotice.setOnClickListener(FragmentCreditCardPaymentClosure12(this))
        btnPay.setOnClickListener(FragmentCreditCardPaymentClosure13(this))
        cbAgreementApproval.setOnClickListener(FragmentCreditCardPaymentClosure14(this))
        cbMasterPassAddCard.setOnCheckedChangeListener(FragmentCreditCardPaymentClosure15(this))
        expireDateET.onFocusChangeListener = FragmentCreditCardPaymentClosure16(this)
        expireDateET.setOnClickListener(FragmentCreditCardPaymentClosure17(this))
        tvMasterPassCardName.setOnClickListener(FragmentCreditCardPaymentClosure18(this))
        // openAgreement later reads activity and context from the manager and opens nothing while
        // either is null.
        creditCardBasePaymentManager.initialize(requireContext(), requireActivity())
        // Colour the approval text: plain part, linked conditions part, plain remainder
        val spannableString = SpannableString(getString(R.string.text_masterpass_add_card_approuval))
        // The span ranges are fixed offsets, so the string resource must be at least 143
        // characters long or setSpan throws IndexOutOfBoundsException. Characters 112 and 133 to
        // 142 get no colour span.
        spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.list_item_color)), 0, 112, 0)
        spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.conditions_blue)), 113, 133, 0)
        spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.list_item_color)), 143, spannableString.length, 0)
        tvMasterPassCardName.setText(spannableString)
        // Word capitalization, so card holder names start with capitals.
        nameOnCardET.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        cardNumberEditText.setTextChangeListener(FragmentCreditCardPaymentClosure20(this))
        cardNumberEditText.setCardTypeCallback(FragmentCreditCardPaymentClosure21(this))
        // context!! and activity!! below throw if the fragment is not attached.
        cartSummaryAdapter = CartSummaryAdapter(context!!)
        // The summary rows come from the activity's launching intent under the "CartSummaryModel"
        // key.
        cartSummaryAdapter.setList(activity!!.intent.getParcelableArrayListExtra("CartSummaryModel"))
        val expandedTitle = getString(R.string.address_select_detail_expand_title)
        summaryTitleText = SpannableString(expandedTitle)
        // The underline spans the whole title, from 0 to its length.
        summaryTitleText.setSpan(UnderlineSpan(), 0, summaryTitleText.length, 0)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = 1
        clSummaryContainer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                this@FragmentCreditCardPayment.toggleBottomSheet()
            }
        })
        // The extra must be present as a HashMap, or the cast throws. A missing title key leaves
        // the text null.
        tvSummary.text = (activity!!.intent.getSerializableExtra(Constant.CART_SUMMARY_DATA) as HashMap<*, *>)[Constant.SUMMARY_TITLE] as String?
        bottomSheet.setOnClickListener(FragmentClickListener(this, 2))
        // Reads the cached cart from preferences. groupProducts must not be null or the !! throws.
        bindGroupProducts(BeymenApplication.getClientPreferences().getObject("CartData", CartResultModel::class.java).groupProducts!!)
        tvEditCart.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                NavigationHelper.openBasket(this@FragmentCreditCardPayment.requireContext())
            }
        })
        // With no store, or a store whose ID is 0, the products are bound again, which reapplies
        // the cargo banner rules. With a real store both cargo banners are hidden after the
        // earlier binding.
        val clickCollectStore: ClickCollectStoreResponseModel? = (requireActivity() as ActivityPayment).clickCollectStore
        if (clickCollectStore == null || clickCollectStore.ID!!.toInt() == 0) {
            bindGroupProducts(BeymenApplication.getClientPreferences().getObject("CartData", CartResultModel::class.java).groupProducts!!)
        } else {
            llStandardCargoInfoLayout.visibility = View.GONE
            llTwentyFourHourCargoInfoLayout.visibility = View.GONE
        }
        // lastKnownAmount starts equal, so the first campaign response is compared against the
        // page's opening total.
        originalAmount = (requireActivity() as ActivityPayment).totalAmount
        lastKnownAmount = originalAmount
    }

    /**
     * Runs the final pre-payment check for the card's BIN. It sends the BIN, the method and a
     * pickup flag, then works on the asynchronous response. If the body or its formatted total is
     * missing, nothing follows: no dialog, no loading indicator, no payment.
     */
    fun requestPrePaymentCampaign(binNo: String) {
        // True only when the manager's payment type equals the pickup constant.
        val isPickup: Boolean = CreditCardBasePaymentManager.instance.paymentType == Constant.PAYMENT_TYPE_PICKUP
        RestControllerFactory.paymentService.prePaymentCampaignControl(binNo, "credit_card", isPickup).enqueue(object : CustomRetrofitCallback<PrePaymentCampaignControlResponse>() {
            override fun onFailureReceived(call: Call<PrePaymentCampaignControlResponse>, th: Throwable) {
                // On failure the manager's customerId goes back to its saved value and no payment
                // is attempted.
                CreditCardBasePaymentManager.instance.customerId = CreditCardBasePaymentManager.savedCustomerId
            }

            override fun onResponseReceived(call: Call<PrePaymentCampaignControlResponse>, response: Response<PrePaymentCampaignControlResponse>) {
                if (response.isSuccessful && response.body() != null && response.body()!!.totalAmountToBePaidFormatted != null) {
                    val formattedTotal = response.body()!!.totalAmountToBePaidFormatted
                    // The formatted total goes into the manager's customerId field, the field that
                    // the failure path restores from savedCustomerId.
                    CreditCardBasePaymentManager.instance.customerId = formattedTotal
                    paidAmount = response.body()!!.totalAmountToBePaid
                    // Ask the user to confirm when the amount to pay changed since the payment page was opened
                    if (FirebaseRemoteConfig.getInstance().getBoolean("isCheckoutAmountControlActive")) {
                        // Differences under one unit are ignored. For example, 250.00 against
                        // 249.50 differs by 0.5 and goes on to pay, while 248.00 differs by 2.0
                        // and opens the dialog.
                        if (paidAmount != null && lastKnownAmount != null && Math.abs(paidAmount!! - lastKnownAmount!!) >= 1.0) {
                            // Quotes originalAmount, not lastKnownAmount, so after several changes
                            // the message still shows the amount from when the page opened.
                            val changeCampaignAmountMessage = getString(R.string.change_campaign_message, originalAmount, paidAmount)
                            lastKnownAmount = paidAmount
                            val builder = AlertDialog.Builder(getContext())
                            val dialogViews = layoutInflater.inflate(R.layout.dialog_change_campaign, null)
                            builder.setView(dialogViews)
                            val dialog = builder.create()
                            val confirmButton = dialogViews.findViewById<Button>(R.id.btnMakePayment)
                            val backButton = dialogViews.findViewById<TextView>(R.id.tvBack)
                            dialogViews.findViewById<TextView>(R.id.tvCampaignDescription).text = changeCampaignAmountMessage
                            confirmButton.setOnClickListener(FragmentCreditCardPaymentClosure5(this@FragmentCreditCardPayment, dialog))
                            backButton.setOnClickListener(FragmentCreditCardPaymentClosure6(dialog))
                            dialog.show()
                            // Ends this response here. The payment steps below do not run on this
                            // path, and neither does the delayed action at the end.
                            return
                        }
                    }
                    // Closes a still-open expiry picker before the loading indicator appears.
                    if (datePickerFragment != null && datePickerFragment.isAdded) {
                        datePickerFragment.dismiss()
                    }
                    (requireActivity() as BaseActivity).showLoading()
                    if (!isContractApproved) {
                        showErrorMessage(getString(R.string.err_pay_contract))
                        (requireActivity() as BaseActivity).hideLoading()
                    } else {
                        // Stored before validation, so the manager holds the typed text even when
                        // validateInputs fails.
                        CreditCardBasePaymentManager.expireDate = expireDateET.text.toString()
                        if (validateInputs()) {
                            creditCardTaksitSpinner.selectedItemPosition
                            CreditCardBasePaymentManager.selectedCardNumber = cardNumber
                            val cardHolderName = nameOnCardET.text.toString().trim { it <= ' ' }
                            val cardNumberValue = cardNumber
                            val cardCvv = cvcEditText.editableText.toString()
                            val expireDate = CreditCardBasePaymentManager.expireDate!!
                            // For example, "03 / 2030" gives "03" as the month and "2030" as the
                            // year; the year is always the last four characters.
                            val expiryMonth = expireDate.substring(0, expireDate.indexOf("/")).trim { it <= ' ' }
                            val expiryYear = expireDate.substring(expireDate.length - 4).trim { it <= ' ' }
                            CreditCardBasePaymentManager.cardHolderName = cardHolderName
                            CreditCardBasePaymentManager.cardNumber = cardNumberValue
                            CreditCardBasePaymentManager.cardCvv = cardCvv
                            CreditCardBasePaymentManager.expiryMonth = expiryMonth
                            CreditCardBasePaymentManager.expiryYear = expiryYear
                            // The input views themselves are handed to the manager along with
                            // their values.
                            CreditCardBasePaymentManager.cardNumberInput = cardNumberEditText
                            CreditCardBasePaymentManager.cardCvcInput = cvcEditText
                            CreditCardBasePaymentManager.saveCardCheckBox = cbMasterPassAddCard
                            CreditCardBasePaymentManager.cardHolderInput = etMasterPassCardName
                            // Starts the payment with the values stored above.
                            CreditCardBasePaymentManager.instance.makePayment()
                        } else {
                            (requireActivity() as BaseActivity).hideLoading()
                        }
                    }
                    // Scheduled after every successful response that did not stop at the amount
                    // dialog, whether payment started or not.
                    Handler().postDelayed(FragmentCreditCardPaymentClosure19(), 2000)
                }
            }
        })
    }

    /** Hides the YKB extra-installment area (the installment callbacks call it when no offer applies). */
    fun hideExtraInstallment() {
        ll_extra_installment.visibility = View.GONE
    }

    /** Shows the seller's name, and its e-mail when there is one, in a bottom sheet. */
    fun showSellerInfo(sellerName: String, sellerEmail: String) {
        val contents = arrayListOf(Content(sellerName, getString(R.string.seller_detail_name)))
        if (sellerEmail.isNotEmpty()) contents.add(Content(sellerEmail, getString(R.string.seller_detail_email)))
        val dialog = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.dialog_seller_detail_info, null)
        dialog.setContentView(view)
        view.findViewById<RecyclerView>(R.id.rvSellerInfoDetail).adapter = SellerDetailInfoAdapter(contents)
        // Tapping the title closes the sheet; the name row always comes first.
        view.findViewById<View>(R.id.tvTitleDialog).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Builds the order product list and chooses which cargo banner to show. The 24-hour banner and
     * the standard banner are both hidden first, and at most one is shown again. The choice
     * depends on countBeymenProducts, on how many lines and pieces are marked available for
     * 24-hour cargo, and on whether same-day delivery is on. Promotion products and the cart item
     * count are filled at the end.
     */
    fun bindGroupProducts(groupProductModels: ArrayList<GroupProductItemModel>) {
        // Default description; the branches below may replace it.
        tvTwentyFourHourCargoInfoDescription.text = BeymenApplication.getClientPreferences().getGlobalSettings()?.someProductsAreAvailableForTwentyFourHourCargo
        ArrayList<OrderItem>()
        val orderItemModels = ArrayList<OrderItem>()
        for (i in groupProductModels.indices) {
            val groupProductListModel = groupProductModels.get(i)
            for (j in groupProductListModel.productList!!.indices) {
                val cartItemModel = groupProductListModel.productList!!.get(j) as CartItemModel
                val size = if (cartItemModel.attributes != null && cartItemModel.attributes!!.size > 0) (cartItemModel.attributes!![0] as AttributeModel).valueText else ""
                val size2 = if (cartItemModel.attributes != null && cartItemModel.attributes!!.size > 1) (cartItemModel.attributes!![1] as AttributeModel).valueText else ""
            }
            GroupedOrderItem(orderItemModels, null, null, null, null, null, null, null, null, groupProductListModel.sellerName, groupProductListModel.sellerCode, null, (Objects.equals(groupProductListModel.sellerName, "Beymen")).not(), groupProductListModel.sellerTitle, groupProductListModel.sellerKepAddress, groupProductListModel.sellerTaxNo, null, groupProductListModel.sellerType)
        }
        val productSelectionListener = FragmentCreditCardPaymentClosure8(this)
        // Whether a store was selected comes from the "isSelectedStore" preference.
        groupProductAdapter = GroupProductListAdapter(requireContext(), groupProductModels, productSelectionListener, BeymenApplication.getClientPreferences().getBoolean("isSelectedStore"))
        val countBeymenProducts = paymentViewModel.value.countBeymenProducts(groupProductModels)
        // Total quantity of products that can be shipped with 24-hour cargo
        var twentyFourHourQuantity = 0
        // Lines that qualify, compared with countBeymenProducts, which counts lines, not pieces
        var availableLineCount = 0
        // For example, line A with quantity "2" that is available and line B with quantity "1"
        // that is not give a quantity of 2 and a line count of 1. parseInt throws
        // NumberFormatException on a non-numeric quantity.
        for (i in groupProductModels.indices) {
            for (j in groupProductModels[i].productList!!.indices) {
                if ((groupProductModels[i].productList!!.get(j) as CartItemModel).TwentyFourHoursCargoInformation?.available == true) {
                    twentyFourHourQuantity += Integer.parseInt((groupProductModels[i].productList!!.get(j) as CartItemModel).quantity)
                    availableLineCount += 1
                }
            }
        }
        llTwentyFourHourCargoInfoLayout.visibility = View.GONE
        llStandardCargoInfoLayout.visibility = View.GONE
        // With one counted product or none, no cargo banner is shown.
        if (countBeymenProducts <= 1) {
            llStandardCargoInfoLayout.visibility = View.GONE
            llTwentyFourHourCargoInfoLayout.visibility = View.GONE
        } else {
            // Every counted line qualifies, so the 24-hour banner shows with the all-products
            // text.
            if (availableLineCount == countBeymenProducts) {
                llTwentyFourHourCargoInfoLayout.visibility = View.VISIBLE
                tvTwentyFourHourCargoInfoDescription.text = BeymenApplication.getClientPreferences().getGlobalSettings()?.allProductsAreAvailableForTwentyFourHourCargo
            } else if (twentyFourHourQuantity > 0) {
                if (!BeymenApplication.getInstance().isSameDayDeliveryEnabled()) {
                    llTwentyFourHourCargoInfoLayout.visibility = View.VISIBLE
                    tvTwentyFourHourCargoInfoTitle.visibility = View.VISIBLE
                    // Uses twentyFourHourQuantity, the number of pieces, not the number of lines.
                    tvTwentyFourHourCargoInfoTitle.text = " (" + twentyFourHourQuantity + " Adet \u00dcr\u00fcn)"
                    tvTwentyFourHourCargoInfoDescription.text = BeymenApplication.getClientPreferences().getGlobalSettings()?.someProductsAreAvailableForTwentyFourHourCargo
                }
                if (BeymenApplication.getInstance().isSameDayDeliveryEnabled()) {
                    llTwentyFourHourCargoInfoLayout.visibility = View.GONE
                    llStandardCargoInfoLayout.visibility = View.VISIBLE
                    tvStandardCargoInfoDescription.text = BeymenApplication.getClientPreferences().getGlobalSettings()?.sameDayDeliveryAndSomeProductsAreAvailableForTwentyFourHourCargo
                }
            } else {
                if (!BeymenApplication.getInstance().isSameDayDeliveryEnabled()) {
                    llTwentyFourHourCargoInfoLayout.visibility = View.GONE
                    llStandardCargoInfoLayout.visibility = View.VISIBLE
                    tvStandardCargoInfoDescription.text = BeymenApplication.getClientPreferences().getGlobalSettings()?.allProductsConformToStandardCargo
                }
                if (BeymenApplication.getInstance().isSameDayDeliveryEnabled()) {
                    llTwentyFourHourCargoInfoLayout.visibility = View.GONE
                    llStandardCargoInfoLayout.visibility = View.VISIBLE
                    tvStandardCargoInfoDescription.text = BeymenApplication.getClientPreferences().getGlobalSettings()?.sameDayDeliveryAndAllProductsConformToStandardCargo
                }
            }
        }
        rvOrderProducts.adapter = groupProductAdapter
        rvOrderProducts.layoutManager = LinearLayoutManager(requireContext(), 1, false)
        val allPromotionProductsArr = ArrayList(BeymenApplication.getClientPreferences().getObject("CartData", CartResultModel::class.java).promotionProducts)
        val promotionClickListener = FragmentCreditCardPaymentClosure9(this)
        val promotionProductsAdapter = OrderPromotionAdapter(requireActivity(), allPromotionProductsArr, null, promotionClickListener)
        // The promotion adapter is only attached when there is at least one promotion product.
        // Otherwise the title and list are hidden.
        if (allPromotionProductsArr.size > 0) {
            tvTitlePromotionProducts.visibility = View.VISIBLE
            rvPromotionProducts.visibility = View.VISIBLE
            rvPromotionProducts.adapter = promotionProductsAdapter
        } else {
            tvTitlePromotionProducts.visibility = View.GONE
            rvPromotionProducts.visibility = View.GONE
        }
        // The !! throws if the shared observable count holds null.
        tvCartItemCount.text = "(" + BeymenApplication.getInstance().observableCount.get()!!.toInt() + " Adet)"
    }

    interface ResetTokenListener {
        fun onResetTokenResult(success: Boolean)
    }

    interface ResetTokenListenerNew {
        fun onResetTokenReceived(token: String, referenceNo: String, success: Boolean)
    }

    /**
     * Checks the name, the card number, that an expiry is present, the expiry month and then the
     * CVV, in that order. It stops at the first failure, sets an error on that field's layout and
     * returns false. Each check that passes clears its own error, and every failure scrolls to the
     * top of the name field.
     */
    fun validateInputs(): Boolean {
        if (nameOnCardET.text!!.length == 0) {
            textInputLayoutNameOnCard.error = getString(R.string.please_enter_card_name)
            scrollViewCC.scrollTo(0, nameOnCardET.top)
            return false
        }
        textInputLayoutNameOnCard.error = null
        if (!cardNumberEditText.isValid || cardNumberEditText.isEmpty) {
            textInputLayoutCardNo.error = getString(R.string.please_enter_valid_card_number)
            scrollViewCC.scrollTo(0, nameOnCardET.top)
            return false
        }
        textInputLayoutCardNo.error = null
        if (expireDateET.text.length == 0) {
            textInputLayoutExpireDate.error = getString(R.string.please_enter_valid_card_last_usage_date)
            scrollViewCC.scrollTo(0, nameOnCardET.top)
            return false
        }
        val expireDate = expireDateET.text.toString()
        val instance = Calendar.getInstance()
        val month: Int
        val year: Int
        if (expireDate != null && !expireDate.isEmpty()) {
            // parseInt throws NumberFormatException if the month or year part is not numeric.
            month = Integer.parseInt(expireDate.substring(0, expireDate.indexOf("/")).trim { it <= ' ' })
            year = Integer.parseInt(expireDate.substring(expireDate.length - 4).trim { it <= ' ' })
        } else {
            year = 0
            month = 0
        }
        // Calendar field 1 is YEAR and field 2 is the zero-based MONTH, hence the +1. For example,
        // in March 2030 the current month is 3, so "2/2030" fails and "3/2030" passes. Only a date
        // in the current year is compared by month here.
        if (year == instance.get(1) && month < instance.get(2) + 1) {
            textInputLayoutExpireDate.error = getString(R.string.last_usage_date_not_correct)
            scrollViewCC.scrollTo(0, nameOnCardET.top)
            return false
        }
        textInputLayoutExpireDate.error = null
        if (!cvcEditText.isValid || cvcEditText.isEmpty) {
            textInputLayoutCvv.error = getString(R.string.please_enter_valid_card_cvv)
            scrollViewCC.scrollTo(0, nameOnCardET.top)
            return false
        }
        textInputLayoutCvv.error = null
        return true
    }

    companion object {
        @JvmStatic
        fun onCardNumberChanged(fragmentCreditCardPayment: FragmentCreditCardPayment, cardNumber: String) {
            val creditCardBasePaymentManager = CreditCardBasePaymentManager.instance
            CreditCardBasePaymentManager.creditCardOption = null
            CreditCardBasePaymentManager.selectedCreditCardOption = null
            CreditCardBasePaymentManager.cardBrand = null
            val checkBinNumberDigitCount: Int = BeymenApplication.getClientPreferences().getGlobalSettings().checkBinNumberDigitCount
            if (!(cardNumber.isEmpty() || cardNumber.replace("-", "").trim { it <= ' ' }.length < checkBinNumberDigitCount)) {
                val digits = cardNumber.replace("-", "")
                val binNumber = digits.substring(0, checkBinNumberDigitCount)
                val hashMap = HashMap<String, String>()
                hashMap.put("cardNo", binNumber)
                if (creditCardBasePaymentManager.paymentType === Constant.PAYMENT_TYPE_PICKUP) {
                    hashMap.put("isPickup", "true")
                }
                PaymentUtilsManager.loadCreditCard(binNumber, hashMap, FragmentCreditCardPaymentClosure22(fragmentCreditCardPayment))
            }
            // Only the first four digits are kept for display
            fragmentCreditCardPayment.maskedCardNo = if (cardNumber.trim { it <= ' ' }.length >= 4) cardNumber.trim { it <= ' ' }.substring(0, 4) + " **** **** ****" else ""
            fragmentCreditCardPayment.rawCardNumber = cardNumber
        }

        @JvmStatic
        fun openAgreement(fragmentCreditCardPayment: FragmentCreditCardPayment, agreementType: AgreementType) {
            val creditCardBasePaymentManager = CreditCardBasePaymentManager.instance
            val fourCharCardNo = fragmentCreditCardPayment.maskedCardNo
            val activity = creditCardBasePaymentManager.activity
            if (activity != null) {
                val context = creditCardBasePaymentManager.context
                if (context != null) {
                    val shippingAddress = creditCardBasePaymentManager.shippingAddress
                    val billingAddress = creditCardBasePaymentManager.billingAddress
                    val pickupStore = creditCardBasePaymentManager.pickupStore
                    NavigationHelper.openAgreementPage(
                        activity as ActivityPayment,
                        context.getString(R.string.text_pay_contract),
                        null,
                        false,
                        null,
                        agreementType,
                        "credit_card",
                        fourCharCardNo,
                        shippingAddress?.ID,
                        billingAddress?.ID,
                        if (pickupStore != null) pickupStore.ID.toString() else null
                    )
                }
            }
        }

        @JvmStatic
        fun showExpireDatePicker(fragmentCreditCardPayment: FragmentCreditCardPayment) {
            val datePickerFragment = fragmentCreditCardPayment.datePickerFragment
            datePickerFragment.mode = 0
            datePickerFragment.dateEditText = fragmentCreditCardPayment.expireDateET
            datePickerFragment.context = fragmentCreditCardPayment.activity
            datePickerFragment.dateSetListener = fragmentCreditCardPayment
            datePickerFragment.show(fragmentCreditCardPayment.activity!!.supportFragmentManager, "CreditCardDatePicker")
        }
    }

    /**
     * Clears the shared month and year so they do not outlive this view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        CreditCardBasePaymentManager.selectedMonth = null
        CreditCardBasePaymentManager.selectedYear = null
    }

}
