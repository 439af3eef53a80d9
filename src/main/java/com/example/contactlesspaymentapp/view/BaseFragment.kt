/*
 * Provides the shared behaviour of the payment screens hosted in the nav host. It gets view
 * models, binds views for whichever fragment is the host's current child, drives a chain of
 * transaction status requests and runs a payment countdown. onCreate must run before
 * onViewCreated: the first fetches the view models and the client transfer model, the second binds
 * views, attaches amount observers on payment screens and sends an init request.
 * requestTransaction starts the flow, and each transaction response passes through
 * _getTransactionStatus, which stores its code and asks for the next status. The countdown is held
 * in CountDownTimerManager; cancelTransaction, the confirm dialog and the navigation helpers stop
 * it before leaving.
 */
package com.example.contactlesspaymentapp.view

import android.app.AlertDialog
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.example.contactlesspaymentapp.ConfigurationManager
import com.example.contactlesspaymentapp.ContactMainActivity
import com.example.contactlesspaymentapp.R
import com.example.contactlesspaymentapp.manager.CountDownTimerManager
import com.example.contactlesspaymentapp.model.TransferClientToContactlessModel
import com.example.contactlesspaymentapp.model.request.InitRequestModel
import com.example.contactlesspaymentapp.model.request.TransactionRequestBody
import com.example.contactlesspaymentapp.model.response.AgreementsResponseModel
import com.example.contactlesspaymentapp.model.response.InitResponseModel
import com.example.contactlesspaymentapp.model.response.TransactionResponseModel
import com.example.contactlesspaymentapp.utils.IOnBackPressed
import com.example.contactlesspaymentapp.utils.ProgressDisplay
import com.example.contactlesspaymentapp.model.response.HTTPErrorModel
import com.example.contactlesspaymentapp.utils.Event
import com.example.contactlesspaymentapp.utils.Resource
import com.example.contactlesspaymentapp.utils.Status
import com.example.contactlesspaymentapp.utils.parseExpireTime
import com.example.contactlesspaymentapp.utils.returnToBeymenApp
import com.example.contactlesspaymentapp.viewmodel.AgreementsViewModel
import com.example.contactlesspaymentapp.viewmodel.InitViewModel
import com.example.contactlesspaymentapp.viewmodel.PrivacyNoticeResponseModel
import com.example.contactlesspaymentapp.viewmodel.TransactionViewModel
import com.example.contactlesspaymentapp.viewmodel.datatransferlayer.AmountTransferViewModel
import com.example.contactlesspaymentapp.viewmodel.datatransferlayer.QrCodeSharedViewModel
import com.example.contactlesspaymentapp.viewmodel.datatransferlayer.TransactionDataTransferViewModel
import kotlinx.coroutines.launch

abstract class BaseFragment : Fragment(), ProgressDisplay, IOnBackPressed {

    val logTag = "BASEFRAGMENT"
    /**
     * formattedQrCodeView and qrCodeImageView are bound in onViewCreated only when the current
     * child is MainFragment; on other screens qrCodeImageView stays uninitialised and reading it
     * throws.
     */
    var formattedQrCodeView: TextView? = null
    lateinit var qrCodeImageView: ImageView
    /**
     * Looked up in the activity's layout, not this fragment's view, so the countdown text sits
     * outside the fragment.
     */
    lateinit var _titleTimer: TextView
    /**
     * Filled only when the init request succeeds; it stays null while loading or after an error.
     */
    var initResponse: InitResponseModel? = null
    /**
     * Gate for startTimer: a call proceeds only while this is true, and startTimer sets it false
     * on entry, so repeated calls start at most one countdown.
     */
    var timerBusy: Boolean = true
    /**
     * Counts startTimer calls whose expiration time has already run out; it resets to 0 on the
     * third.
     */
    var timeoutCount: Int = 0
    lateinit var _transactionViewModel: TransactionViewModel
    lateinit var _transactionDataTransferViewModel: TransactionDataTransferViewModel
    lateinit var _amountTransferViewModel: AmountTransferViewModel
    lateinit var initViewModel: InitViewModel
    /**
     * Code of the last transaction response seen by _getTransactionStatus;
     * _transactionCancelService does nothing while this is null.
     */
    var transactionCode: Long? = null
    lateinit var _agreementsViewModel: AgreementsViewModel
    /**
     * Created on first use, with this fragment as the owner.
     */
    val _qrCodeSharedViewModel by lazy {
        ViewModelProvider(this).get(QrCodeSharedViewModel::class.java)
    }
    var cachedText: String? = null
    var cachedAmount: Float? = null
    lateinit var navController: NavController
    /**
     * Starts as a plain Fragment and is refreshed from getCurrentFragment; it is the lifecycle
     * owner for the request and cancel observers.
     */
    var currentFragment: Fragment = Fragment()
    /**
     * Replaced by the activity's transferClientModel in onCreate and onActivityCreated, so it can
     * become null there.
     */
    var transferModel: TransferClientToContactlessModel? = TransferClientToContactlessModel()
    private val groupedAgreements: AgreementsResponseModel =
        AgreementsResponseModel()
    /**
     * Chosen per screen in onViewCreated; null on MainFragment and on any screen not listed there.
     */
    var paymentFeeView: TextView? = null // Ortak erişim için
    var orderCompletedMessageView: TextView? = null

    /**
     * Forwards to the activity only when the activity implements ProgressDisplay; otherwise
     * nothing happens. hideProgress works the same way.
     */
    override fun showProgress() {
        (requireActivity() as? ProgressDisplay)?.showProgress()
    }

    override fun hideProgress() {
        (requireActivity() as? ProgressDisplay)?.hideProgress()
    }

    override fun onBackPressed2() {
        requireActivity().onBackPressed()
    }

    /**
     * Stops the countdown and the transaction view model's jobs. _transactionViewModel is
     * lateinit, so this throws if called before onCreate.
     */
    fun cancelTransaction() {
        CountDownTimerManager.timer?.cancel()
        _transactionViewModel.cancelAllJobs()
    }


    // The shared amount's text, value and Masterpass form, each kept on this screen (and shown in
    // its amount and order completed views) by BaseFragmentObserver kinds 0, 1 and 2.
    private val amountChangeObserver = BaseFragmentObserver(this, 0)

    private val amountObserver = BaseFragmentObserver(this, 1)

    private val amountDetailObserver = BaseFragmentObserver(this, 2)

    /**
     * A success with null data returns without any action; only non-null data continues the status
     * chain.
     */
    private val transactionStatusObserver = Observer<Resource<TransactionResponseModel>> { result ->
        when (result.status) {
            Status.SUCCESS -> {
                _getTransactionStatus(result.data ?: return@Observer)

            }

            Status.ERROR -> {
                // Error data that is not an HTTPErrorModel gives a null code, whose string "null"
                // falls to the generic message; only "8055" picks the balance message.
                when ((result.data as Any? as? HTTPErrorModel)?.errorCode.toString()) {
                    "8055" -> {
                        showErrorToast(context?.getString(R.string.service_error_balance) ?: "")
                    }

                    else -> {
                        showErrorToast(context?.getString(R.string.service_error) ?: "")
                    }
                }
            }

            Status.LOADING -> {}
        }
    }
    /**
     * Refreshes currentFragment before handling the response, so later cancel requests observe
     * with the screen shown at that moment.
     */
    private val dataTransferObserver = Observer<TransactionResponseModel> { response ->
        currentFragment = getCurrentFragment()
        _getTransactionStatus(response)
    }
    /**
     * Each status response is fed back into _getTransactionStatus, so every response triggers the
     * next status request.
     */
    private val transactionObserver = Observer<TransactionResponseModel> { response ->
        _getTransactionStatus(response)
    }

    private val transactionErrorObserver = Observer<Event<Resource<HTTPErrorModel>>> { errorMessage ->
        Log.d(logTag, errorMessage.content.message.orEmpty())
        showErrorToast(context?.getString(R.string.service_error) ?: "")
    }

    /**
     * The number is only logged. On MainFragment the transaction is fetched directly, with
     * currentFragment as the owner; any other screen waits for the response shared through the
     * activity-scoped data transfer model. Both routes end in _getTransactionStatus.
     */
    fun requestTransaction(number: Int) {
        currentFragment = getCurrentFragment()
        Log.d(logTag, "$number")
        if (currentFragment is MainFragment) {
            val requestBody = TransactionRequestBody(
                ConfigurationManager.applicationId, transferModel?.isInTheStore
            )
            TransactionViewModel.getTransaction(
                transferModel?.guID.orEmpty(),
                ConfigurationManager.clientVersion, requestBody
            ).observe(currentFragment, transactionStatusObserver)

        } else {
            _transactionDataTransferViewModel.transactionResponse
                .observe(viewLifecycleOwner, dataTransferObserver)
        }
    }


    fun _transactionCancelService() {
        // Runs only when both the transaction code and the guID are known. The empty observer
        // attaches currentFragment as the owner, and the response is ignored.
        transactionCode?.let { code ->
            transferModel?.guID?.let { guId ->
                Log.d(logTag, "Cancel QR Code Service started.")
                TransactionViewModel.cancelTransaction(
                    code, guId, ConfigurationManager.clientVersion
                ).observe(currentFragment) { }
            }
        }
    }


    fun showConfirmDialog(message: String) {
        AlertDialog.Builder(requireContext(), R.style.AlertDialogCustom).apply {
            // An applicationId of 2 selects the second title; 1 and every other value share the
            // first.
            when (ConfigurationManager.applicationId) {
                1 -> setTitle("Acme")
                2 -> setTitle("AcmePlus")
                else -> setTitle("Acme")
            }
            setMessage(message)
            // Stops the countdown and the jobs, then hands control to the calling app; the context
            // check covers a fragment that is already detached.
            setPositiveButton("EVET") { _, _ ->
                cancelTransaction()
                context?.let { ctx -> returnToBeymenApp(ctx) }
            }
            setNegativeButton("VAZGEÇ") { dialog, _ ->
                dialog.dismiss()
            }
            show()
        }
    }

    fun navigateToStoreDistance() {
        cancelTransaction()
        // Uses a global action, so it works from any payment screen.
        navController.navigate(
            R.id.action_global_storeDistanceFragment, null, null
        )
    }

    fun returnToApp() {
        cancelTransaction()
        returnToBeymenApp(requireContext())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = activity as ContactMainActivity?
        transferModel = activity?.transferClientModel
    }

    /**
     * The cast throws if the host activity is not a ContactMainActivity; a null activity leaves
     * transferModel null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activity = activity as ContactMainActivity?
        transferModel = activity?.transferClientModel

        // Transaction, agreements and init models are scoped to this fragment, while the data
        // transfer and amount models are scoped to the activity and shared by every screen in it.
        _transactionViewModel = ViewModelProvider(this).get(TransactionViewModel::class.java)
        _agreementsViewModel = ViewModelProvider(this).get(AgreementsViewModel::class.java)
        _transactionDataTransferViewModel =
            ViewModelProvider(requireActivity()).get(TransactionDataTransferViewModel::class.java)
        _amountTransferViewModel =
            ViewModelProvider(requireActivity()).get(AmountTransferViewModel::class.java)
        initViewModel = ViewModelProvider(this).get(InitViewModel::class.java)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns a bare TextView showing a string resource; the view lookups in onViewCreated
        // search whatever view is returned here.
        return TextView(activity).apply {
            setText(R.string.hello_blank_fragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the view is not inside a NavHost.
        navController = Navigation.findNavController(view)
        _titleTimer = requireActivity().findViewById(R.id.TWMainTimer)
        currentFragment = getCurrentFragment()

        // Only its null or non-null state matters: it marks the screens that show the amount.
        var destinationId: Int? = null
        paymentFeeView = when (currentFragment) {
            is PaymentMethodSelectionContactlessFragment -> {
                destinationId = R.id.paymentMethodSelectionContactlessFragment
                view.findViewById<TextView?>(R.id.TWPaymentFeeData)
            }

            is MainFragment -> {
                // The QR screen binds its QR views and has no fee view; it leaves destinationId
                // null, so it gets no amount observers.
                formattedQrCodeView = view.findViewById(R.id.TWFormattedQrCode)
                qrCodeImageView = view.findViewById(R.id.IWQrCode)
                null
            }

            is GarantiPayContactlessFragment -> {
                destinationId = R.id.garantipayFragment
                view.findViewById<TextView?>(R.id.TWPaymentFeeDataGarantiPay)
            }

            is BkmContactlessFragment -> {
                destinationId = R.id.bkmFragment
                view.findViewById<TextView?>(R.id.TWPaymentFeeDataBKM)
            }

            is CreditCardContactlessFragment -> {
                destinationId = R.id.creditCardContactlessFragment
                view.findViewById<TextView?>(R.id.TWPaymentFeeDataCreditCard)
            }

            is OrderCompletedContactlessFragment -> {
                destinationId = R.id.orderCompleted
                // Order completed is the only screen that also binds a message view.
                orderCompletedMessageView = view.findViewById<TextView?>(R.id.TWOrderCompletedMessage)
                view.findViewById<TextView?>(R.id.TWPaymentFeeDataOrderCompleted)
            }

            is MasterpassContactlessFragment -> {
                destinationId = R.id.masterpassContactlessFragment
                view.findViewById<TextView?>(R.id.TWPaymentFeeDataMasterpass)
            }

            else -> null
        }

        // Only the payment screens show the amount
        if (destinationId != null) {
            _amountTransferViewModel.amountText.observe(viewLifecycleOwner, amountChangeObserver)
            _amountTransferViewModel.amount.observe(viewLifecycleOwner, amountObserver)
            _amountTransferViewModel.amountFormatted.observe(viewLifecycleOwner, amountDetailObserver)
        }

        // Reset so that the first startTimer call after the view is created can start a countdown.
        timerBusy = true
        val customerGuId = transferModel?.guID
        val version = ConfigurationManager.clientVersion.toString()
        val requestModel = InitRequestModel(
            client = "ANDROID",
            clientVersion = version,
            customerGuid = customerGuId,
            storeId = 1
        )

        // Progress is hidden on success and on error; loading changes nothing here.
        initViewModel.getInit(requestModel)
            .observe(viewLifecycleOwner) { response ->
                when (response.status) {
                    Status.SUCCESS -> {
                        hideProgress()
                        initResponse = response.data as InitResponseModel?
                    }

                    Status.ERROR -> {
                        hideProgress()
                        showErrorToast(context?.getString(R.string.service_error) ?: "")
                    }

                    Status.LOADING -> {}
                }
            }
    }

    /**
     * Returns the first child of the nav host. It throws if the host is missing or has no child
     * fragment.
     * Its JVM name differs from the currentFragment property's getter, which has the same signature.
     */
    @JvmName("findCurrentFragment")
    fun getCurrentFragment(): Fragment {
        val navHostFragment = requireActivity().supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return navHostFragment.childFragmentManager.fragments[0]
    }

    /**
     * This helper and the two below it only pass requests to the agreements view model and attach
     * the caller's observer to the view lifecycle, so they must be called after onViewCreated.
     */
    fun observeAgreements(
        paymentMethod: String,
        transactionCode: Long,
        agreementsObserver: Observer<in Resource<AgreementsResponseModel>>
    ) {

        _agreementsViewModel.getPreInfoAgreements(transactionCode, paymentMethod)
            .observe(viewLifecycleOwner, agreementsObserver)
    }

    fun observePrivacyNotice(privacyObserver: Observer<in Resource<PrivacyNoticeResponseModel>>) {
        _agreementsViewModel.getPrivacyNoticeAgreement()
            .observe(viewLifecycleOwner, privacyObserver)
    }

    fun observeAgreementDetails(
        paymentMethod: String,
        learnMoreId: Long,
        agreementsObserver: Observer<in Resource<AgreementsResponseModel>>
    ) {
        _agreementsViewModel.getRemoteSalesAgreement(learnMoreId, paymentMethod)
            .observe(viewLifecycleOwner, agreementsObserver)
    }


    fun _getTransactionStatus(_transactionResponseModel: TransactionResponseModel) {
        // Runs on the view lifecycle's scope, so it is cancelled when the view is destroyed.
        // Observing the same observer again with the same owner is ignored by LiveData, so
        // repeated calls do not stack observers.
        viewLifecycleOwner.lifecycleScope.launch {
            Log.d(logTag, "customer guid: ${transferModel?.guID} code: ${_transactionResponseModel.code}")
            transactionCode = _transactionResponseModel.code
            with(_qrCodeSharedViewModel) {
                // postValue lets the value be set off the main thread; observers receive it later
                // on the main thread.
                qrCodeId.postValue(_transactionResponseModel.code)
            }
            _transactionViewModel.getTransactionStatusResponse(
                transferModel?.guID, ConfigurationManager.clientVersion, _transactionResponseModel.code
            )
            _transactionViewModel.transactionLiveData
                .observe(viewLifecycleOwner, transactionObserver)
        }
        // Attached at once, outside the coroutine, so errors are caught even before the launched
        // block runs.
        _transactionViewModel.httpErrorLiveData
            .observe(viewLifecycleOwner, transactionErrorObserver)
    }

    fun showErrorToast(message: String?) {
        // Hides progress twice, through the interface and through the cast; the cast throws if the
        // activity is not a ContactMainActivity.
        hideProgress()
        val activity = requireActivity() as ContactMainActivity
        activity.hideProgress()
        val toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT)
        toast.show()
    }

    fun startTimer(expirationTime: String) {
        if (timerBusy) {
            timerBusy = false
            val timer = parseExpireTime(expirationTime)

            // Example: a zero expiration time on the first call sets timeoutCount to 1 and
            // timerBusy back to true, so the next call is checked again. On the third such call
            // the count resets, timerBusy stays false, and the transaction is cancelled before
            // control returns to the calling app.
            if (timer.minute == 0 && timer.seconds == 0) {
                // After the third already-expired time the user is sent back to the app
                timeoutCount += 1
                timerBusy = true
                if (timeoutCount == 3) {
                    timeoutCount = 0
                    timerBusy = false
                    cancelTransaction()
                    returnToBeymenApp(requireContext())
                }
            } else {
                // Any countdown already held by the manager is cancelled, so only one runs at a
                // time.
                CountDownTimerManager.timer?.cancel()
                CountDownTimerManager.timer =
                    object : CountDownTimer(timer.milliSeconds, 1000) {
                        override fun onFinish() {
                            Log.d(logTag, "Timer End")
                            // The timer can outlive the fragment; without this check,
                            // showErrorToast's requireActivity would throw after detach.
                            if (!isAdded) return
                            showErrorToast("Ödeme işlemi için ayrılan süre sona ermiştir. QR kodu tekrar okutmanız gerekmektedir.")
                            navigateToStoreDistance()
                        }

                        override fun onTick(millisUntilFinished: Long) {
                            // Writes the remaining time back into timer. Example: 425000 ms is 425
                            // s, which gives 7 minutes and 5 seconds.
                            timer.milliSeconds = millisUntilFinished
                            val remainingMinutes = timer.milliSeconds / 1000 / 60
                            val remainingSeconds = timer.milliSeconds / 1000 % 60
                            titleTimerText(remainingMinutes, remainingSeconds)
                        }

                        private fun titleTimerText(remainingMinutes: Long, remainingSeconds: Long) {
                            // Pads each part below 10 with a leading zero: 7 minutes and 5 seconds
                            // gives "07:05", and 12 minutes and 30 seconds gives "12:30".
                            _titleTimer.text = when {
                                remainingMinutes >= 10 && remainingSeconds >= 10 -> {
                                    "Ödemenizi tamamlamanız için kalan süre " + remainingMinutes + ":" + remainingSeconds
                                }

                                remainingMinutes < 10 && remainingSeconds >= 10 -> {
                                    "Ödemenizi tamamlamanız için kalan süre " + "0" + remainingMinutes + ":" + remainingSeconds
                                }

                                remainingMinutes >= 10 && remainingSeconds < 10 -> {
                                    "Ödemenizi tamamlamanız için kalan süre " + remainingMinutes + ":0" + remainingSeconds
                                }

                                else -> {
                                    "Ödemenizi tamamlamanız için kalan süre " + "0" + remainingMinutes + ":0" + remainingSeconds
                                }
                            }
                        }

                    }
                CountDownTimerManager.timer?.start()
            }
        }
    }

}
