/*
 * Runs the Masterpass card checkout screen. When the view is created it sets up the shared
 * Masterpass payment manager, starts loading the saved cards and requests loyalty point figures
 * for one installment. It also fills the product list, the cargo panels and the cart summary from
 * the host activity's intent and the stored cart data. Tapping pay hands the card, installment and
 * CVV field to MasterpassBasePaymentManager, then asks the payment service for a campaign-adjusted
 * total; a total that differs from the displayed one by at least 1 opens a confirmation dialog,
 * and otherwise the flow checks the agreement tick and goes to a Craftgate token request or to
 * validatePayment. Nothing in this class assigns selectedCard, selectedCardPosition or cvvValue,
 * and onViewCreated must run before payBtnClicked so that originalTotalAmount is set.
 */
package com.telnedex.beymen.fragment

import com.telnedex.beymen.ui.productDetails.productDeliveryRefund.adapter.SellerDetailInfoAdapter
import com.telnedex.beymen.model.responses.productDetail.productV2.Content
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import pelriren.masterpass.attributes.MasterPassEditText
import pelriren.masterpass.data.MasterPassCard

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.telnedex.beymen.Analytics.AdjustEventConstant
import com.telnedex.beymen.Analytics.AdjustManager
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.ActivityPayment
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.adapter.CartSummaryAdapter
import com.telnedex.beymen.adapter.GroupProductListAdapter
import com.telnedex.beymen.adapter.OneCardPointAdapter
import com.telnedex.beymen.connection.RestControllerFactory
import com.telnedex.beymen.model.AttributeModel
import com.telnedex.beymen.model.CartItemModel
import com.telnedex.beymen.model.CartResultModel
import com.telnedex.beymen.model.GroupProductItemModel
import com.telnedex.beymen.model.MasterPassCardsInstallmentModel
import com.telnedex.beymen.model.request.MasterpassTokenViaCraftgateRequest
import com.telnedex.beymen.model.responses.GroupedOrderItem
import com.telnedex.beymen.model.responses.OrderItem
import com.telnedex.beymen.model.responses.PrePaymentCampaignControlResponse
import com.telnedex.beymen.model.responses.deliveryStore.ClickCollectStoreResponseModel
import com.telnedex.beymen.payment.MasterpassBasePaymentManager
import com.telnedex.beymen.ui.orderDetail.adapter.OrderPromotionAdapter
import com.telnedex.beymen.utils.AgreementType
import com.telnedex.beymen.utils.Constant
import com.telnedex.beymen.utils.CustomRetrofitCallback
import com.telnedex.beymen.utils.MasterPassManager
import com.telnedex.beymen.viewmodel.PaymentViewModel

import java.util.ArrayList
import java.util.HashMap
import java.util.Objects

import kotlin.Lazy

import org.koin.java.KoinJavaComponent

import retrofit2.Call
import retrofit2.Response

class FragmentMasterpassPayment : BaseFragment() {
    @BindView(R.id.mpCardsSpinner)
    lateinit var mpCardsSpinner: Spinner

    @BindView(R.id.cvc)
    lateinit var cardCVC: MasterPassEditText

    @BindView(R.id.masterpassInstallmentSpinner)
    lateinit var masterpassInstallmentSpinner: Spinner

    @BindView(R.id.btnMakePayment)
    lateinit var btnMakePayment: Button

    @BindView(R.id.cbAgreementApproval)
    lateinit var cbAgreementApproval: CheckBox

    @BindView(R.id.rlOneCardInfo)
    lateinit var rlOneCardInfo: RelativeLayout

    @BindView(R.id.tvOneCardVIPInformation)
    lateinit var tvOneCardVIPInformation: TextView

    @BindView(R.id.tvOneCardPointSaving)
    lateinit var tvOneCardPointSaving: TextView

    @BindView(R.id.tvOneCardInfoTitle)
    lateinit var tvOneCardInfoTitle: TextView

    @BindView(R.id.rvOneCardPoint)
    lateinit var rvOneCardPoint: RecyclerView

    @BindView(R.id.textInputLayoutCvv)
    lateinit var textInputLayoutCvv: TextInputLayout

    @BindView(R.id.ll_installment)
    lateinit var ll_installment: LinearLayout

    @BindView(R.id.preInfo)
    lateinit var preInfo: TextView

    /**
     * payBtnClicked dereferences this with !!, so a card must be set before the pay button is
     * tapped. The null check in validatePayment is reached only through the other paths into it.
     */
    var selectedCard: MasterPassCard? = null
    /**
     * Handed as it is to FragmentEditMasterpassCards when the user opens card management; this
     * class never fills it itself.
     */
    var cards: ArrayList<MasterPassCard>? = null
    var installmentModel: MasterPassCardsInstallmentModel? = null

    /**
     * Rebuilt on every setupProducts call, so it always wraps the most recent product list.
     */
    var groupProductAdapter: GroupProductListAdapter? = null

    @BindView(R.id.rvOrderProducts)
    lateinit var rvOrderProducts: RecyclerView

    @BindView(R.id.tvCartItemCount)
    lateinit var tvCartItemCount: TextView

    @BindView(R.id.rvPromotionProducts)
    lateinit var rvPromotionProducts: RecyclerView

    @BindView(R.id.tvTitlePromotionProducts)
    lateinit var tvTitlePromotionProducts: TextView

    @BindView(R.id.rlCosmeticsWarningArea)
    lateinit var rlCosmeticsWarningArea: RelativeLayout

    @BindView(R.id.tvCosmeticsWarningTitle)
    lateinit var tvCosmeticsWarningTitle: TextView

    @BindView(R.id.tvCosmeticsWarningMessage)
    lateinit var tvCosmeticsWarningMessage: TextView

    @BindView(R.id.tvEditCart)
    lateinit var tvEditCart: TextView

    @BindView(R.id.llTwentyFourHourCargoInfoLayout)
    lateinit var llTwentyFourHourCargoInfoLayout: ConstraintLayout

    @BindView(R.id.llStandardCargoInfoLayout)
    lateinit var llStandardCargoInfoLayout: ConstraintLayout

    @BindView(R.id.tvStandardCargoInfoDescription)
    lateinit var tvStandardCargoInfoDescription: TextView

    @BindView(R.id.tvTwentyFourHourCargoInfo)
    lateinit var tvTwentyFourHourCargoInfo: TextView

    @BindView(R.id.tvTwentyFourHourCargoInfoDescription)
    lateinit var tvTwentyFourHourCargoInfoDescription: TextView

    @BindView(R.id.tvTwentyFourHourCargoInfoTitle)
    lateinit var tvTwentyFourHourCargoInfoTitle: TextView

    @BindView(R.id.scrollViewCC)
    lateinit var scrollViewCC: NestedScrollView

    @BindView(R.id.tvSummary)
    lateinit var tvSummary: TextView

    @BindView(R.id.clSummary)
    lateinit var bottomSheet: ConstraintLayout

    @BindView(R.id.clSummaryContainer)
    lateinit var clSummaryContainer: ConstraintLayout

    @BindView(R.id.bottomSheetLayout)
    lateinit var bottomSheetLayout: LinearLayout

    /**
     * Created in onViewCreated but attached to a list only in toggleBottomSheet, where it is bound
     * to a RecyclerView that belongs to the activity layout.
     */
    var cartSummaryAdapter: CartSummaryAdapter? = null
    /**
     * Underlined across its whole length in onViewCreated and used as the text of the activity's
     * show-detail view each time the sheet toggles.
     */
    var expandTitle: SpannableString? = null
    /**
     * Koin resolves the view model on the first access to value, and the same instance is reused
     * after that.
     */
    val paymentViewModel: Lazy<PaymentViewModel> = KoinJavaComponent.inject(PaymentViewModel::class.java)

    val handler = Handler()
    val cardNames = ArrayList<String>()
    val installmentNames = ArrayList<String>()

    /**
     * Mirrors the checkbox only when it is clicked. While it stays false, a campaign response that
     * opens no dialog ends with the err_pay_contract message instead of a payment.
     */
    var agreementChecked = false

    /**
     * -1 means no card position. validatePayment calls makePayment only when this differs from -1,
     * and this class never changes it.
     */
    var selectedCardPosition = -1
    /**
     * validatePayment treats -1 as no installment chosen. checkPrePaymentCampaign overwrites this
     * with its argument before it sends anything.
     */
    var selectedInstallment = 1
    /**
     * Replaced in onViewCreated by the activity's paymentToken. The !! comparisons with
     * CARD_TYPE_BEYMEN throw if that token is null.
     */
    var customerType: String? = Constant.CARD_TYPE_DEFAULT
    /**
     * Passed with the CVV field to MasterpassBasePaymentManager.setSelectedCard on every pay tap.
     */
    var cvvValue = ""
    /**
     * Flipped by toggleBottomSheet; false means the next toggle expands the sheet.
     */
    var sheetExpanded = false

    val oneCardPointAdapter = OneCardPointAdapter()

    /**
     * Taken from the campaign response (totalAmountToBePaid) and compared with
     * displayedTotalAmount to decide whether the change dialog appears.
     */
    var totalAmountToBePaid: Double? = null
    /**
     * Read from the host activity at the end of onViewCreated. It is the baseline that each pay
     * tap restores into displayedTotalAmount.
     */
    var originalTotalAmount: Double? = null
    /**
     * Reset to the original total on every pay tap and set to the campaign total once the change
     * dialog is shown.
     */
    var displayedTotalAmount: Double? = null

    /**
     * The order here matters: the manager is initialized before any button can reach it, and the
     * total amounts are read last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewCreated = true

        (activity as ActivityPayment?)!!.showInfoMessage(getString(R.string.text_pay_with_masterpass_title))

        // The agreement, card-selection and payment calls made later in this class all go through
        // this shared manager instance, so it is set up before any of them can run.
        MasterpassBasePaymentManager.instance
            .initialize(requireContext(), requireActivity())

        val title =
            getString(R.string.text_masterpass_add_card_approuval)
        val sb = SpannableString(title)
        val textChange =
            resources.getColor(R.color.list_item_color)
        val textBlue = resources.getColor(R.color.conditions_blue)

        sb.setSpan(ForegroundColorSpan(textChange), 0, 112, 0)
        sb.setSpan(ForegroundColorSpan(textBlue), 113, 133, 0)
        sb.setSpan(ForegroundColorSpan(textChange), 143, sb.length, 0)

        // Replaces the default card type with the activity's token. checkPrePaymentCampaign later
        // compares it with CARD_TYPE_BEYMEN.
        customerType = (activity as ActivityPayment?)!!.paymentToken

        // Both observers are tied to viewLifecycleOwner, so delivery stops when the view is
        // destroyed and they are registered again when a new view is created. The two observers
        // differ only in their integer argument.
        paymentViewModel.value.oneCardLoyaltyPointCalculationResult.observe(
            viewLifecycleOwner,
            PaymentLiveDataObserver(this, 0)
        )

        paymentViewModel.value.oneCardPointInfoResult.observe(
            viewLifecycleOwner,
            PaymentLiveDataObserver(this, 1)
        )

        // Stores the checkout event in AdjustManager's shared field before tracking it, so any
        // later reader of that field sees this event.
        AdjustManager.adjustEvent = AdjustEvent(AdjustEventConstant.ADJUST_EVENT_CHECKOUT_EVENT_KEY.adjustKey)
        Adjust.trackEvent(AdjustManager.adjustEvent)

        // Loads the saved cards asynchronously and passes this fragment to
        // FragmentMasterpassPaymentClosure12 as the callback.
        MasterPassManager.getInstance().getCards(FragmentMasterpassPaymentClosure12(this))

        // No card has been chosen at this point in this class, so this normally logs an empty
        // string.
        Log.i("tagMP", selectedCard?.maskedCardNumber ?: "")

        // context!! requires the fragment to be attached, which onViewCreated ensures.
        cartSummaryAdapter = CartSummaryAdapter(context!!)

        // Fills the summary rows from a parcelable list that the activity received under the key
        // CartSummaryModel.
        cartSummaryAdapter!!.setList(
            requireActivity().intent.getParcelableArrayListExtra("CartSummaryModel")
        )

        val expandTitleString = getString(R.string.address_select_detail_expand_title)
        expandTitle = SpannableString(expandTitleString)
        expandTitle!!.setSpan(UnderlineSpan(), 0, expandTitle!!.length, 0)

        LinearLayoutManager(context).apply { orientation = RecyclerView.VERTICAL }

        // The cast is to a non-null type, so a missing EXTRA_SUMMARY_MAP extra throws here. A
        // value under SUMMARY_KEY that is not a String throws ClassCastException on the next line.
        val myMap = activity!!.intent.getSerializableExtra(Constant.EXTRA_SUMMARY_MAP) as HashMap<*, *>
        val cartItemCount = myMap[Constant.SUMMARY_KEY] as String?
        tvSummary.text = cartItemCount
        // Both the summary header and its container toggle the same sheet, so tapping either one
        // gives the same result.
        bottomSheet.setOnClickListener { toggleBottomSheet() }

        // The loyalty calculation always starts at one installment with the credit_card type. Its
        // result arrives through the observer registered above.
        selectedInstallment = 1
        paymentViewModel.value.getOneCardLoyaltyPointCalculation(
            selectedInstallment,
            "credit_card"
        )
        paymentViewModel.value.getOneCardPointInfoModel()

        LinearLayoutManager(context).apply { orientation = RecyclerView.VERTICAL }

        clSummaryContainer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                toggleBottomSheet()
            }
        })

        // Requires the stored CartData to have non-null groupProducts; otherwise the !! throws
        // before the rest of the view is set up.
        setupProducts(BeymenApplication.getClientPreferences().getObject("CartData", CartResultModel::class.java).groupProducts!!)

        tvEditCart.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                NavigationHelper.openBasket(requireContext())
            }
        })

        // A null store or a store whose ID parses to 0 counts as no click-and-collect store. An ID
        // that is not numeric throws NumberFormatException.
        val selectedClickAndCollectStore: ClickCollectStoreResponseModel? =
            (requireActivity() as ActivityPayment).clickCollectStore
        if (selectedClickAndCollectStore == null || selectedClickAndCollectStore.ID!!
                .toInt() == 0
        ) {
            setupProducts(BeymenApplication.getClientPreferences().getObject("CartData", CartResultModel::class.java).groupProducts!!)
        } else {
            // Bu adımda magaza click and collect mi kontrolü yapıldığından dolayı,
            // magaza secilmemisse diger iki layouttan birinin görünür olup olmayacagi setupProducts metodu iceriginde belirlenir.
            llStandardCargoInfoLayout.visibility = View.GONE
            // setupProducts has already run above, so this branch overrides whichever cargo panel
            // it made visible.
            llTwentyFourHourCargoInfoLayout.visibility = View.GONE
        }

        // Both values start equal, so the first campaign check compares the server total with the
        // activity's total.
        originalTotalAmount = (requireActivity() as ActivityPayment).totalAmount
        displayedTotalAmount = originalTotalAmount
    }

    override fun onClick(view: View?) {
    }

    @OnClick(R.id.btnMakePayment)
    fun payBtnClicked() {
        // Restoring the original total makes each tap compare the server's figure with the
        // activity's total again, and not with a campaign total from an earlier tap.
        displayedTotalAmount = originalTotalAmount
        // The card and CVV are registered with the manager before the campaign check, so both the
        // Craftgate path and validatePayment work with this selection.
        MasterpassBasePaymentManager.setSelectedCard(
            selectedCard!!,
            selectedInstallment,
            cardCVC,
            cvvValue
        )

        // Passes the field values back into checkPrePaymentCampaign, which stores the installment
        // again and builds the BIN from the card.
        checkPrePaymentCampaign(selectedCard, selectedInstallment)
    }

    @OnClick(R.id.cbAgreementApproval)
    fun cbAgreementClicked() {
        // Reads the checkbox state after the click has toggled it.
        agreementChecked = cbAgreementApproval.isChecked
    }

    @OnClick(R.id.btnArrangeCards)
    fun arrangeCardsClicked() {
        val fragment = FragmentEditMasterpassCards()
        fragment.masterPassCards = cards
        // The edit fragment replaces this one in flContent and is added to the back stack under
        // FPMS. Going back destroys and recreates this fragment's view, so onViewCreated runs
        // again.
        activity!!.supportFragmentManager.beginTransaction()
            .addToBackStack("FPMS")
            .replace(R.id.flContent, fragment, null)
            .commit()
    }

    @OnClick(R.id.preInfo)
    fun preInfoClicked() {
        // The preliminary information, sales agreement and privacy notice each open through the
        // same manager call and differ only in the AgreementType.
        MasterpassBasePaymentManager.instance.openAgreement(AgreementType.PRE_INFO)
    }

    @OnClick(R.id.tvContact)
    fun contactClicked() {
        MasterpassBasePaymentManager.instance.openAgreement(AgreementType.SALES_AGREEMENT)
    }

    @OnClick(R.id.tvPrivacyNotices)
    fun privacyNoticeClicked() {
        MasterpassBasePaymentManager.instance.openAgreement(AgreementType.PRIVACY_NOTICE)
    }

    /**
     * The checks run in a fixed order: card, then installment, then CVV, then card position. Each
     * failure stops the chain with its own message, and every branch hides the loading indicator.
     */
    fun validatePayment() {
        if (selectedCard != null) {
            if (selectedInstallment != -1) {
                // The CVV is checked only while its input layout is visible. A hidden CVV field
                // lets the flow go on to the card-position check.
                if (textInputLayoutCvv.visibility == View.VISIBLE && (!cardCVC.isValid
                            || cardCVC.isEmpty)
                ) {
                    textInputLayoutCvv.error =
                        getString(R.string.please_enter_valid_card_cvv)
                    // Scrolls to the card spinner's top so that the CVV error near it comes into
                    // view.
                    scrollViewCC.scrollTo(0, mpCardsSpinner.top)
                    hideLoading()

                } else if (selectedCardPosition != -1) {
                    // Starts payment through the manager, using the card, installment and CVV
                    // registered in payBtnClicked.
                    MasterpassBasePaymentManager.instance.makePayment()
                    hideLoading()

                } else {
                    hideLoading()
                    showMessage(getString(R.string.please_enter_valid_card_cvv))

                }
            } else {
                showMessage(getString(R.string.please_select_installment))
                hideLoading()

            }
        } else {
            showMessage(getString(R.string.please_select_card))
            hideLoading()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_masterpass_payment
    }

    /**
     * Both the parameter and the field are used below: the BIN for the campaign call comes from
     * the parameter, while the Craftgate request reads the field selectedCard.
     */
    fun checkPrePaymentCampaign(selectedCard: MasterPassCard?, selectedInstallment: Int) {
        this@FragmentMasterpassPayment.selectedInstallment = selectedInstallment

        val binNumber = if (selectedCard != null) {
            // The BIN is the first six characters of the masked card number, and a string shorter
            // than six throws StringIndexOutOfBoundsException. A null card sends an empty BIN.
            selectedCard.maskedCardNumber.substring(0, 6)
        } else {
            ""
        }

        // customerType!! throws if the activity supplied no payment token.
        val isBeymenCard = customerType!! == Constant.CARD_TYPE_BEYMEN

        val paymentService =
            RestControllerFactory.paymentService

        paymentService.prePaymentCampaignControl(binNumber, "masterpass", isBeymenCard)
            .enqueue(object : CustomRetrofitCallback<PrePaymentCampaignControlResponse>() {
                override fun onResponseReceived(
                    call: Call<PrePaymentCampaignControlResponse>,
                    response: Response<PrePaymentCampaignControlResponse>?
                ) {
                    // When the response is missing, unsuccessful, has no body or lacks the
                    // formatted total, the callback does nothing more: no message, no hideLoading
                    // call and no payment.
                    if (response != null && response.isSuccessful && response.body() != null && response.body()!!
                            .totalAmountToBePaidFormatted != null
                    ) {
                        val newTotal = response.body()!!
                            .totalAmountToBePaidFormatted

                        // The success path writes the formatted total into the manager's
                        // customerId, and onFailure puts savedCustomerId back into it.
                        MasterpassBasePaymentManager.instance.customerId = newTotal

                        totalAmountToBePaid = response.body()!!.totalAmountToBePaid

                        // Remote Config returns false for a key with no value, so the amount check
                        // is off unless the flag is set.
                        val isCheckoutAmountControlActive = FirebaseRemoteConfig.getInstance()
                            .getBoolean("isCheckoutAmountControlActive")
                        // The dialog appears only when the two totals differ by at least 1. For
                        // example, 500.0 shown against 450.0 returned gives 50 and opens the
                        // dialog, while 500.0 against 499.4 gives 0.6 and goes straight to the
                        // agreement check.
                        if (isCheckoutAmountControlActive && totalAmountToBePaid != null && displayedTotalAmount != null
                            && kotlin.math.abs(totalAmountToBePaid!! - displayedTotalAmount!!) >= 1
                        ) {
                            // The message is formatted with the activity's original total and the
                            // new campaign total.
                            val message =
                                getString(
                                    R.string.change_campaign_message,
                                    originalTotalAmount,
                                    totalAmountToBePaid
                                )

                            // Updated before the dialog opens, so the displayed total now follows
                            // the campaign figure.
                            displayedTotalAmount = totalAmountToBePaid

                            val builder = AlertDialog.Builder(context)
                            val inflater = layoutInflater
                            val dialogView =
                                inflater.inflate(R.layout.dialog_change_campaign, null)
                            builder.setView(dialogView)

                            val alertDialog = builder.create()

                            val btnMakePayment = dialogView.findViewById<Button>(R.id.btnMakePayment)
                            val txtAddressClose = dialogView.findViewById<TextView>(R.id.tvBack)
                            val txtCampaignDescription = dialogView.findViewById<TextView>(R.id.tvCampaignDescription)

                            txtCampaignDescription.text = message

                            // From the dialog onward, payment continues only through the two
                            // closure objects attached here; FragmentMasterpassPaymentClosure8
                            // gets this fragment and the dialog, and
                            // FragmentMasterpassPaymentClosure9 gets only the dialog.
                            btnMakePayment.setOnClickListener(FragmentMasterpassPaymentClosure8(this@FragmentMasterpassPayment, alertDialog))

                            txtAddressClose.setOnClickListener(FragmentMasterpassPaymentClosure9(alertDialog))
                            alertDialog.show()
                        } else {
                            // The agreement is checked only when no dialog opens; the dialog
                            // branch does not look at it here.
                            if (!agreementChecked) {
                                showMessage(getString(R.string.err_pay_contract))
                                hideLoading()
                            } else {
                                // A global setting chooses the Craftgate token request over the
                                // direct validatePayment path.
                                if (BeymenApplication.getClientPreferences().getGlobalSettings().isCraftgateMasterpassActive) {
                                    val isBeymenCard: Boolean = customerType!! == Constant.CARD_TYPE_BEYMEN
                                    val binNumber =
                                        this@FragmentMasterpassPayment.selectedCard!!.maskedCardNumber
                                            .substring(0, 6)
                                    // The request carries the installment, the six-character BIN
                                    // and the Beymen-card flag, with its last two arguments left
                                    // null.
                                    val requestPool = MasterpassTokenViaCraftgateRequest(
                                        this@FragmentMasterpassPayment.selectedInstallment,
                                        binNumber,
                                        isBeymenCard,
                                        null,
                                        null
                                    )

                                    // The response goes to FragmentMasterpassPaymentClosure11,
                                    // which is given this fragment.
                                    RestControllerFactory.paymentService
                                        .createMasterpassTokenViaCraftgate(requestPool)
                                        .enqueue(FragmentMasterpassPaymentClosure11(this@FragmentMasterpassPayment))
                                } else {
                                    validatePayment()
                                }
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<PrePaymentCampaignControlResponse>, t: Throwable) {
                    super.onFailure(call, t)
                    // A failed campaign call undoes the customerId overwrite by restoring the
                    // manager's saved value.
                    MasterpassBasePaymentManager.instance.customerId = MasterpassBasePaymentManager.savedCustomerId
                }
            })
    }

    /** Shows the seller's name, and its e-mail when there is one, in a bottom sheet. */
    fun showSellerInfo(sellerName: String, sellerEmail: String) {
        val contents = arrayListOf(Content(sellerName, getString(R.string.seller_detail_name)))
        if (sellerEmail.isNotEmpty()) contents.add(Content(sellerEmail, getString(R.string.seller_detail_email)))
        // A tap on the dialog title closes the sheet.
        val dialog = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.dialog_seller_detail_info, null)
        dialog.setContentView(view)
        view.findViewById<RecyclerView>(R.id.rvSellerInfoDetail).adapter = SellerDetailInfoAdapter(contents)
        view.findViewById<View>(R.id.tvTitleDialog).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    fun setupProducts(products: ArrayList<GroupProductItemModel>) {
        // Sets the partial-availability text first, so the description has a value even in
        // branches below that leave it unchanged.
        tvTwentyFourHourCargoInfoDescription.text =
            BeymenApplication.getClientPreferences().getGlobalSettings()?.someProductsAreAvailableForTwentyFourHourCargo
        ArrayList<Any>()
        val orderItems = ArrayList<OrderItem>()

        for (gp in products) {
            for (product in gp.productList.orEmpty()) {
                // Every product in a group must be a CartItemModel; any other type throws
                // ClassCastException.
                val cartItem = product as CartItemModel
                if (cartItem.attributes != null && cartItem.attributes!!.size > 0)
                    (cartItem.attributes!![0] as AttributeModel).valueText
                if (cartItem.attributes != null && cartItem.attributes!!.size > 1)
                    (cartItem.attributes!![1] as AttributeModel).valueText
            }
            // Built per seller but not kept
            GroupedOrderItem(
                orderItems,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                gp.sellerName,
                gp.sellerCode,
                null,
                !Objects.equals(gp.sellerName, "Beymen"),
                gp.sellerTitle,
                gp.sellerKepAddress,
                gp.sellerTaxNo,
                null,
                gp.sellerType
            )
        }
        // The click-and-collect choice stored under isSelectedStore is passed to the adapter with
        // the products.
        groupProductAdapter = GroupProductListAdapter(
            requireContext(),
            products,
            FragmentMasterpassPaymentClosure13(this),
            BeymenApplication.getClientPreferences().getBoolean("isSelectedStore")
        )

        val allProductsCount: Int = paymentViewModel.value.countBeymenProducts(products)
        var twentyFourHourCargoAvailableCount = 0
        // Lines that qualify, compared with allProductsCount, which counts lines, not pieces
        var availableLineCount = 0
        for (prodIndex in products.indices) {
            // This loop uses productList!!, so a group with a null list throws here even though
            // the loop above skips such groups with orEmpty.
            for (groupProdIndex in products[prodIndex].productList!!.indices) {

                val isThisAvailable = (products[prodIndex].productList!![groupProdIndex] as CartItemModel).TwentyFourHoursCargoInformation?.available == true
                if (isThisAvailable) {
                    // quantity is parsed as an integer, and non-numeric text throws
                    // NumberFormatException. For example, qualifying lines with quantities 2 and 1
                    // give a piece count of 3 and a line count of 2.
                    twentyFourHourCargoAvailableCount += Integer.parseInt((products[prodIndex].productList!![groupProdIndex] as CartItemModel).quantity)
                    availableLineCount += 1
                }
            }
        }

        // Both panels are hidden first, so each branch below only has to show the one it needs.
        llTwentyFourHourCargoInfoLayout.visibility = View.GONE
        llStandardCargoInfoLayout.visibility = View.GONE

            //Tek tür ürün varsa card gösterilmesin
        if (allProductsCount <= 1) {
            llStandardCargoInfoLayout.visibility = View.GONE
            llTwentyFourHourCargoInfoLayout.visibility = View.GONE
        }

        else if (availableLineCount == allProductsCount) {
                llTwentyFourHourCargoInfoLayout.visibility = View.VISIBLE
                tvTwentyFourHourCargoInfoDescription.text =
                    BeymenApplication.getClientPreferences().getGlobalSettings()?.allProductsAreAvailableForTwentyFourHourCargo
            }
            else if (twentyFourHourCargoAvailableCount > 0) {
                // The two same-day checks are complementary, so exactly one of them runs. The
                // 24-hour panel with a piece count appears only when same-day delivery is off.
                if(!BeymenApplication.getInstance().isSameDayDeliveryEnabled()) {
                    llTwentyFourHourCargoInfoLayout.visibility = View.VISIBLE
                    tvTwentyFourHourCargoInfoTitle.visibility = View.VISIBLE
                    // The title shows the qualifying piece count in parentheses, followed by a
                    // fixed suffix.
                    tvTwentyFourHourCargoInfoTitle.text =
                        " (" + twentyFourHourCargoAvailableCount + " Adet \u00dcr\u00fcn)"
                    tvTwentyFourHourCargoInfoDescription.text =
                        BeymenApplication.getClientPreferences().getGlobalSettings()?.someProductsAreAvailableForTwentyFourHourCargo
                }
                // With same-day delivery on, the standard panel shows in place of the 24-hour
                // panel, with the same-day variant of the text.
                if(BeymenApplication.getInstance().isSameDayDeliveryEnabled()){
                    llTwentyFourHourCargoInfoLayout.visibility = View.GONE
                    llStandardCargoInfoLayout.visibility = View.VISIBLE
                    tvStandardCargoInfoDescription.text =
                        BeymenApplication.getClientPreferences().getGlobalSettings()?.sameDayDeliveryAndSomeProductsAreAvailableForTwentyFourHourCargo
                }
            }
            else {
                // No line qualifies, so the standard panel always appears, and only its text
                // depends on the same-day flag.
                if(!BeymenApplication.getInstance().isSameDayDeliveryEnabled()) {
                    llTwentyFourHourCargoInfoLayout.visibility = View.GONE
                    llStandardCargoInfoLayout.visibility = View.VISIBLE
                    tvStandardCargoInfoDescription.text =
                        BeymenApplication.getClientPreferences().getGlobalSettings()?.allProductsConformToStandardCargo
                }
                if(BeymenApplication.getInstance().isSameDayDeliveryEnabled()) {
                    llTwentyFourHourCargoInfoLayout.visibility = View.GONE
                    llStandardCargoInfoLayout.visibility = View.VISIBLE
                    tvStandardCargoInfoDescription.text =
                        BeymenApplication.getClientPreferences().getGlobalSettings()?.sameDayDeliveryAndAllProductsConformToStandardCargo
                }

        }
        rvOrderProducts.adapter = groupProductAdapter
        rvOrderProducts.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // Promotion items are read from the stored cart again on every call. Copying them into an
        // ArrayList throws NullPointerException if promotionProducts is null.
        val promotionItems = BeymenApplication.getClientPreferences().getObject("CartData", CartResultModel::class.java).promotionProducts
        val orderPromotionItems = ArrayList(promotionItems)
        val orderPromotionAdapter = OrderPromotionAdapter(
            requireActivity(),
            orderPromotionItems,
            null,
            FragmentMasterpassPaymentClosure14(this)
        )

        // The title and the list are shown or hidden together, and the adapter is attached only
        // when there is at least one item.
        if (orderPromotionItems.size > 0) {
            tvTitlePromotionProducts.visibility = View.VISIBLE
            rvPromotionProducts.visibility = View.VISIBLE
            rvPromotionProducts.adapter = orderPromotionAdapter
        } else {
            tvTitlePromotionProducts.visibility = View.GONE
            rvPromotionProducts.visibility = View.GONE
        }

        // The count comes from the application's observable counter, whose value must be non-null;
        // for example, a count of 3 is shown as (3 Adet).
        val formattedCartItemCount = "(${BeymenApplication.getInstance().observableCount.get()!!.toInt()} Adet)"
        tvCartItemCount.text = formattedCartItemCount
    }

    fun toggleBottomSheet() {
        // Expanding makes the layout visible before the slide-up starts. After 300 ms
        // FragmentMasterpassPaymentClosure3 runs with this fragment.
        if (!sheetExpanded) {
            bottomSheetLayout.visibility = View.VISIBLE
            val fromBottom =
                AnimationUtils.loadAnimation(context, R.anim.slide_up)
            bottomSheetLayout.startAnimation(fromBottom)
            Handler().postDelayed(FragmentMasterpassPaymentClosure3(this), 300)
            sheetExpanded = true
            bottomSheetLayout.animation.fillAfter
            tvSummary.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_detail_expand,
                0
            )
        } else {
            val toBottom =
                AnimationUtils.loadAnimation(context, R.anim.slide_down)
            bottomSheetLayout.startAnimation(toBottom)
            // Collapsing removes the header background and hides the layout in the same call that
            // starts the slide-down.
            bottomSheet.background = null
            sheetExpanded = false
            tvSummary.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_detail_close,
                0
            )
            bottomSheetLayout.visibility = View.GONE
        }

        // Both views are looked up in the activity layout, not the fragment's, so they must exist
        // there or the calls below throw NullPointerException.
        val lvShoppingCartSummary = requireActivity().findViewById<RecyclerView>(R.id.rvShoppingCartSummaryBottomSheet)
        val tvSummaryShowDetail =
            requireActivity().findViewById<TextView>(R.id.tvShoppingSummaryShowCartDetailBottomSheet)


        lvShoppingCartSummary.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }

        // Runs on both expand and collapse, so the adapter, title and click handler are bound
        // again on every toggle.
        lvShoppingCartSummary.adapter = cartSummaryAdapter
        tvSummaryShowDetail.text = expandTitle
        tvSummaryShowDetail.setOnClickListener(FragmentMasterpassPaymentClosure4(this, tvSummaryShowDetail))
    }
}
