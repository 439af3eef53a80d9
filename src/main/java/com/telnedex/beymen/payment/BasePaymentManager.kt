/*
 * Builds and submits a checkout order for the payment method chosen at construction: credit card,
 * Garanti, Masterpass or BKM. initialize() must run first, because it stores the context and
 * activity, reads the payment-info extras from the intent, sends a checkout analytics event, and
 * copies the payment type, pickup store and shipping and billing addresses from ActivityPayment
 * and the client preferences. makePayment() then fills the shared orderInfo and checkOutRequest
 * from client preferences: bonus key, gift, order note and loyalty card. Next it checks the
 * address or the store, depending on paymentType. Last, it hands off to the matching per-method
 * manager, which is referenced as a single shared instance whose card and Masterpass fields are
 * read and written here.
 */
package com.telnedex.beymen.payment

import android.content.Context
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import handlers.CheckOutCallback

import com.telnedex.beymen.Analytics.DornetraAnalyticManager
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.ActivityPayment
import com.telnedex.beymen.activity.BaseActivity
import com.telnedex.beymen.connection.RestControllerFactory
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.CheckOutOrderInfoModel
import com.telnedex.beymen.model.CheckOutRequest
import com.telnedex.beymen.model.CreditCardOption
import com.telnedex.beymen.model.GroupProductItemModel
import com.telnedex.beymen.model.LoyaltyCardModel
import com.telnedex.beymen.model.MasterPassInfo
import com.telnedex.beymen.model.RequestCreditCardModel
import com.telnedex.beymen.model.responses.deliveryStore.ClickCollectStoreResponseModel
import com.telnedex.beymen.utils.Constant
import com.telnedex.beymen.utils.MasterPassManager
import com.telnedex.beymen.utils.PaymentManager
import com.telnedex.beymen.utils.PriceFormatter

import java.util.ArrayList
import java.util.HashMap

/**
 * paymentMethodTypes is fixed for the life of the object and picks the branch in both initialize()
 * and makePayment().
 */
abstract class BasePaymentManager(val paymentMethodTypes: PaymentMethodTypes) {
    /**
     * Read from the intent extras as text; PriceFormatter.parsePrice turns it into the amount sent
     * with the checkout analytics event.
     */
    var totalPrice: String? = null
    /**
     * In the card-saving and Masterpass flows this is unwrapped with !! and parsed with
     * Integer.parseInt, so it must be a non-null numeric string there, or those calls throw.
     */
    var customerId: String? = null

    /**
     * Copied into orderInfo only when non-null; a null leaves orderInfo.bonusKey as it was.
     */
    var bonusKey: String? = null
    var groupProductItems: ArrayList<GroupProductItemModel>? = null

    var shippingAddress: AddressModel? = null
    var billingAddress: AddressModel? = null
    var pickupStore: ClickCollectStoreResponseModel? = null

    var context: Context? = null
    var activity: FragmentActivity? = null

    /**
     * Both objects live as long as the manager, so a repeated makePayment() overwrites only the
     * fields its branch sets and keeps the rest from earlier calls.
     */
    val orderInfo = CheckOutOrderInfoModel()
    val checkOutRequest = CheckOutRequest()

    /**
     * Stays empty until initialize() copies it from ActivityPayment; a value equal to neither
     * payment-type constant skips the address and store checks in makePayment() entirely.
     */
    var paymentType = ""

    open fun initialize(varContext: Context, activity: FragmentActivity) {
        this.context = varContext
        this.activity = activity

        // The intent must carry this map; when the extra is absent, the cast of null to a non-null
        // HashMap throws before anything else is set.
        val extras = activity.intent.getSerializableExtra(Constant.PAYMENT_INFO_MAP) as HashMap<String, String>
        val totalQuantity = extras[Constant.TOTAL_QUANTITY]
        val totalBasketPrice = extras[Constant.TOTAL_BASKET_PRICE]
        totalPrice = extras[Constant.TOTAL_PRICE]
        val couponDiscount = extras[Constant.COUPON_DISCOUNT]
        val bonusDiscount = extras[Constant.BONUS_DISCOUNT]
        val availableBonus = extras[Constant.AVAILABLE_BONUS]

        // May be null when the intent has no list under this key; it is passed on to the analytics
        // event as it stands.
        groupProductItems = activity.intent.getParcelableArrayListExtra("groupProductItemList")

        bonusKey = extras[Constant.BONUS_KEY]
        val loyaltyKey = extras[Constant.LOYALTY_KEY]
        customerId = extras[Constant.CUSTOMER_ID]

        // Sent on every initialize() call, before the type-specific loading, for all four payment
        // types.
        DornetraAnalyticManager.sendCheckoutEvent(groupProductItems, PriceFormatter.parsePrice(totalPrice))

        // The credit-card branch chooses addresses from the activity's
        // useShippingInfoAsBillingInfo flag, while the other three types go through
        // loadPaymentData(), which uses the shippingEqualBilling preference instead.
        when (paymentMethodTypes) {
            is PaymentMethodTypes.CreditCardPayment -> {
                // Both values were assigned just above, so these lets run; the cast throws
                // ClassCastException if the activity is not an ActivityPayment.
                activity?.let {
                    context?.let {
                        (activity as ActivityPayment).let {
                            paymentType = it.paymentType
                            pickupStore = it.clickCollectStore
                            orderInfo.useShippingInfoAsBillingInfo = it.orderInfo.useShippingInfoAsBillingInfo
                            // With the flag true, shipping and billing both load
                            // "selectedShippingAddress"; with false or null, billing loads
                            // "selectedBillingAddress" instead. For example, a null flag and two
                            // stored addresses give two different address objects.
                            if (it.orderInfo.useShippingInfoAsBillingInfo != null) {
                                if (it.orderInfo.useShippingInfoAsBillingInfo!!) {
                                    shippingAddress = BeymenApplication.getClientPreferences().getObject("selectedShippingAddress", AddressModel::class.java)
                                    billingAddress = BeymenApplication.getClientPreferences().getObject("selectedShippingAddress", AddressModel::class.java)
                                } else {
                                    shippingAddress = BeymenApplication.getClientPreferences().getObject("selectedShippingAddress", AddressModel::class.java)
                                    billingAddress = BeymenApplication.getClientPreferences().getObject("selectedBillingAddress", AddressModel::class.java)
                                }
                            } else {
                                shippingAddress = BeymenApplication.getClientPreferences().getObject("selectedShippingAddress", AddressModel::class.java)
                                billingAddress = BeymenApplication.getClientPreferences().getObject("selectedBillingAddress", AddressModel::class.java)
                            }
                        }
                    }
                }
            }
            is PaymentMethodTypes.GarantiPayment -> loadPaymentData()
            is PaymentMethodTypes.MasterpassPayment -> loadPaymentData()
            is PaymentMethodTypes.BkmPayment -> loadPaymentData()
        }
    }

    /**
     * Does nothing until initialize() has set activity and context. Billing is taken from the
     * shipping address only when a shipping address is stored and "shippingEqualBilling" is true;
     * otherwise the two preference keys are read separately. useShippingInfoAsBillingInfo is
     * copied but plays no part in this choice.
     */
    fun loadPaymentData() {
        activity?.let {
            context?.let {
                (activity as ActivityPayment).let {
                    paymentType = it.paymentType
                    pickupStore = it.clickCollectStore
                    orderInfo.useShippingInfoAsBillingInfo = it.orderInfo.useShippingInfoAsBillingInfo
                    if ((BeymenApplication.getClientPreferences().getObject("selectedShippingAddress", AddressModel::class.java) != null && BeymenApplication.getClientPreferences().getBoolean("shippingEqualBilling"))) {
                        shippingAddress = BeymenApplication.getClientPreferences().getObject("selectedShippingAddress", AddressModel::class.java)
                        billingAddress = BeymenApplication.getClientPreferences().getObject("selectedShippingAddress", AddressModel::class.java)
                    } else {
                        shippingAddress = BeymenApplication.getClientPreferences().getObject("selectedShippingAddress", AddressModel::class.java)
                        billingAddress = BeymenApplication.getClientPreferences().getObject("selectedBillingAddress", AddressModel::class.java)
                    }
                }
            }
        }
    }

    /**
     * Fills orderInfo and checkOutRequest, stops early with a toast when the address or the store
     * is missing, and then starts the request for paymentMethodTypes. Each request is sent
     * asynchronously by a manager or callback, not returned.
     */
    open fun makePayment() {
        bonusKey?.let {
            orderInfo.bonusKey = it
        }

        // hasGift follows the "isGift" preference, and the gift note is kept only when gift is on
        // and the note is non-empty. For example, isGift true with an empty note gives hasGift =
        // true and giftNote = null.
        if (BeymenApplication.getClientPreferences().getBoolean("isGift")) {
            orderInfo.hasGift = true
            if (BeymenApplication.getClientPreferences().getString("giftNote") != null && BeymenApplication.getClientPreferences().getString("giftNote") != "") {
                orderInfo.giftNote = BeymenApplication.getClientPreferences().getString("giftNote")
            } else {
                orderInfo.giftNote = null
            }
        } else {
            orderInfo.hasGift = false
            orderInfo.giftNote = null
        }

        // A null or empty "shipmentNote" clears orderNote, so a note from an earlier call does not
        // carry over.
        BeymenApplication.getClientPreferences().getString("shipmentNote").let {
            if (it.isNullOrEmpty()) orderInfo.orderNote = null
            else orderInfo.orderNote = BeymenApplication.getClientPreferences().getString("shipmentNote")
        }

        // Uses the stored "oneCard" loyalty card when present; otherwise it sends a placeholder
        // card with isLoyaltyCard = 0 rather than null.
        if (BeymenApplication.getClientPreferences().getObject("oneCard", LoyaltyCardModel::class.java) != null) {
            checkOutRequest.loyaltyCard = BeymenApplication.getClientPreferences().getObject("oneCard", LoyaltyCardModel::class.java)
        } else {
            checkOutRequest.loyaltyCard = LoyaltyCardModel().apply { isLoyaltyCard = 0 }
        }

        // Address orders need a shipping address, and store orders need a pickup store; both also
        // read the billing address ID.
        if(paymentType == Constant.PAYMENT_TYPE_ADDRESS) {
            when (shippingAddress) {
                // A missing address shows a toast, hides the loading shown for the payment and
                // ends makePayment() before any request is built or sent.
                null -> {
                    Toast.makeText(
                        context,
                        context?.getString(R.string.please_select_shipping_address),
                        Toast.LENGTH_SHORT
                    ).show()
                    (activity as? BaseActivity)?.hideLoading()
                    return
                }
                else -> {
                    // A null ID leaves shippingAddressID null; a non-numeric ID makes
                    // Integer.parseInt throw NumberFormatException.
                    orderInfo.shippingAddressID = shippingAddress?.ID?.let { Integer.parseInt(it) }
                    // With no pickup store, the pickup fields are cleared so the order is not sent
                    // as pickup or car delivery; when a store is set, these fields are left as
                    // they are.
                    if (pickupStore == null) {
                        orderInfo.pickupLocationID = null
                        orderInfo.pickup = false
                        orderInfo.carDelivery = false
                    }
                    when (billingAddress?.ID) {
                        null -> Toast.makeText(
                            context,
                            context?.getString(R.string.please_select_billing_address),
                            Toast.LENGTH_SHORT
                        ).show()
                        else -> {
                            orderInfo.billingAddressID = Integer.parseInt(billingAddress?.ID)
                        }
                    }
                }
            }
        } else  if(paymentType == Constant.PAYMENT_TYPE_STORE) {
            // Mirrors the address branch, but a missing store is what ends the call here.
            when (pickupStore) {
                null -> {
                    context?.let {
                        Toast.makeText(
                            it,
                            it.getString(R.string.please_select_store),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    (activity as? BaseActivity)?.hideLoading()
                    return
                }
                else -> {
                    pickupStore?.let {
                        // carDelivery changes only when the store reports a non-null
                        // IsCarDeliveryEnabled. The store ID is converted with toInt(), which
                        // throws on non-numeric text; a null ID leaves pickup and pickupLocationID
                        // unchanged.
                        it.IsCarDeliveryEnabled?.run {
                            orderInfo.carDelivery = this
                        }
                        it.ID?.let {
                            val pickupId = it.toInt()
                            orderInfo.pickup = true
                            orderInfo.pickupLocationID = pickupId
                        }
                    }
                    when (billingAddress?.ID) {
                        null -> Toast.makeText(
                            context,
                            context?.getString(R.string.please_select_billing_address),
                            Toast.LENGTH_SHORT
                        ).show()
                        else -> {
                            orderInfo.billingAddressID = Integer.parseInt(billingAddress?.ID)
                        }
                    }
                }
            }
        }

        // Every branch works on the same orderInfo prepared above; each sets its own
        // paymentMethodCode before the request leaves.
        when (paymentMethodTypes) {
            is PaymentMethodTypes.CreditCardPayment -> {
                val creditCardManager = CreditCardBasePaymentManager
                // Only a creditCardKey of "credit_card" proceeds; any other value just hides the
                // loading shown by the credit-card manager.
                if (creditCardManager.creditCardKey == "credit_card") {
                    orderInfo.paymentMethodCode = "credit_card"
                    creditCardManager.apply {
                        // A non-null creditCardOption is the condition for building a card
                        // request; without one, loading is hidden and the
                        // please_select_installment message is shown.
                        if (creditCardOption != null) {
                            requestCreditCardModel = RequestCreditCardModel()

                            requestCreditCardModel?.cardName = cardHolderName
                            cardNumber?.let { requestCreditCardModel?.cardNo = it }
                            // expiryMonth and expiryYear are unwrapped with !!, so both must be
                            // non-null numeric strings, or this throws before any request is sent.
                            requestCreditCardModel?.expMonth = Integer.parseInt(expiryMonth!!)
                            requestCreditCardModel?.expYear = Integer.parseInt(expiryYear!!)
                            requestCreditCardModel?.secureCode = cardCvv
                            requestCreditCardModel?.bankCode = cardBrand

                            selectedCreditCardOption?.let {
                                requestCreditCardModel?.installmentCount = it.installmentCount
                            }
                            requestCreditCardModel?.Is3DPayment = false
                            requestCreditCardModel?.isYkbAdditionalInstallmentUsed = installmentEnabled

                            checkOutRequest.orderInfo = orderInfo
                            checkOutRequest.creditCard = requestCreditCardModel

                            checkOutRequest.aggreementAccepted = true
                            checkOutRequest.setShippingAddressAsDefault = false
                            checkOutRequest.setBillingAddressAsDefault = false
                            checkOutRequest.useMyRegisteredLoyaltyCard = false
                            // Guest checkout is true exactly when no user is stored in the client
                            // preferences.
                            checkOutRequest.isGuestCheckout = if (BeymenApplication.getClientPreferences().getUser() == null) true else false

                            // Without card saving, the order goes straight to
                            // PaymentManager.checkOut as "credit_card". With card saving, both
                            // codes switch to "masterpass" and the card is registered through
                            // MasterPassManager.purchaseRegister.
                            if (!saveCardEnabled) {
                                checkOutRequest.paymentMethodCode = "credit_card"
                                activity?.let {
                                    PaymentManager.checkOut(checkOutRequest, CheckOutCallback(it, 0))
                                }
                            } else {
                                orderInfo.paymentMethodCode = "masterpass"
                                checkOutRequest.paymentMethodCode = "masterpass"
                                //Payment MasterPass by Pelriren
                                creditCardOption = CreditCardOption()
                                creditCardOption?.installmentCount = 1
                                creditCardOption?.let {
                                    masterPassInfo = MasterPassInfo()
                                    masterPassInfo?.maskedCardNumber = selectedCardNumber
                                    masterPassInfo?.cardAliasName = cardHolderName
                                    creditCardOption?.let {
                                        masterPassInfo?.installmentCount = it.installmentCount
                                    }
                                } ?: context?.let {
                                    showMessage(it.getString(R.string.payment_successfully_message))
                                }

                                activity?.let {
                                    // expireDate is expected to contain "/". If it does not,
                                    // indexOf returns -1 and substring throws. For example, "12 /
                                    // 2027" gives 12 from the part before the slash and 2027 from
                                    // the last four characters.
                                    if (expireDate != null && cardHolderInput != null) {
                                        MasterPassManager.getInstance().purchaseRegister(
                                            cardNumberInput,
                                            Integer.parseInt(
                                                expireDate?.substring(
                                                    0,
                                                    expireDate!!.indexOf("/")
                                                )?.trim()!!
                                            ),
                                            Integer.parseInt(
                                                expireDate!!.substring(expireDate!!.length - 4).trim()
                                            ),  //son dört hane
                                            Integer.parseInt(customerId!!),
                                            masterPass3dOrderCode,
                                            cardHolderInput!!.text.toString().trim(),
                                            cardCvcInput,
                                            saveCardCheckBox,
                                            it as ActivityPayment,
                                            CreditCardBasePaymentManagerMakePaymentHandlerClosure5x1x1x4()
                                        )
                                    }
                                }
                            }
                        } else {
                            // hideLoading() is called on the credit-card manager's instance, so
                            // the loading indicator stops before the message is shown.
                            instance.hideLoading()
                            context?.let {
                                val mustSelectInstallmentOption =
                                    it.getString(R.string.please_select_installment)
                                mustSelectInstallmentOption?.let {
                                    showMessage(mustSelectInstallmentOption)
                                }
                            }
                        }
                    }
                } else creditCardManager.instance.hideLoading()
            }
            is PaymentMethodTypes.GarantiPayment -> {
                // Garanti orders carry device type 3, the platform HTTP user agent and "Android"
                // as OS source. They are sent through initGarantiPay and not through
                // PaymentManager.checkOut.
                val garantiPaymentManager = GarantiBasePaymentManager
                orderInfo.paymentMethodCode = "garanti_pay"
                garantiPaymentManager.apply {
                    checkOutRequest.deviceType = 3
                    checkOutRequest.aggreementAccepted = true
                    // The "http.agent" system property holds the default user agent of the
                    // platform's HTTP stack; it may be null.
                    checkOutRequest.userAgent = System.getProperty("http.agent")
                    checkOutRequest.osSource = "Android"
                    checkOutRequest.orderInfo = orderInfo
                    checkOutRequest.isGuestCheckout = if (BeymenApplication.getClientPreferences().getUser() == null) true else false
                }

                val garantiPayInit = RestControllerFactory.paymentService.initGarantiPay(checkOutRequest)
                // enqueue() runs the request asynchronously and gives the reply to the handler; a
                // null call means nothing is sent.
                garantiPayInit?.enqueue(GarantiBasePaymentManagerMakePaymentHandlerClosure())
            }
            is PaymentMethodTypes.BkmPayment -> BkmBasePaymentManager.submitBkmPayment()
            is PaymentMethodTypes.MasterpassPayment -> {
                val masterpassPaymentManager = MasterpassBasePaymentManager
                orderInfo.paymentMethodCode = "masterpass"
                masterpassPaymentManager.apply {
                    checkOutRequest.paymentMethodCode = "masterpass"
                    checkOutRequest.aggreementAccepted = true
                    // Unlike the credit-card and Garanti branches, guest checkout is always false
                    // here, whatever user is stored.
                    checkOutRequest.isGuestCheckout = false
                    checkOutRequest.orderInfo = orderInfo
                    checkOutRequest.setShippingAddressAsDefault = false
                    checkOutRequest.setBillingAddressAsDefault = false
                    checkOutRequest.useMyRegisteredLoyaltyCard = false
                    checkOutRequest.creditCard = RequestCreditCardModel().also {
                        it.Is3DPayment = false
                    }

                    // A new MasterPassInfo is made on each call. Alias and masked number are
                    // copied only when a card is selected, and the installment count comes from
                    // installmentIndex.
                    masterPassInfo = MasterPassInfo()
                    masterPassInfo?.let {
                        selectedMasterPassCard?.let { masterPassCard ->
                            it.cardAliasName = masterPassCard.name
                            it.maskedCardNumber = masterPassCard.maskedCardNumber
                        }
                        it.useMasterPass = true
                        it.installmentCount = installmentIndex
                    }

                    // The 3D order code is kept only for these three bank ICA values of the selected
                    // card; for every other value, including a null card, it is cleared before the
                    // call.
                    if (selectedMasterPassCard?.bankIca != "2030" &&
                        selectedMasterPassCard?.bankIca != "2117" &&
                        selectedMasterPassCard?.bankIca != "1684"
                    ) {
                        masterPass3dOrderCode = ""
                    }

                    activity?.let {
                        // customerId is unwrapped with !! and parsed here. The handler receives
                        // checkOutRequest and the activity, so the checkout can continue once the
                        // Masterpass step reports back.
                        MasterPassManager.getInstance().makePayment(
                            selectedMasterPassCard,
                            Integer.parseInt(customerId!!),
                            installmentIndex,
                            cardCvcInput,
                            masterPass3dOrderCode,
                            it as BaseActivity,
                            MasterpassBasePaymentManagerMakePaymentHandlerClosure3x1(
                                checkOutRequest,
                                it
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Quietly does nothing when initialize() has not yet set the context.
     */
    fun showMessage(message: String) {
        context?.let {
            Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
        }
    }
}
