/*
 * Holds the shared state and entry points for Masterpass link, card listing, payment and deletion.
 * Link, payment and deletion record the operation in operationType, and getCards does so only when
 * it gets a callback. Link and payment also store the activity and callback that the listener
 * classes later read from this object, so those fields must be set before a listener runs.
 * Requests go to the Masterpass services directly or as tasks on new threads. Listeners report
 * through the stored callback or through showMessage, which moves the work to the UI thread.
 */
package com.example.contactlesspaymentapp.manager

import android.app.Activity
import pelriren.masterpass.MasterPassServices
import pelriren.masterpass.attributes.MasterPassEditText
import pelriren.masterpass.data.MasterPassCard
import pelriren.masterpass.interfaces.GetCardsListener
import pelriren.masterpass.management.DeleteCardTask
import pelriren.masterpass.management.GetCardsTask
import pelriren.masterpass.management.ValidateTransactionTask
import pelriren.masterpass.management.ResendOtpTask
import pelriren.masterpass.response.InternalError
import pelriren.masterpass.response.ServiceError
import pelriren.masterpass.results.GetCardsResult
import com.example.contactlesspaymentapp.ContactMainActivity
import com.example.contactlesspaymentapp.R
import com.example.contactlesspaymentapp.utils.showMasterpassError
import com.example.contactlesspaymentapp.model.response.PrepareToMasterpassResponseModel
import com.example.contactlesspaymentapp.utils.MasterpassDeleteCardCallback
import com.example.contactlesspaymentapp.utils.MasterpassGetCardsCallback
import com.example.contactlesspaymentapp.utils.MasterpassTransactionCallback
import com.example.contactlesspaymentapp.view.CreditCardContactlessFragment
import com.example.contactlesspaymentapp.view.uihelper.DialogPinMasterpassContactless
import com.telnedex.beymen.payment.Masterpass3DVerificationDialogContactless

object MasterpassManager {
    /**
     * The lateinit fields here must be assigned before any method reads them; reading one that is
     * unset throws UninitializedPropertyAccessException.
     */
    lateinit var masterpassServices: MasterPassServices
    lateinit var currentActivity: ContactMainActivity
    lateinit var currentCallback: MasterpassTransactionCallback

    /**
     * Decides how a successful card fetch is reported; see getCards.
     */
    var operationType: MasterpassOperationType? = null
    var userStatus: MasterpassUserStatus? = null
    var paymentInProgress = false

    /**
     * Prompt text and kind stored by the link and payment listeners for result codes "5001",
     * "5007" and "5008".
     */
    var dialogMessage: String? = null
    var dialogMessageType: DialogMessageType? = null
    /**
     * Counts "1419" errors seen by handleTokenReset; a successful check, link result or deletion
     * sets it back to 0.
     */
    var resetTokenCount = 0
    var pinDialog: DialogPinMasterpassContactless? = null
    /**
     * Token sent with a purchase when isCraftgateMasterPass is false.
     */
    var pendingToken = ""
    /**
     * Purchase reference: sent with each purchase, replaced by the refNo of a "5010" reply, then
     * used to validate the PIN and to resend the code.
     */
    var transactionReference = ""
    lateinit var dialog3DMasterpass: Masterpass3DVerificationDialogContactless

    lateinit var prepareToMasterpassResponseModel: PrepareToMasterpassResponseModel

    fun showMessage(dialog: Boolean, finish: Boolean, title: String, message: String) {
        // Runs on the UI thread, since its callers include listeners of tasks started on new
        // threads.
        currentActivity.runOnUiThread {
            currentActivity.hideProgress()
            if (dialog) pinDialog?.dismiss()
            if (message.isNotEmpty())
                showMasterpassError(currentActivity, title, message, { _, _ -> if (finish) currentActivity.finish() }, null, currentActivity.getString(R.string.alertButtonOK), null)
            else if (finish) currentActivity.finish()
        }
    }

    // Calls the listener once the counter is above 1, otherwise only counts the attempt
    fun handleTokenReset(listener: CreditCardContactlessFragment.ResetTokenListener) {
        // With the counter at 0, the first call makes it 1 and the second makes it 2; only the
        // third and later calls reach the listener, and the counter then stays at 2.
        if (resetTokenCount > 1) {
            listener.onTokenReset()
        } else {
            resetTokenCount += 1
        }
    }

    /**
     * PIN dialog callbacks: each request runs on a new thread and uses the current
     * transactionReference, which a "5010" purchase reply sets.
     */
    val PIN_LISTENER_CONTACTLESS = object : DialogPinMasterpassContactless.PinDialogListener {
        override fun onPinSubmitted(pin: MasterPassEditText) {
            Thread(
                ValidateTransactionTask(
                    masterpassServices.masterPassManager,
                    pin,
                    MasterpassVerifyPinListener(),
                    transactionReference
                )
            ).start()
        }

        override fun onCancel() {
            // Empty title and message with dialog true: progress is hidden and the PIN dialog
            // dismissed, but no error dialog opens and the activity stays.
            showMessage(true, false, "", "")
        }

        override fun onResendSms() {
            Thread(
                ResendOtpTask(
                    masterpassServices.masterPassManager,
                    transactionReference,
                    ResetPinListener()
                )
            ).start()
        }
    }

    fun show3DVerificationDialog() {
        val activity = currentActivity
        if (!dialog3DMasterpass.isShowing) {
            activity.runOnUiThread { dialog3DMasterpass.show() }
        }
    }

    fun dismissPinDialog() {
        if (pinDialog != null) {
            currentActivity.runOnUiThread {
                pinDialog!!.dismiss()
            }
        }
    }

    /**
     * Fetches the user's cards on a new thread with the prepared token and reference. A non-null
     * callback marks the call as GET_CARDS and receives the list. Otherwise, as when called from
     * CheckMasterpassStatusListener, the status LINKED_WITH_CARDS and the cards go to
     * currentCallback.
     */
    fun getCards(callback: MasterpassGetCardsCallback?) {
        if (callback != null)
            operationType = MasterpassOperationType.GET_CARDS

        Thread(
            GetCardsTask(
                masterpassServices.masterPassManager,
                prepareToMasterpassResponseModel.token,
                prepareToMasterpassResponseModel.referenceNo,
                object : GetCardsListener {
                    override fun onGetCardsSuccess(result: GetCardsResult) {
                        if (operationType == MasterpassOperationType.GET_CARDS) {
                            callback?.onCardsLoaded(result.cards as ArrayList<MasterPassCard>)
                        } else {
                            userStatus = MasterpassUserStatus.LINKED_WITH_CARDS
                            currentCallback.onUserStatus(userStatus!!, result.cards as ArrayList<*>?)
                        }
                    }

                    // Internal errors are reported to callback, or to currentCallback when
                    // callback is null.
                    override fun onInternalError(errorInternal: InternalError?) {
                        callback?.onError()
                            ?: currentCallback.onError()
                    }

                    // A "1419" error reports only once handleTokenReset lets it through; other
                    // errors report at once, to callback or, when it is null, to currentCallback.
                    override fun onServiceError(errorService: ServiceError) {
                        if (errorService.responseCode == "1419")
                            handleTokenReset(object : CreditCardContactlessFragment.ResetTokenListener {
                                override fun onTokenReset() {
                                    callback?.onError()
                                        ?: currentCallback.onError()
                                }
                            })
                        else
                            callback?.onError()
                                ?: currentCallback.onError()
                    }
                }
            )
        ).start()
    }


    /**
     * Links the user's Masterpass account to this client with the prepared token and reference;
     * LinkListener reports the outcome to [callback].
     */
    fun link(activity: Activity, callback: MasterpassTransactionCallback) {
        // Sets currentActivity and currentCallback before the request, since LinkListener reads
        // them; the cast throws ClassCastException for any other Activity.
        operationType = MasterpassOperationType.LINK
        currentActivity = activity as ContactMainActivity
        currentCallback = callback
        masterpassServices.linkCardToClient(
            prepareToMasterpassResponseModel.token,
            prepareToMasterpassResponseModel.referenceNo,
            LinkListener(activity, callback)
        )
    }

    /**
     * Pays with a stored Masterpass card. With Craftgate Masterpass active the Craftgate token
     * ([orderCode]) and order number ([requestId]) are sent and a "5010" reply goes to
     * callback.onStarted; otherwise the prepared token is used and "5010" opens the 3D dialog.
     */
    fun payWithMasterPass(
        orderCode: String?,
        requestId: String?,
        card: MasterPassCard,
        amount: Int,
        installment: Int,
        cvc: MasterPassEditText,
        activity: ContactMainActivity,
        callback: MasterpassTransactionCallback,
        isCraftgateMasterPass: Boolean
    ) {
        operationType = MasterpassOperationType.PAYMENT
        currentActivity = activity
        currentCallback = callback
        // A null orderCode or requestId is sent as an empty string; currentActivity and
        // currentCallback are set first because PayWithMasterPassListener reads them.
        masterpassServices.masterPassManager.purchase(
            if (isCraftgateMasterPass) orderCode.orEmpty() else pendingToken,
            card.name,
            amount,
            requestId.orEmpty(),
            transactionReference,
            installment,
            cvc,
            PayWithMasterPassListener(isCraftgateMasterPass)
        )
    }

    /**
     * Deletes the card [cardId] from the user's Masterpass account; DeleteListener reports success
     * to [callback].
     */
    fun delete(cardId: String, callback: MasterpassDeleteCardCallback, activity: ContactMainActivity) {
        // Unlike link and payment, this leaves currentCallback as it was; DeleteListener reports
        // to the callback given here.
        operationType = MasterpassOperationType.DELETE
        currentActivity = activity
        Thread(
            DeleteCardTask(
                masterpassServices.masterPassManager,
                cardId,
                DeleteListener(callback, cardId, activity),
                prepareToMasterpassResponseModel.token,
                prepareToMasterpassResponseModel.referenceNo
            )
        ).start()
    }

    /**
     * Status values reported through currentCallback.onUserStatus; the listeners here set
     * NO_ACCOUNT, NOT_LINKED and LINKED_WITH_CARDS.
     */
    enum class MasterpassUserStatus {
        NOT_LINKED,
        LINKED_NO_CARDS,
        LINKED_WITH_CARDS,
        NO_ACCOUNT
    }

    enum class MasterpassOperationType {
        CHECK_END_USER,
        PAYMENT,
        PURCHASE_REGISTER,
        REGISTER,
        DELETE,
        LINK,
        GET_CARDS
    }

    /**
     * Kind of prompt saved with dialogMessage; the listeners here set MASTERPASS and BANK.
     */
    enum class DialogMessageType {
        MASTERPASS,
        BANK,
        OTHER
    }
}
