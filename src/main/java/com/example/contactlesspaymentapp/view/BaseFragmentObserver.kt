/*
 * Routes LiveData emissions to a BaseFragment, with the constructor's kind code choosing how the
 * untyped value is cast and handled, so one class can observe several streams. Kinds 0 and 1 cache
 * text and an amount on the fragment. Kind 3 turns a created transaction into a QR code, a
 * countdown and status polling, and kind 4 starts polling for a given transaction. Kind 5 reacts
 * to each polled status by navigating, restarting the timer or showing errors, kind 6 shows an
 * expiry dialog for HTTP error code 1, and any other kind stores the init response. All side
 * effects go through the fragment's members and its shared view models.
 */
package com.example.contactlesspaymentapp.view

import android.app.AlertDialog
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.Glide
import com.example.contactlesspaymentapp.ConfigurationManager
import com.example.contactlesspaymentapp.ContactMainActivity
import com.example.contactlesspaymentapp.R
import com.example.contactlesspaymentapp.manager.CountDownTimerManager
import com.example.contactlesspaymentapp.model.response.HTTPErrorModel
import com.example.contactlesspaymentapp.model.response.InitResponseModel
import com.example.contactlesspaymentapp.model.response.TransactionResponseModel
import com.example.contactlesspaymentapp.model.response.TransactionResponseStatusModel
import com.example.contactlesspaymentapp.utils.Event
import com.example.contactlesspaymentapp.utils.Resource
import com.example.contactlesspaymentapp.utils.Status
import com.example.contactlesspaymentapp.utils.TransactionStatus
import com.example.contactlesspaymentapp.utils.generateQrBitmap
import com.example.contactlesspaymentapp.utils.parseExpireTime
import com.google.zxing.WriterException

/**
 * Each kind must be paired with a LiveData of the matching type, because every branch casts t
 * unchecked. A mismatch fails with ClassCastException, and generic arguments such as the T in
 * Resource<T> are erased, so only the outer type is checked at the cast.
 */
class BaseFragmentObserver(private val fragment: BaseFragment, private val kind: Int) :
        Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (this.kind) {
            0 -> {
                val result = t as String?
                fragment.cachedText = result
                // A null result makes the safe call yield null, and the elvis then leaves the
                // message view empty instead of showing the fixed sentence on its own.
                fragment.orderCompletedMessageView?.text = result?.plus(" kredi " +
                        "kartınızdan başarıyla tahsil edilmiştir.\n" +
                        "\n" +
                        "İade ve değişim işlemleriniz için faturanızı saklayınız.") ?: ""
                // A null cachedText clears the fee view.
                fragment.paymentFeeView?.text=fragment.cachedText ?: ""
            }
            1 -> {
                // The amount is only cached here; nothing on screen changes.
                val result = t as Float?

                fragment.cachedAmount = result

            }
            2 -> {
                val result = t as String?

            }
            3 -> {
                // Null emissions are ignored, and LOADING only logs.
                val result = t as Resource<TransactionResponseModel>?
                if (result != null) {

                    when (result.status) {
                        Status.SUCCESS -> {
                            result.data?.let { response ->

                                val expireTimeFromService = response.expireSeconds
                                val code = response.code

                                val formattedCode = response.formatterCode
                                Log.d("MAINFRAGMENT","guid:${fragment.transferModel?.let { it.guID } } formattedCode:$formattedCode expireTime:$expireTimeFromService code:$code")
                                // The response is published on the shared transaction view model
                                // before the expiry check, so it is set even when the code has
                                // already expired.
                                val transactionDataTransfer= fragment._transactionDataTransferViewModel
                                transactionDataTransfer.transactionResponse.value = response

                                try {
                                    val expireTime = parseExpireTime(expireTimeFromService)
                                    // When the parsed expiry is zero minutes and zero seconds, the
                                    // fragment returns to the app. Because let is inline, this
                                    // return leaves onChanged entirely, so no QR code is drawn and
                                    // status polling at the end never starts.
                                    if (expireTime.minute == 0 && expireTime.seconds == 0) {
                                        fragment.returnToApp()
                                        return
                                    } else {
                                        // Otherwise the countdown starts from the raw service
                                        // value, not from the parsed one.
                                        fragment.startTimer(expireTimeFromService)
                                    }
                                    // A WriterException thrown here is caught below and only
                                    // printed. By then the timer has already started, and polling
                                    // still runs after the try block.
                                    val bitmap: Bitmap? = generateQrBitmap(code.toString())
                                    // The image is made visible and the progress hidden before
                                    // Glide finishes loading the bitmap, which it does
                                    // asynchronously.
                                    fragment.qrCodeImageView.visibility = View.VISIBLE
                                    fragment.hideProgress()

                                    Glide.with(fragment)
                                            .asDrawable()
                                            .load(bitmap)
                                            .into(fragment.qrCodeImageView)
                                    fragment.formattedQrCodeView?.text = formattedCode
                                    Log.d(
                                            "MAINFRAGMENT",
                                            " ExpireTimeFromService:$expireTimeFromService"
                                    )
                                } catch (exp: WriterException) {
                                    exp.printStackTrace()
                                }

                                // Polling starts after the QR step whether or not QR encoding
                                // threw, but never after the early return above.
                                fragment._getTransactionStatus(response)
                            }

                        }
                        // On failure the message, which may be null, is shown as a toast, and the
                        // user is sent back to the store-distance screen.
                        Status.ERROR -> {
                            val message = result.message
                            if (message != null) {
                                Log.d("MAINFRAGMENT", message)
                            }
                            fragment.showErrorToast(message)
                            fragment.navigateToStoreDistance()

                        }
                        Status.LOADING -> {
                            Log.d("MAINFRAGMENT", " QR Generation Loading")

                        }
                    }
                }
            }
            4 -> {
                // Starts status polling for a transaction delivered directly, skipping the QR work
                // that kind 3 does.
                val result = t as TransactionResponseModel?
                if (result != null) {
                    fragment._getTransactionStatus(result)

                }
            }
            5 -> {
                val result = t as Event<Resource<TransactionResponseStatusModel>>?
                if (result != null) {
                    // A null from getContentIfNotHandled skips the whole emission.
                    val data = result.getContentIfNotHandled()
                    data?.let {
                        when (it.status) {
                            Status.SUCCESS -> {

                                data.data?.let { data ->
                                    if (data.status == TransactionStatus.PaymentWaiting.status) {
                                        // Records on the transfer model, if one exists, whether
                                        // the customer is in the store.
                                        fragment.transferModel?.isInTheStore = data.isCustomerInStore
                                        Log.d(
                                                fragment.logTag,
                                                " Payment Status-->transactionId:${data.transactionId} status:${data.status} code:${data.code}"
                                        )

                                        // On the main screen, the amount fields are pushed to the
                                        // shared amount view model before navigating. On any other
                                        // screen, only the countdown restarts with the new expiry.
                                        if (fragment.currentFragment is MainFragment) {
                                            fragment._amountTransferViewModel.amount.setValue(data.amount)
                                            fragment._amountTransferViewModel.amountText.setValue(
                                                    data.formattedAmount
                                            )
                                            fragment._amountTransferViewModel.amountFormatted.setValue(
                                                    data.masterpassAmount
                                            )
                                            // The current fragment is re-read from the nav host's
                                            // first child, so the navigation below happens only if
                                            // the main screen is still shown, not merely because
                                            // the cached reference said so.
                                            var navHostFragment =
                                                    fragment.requireActivity()
                                                            .supportFragmentManager.findFragmentById(
                                                            R.id.nav_host_fragment
                                                    ) as NavHostFragment?
                                            var currentFragment =
                                                    navHostFragment!!.childFragmentManager.fragments
                                                            .get(0)
                                            fragment.currentFragment = currentFragment
                                            if (fragment.currentFragment is MainFragment) {
                                                fragment.navController.navigate(
                                                        R.id.action_mainFragment_to_paymentMethodSelectionFragment,
                                                        null,
                                                        null
                                                )
                                            }
                                        } else {
                                            fragment.startTimer(data.expireSeconds)
                                        }

                                    } else if (data.status ==
                                            TransactionStatus.CashierWaiting.status
                                    ) {
                                        Log.d(
                                                fragment.logTag,
                                                "Cashier Status-->transactionId:${data.transactionId} status:${data.status} code:${data.code}"
                                        )
                                        // A cashier-waiting status only restarts the countdown
                                        // with the latest expiry.
                                        fragment.startTimer(data.expireSeconds)
                                    } else if (data.status ==
                                            TransactionStatus.PaymentCancelled.status
                                    ) {

                                        Log.d(
                                                fragment.logTag,
                                                "Payment Cancelled Status-->transactionId:${data.transactionId} status:${data.status} code:${data.code}"
                                        )
                                        if (fragment.currentFragment is MainFragment) {
                                            // A cancelled payment backs out of the main screen; on
                                            // other screens it only shows a toast.
                                            fragment.onBackPressed2()
                                        } else {
                                            fragment.showErrorToast("Bu işlem iptal edilmiştir.")
                                        }
                                    } else if (data.status ==
                                            TransactionStatus.TransactionCancelled.status
                                    ) {

                                        Log.d(
                                                fragment.logTag,
                                                "Transaction Cancelled Status-->transactionId:${data.transactionId} status:${data.status} code:${data.code}"
                                        )

                                        // Only a toast is shown here, with no navigation or timer
                                        // change.
                                        fragment.showErrorToast("Qr kod iptal edilmiştir.")
                                    } else if (data.status ==
                                            TransactionStatus.TransactionReturned.status
                                    ) {
                                        // A returned transaction is only logged.
                                        Log.d(
                                                fragment.logTag,
                                                "Transaction Return Status-->transactionId:${data.transactionId} status:${data.status} code:${data.code}"
                                        )
                                    } else if (data.status ==
                                            TransactionStatus.PaymentFailed.status
                                    ) {
                                        Log.d(
                                                fragment.logTag,
                                                "Payment failed Status-->transactionId:${data.transactionId} status:${data.status} code:${data.code}"
                                        )
                                        // The toast shows on every screen, but the return to the
                                        // app happens only from the main screen.
                                        fragment.showErrorToast("Ödeme'de hata gerçekleşti.")
                                        if (fragment.currentFragment is MainFragment) {
                                            fragment.returnToApp()
                                        }
                                    } else if (data.status ==
                                            TransactionStatus.TransactionCompleted.status
                                    ) {
                                        Log.d(
                                                fragment.logTag,
                                                "Transaction Completed Status-->transactionId:${data.transactionId} status:${data.status} code:${data.code}"
                                        )


                                        fragment.cancelTransaction()
                                    } else {
                                        // Any status not matched above, including an unknown
                                        // value, logs the fixed message and returns to the app
                                        // only from the main screen.
                                        Log.d(fragment.logTag, "Bu işlem zaman aşımına uğramıştır.")
                                        if (fragment.currentFragment is MainFragment) {
                                            fragment.returnToApp()
                                        }
                                    }
                                }
                            }
                            Status.LOADING -> {
                                Log.d(fragment.logTag, "Loading")
                            }
                            Status.ERROR -> {
                                val message =
                                        it.message
                                if (message != null) {
                                    Log.d(fragment.logTag, "Error: $message")
                                }

                                // toIntOrNull yields null for a non-numeric error message, so
                                // only a numeric code is compared below.
                                val code = it.message?.toIntOrNull()

                                // For example, message "1" shows the confirm dialog and then still
                                // the toast and navigation below. Message "Timeout" gives a null
                                // code and skips the dialog.
                                if (code == 1) {
                                    fragment.showConfirmDialog(
                                            "Ödeme işlemi için ayrılan süre sona ermiştir. QR kodu tekrar okutmanız gerekmektedir."
                                    )
                                }
                                fragment.showErrorToast(it.message)
                                fragment.navigateToStoreDistance()
                            }
                        }
                    }
                }
            }
            6 -> {
                // The nav host is looked up before the event is unwrapped, and the !! below
                // requires it to exist whenever error code 1 arrives.
                val errorEvent = t as Event<Resource<HTTPErrorModel>>?
                val navHostFragment =
                        fragment.requireActivity().supportFragmentManager.findFragmentById(
                                R.id.nav_host_fragment
                        ) as NavHostFragment?
                errorEvent?.let { result ->
                    val errorData = result.getContentIfNotHandled()

                    errorData?.let { resource ->
                        if (resource.status == Status.ERROR) {
                            // The dialog appears only for error code 1, and not while the nav
                            // host's first child is WebView3DContactlessFragment. Other codes are
                            // ignored here.
                            resource.data?.let { data ->
                                if (data.errorCode == 1 &&
                                                navHostFragment!!.childFragmentManager.fragments.get(
                                                        0
                                                ) !is
                                                        WebView3DContactlessFragment
                                ) {
                                    val builder =
                                            AlertDialog.Builder(
                                                    fragment.requireContext(),
                                                    R.style.AlertDialogCustom
                                            )

                                    // The dialog title depends on the configured brand
                                    when (ConfigurationManager.applicationId) {
                                        // Application id 1 and any unknown id get the same title;
                                        // only id 2 gets the other one.
                                        1 -> {
                                            builder.setTitle("Storefront")
                                        }
                                        2 -> {
                                            builder.setTitle("StorefrontPlus")
                                        }
                                        else -> {
                                            builder.setTitle("Storefront")
                                        }
                                    }
                                    builder.setMessage(
                                            "Ödeme işlemi için ayrılan süre sona ermiştir. QR kodu tekrar okutmanız gerekmektedir."
                                    )
                                    // Because the dialog is not cancelable, it can only be left
                                    // through the positive button, whose handling is in
                                    // FragmentDialogClickListener with kind 0.
                                    builder.setCancelable(false)
                                    builder.setPositiveButton(
                                            "TAMAM",
                                            FragmentDialogClickListener(fragment, 0)
                                    )

                                    builder.show()
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Every kind not listed above falls here and is cast to a non-null Resource, so a
                // null emission on such a kind throws instead of being ignored. Only SUCCESS
                // stores the init data.
                when ((t as Resource<InitResponseModel>).status) {
                    Status.SUCCESS -> {
                        fragment.initResponse = t.data

                        fragment.activity as ContactMainActivity
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
