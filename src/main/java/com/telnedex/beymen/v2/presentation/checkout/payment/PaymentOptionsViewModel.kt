/*
 * Runs the checkout payment step: it keeps the card form, the chosen payment method and the
 * selected MasterPass card as Compose state, and exposes payment, options, digital-payment,
 * installment and cart-summary state as StateFlows backed by internal MutableStateFlows that the
 * closure classes receiving this view model can reach. The submit methods build a CheckOutRequest
 * from shippingAddress, billingAddress and deliveryInfo and pass it to checkoutV2, which adds the
 * package flags and hands each result to CheckoutV2ResultHandler. Before paying, checkFastProducts
 * and executeCampaignControl run a pre-payment check keyed by the card BIN or a fixed card string
 * per method. The MasterPass path needs a selected card, orderAmount, a numeric orderIdText and
 * mpEditText set before purchaseWithMasterPass. When deliveryInfo or an address is null, the
 * matching request fields are sent as null.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import android.annotation.SuppressLint
import android.widget.CheckBox
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import pelriren.masterpass.attributes.MasterPassEditText
import pelriren.masterpass.data.MasterPassCard
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonObject
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.CartSummaryModel
import com.telnedex.beymen.model.CheckOutOrderInfoModel
import com.telnedex.beymen.model.CheckOutRequest
import com.telnedex.beymen.model.CreditCardModel
import com.telnedex.beymen.model.DeliveryToPaymentModel
import com.telnedex.beymen.model.LoyaltyCardModel
import com.telnedex.beymen.model.MasterPassInfo
import com.telnedex.beymen.model.RequestCreditCardModel
import com.telnedex.beymen.model.responses.CartResponseModel
import com.telnedex.beymen.model.responses.CheckoutThankYouModel
import com.telnedex.beymen.model.responses.PaymentMethodActiveResponse
import com.telnedex.beymen.payment.MasterPass3DVerificationDialog
import com.telnedex.beymen.payment.usecase.CheckoutV2UseCase
import com.telnedex.beymen.utils.ClientPreferences
import com.telnedex.beymen.v2.data.model.request.NonFastProductRequest
import com.telnedex.beymen.v2.data.model.response.NonFastProduct
import com.telnedex.beymen.v2.data.model.response.account.CheckCustomerVerificationResponseModel
import com.telnedex.beymen.v2.data.model.response.masterpass.MasterPassConfigResponse
import com.telnedex.beymen.v2.data.repository.CommunicationPreferencesRepositoryImpl
import com.telnedex.beymen.v2.data.repository.PaymentOptionsRepositoryImpl
import com.telnedex.beymen.v2.presentation.checkout.components.PacketType
import com.telnedex.beymen.v2.presentation.checkout.payment.masterpass.MasterPassManagerV2
import com.telnedex.beymen.v2.presentation.checkout.payment.util.MpInstallmentOptionsUiState
import com.telnedex.beymen.v2.presentation.checkout.payment.util.PaymentUiState
import com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.CheckOutAllBeymenProductsType
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Built through the injected constructor; the repositories are concrete implementations, and
 * masterPassManager supplies both the MasterPass state flow and the purchase, register and PIN
 * calls.
 */
class PaymentOptionsViewModel @Inject constructor(
    val paymentRepository: PaymentOptionsRepositoryImpl,
    private val communicationRepository: CommunicationPreferencesRepositoryImpl,
    val clientPreferences: ClientPreferences,
    val masterPassManager: MasterPassManagerV2,
    private val checkoutUseCase: CheckoutV2UseCase
) : ViewModel() {

    /**
     * Public flag; submitMasterPassPayment sets it back to false just before placing the order.
     */
    var isProcessing = false
    /**
     * Holds loading, the active payment methods, order detail, error, customer verification and
     * the non-fast product result; clearError resets its errorMessage, and checkFastProducts sets
     * isLoading when it goes straight to the campaign check.
     */
    internal val mutableOptionsState = MutableStateFlow(PaymentOptionsUiState())
    val optionsState: StateFlow<PaymentOptionsUiState> = mutableOptionsState.asStateFlow()
    /**
     * Backing state for paymentUiState; every update here copies the current value and changes
     * only its own fields, so fields written by other coroutines are kept.
     */
    internal val mutablePaymentState = MutableStateFlow(PaymentUiState())
    /**
     * Chooses which parameters executeCampaignControl builds and which label getPaymentMethodLabel
     * returns; selectMasterPassCard and checkFastProducts set it.
     */
    internal var selectedPaymentMethod: PaymentMethodTypes? = null

    /**
     * Holds a view inside the view model, hence the suppressed lint check. It is lateinit:
     * checkFastProducts assigns it when the cart has no fast-delivery items, and
     * purchaseWithMasterPass reads it, so a read before any assignment throws
     * UninitializedPropertyAccessException.
     */
    @SuppressLint("StaticFieldLeak")
    lateinit var mpEditText: MasterPassEditText
    internal var masterPassConfig: MasterPassConfigResponse? = null
    internal val mutableGarantiPayState = MutableStateFlow(GarantiPayUiState())
    /**
     * The running countdown, kept so startCountdown can cancel it before launching another and
     * only one timer ticks at a time.
     */
    private var countdownJob: Job? = null
    val garantiPayState: StateFlow<GarantiPayUiState> = mutableGarantiPayState.asStateFlow()
    /**
     * isValidation requires this to be non-null on the card tabs, and its bankCode goes into the
     * credit card request; resetCreditCardForm clears it.
     */
    internal var selectedCreditCard: CreditCardModel? = null
    /**
     * Sent as "gpid" by completePayment on both the success and the failure branch.
     */
    internal var garantiPaymentId: String? = null
    internal val mutableDigitalPaymentsState = MutableStateFlow(DigitalPaymentsUiState())
    val digitalPaymentsState: StateFlow<DigitalPaymentsUiState> =
        mutableDigitalPaymentsState.asStateFlow()
    internal var shippingAddress: AddressModel? = null
    internal var billingAddress: AddressModel? = null
    /**
     * Set by selectMasterPassCard to the leading checkBinNumberDigitCount characters of the masked
     * number, and read only by the MasterPass branch of executeCampaignControl.
     */
    private var binNumber: String? = null
    /**
     * purchaseWithMasterPass does nothing while this is null.
     */
    internal var orderAmount: Double? = null
    internal var cartAmount: Double? = null
    /**
     * Nullable list that starts empty, so collectors can tell an empty list from null.
     */
    internal val _cartSummaries = MutableStateFlow<List<CartSummaryModel>?>(emptyList())
    val cartSummaries: StateFlow<List<CartSummaryModel>?> = _cartSummaries.asStateFlow()
    internal val mutableMpInstallmentState = MutableStateFlow(MpInstallmentOptionsUiState())
    val mpInstallmentState: StateFlow<MpInstallmentOptionsUiState> =
        mutableMpInstallmentState.asStateFlow()
    /**
     * Source of pickup, store, billing-same-as-shipping, notes, gift and package flags for every
     * request built here.
     */
    internal var deliveryInfo: DeliveryToPaymentModel? = null
    /**
     * Written only by updateDeliveryAddress, which copies deliveryInfo; deliveryInfo itself is
     * left as it was.
     */
    var updatedDeliveryInfo: DeliveryToPaymentModel? = null
        private set
    var verificationDialog: MasterPass3DVerificationDialog? = null
    /**
     * Starts on the credit tab; isValidation and isValidationAll require the agreement only on
     * that tab, and resetCreditCardForm returns to it.
     */
    val creditAndDebitTabState =
        mutableStateOf(CreditAndDebitCardTabUiState.CREDIT_CARD)
    val paymentTypeState = mutableStateOf(PaymentType.CREDIT_CARD_PAYMENT)
    /**
     * The manager's state, read for the plain token and the Craftgate token and reference when the
     * MasterPass order is placed or purchased.
     */
    val masterPassDataFlow = masterPassManager.state
    val masterPassCardState = mutableStateOf<MasterPassCard?>(null)
    /**
     * Sent as masterPass3dOrderCode and passed to the purchase; purchaseWithMasterPass may clear
     * it first.
     */
    var orderCode = ""
    /**
     * Parsed with toInt in purchaseWithMasterPass, so it must hold digits only by then.
     */
    var orderIdText = ""
    /**
     * Read once when the view model is built, so later Remote Config fetches do not change it;
     * getBoolean returns false for a key with no value.
     */
    internal val isAmountControlActive =
        if ("prodBeymen".contains("prod")) FirebaseRemoteConfig.getInstance()
            .getBoolean("isCheckoutAmountControlActive")
        else FirebaseRemoteConfig.getInstance()
            .getBoolean("isCheckoutAmountControlActive_test")
    /**
     * Installment count for the MasterPass path, used for both the request's credit card and
     * masterPassInfo; the typed-card path uses creditCardInstallmentCount.
     */
    val installmentCountState = mutableStateOf(1)
    /**
     * One instance reused by every submitMasterPassPayment call; token and referenceNo are written
     * only under the Craftgate condition, so otherwise they keep what they held.
     */
    val masterPassInfo = MasterPassInfo()
    /**
     * A fixed length of 180 seconds, that is three minutes, next to remainingSeconds, which starts
     * at 0.
     */
    val countdownSeconds = 180
    val cardSelectionState = mutableStateOf<String?>(null)
    val cardBinState = mutableStateOf("")
    /**
     * Read once at construction; it picks the Craftgate token in purchaseWithMasterPass and
     * submitMasterPassPayment, and on its own keeps orderCode from being cleared.
     */
    val isCraftgateMasterpassActive = clientPreferences.globalSettings.isCraftgateMasterpassActive
    /**
     * Required by isValidation and isValidationAll on the credit tab; the isValidationActive()
     * function returns this value.
     */
    val isAgreementAccepted = mutableStateOf(false)
    val isRegisterCardChecked = mutableStateOf(false)
    val isInstallmentRequired = mutableStateOf<Boolean>(false)
    internal val mutableInstallmentOptionsState =
        MutableStateFlow(CreditCardInstallmentOptionsUiState())
    val creditCardInstallmentState: StateFlow<CreditCardInstallmentOptionsUiState> =
        mutableInstallmentOptionsState.asStateFlow()
    /**
     * Copied into installmentCount by submitCreditCardPayment; it defaults to a single
     * installment.
     */
    val creditCardInstallmentCount = mutableIntStateOf(1)
    /** Vertical position of the card form, so an invalid form can be scrolled into view. */
    val cardFormPositionY = mutableIntStateOf(0)
    /** Set when the pre-payment check returns a total that differs from the shown one. */
    val isOrderAmountChanged = mutableStateOf(false)

    /**
     * Every field has a default, so PaymentOptionsUiState() is an empty, not-loading state.
     */
    data class PaymentOptionsUiState(
        val isLoading: Boolean = false,
        val paymentMethodActiveResponse: PaymentMethodActiveResponse? = null,
        val orderItems: CartResponseModel? = null,
        val orderDetail: CheckoutThankYouModel? = null,
        val errorMessage: String? = null,
        val customerVerification: CheckCustomerVerificationResponseModel? = null,
        val nonFastProduct: NonFastProduct? = null
    )

    /**
     * Exposes the payment state to the screen. Each time collection starts, the MasterPass config,
     * the order items and the One Card points are loaded.
     */
    val paymentUiState: StateFlow<PaymentUiState> =
        mutablePaymentState.onStart(PaymentOptionsViewModelOrderUiStateClosure(this)).stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(2000),
            initialValue = mutablePaymentState.value
        )

    /**
     * Loads the active payment methods once, when the view model is created; running in
     * viewModelScope, the load is cancelled when the view model is cleared.
     */
    init {
        viewModelScope.launch {
            PaymentOptionsViewModelGetPaymentMethodActiveClosure(this@PaymentOptionsViewModel).invoke(this)
        }
    }

    /**
     * The card number and CVC fields are held as MasterPassEditText views, so length checks read
     * the formatted text in the view, spaces included.
     */
    val cardNumberEditText = mutableStateOf<MasterPassEditText?>(null)
    val cardNumberError = mutableStateOf<String?>(null)
    val cardNameText = mutableStateOf<String?>(null)
    val cardNameError = mutableStateOf<String?>(null)
    val expiryText = mutableStateOf<String?>(null)
    val expiryError = mutableStateOf<String?>(null)
    val cvcEditText = mutableStateOf<MasterPassEditText?>(null)
    val cvcError = mutableStateOf<String?>(null)
    /**
     * Compose state separate from the isValidationActive() function, which returns
     * isAgreementAccepted; resetCreditCardForm sets this one back to false.
     */
    val isValidationActive = mutableStateOf(false)
    val remainingSeconds = mutableIntStateOf(0)
    /**
     * Recomputed at each read. For example, with GARANTI_PAY selected it is true whatever the card
     * form holds; with no digital payment on the debit tab it equals isValidation, and on the
     * credit tab the agreement must also be accepted.
     */
    val isValidationAll: Boolean get() = run {
        when (selectedDigitalPayment.value) {
            DigitalPayments.GARANTI_PAY,
            DigitalPayments.WORLD_PAY -> true

            null ->
                if (creditAndDebitTabState.value == CreditAndDebitCardTabUiState.CREDIT_CARD)
                    isValidation && isAgreementAccepted.value
                else
                    isValidation
            else -> true
        }
    }
    /**
     * Card-field check behind isValidationAll. The lengths match the formatted input: 19 is 16
     * digits plus 3 spaces and 3 is the CVC; the expiry is the picker's "M/yyyy". The card fields and
     * selectedCreditCard are no Compose state, so the check is made anew at each read.
     */
    val isValidation: Boolean get() = run {
        // Only CREDIT_CARD_PAYMENT checks the typed card fields; every other payment type falls to
        // the MasterPass-card branch.
        when (paymentTypeState.value) {
            PaymentType.CREDIT_CARD_PAYMENT -> {
                if (creditAndDebitTabState.value == CreditAndDebitCardTabUiState.CREDIT_CARD) {
                    // Example: a number typed as "1234 5678 9012 3456" is 19 characters and
                    // passes, while "1234 5678" fails; a CVC of "12" fails.
                    selectedCreditCard != null
                            && getCvcEditText()?.length() == 3
                            && !getExpiryText().isNullOrBlank()
                            && getCardNumberEditText()?.length() == 19
                            && cardNameText.value?.isNotBlank() == true
                            && isAgreementAccepted.value
                } else {
                    selectedCreditCard != null
                            && getCvcEditText()?.length() == 3
                            && !getExpiryText().isNullOrBlank()
                            && getCardNumberEditText()?.length() == 19
                            && cardNameText.value?.isNotBlank() == true
                }
            }

            else -> {
                paymentTypeState.value == PaymentType.CREDIT_CARD_PAYMENT && getSelectedMasterPassCard() != null
            }
        }
    }
    /**
     * Null means no digital method is chosen; isValidationAll then checks the card form, and
     * getPaymentMethodLabel falls back to the selected payment method.
     */
    val selectedDigitalPayment = mutableStateOf<DigitalPayments?>(null)


    /**
     * Pairs the card BIN, or a fixed card string, with the method code sent to
     * prePaymentCampaignControl.
     */
    data class CampaignControlParams(
        val cardNo: String,
        val paymentMethodCode: String
    )

    fun setSelectedDigitalPayment(input: DigitalPayments) {
        selectedDigitalPayment.value = input
    }

    /**
     * Changes the payment state's loading flag, not the options state's.
     */
    fun setLoading(data: Boolean) {
        mutablePaymentState.update { it.copy(isLoading = data) }
    }

    fun setPaymentType(typePayment: PaymentType) {
        paymentTypeState.value = typePayment
    }

    /** The GarantiPay tab pays only with GarantiPay, so opening it selects that method. */
    fun onGarantiPayTabOpened() {
        setPaymentType(PaymentType.GARANTI_PAYMENT)
        setSelectedDigitalPayment(DigitalPayments.GARANTI_PAY)
    }

    /**
     * A null card changes nothing. Otherwise the BIN is the leading checkBinNumberDigitCount
     * characters of the masked number: with 6, "123456******7890" gives "123456". substring throws
     * if the masked number is shorter than that count. The campaign check then runs without
     * continuing into payment.
     */
    fun selectMasterPassCard(card: MasterPassCard?) {
        card?.let {
            masterPassCardState.value = it
            val bin = it.maskedCardNumber.substring(
                0,
                clientPreferences.globalSettings.checkBinNumberDigitCount
            )
            binNumber = bin
            selectedPaymentMethod = PaymentMethodTypes.MASTERPASS_PAYMENT
            executeCampaignControl(shouldContinuePaymentFlow = false)
        }
    }

    /**
     * The flag is sent as isWorldPayShoppingCreditActive; the rest matches submitGarantiPayment
     * apart from the method code.
     */
    fun submitWorldPayment(isTotorReminderActive: Boolean) {
        val request = CheckOutRequest()
        request.deviceType = 3
        request.aggreementAccepted = true
        request.isWorldPayShoppingCreditActive = isTotorReminderActive
        // System.getProperty returns null when the property is not set, so the user agent may go
        // out empty.
        request.userAgent = System.getProperty("http.agent")
        request.osSource = "Android"
        val selectedShippingId = shippingAddress?.id?.toInt()
        // With no billing address the shipping address id is sent as the billing id.
        val selectedBillingId = billingAddress?.id?.toInt() ?: selectedShippingId

        request.orderInfo = CheckOutOrderInfoModel(
            pickup = deliveryInfo?.isPickUp,
            pickupLocationID = deliveryInfo?.selectedStore?.id,
            useShippingInfoAsBillingInfo = deliveryInfo?.isBillingSameAsShipping,
            billingAddressID = selectedBillingId,
            shippingAddressID = selectedShippingId,
            paymentMethodCode = "craftgate_world_pay",
            orderNote = deliveryInfo?.shippingNote,
            giftNote = deliveryInfo?.giftNote,
            hasCoupon = false,
            hasGift = deliveryInfo?.hasGift
        )
        // A checkout counts as guest whenever no user is stored in clientPreferences.
        request.isGuestCheckout = clientPreferences.user == null
        checkoutV2(request)
    }

    /**
     * Fills the messages shown under each field. Unlike isValidation it ignores selectedCreditCard
     * and the agreement, and it only rejects short values: "1234 5678" is 9 characters, under 19,
     * so it gets InvalidCardNo, while an empty field gets EmptyCardNo.
     */
    fun validateCardFields() {
        cardNumberError.value = when {
            getCardNumberEditText() == null -> CardValidationError.EmptyCardNo.message
            getCardNumberEditText()!!.isEmpty() -> CardValidationError.EmptyCardNo.message
            getCardNumberEditText()!!.length() < 19  -> CardValidationError.InvalidCardNo.message
            else -> null
        }

        cardNameError.value =
            if (cardNameText.value.isNullOrBlank()) {
                CardValidationError.InvalidCardNameSurname.message
            } else {
                null
            }

        expiryError.value =
            if (getExpiryText().isNullOrBlank()) {
                CardValidationError.InvalidCardDate.message
            } else {
                null
            }

        // A null, empty or under-three-character CVC all give the same InvalidCardCvc message.
        cvcError.value = when {
            getCvcEditText() == null -> CardValidationError.InvalidCardCvc.message
            getCvcEditText()!!.isEmpty() -> CardValidationError.InvalidCardCvc.message
            getCvcEditText()!!.length() < 3  -> CardValidationError.InvalidCardCvc.message
            else -> null
        }
    }

    /**
     * Adds the package flags to a copy of the request, so the caller's object is not changed; with
     * no deliveryInfo both flags are false. Each call starts its own collection, and collectLatest
     * cancels handling of an earlier result when a newer one arrives.
     */
    fun checkoutV2(request: CheckOutRequest) {
        val paymentRequest =
            request.copy(
                isSinglePackage =
                    deliveryInfo?.isBeymenProductsGetTogether ?: false,
                isMultipleGiftPackage =
                    (deliveryInfo?.packetType == PacketType.Separately)
            )
        viewModelScope.launch {
            checkoutUseCase.placeOrder(paymentRequest)
                .collectLatest { result ->
                    CheckoutV2ResultHandler(this@PaymentOptionsViewModel).handle(result)
                }
        }
    }

    /**
     * Cancelling first means a second call restarts the timer instead of running two countdowns.
     */
    fun startCountdown() {
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch {
            PaymentOptionsViewModelStartCountdownClosure(this@PaymentOptionsViewModel).invoke(this)
        }
    }

    /**
     * With fast-delivery items in the cart, their variant ids are sent to getNonFastProducts and
     * handleFastProductsResult takes over with the same field and method. Otherwise loading is
     * shown, the field and method are stored, and the campaign check runs and continues into
     * payment.
     */
    fun checkFastProducts(editText: MasterPassEditText, paymentMethodType: PaymentMethodTypes) {
        if (mutablePaymentState.value.orderItems?.cart?.fastDeliveryCount != null &&
            mutablePaymentState.value.orderItems?.cart?.fastDeliveryCount!! > 0
        ) {
            // Collects products from all groups whose badge equals the FAST_DELIVERY value;
            // mapNotNull drops products with no variant id.
            val fastVariantIds =
                (mutablePaymentState.value.orderItems?.cart?.groupProducts
                    ?.flatMap { it.productList ?: emptyList() } ?: emptyList())
                    .filter {
                        it.topDeliveryInformation?.badgeType ==
                            CheckOutAllBeymenProductsType.FAST_DELIVERY.value
                    }
                    .mapNotNull { it.variantID?.toInt() }
            val request = NonFastProductRequest(
                fastVariantIds,
                deliveryInfo?.isPickUp ?: false,
                deliveryInfo?.isBeymenProductsGetTogether ?: false,
                deliveryInfo?.packetType == PacketType.Separately
            )
            viewModelScope.launch {
                paymentRepository.getNonFastProducts(request).collectLatest { result ->
                    handleFastProductsResult(result, editText, paymentMethodType)
                }
            }
        } else {
            mutableOptionsState.update { it.copy(isLoading = true) }
            mpEditText = editText
            selectedPaymentMethod = paymentMethodType
            executeCampaignControl(shouldContinuePaymentFlow = true)
        }
    }

    /**
     * Unlike clearCardFields, this drops the field views themselves, the selected card and the
     * MasterPass card, and returns to the credit tab.
     */
    fun resetCreditCardForm() {
        cardNumberEditText.value = null
        cardNameText.value = null
        expiryText.value = null
        cvcEditText.value = null
        selectedCreditCard = null
        // Installment options go back to their defaults, so options from an earlier card are
        // not kept.
        mutableInstallmentOptionsState.update { CreditCardInstallmentOptionsUiState() }
        cardNumberError.value = null
        cardNameError.value = null
        expiryError.value = null
        cvcError.value = null
        masterPassCardState.value = null
        isValidationActive.value = false
        creditAndDebitTabState.value = CreditAndDebitCardTabUiState.CREDIT_CARD
    }

    /**
     * An empty orderId is the failure path: only the payment id is sent to the failure closure.
     * Otherwise the payment id and orderId are sent to completeGarantiPay.
     */
    fun completePayment(orderId: String) {
        if (orderId == "") {
            val failPayment = JsonObject().apply {
                addProperty("gpid", garantiPaymentId)
            }
            viewModelScope.launch {
                PaymentOptionsViewModelFailGarantiPaymentClosure(this@PaymentOptionsViewModel, failPayment).invoke(this)
            }
        } else {
            val completePayment = JsonObject().apply {
                addProperty("gpid", garantiPaymentId)
                addProperty("orderId", orderId)
            }
            viewModelScope.launch {
                paymentRepository.completeGarantiPay(completePayment).collectLatest { result ->
                    PaymentOptionsViewModelCompletePaymentClosure2x1(this@PaymentOptionsViewModel).invoke(result)
                }
            }
        }
    }

    /**
     * On the failure branch orderId is empty, so the failure body carries an empty "orderId"; the
     * success body uses the key "OrderCode", and JSON keys are case-sensitive.
     */
    fun completeWorldPayment(orderId: String) {
        if (orderId == "") {
            val failPayment = JsonObject().apply {
                addProperty("orderId", orderId)
            }
            viewModelScope.launch {
                PaymentOptionsViewModelFailWorldPaymentClosure(this@PaymentOptionsViewModel, failPayment).invoke(this)
            }
        } else {
            val completePayment = JsonObject().apply {
                addProperty("OrderCode", orderId)
            }
            viewModelScope.launch {
                paymentRepository.completeWorldPay(completePayment).collectLatest { result ->
                    PaymentOptionsViewModelCompleteWorldPaymentClosure2x1(this@PaymentOptionsViewModel).invoke(result)
                }
            }
        }
    }

    /**
     * Builds a non-3D credit card request from the form; the order notes come from
     * clientPreferences here, while the other submit methods take them from deliveryInfo.
     */
    fun submitCreditCardPayment() {
        val creditCard = RequestCreditCardModel().apply {
            cardName = cardNameText.value
            // Spaces are stripped before sending; with no card field the null chain's toString()
            // yields the text "null".
            setCardNoReplace(getCardNumberEditText()?.editableText?.toString()?.replace(" ", "")?.trim().toString())
            // Takes the text before "/": "3/2027" gives 3. Without a slash indexOf returns -1 and
            // substring throws.
            expMonth = getExpiryText()?.trim()?.substring(
                0,
                getExpiryText()?.indexOf("/") ?: 0
            )?.trim()?.toInt()
            // Takes the last four characters: "3/2027" has length 6, so substring(2) gives "2027".
            // Text shorter than four characters makes substring throw.
            expYear =
                getExpiryText()?.substring(
                    (getExpiryText()?.length ?: 2) - 4
                )?.trim()?.toInt()
            secureCode = getCvcEditText()?.editableText?.toString().toString()
            bankCode = this@PaymentOptionsViewModel.selectedCreditCard?.bankCode
            installmentCount = creditCardInstallmentCount.intValue
            Is3DPayment = false
            isYkbAdditionalInstallmentUsed = false
        }
        // When no stored loyalty card comes back, a default one with isLoyaltyCard set to 0 is
        // sent.
        val oneCard =
            clientPreferences.getObject("oneCard", LoyaltyCardModel::class.java) ?: LoyaltyCardModel().apply {
                isLoyaltyCard = 0
            }
        val request = CheckOutRequest().apply {
            orderInfo = CheckOutOrderInfoModel(
                pickup = deliveryInfo?.isPickUp,
                pickupLocationID = deliveryInfo?.selectedStore?.id,
                useShippingInfoAsBillingInfo = deliveryInfo?.isBillingSameAsShipping,
                billingAddressID = billingAddress?.id?.toInt() ?: shippingAddress?.id?.toInt(),
                shippingAddressID = shippingAddress?.id?.toInt(),
                paymentMethodCode = "credit_card",
                orderNote = clientPreferences.getString("shipmentNote"),
                giftNote = clientPreferences.getString("giftNote"),
                hasCoupon = false,
                hasGift = deliveryInfo?.hasGift
            )
            this.creditCard = creditCard
            aggreementAccepted = true
            setShippingAddressAsDefault = false
            setBillingAddressAsDefault = false
            useMyRegisteredLoyaltyCard = false
            isGuestCheckout = clientPreferences.user == null
            paymentMethodCode = "credit_card"
            loyaltyCard = oneCard
        }
        checkoutV2(request)
    }

    /**
     * Builds parameters for the chosen method and sends them to prePaymentCampaignControl; the
     * closure gets the result together with shouldContinuePaymentFlow.
     */
    fun executeCampaignControl(shouldContinuePaymentFlow: Boolean) {
        val params: CampaignControlParams? = when (selectedPaymentMethod) {
            PaymentMethodTypes.MASTERPASS_PAYMENT -> {
                val cardNo = binNumber
                // A BIN shorter than the configured digit count skips the request.
                if (cardNo != null && cardNo.length >= clientPreferences.globalSettings.checkBinNumberDigitCount) {
                    CampaignControlParams(cardNo, "masterpass")
                } else {
                    null
                }
            }
            // These methods have no card number, so a fixed card string is sent with the method
            // code.
            PaymentMethodTypes.GARANTI_PAYMENT -> CampaignControlParams("00000000", "garanti_pay")
            PaymentMethodTypes.WORLD_PAYMENT,
            PaymentMethodTypes.WORLD_PAYMENT_CREDIT -> CampaignControlParams("00000000", "craftgate_world_pay")
            PaymentMethodTypes.CREDIT_CARD_PAYMENT -> {
                // Example with a digit count of 6: "1234 5678 9012 3456" becomes
                // "1234567890123456" and then "123456"; five digits or fewer give no parameters.
                val cardNo =
                    getCardNumberEditText()?.editableText?.toString()?.replace(" ", "")?.trim().orEmpty()
                if (cardNo.length < clientPreferences.globalSettings.checkBinNumberDigitCount) {
                    null
                } else {
                    CampaignControlParams(
                        cardNo.substring(
                            0,
                            clientPreferences.globalSettings.checkBinNumberDigitCount
                        ),
                        "credit_card"
                    )
                }
            }
            else -> null
        }
        // With no parameters no request is made; only when the flow is not continuing is the old
        // warning note cleared, so a stale note does not stay on screen.
        if (params == null) {
            if (!shouldContinuePaymentFlow) {
                mutablePaymentState.update { it.copy(paymentConditionWarningNote = null) }
            }
            return
        }
        viewModelScope.launch {
            paymentRepository.prePaymentCampaignControl(
                cardNo = params.cardNo,
                paymentMethodCode = params.paymentMethodCode,
                isPickup = deliveryInfo?.isPickUp,
                isSinglePackage = deliveryInfo?.isBeymenProductsGetTogether ?: false,
                isMultipleGiftPackage = deliveryInfo?.packetType == PacketType.Separately
            ).collectLatest { result ->
                PaymentOptionsViewModelExecuteCampaignControlClosure2x1(shouldContinuePaymentFlow, this@PaymentOptionsViewModel).invoke(result)
            }
        }
    }

    /**
     * Same request shape as submitWorldPayment, with the garanti_pay code and no shopping-credit
     * flag.
     */
    fun submitGarantiPayment() {
        val request = CheckOutRequest()
        request.deviceType = 3
        request.aggreementAccepted = true
        request.userAgent = System.getProperty("http.agent")
        request.osSource = "Android"
        val selectedShippingId = shippingAddress?.id?.toInt()
        val selectedBillingId = billingAddress?.id?.toInt() ?: selectedShippingId
        request.orderInfo = CheckOutOrderInfoModel(
            pickup = deliveryInfo?.isPickUp,
            pickupLocationID = deliveryInfo?.selectedStore?.id,
            useShippingInfoAsBillingInfo = deliveryInfo?.isBillingSameAsShipping,
            billingAddressID = selectedBillingId,
            shippingAddressID = selectedShippingId,
            paymentMethodCode = "garanti_pay",
            orderNote = deliveryInfo?.shippingNote,
            giftNote = deliveryInfo?.giftNote,
            hasCoupon = false,
            hasGift = deliveryInfo?.hasGift
        )
        request.isGuestCheckout = clientPreferences.user == null
        checkoutV2(request)
    }

    /**
     * Reads the digit count from the application class's clientPreferences rather than the
     * injected one; with no selected card a null BIN is passed to the manager.
     */
    fun loadMasterPassInstallments() {
        val card = getSelectedMasterPassCard()
        val requestBin = card?.maskedCardNumber?.substring(
            0,
            BeymenApplication.clientPreferences.globalSettings.checkBinNumberDigitCount
        )
        masterPassManager.generateMasterPassCode(requestBin)
    }

    /**
     * Returns the agreement state, not the isValidationActive Compose state.
     */
    fun isValidationActive(): Boolean = isAgreementAccepted.value

    fun getCvcEditText(): MasterPassEditText? = cvcEditText.value

    fun getExpiryText(): String? = expiryText.value

    fun getCardNumberEditText(): MasterPassEditText? = cardNumberEditText.value

    fun getCheckCustomerVerification() {
        viewModelScope.launch {
            communicationRepository.getCheckCustomerVerification()
                .collectLatest { result ->
                    PaymentOptionsViewModelGetCheckCustomerVerificationClosure1x1(this@PaymentOptionsViewModel).invoke(result)
                }
        }
    }

    /**
     * The BIN is cut to the configured digit count; a null BIN is sent as an empty string, and one
     * shorter than the count makes substring throw. isPickup is added to the query only when
     * pickup is true.
     */
    fun getCreditCardInstallments(binNumber: String?) {
        val formattedBinNumber =
            binNumber
                ?.substring(
                    0,
                    clientPreferences.globalSettings.checkBinNumberDigitCount
                )
        val map = HashMap<String, String>()
        map["cardNo"] = formattedBinNumber.orEmpty()

        deliveryInfo?.let {
            if (it.isPickUp == true) {
                map["isPickup"] = "true"
            }
        }

        viewModelScope.launch {
            paymentRepository.getInstallmentOptions(formattedBinNumber.orEmpty(), map).collectLatest { result ->
                PaymentOptionsViewModelGetCreditCardInstallmentsClosure1x1(this@PaymentOptionsViewModel).invoke(result)
            }
        }
    }

    /**
     * The delivery flags are read before launching, so the closure works with the values at call
     * time.
     */
    fun getMasterPassInstallmentOptions(
        allBeymen: ArrayList<String>,
        allPartners: ArrayList<String>
    ) {
        val isPickup = deliveryInfo?.isPickUp
        val isBeymenProductsGetTogether = deliveryInfo?.isBeymenProductsGetTogether
        val isPacketTypeSeparately =
            deliveryInfo?.packetType == PacketType.Separately
        viewModelScope.launch {
            PaymentOptionsViewModelGetMasterPassInstallmentOptionsClosure(
                allBeymen,
                allPartners,
                this@PaymentOptionsViewModel,
                isPickup,
                isBeymenProductsGetTogether,
                isPacketTypeSeparately
            ).invoke(this)
        }
    }

    /**
     * The guest flag is read inside the coroutine, when the request is made.
     */
    fun getOrderDetail(orderID: String) {
        viewModelScope.launch {
            val isGuest = clientPreferences.user == null
            paymentRepository.getOrderDetail(
                orderId = orderID,
                isGuestCheckout = isGuest
            ).collectLatest { result ->
                PaymentOptionsViewModelGetOrderDetailClosure1x1(this@PaymentOptionsViewModel).invoke(result)
            }
        }
    }

    /**
     * A MasterPass or credit card method wins over any digital payment; with neither chosen the
     * credit card label is returned.
     */
    fun getPaymentMethodLabel(): String {
        return when {
            selectedPaymentMethod == PaymentMethodTypes.MASTERPASS_PAYMENT -> "MasterPass"
            selectedPaymentMethod == PaymentMethodTypes.CREDIT_CARD_PAYMENT -> "Kredi Kartı"
            getSelectedDigitalPayment() != null && getSelectedDigitalPayment() == DigitalPayments.GARANTI_PAY -> "GarantiPay"
            getSelectedDigitalPayment() != null && getSelectedDigitalPayment() == DigitalPayments.WORLD_PAY -> "WorldPay"
            getSelectedDigitalPayment() != null && getSelectedDigitalPayment() == DigitalPayments.SHOPPING_CREDIT -> "Alışveriş Kredisi"
            else -> "Kredi Kartı"
        }
    }

    fun getSelectedDigitalPayment(): DigitalPayments? = selectedDigitalPayment.value

    fun getSelectedMasterPassCard(): MasterPassCard? = masterPassCardState.value

    /**
     * Builds the MasterPass order from the delivery data, the selected card and the manager state,
     * with the same installment count in the card and in masterPassInfo.
     */
    fun submitMasterPassPayment(isTransactionSecure: Boolean) {
        val request = CheckOutRequest()
        request.deviceType = 3
        request.aggreementAccepted = true
        request.userAgent = System.getProperty("http.agent")
        request.osSource = "Android"
        val selectedShippingId = shippingAddress?.id?.toInt()
        val selectedBillingId = billingAddress?.id?.toInt() ?: selectedShippingId
        request.orderInfo = CheckOutOrderInfoModel(
            pickup = deliveryInfo?.isPickUp,
            pickupLocationID = deliveryInfo?.selectedStore?.id,
            useShippingInfoAsBillingInfo = deliveryInfo?.isBillingSameAsShipping,
            billingAddressID = selectedBillingId,
            shippingAddressID = selectedShippingId,
            paymentMethodCode = "masterpass",
            orderNote = deliveryInfo?.shippingNote,
            giftNote = deliveryInfo?.giftNote,
            hasCoupon = false,
            hasGift = deliveryInfo?.hasGift
        )
        request.isGuestCheckout = clientPreferences.user == null
        request.paymentMethodCode = "masterpass"
        request.setShippingAddressAsDefault = false
        request.setBillingAddressAsDefault = false
        request.useMyRegisteredLoyaltyCard = false
        val creditCard = RequestCreditCardModel(
            installmentCount = installmentCountState.value,
            Is3DPayment = isTransactionSecure
        )
        val mpState = masterPassDataFlow.value
        // The Craftgate token and reference are used only when the token is non-blank and
        // Craftgate is active.
        if (!mpState.craftGateToken.isNullOrBlank() && isCraftgateMasterpassActive) {
            masterPassInfo.token = mpState.craftGateToken
            masterPassInfo.referenceNo = mpState.craftGateReferenceId
        }
        // The plain manager token is always sent as the transaction token, even when it is null.
        masterPassInfo.transactionToken = mpState.token
        getSelectedMasterPassCard()?.let {
            masterPassInfo.cardAliasName = it.name
            masterPassInfo.maskedCardNumber = it.maskedCardNumber
        }
        masterPassInfo.useMasterPass = true
        masterPassInfo.installmentCount = installmentCountState.value
        request.masterPassInfo = masterPassInfo
        request.masterPass3dOrderCode = orderCode
        request.creditCard = creditCard
        // For a 3D-secure payment the manager token must be set; the !! throws
        // NullPointerException when it is null.
        if (isTransactionSecure) {
            request.masterpass3dValues =
                mapOf("token" to mpState.token!!)
        }
        isProcessing = false
        checkoutV2(request)
    }

    /**
     * Delegates to a closure launched in viewModelScope, so it is cancelled with the view model.
     */
    fun getPriceSummary(isPickUp: Boolean, isBeymenProductsGetTogether: Boolean?, isProductsSent: Boolean) {
        viewModelScope.launch(
            block = PaymentOptionsViewModelGetPriceSummaryClosure(this, isPickUp, isBeymenProductsGetTogether, isProductsSent)
        )
    }

    fun generateMasterPassOrderCode() {
        viewModelScope.launch(block = PaymentOptionsViewModelGenerateMasterPassOrderCodeClosure(this))
    }

    fun initMasterpassCraftGate3d() {
        viewModelScope.launch(block = PaymentOptionsViewModelInitMasterpassCraftGate3dClosure(this))
    }

    /**
     * Records the result in every case; only a successful verification places the order again as a
     * 3D-secure payment.
     */
    fun setMasterPass3DVerified(verified: Boolean) {
        mutablePaymentState.update { it.copy(masterPassResult = verified) }
        if (verified) submitMasterPassPayment(true)
    }

    /**
     * resetPin runs in viewModelScope, so it stops if the view model is cleared.
     */
    fun initiatePhoneOtpRequest() {
        viewModelScope.launch {
            masterPassManager.resetPin()
        }
    }

    /**
     * orderCode is cleared unless the card's bankIca matches one of the listed values or
     * Craftgate is active. The purchase is skipped unless both a card and orderAmount are set.
     * orderIdText must be numeric, or toInt throws.
     */
    fun purchaseWithMasterPass() {
        // Checks the card's bankIca against three fixed values; a null card fails all three.
        val card = getSelectedMasterPassCard()
        if (card?.bankIca != "2030" && card?.bankIca != "2117" && card?.bankIca != "1684" && !isCraftgateMasterpassActive
        ) {
            orderCode = ""
        }
        // The local cartAmount holds orderAmount, not the cartAmount field.
        val cartAmount = orderAmount
        if (card != null && cartAmount != null) {
            // A missing token is passed as an empty string, not null.
            val token = if (isCraftgateMasterpassActive) {
                masterPassDataFlow.value.craftGateToken ?: ""
            } else {
                masterPassDataFlow.value.token ?: ""
            }
            masterPassManager.purchase(
                token,
                card.name,
                orderIdText.toInt(),
                orderCode,
                installmentCountState.value,
                mpEditText
            )
        }
    }

    /**
     * The PIN field goes to a closure launched in viewModelScope.
     */
    fun onPhoneVerifyClick(pin: MasterPassEditText) {
        viewModelScope.launch {
            PaymentOptionsViewModelOnPhoneVerifyClickClosure(pin, this@PaymentOptionsViewModel).invoke(this)
        }
    }

    /**
     * Loading is set before the manager is called; the checkbox is passed as the opt-in control,
     * and the card number and CVV stay inside their views.
     */
    fun registerMasterPassCard(
        cardNo: MasterPassEditText,
        expMonth: Int,
        expYear: Int,
        cardName: String,
        cvv: MasterPassEditText,
        cb: CheckBox
    ) {
        mutablePaymentState.update { it.copy(isLoading = true) }
        masterPassManager.registerCard(
            cardNo = cardNo,
            expMonth = expMonth,
            expYear = expYear,
            cardAlias = cardName,
            cvv = cvv,
            optInCheckBox = cb
        )
    }

    /**
     * Clears messages in three places: the MasterPass manager, the options state and the payment
     * state.
     */
    fun clearError() {
        masterPassManager.clearMessages()
        mutableOptionsState.update { it.copy(errorMessage = null) }
        mutablePaymentState.update { it.copy(errorMessage = null) }
    }

    /** Empties the card form (number, name, expiry and CVC) and its errors, as when leaving payment. */
    fun clearCardFields() {
        cardNumberEditText.value?.setText("")
        cardNumberError.value = null
        cardNameText.value = null
        cardNameError.value = null
        expiryText.value = null
        expiryError.value = null
        cvcEditText.value?.setText("")
        cvcError.value = null
    }

    /**
     * Resets only the One Card point info and the world pay result; all other payment fields are
     * kept.
     */
    fun clearPaymentUiState() {
        mutablePaymentState.update {
            it.copy(
                oneCardPointInfo = null,
                worldPayResult = null
            )
        }
    }

    fun setCreditAndDebitTab(
        creditAndDebitCardTabUiStateValue: CreditAndDebitCardTabUiState
    ) {
        creditAndDebitTabState.value = creditAndDebitCardTabUiStateValue
    }

    /**
     * The flag picks the field: true replaces the shipping address, false the billing address.
     * With no deliveryInfo the result is null.
     */
    fun updateDeliveryAddress(address: AddressModel, shippingAddress: Boolean) {
        updatedDeliveryInfo = if (shippingAddress) {
            deliveryInfo?.copy(shippingAddress = address)
        } else {
            deliveryInfo?.copy(billingAddress = address)
        }
    }

}
