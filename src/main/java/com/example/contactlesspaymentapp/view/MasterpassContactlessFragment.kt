/*
 * Runs a saved-card payment screen: it loads the user's registered cards and per-card installment
 * options into two spinners, checks the form, and sends the charge through MasterpassManager.
 * There are two paths, chosen by initResponse.craftgateSettings.masterpassActive. When the flag is
 * set, the pay button first asks CompleteViewModel for a token and hands the LiveData result to
 * paymentResultHandler. When it is not set, the button calls completeMasterpassPayment directly.
 * In either case the callback from payWithMasterPassCallback finishes the order through
 * CompleteViewModel. The card, installment and spinner fields are shared state that
 * completeMasterpassPayment and setupSpinners read by selectedCardIndex.
 */
package com.example.contactlesspaymentapp.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import pelriren.masterpass.data.MasterPassCard
import pelriren.masterpass.results.ValidateTransaction3DResult
import pelriren.masterpass.results.ValidateTransactionResult
import com.example.contactlesspaymentapp.ConfigurationManager
import com.example.contactlesspaymentapp.ContactMainActivity
import com.example.contactlesspaymentapp.R
import com.example.contactlesspaymentapp.databinding.FragmentMasterpassContactlessBinding
import com.example.contactlesspaymentapp.manager.FirebaseContactlessManager
import com.example.contactlesspaymentapp.manager.MasterpassManager
import com.example.contactlesspaymentapp.model.request.CompleteCraftgateMasterpassRequestModel
import com.example.contactlesspaymentapp.model.request.CompleteMasterpassRequestBodyModel
import com.example.contactlesspaymentapp.model.request.GenerateMasterpassTokenRequestModel
import com.example.contactlesspaymentapp.model.request.PrepareToCompleteRequestModel
import com.example.contactlesspaymentapp.model.response.CompleteTransactionResponseModel
import com.example.contactlesspaymentapp.model.response.InstallmentResponseModel
import com.example.contactlesspaymentapp.utils.MasterpassTransactionCallback
import com.example.contactlesspaymentapp.viewmodel.CompleteViewModel
import com.example.contactlesspaymentapp.viewmodel.InstallmentViewModel
import com.example.contactlesspaymentapp.viewmodel.datatransferlayer.MasterpassListTransferViewModel
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MasterpassContactlessFragment : BaseFragment(), View.OnClickListener {

    lateinit var job: CompletableJob
    lateinit var coroutineScope: CoroutineScope
    private lateinit var cancelProcess: TextView
    private lateinit var backArrow: ImageView
    private lateinit var title: TextView
    /**
     * Stays null until cards are loaded; completeMasterpassPayment refuses to pay while it is
     * null.
     */
    var registeredCards: ArrayList<MasterPassCard>? = null
    /**
     * All-empty placeholder until a card is chosen; the pay button treats an empty
     * maskedCardNumber as no card selected.
     */
    var selectedCard = MasterPassCard("", "", "", "")
    var paymentAmount: Long = 0
    val cardSpinnerItems = ArrayList<String>()
    var selectedCardIndex = 0
    lateinit var _masterpassListTransferViewModel: MasterpassListTransferViewModel
    lateinit var completeViewModel: CompleteViewModel
    lateinit var installmentViewModel: InstallmentViewModel
    var installmentResponse = InstallmentResponseModel()
    var selectedInstallment = 1
    /**
     * One installment label list per card, indexed by the same position as cardSpinnerItems and
     * selectedCardIndex; a null entry means that card has no installment list.
     */
    val installmentLists = ArrayList<List<String>?>()
    var selectedInstallmentIndex = 0
    private val installmentLabels: ArrayList<String> = ArrayList()
    /**
     * Charge amount in minor units, filled from cachedAmount in completeMasterpassPayment and
     * passed to payWithMasterPass.
     */
    private var amountInCents = 0
    var prepareToCompleteRequest: PrepareToCompleteRequestModel? = null
    var orderCode: String? = null
    /**
     * Sent with the transactionCode in the 3D completion request; an empty string is used when it
     * is null.
     */
    var craftgateTransactionId: String? = null
    var requestId: String? = null
    /**
     * Each handler is the same observer class given this fragment and a distinct integer; the
     * private ones are attached in this class to the cardId, selectedCard, token-generation and
     * 3D-completion LiveData.
     */
    val cardSelectionHandler = MasterpassObserver(this, 1)

    val installmentHandler = MasterpassObserver(this, 2)

    private val transferHandler = MasterpassObserver(this, 3)

    private val transactionHandler = MasterpassObserver(this, 4)

    val pinHandler = MasterpassObserver(this, 5)

    private val completeHandler = MasterpassObserver(this, 6)

    val errorHandler = MasterpassObserver(this, 7)

    private val paymentResultHandler = MasterpassObserver(this, 0)

    /**
     * Set in onCreateView and cleared in onDestroy; every binding!! access throws if it runs
     * outside that window.
     */
    var binding : FragmentMasterpassContactlessBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so any fragment that asks the activity for this ViewModel class
        // gets the same cardId and selectedCard data. The other two ViewModels belong to this
        // fragment only.
        _masterpassListTransferViewModel = ViewModelProvider(
            requireActivity()
        )[MasterpassListTransferViewModel::class.java]
        installmentViewModel = ViewModelProvider(this)[InstallmentViewModel::class.java]
        completeViewModel = ViewModelProvider(this)[CompleteViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMasterpassContactlessBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The PIN dialog is held by MasterpassManager rather than this fragment, so it is
        // dismissed here to keep it from outliving the view.
        if (MasterpassManager.pinDialog != null) {
            MasterpassManager.pinDialog?.dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
        // Toolbar views belong to the activity, not to this binding, so their click listeners are
        // set again on each view creation.
        cancelProcess = requireActivity().findViewById(R.id.TWCancelAllProcess)
        cancelProcess.setOnClickListener(this)
        backArrow = requireActivity().findViewById(R.id.ivToolbarBack)
        backArrow.setOnClickListener(this)
        title = requireActivity().findViewById(R.id.TWTitleFragment)
        val typeface1 = ConfigurationManager.loadFont(requireContext())
        title.typeface = typeface1
        title.text = "Masterpass İle Öde"
        val timer: TextView = requireActivity().findViewById(R.id.TWMainTimer)
        binding!!.BTNArrangeCards.setOnClickListener(this)
        binding!!.BTNMakePaymentMC.setOnClickListener(this)

        val model = transferModel
        if (model != null) {
            // Only an explicit false shows the invoice card and agreement checkbox; a null
            // isInTheStore counts as in-store and hides them.
            if (model.isInTheStore == false) {
                binding!!.cardViewInvoiceInfo.visibility = View.VISIBLE
                binding!!.cbAgreementApproval.visibility = View.VISIBLE
            } else {
                binding!!.cardViewInvoiceInfo.visibility = View.GONE
                binding!!.cbAgreementApproval.visibility = View.GONE
            }

            binding!!.rlPreInfo.setOnClickListener(MasterpassClickListener(this, 0))
            binding!!.rlContract.setOnClickListener(MasterpassClickListener(this, 1))
            binding!!.rlPrivacyNotice.setOnClickListener(MasterpassClickListener(this, 2))
        }

        // Observers use viewLifecycleOwner so they detach when the view is destroyed, while the
        // fragment itself can live on.
        _masterpassListTransferViewModel.cardId.observe(viewLifecycleOwner, transferHandler)
        _masterpassListTransferViewModel.selectedCard.observe(viewLifecycleOwner, transactionHandler)
        (activity as ContactMainActivity?)?.showProgress()
        MasterpassManager.getCards(MasterpassContactlessFragmentGetMasterpassCardsClosure(this))
        cancelTransaction()
        requestTransaction(R.id.masterpassContactlessFragment)
    }

    override fun onClick(view: View?) {
        if (view == null) return
        // Ids are compared in order against the current views; the CVC field is cleared before
        // leaving the screen or confirming a cancel, so a typed CVC is not kept.
        when (view.id) {
            backArrow.id -> {
                onBackPressed2()
            }

            binding!!.BTNArrangeCards.id -> {
                binding!!.MCETCVC.text?.clear()
                navController.navigate(
                    R.id.action_masterpassContactlessFragment_to_masterpassEditCardsContactlessFragment,
                    null,
                    null
                )
            }

            cancelProcess.id -> {
                binding!!.MCETCVC.text?.clear()
                showConfirmDialog("Bu işlemin sonunda ödeme süreci baştan başlatılacaktır. Emin misiniz?")
            }

            binding!!.BTNMakePaymentMC.id -> {

                if (selectedCard.maskedCardNumber.isEmpty()) {
                    Toast.makeText(requireContext(), getString(R.string.does_not_found_registered_card), Toast.LENGTH_LONG).show()
                    return
                }
                val tokenModel = GenerateMasterpassTokenRequestModel()
                // The first six characters of the masked number are parsed as the BIN, so the
                // masked number must begin with six digits or this throws.
                tokenModel.binNumber = selectedCard.maskedCardNumber.substring(0, 6).toInt()
                tokenModel.transactionCode = transactionCode
                tokenModel.installment = selectedInstallment

                val craftgateSettings = initResponse?.craftgateSettings
                if (initResponse != null && craftgateSettings != null && craftgateSettings.masterpassActive) {
                    // prepareToCompleteRequest must be non-null on this path; the result is
                    // handled by paymentResultHandler and not by completeMasterpassPayment.
                    val result =
                        CompleteViewModel.getCraftgateMasterpassesGenerateToken(
                            prepareToCompleteRequest!!,
                            tokenModel
                        )
                    result.observe(viewLifecycleOwner, paymentResultHandler)
                } else {
                    completeMasterpassPayment()
                }
            }
        }
    }

    fun completeMasterpassPayment() {
        // All checks run even after one fails, so every field error and toast shows at once;
        // payment goes ahead only if none cleared isValid.
        var isValid = true

        if (!binding!!.cbAgreementApproval.isChecked) {
            // Reached only when the box is unchecked. In-store sales (isInTheStore not false) need
            // no agreement, matching the hidden checkbox in onViewCreated.
            if (transferModel?.isInTheStore != false){
                isValid = true
            }else{
                showErrorToast(getString(R.string.must_accept_agreement))
                isValid = false
            }
        }

        if (binding!!.MCtextInputLayoutCvv.visibility == View.VISIBLE) {
            if (!binding!!.MCETCVC.isValid() || binding!!.MCETCVC.isEmpty()) {
                binding!!.MCtextInputLayoutCvv.error = getString(R.string.please_enter_valid_card_cvv)
                isValid = false
            } else {
                // If it's filled correctly, remove the error
                binding!!.MCtextInputLayoutCvv.isErrorEnabled = false
            }
        } else {
            binding!!.MCtextInputLayoutCvv.isErrorEnabled = false
        }

        if (registeredCards == null) {
            Toast.makeText(requireContext(), getString(R.string.does_not_found_registered_card), Toast.LENGTH_LONG).show()
            isValid = false
        }

        // The selected card needs an installment list, and the installment spinner a row past its
        // first one (which is not an installment). An out-of-range
        // selectedCardIndex throws here.
        if (installmentLists[selectedCardIndex] == null || binding!!.SPMasterpassCardInstallmentList.selectedItemPosition == 0) {
            Toast.makeText(requireContext(), getString(R.string.please_enter_installment), Toast.LENGTH_LONG).show()
            isValid = false
        }

        if (isValid) {
            // Amount in minor units, without decimal separators
            cachedAmount?.let {
                // Both separators are stripped because the locale decides between '.' and ','; for
                // example 12.5 formats to "12.50" or "12,50" and becomes 1250.
                val totals = String.format("%.2f", it)
                amountInCents = totals.replace(".", "").replace(",", "").toInt()
            }

            // For example, spinner position 2 picks installments[1].count; a position past the
            // list, or an empty list, gives 0.
            selectedInstallment = when {
                // The installment spinner's first row is not an installment, so position p maps to
                // installments[p - 1]. Position 0 was refused by the check above.
                installmentResponse.installments.isNotEmpty() && binding!!.SPMasterpassCardInstallmentList.selectedItemPosition - 1 < installmentResponse.installments.size -> installmentResponse.installments[binding!!.SPMasterpassCardInstallmentList.selectedItemPosition - 1].count
                else -> 0
            }

            // A zero amount or installment ends here without calling payWithMasterPass.
            if (amountInCents == 0 || selectedInstallment == 0) return
            // The flag is passed on so MasterpassManager can choose its flow; a missing
            // initResponse or missing settings count as false.
            val isCraftgateMasterPass = initResponse?.craftgateSettings?.masterpassActive ?: false
            MasterpassManager.payWithMasterPass(
                orderCode,
                requestId,
                selectedCard,
                amountInCents,
                selectedInstallment,
                binding!!.MCETCVC,
                activity as ContactMainActivity,
                payWithMasterPassCallback(),
                isCraftgateMasterPass
            )
        }else{
            hideProgress()
        }
    }

    private fun payWithMasterPassCallback(): MasterpassTransactionCallback {
        return object : MasterpassTransactionCallback {
            override fun onStarted() {
                // Falls back to a fresh request built from the transfer model and app
                // configuration; unlike masterpassAction's fallback, this one sets no code.
                val request = prepareToCompleteRequest ?: PrepareToCompleteRequestModel().apply {
                    customerGuid = transferModel?.guID
                    client = "ANDROID"
                    clientVersion = ConfigurationManager.clientVersion.toString()
                    store = ConfigurationManager.applicationId
                }
                // The continuation runs on the main dispatcher inside lifecycleScope, so it is
                // cancelled when the fragment is destroyed.
                lifecycleScope.launch(Dispatchers.Main) {
                    MasterpassContactlessFragmentCompleteMasterpassPaymentOnCraftGateActive3dClosure3x1(
                        this@MasterpassContactlessFragment, request
                    ).invoke(this)
                }
            }

            override fun onUserStatus(
                masterpassUserStatus: MasterpassManager.MasterpassUserStatus,
                models: ArrayList<*>?
            ) {
                Log.d("MAsterpass", "Success")
            }

            override fun on3DResult(validateTransaction3DResult: ValidateTransaction3DResult) {
                // With the flag set, the 3D result's token is not used; completion is keyed by
                // transactionCode (0 when null) and craftgateTransactionId, and completeHandler
                // handles the reply.
                if (initResponse?.craftgateSettings?.masterpassActive == true) {
                    val request = PrepareToCompleteRequestModel().apply {
                        customerGuid = transferModel?.guID
                        client = "ANDROID"
                        clientVersion = ConfigurationManager.clientVersion.toString()
                        store = ConfigurationManager.applicationId
                    }
                    CompleteViewModel.completeMasterpassThreeDsViaCraftgate(
                        request,
                        CompleteCraftgateMasterpassRequestModel(
                            transactionCode ?: 0L,
                            craftgateTransactionId ?: ""
                        )
                    ).observe(viewLifecycleOwner, completeHandler)
                } else {
                    masterpassAction(validateTransaction3DResult.token)
                }
                Log.d("MAsterpass3d", "Success")
            }

            override fun onResult(validateTransactionResult: ValidateTransactionResult) {
                // A non-3D result always goes to masterpassAction, whatever the flag.
                masterpassAction(validateTransactionResult.token)
                Log.d("MAsterpass", "Success")
            }

            /**
             * Only hides progress; the form stays filled so the user can try again.
             */
            override fun onError() {
                (activity as ContactMainActivity?)?.hideProgress()
            }
        }
    }

    /**
     * Completes the order with two tokens: the one kept in
     * MasterpassManager.prepareToMasterpassResponseModel together with its referenceNo, and the
     * one returned by validation. It also sends the installment and masked card number.
     */
    private fun masterpassAction(token: String?) {
        lifecycleScope.launch {
            // A null or empty validation token sends nothing and only hides progress.
            if (!token.isNullOrEmpty()) {
                CompleteViewModel.completeMasterpassToComplete(
                    prepareToCompleteRequest ?: PrepareToCompleteRequestModel().apply {
                        code = transactionCode
                        customerGuid = transferModel?.guID
                        client = "ANDROID"
                        clientVersion = ConfigurationManager.clientVersion.toString()
                        store = ConfigurationManager.applicationId
                    },
                    CompleteMasterpassRequestBodyModel(
                        MasterpassManager.prepareToMasterpassResponseModel.token, token,
                        MasterpassManager.prepareToMasterpassResponseModel.referenceNo,
                        selectedInstallment, selectedCard.maskedCardNumber
                    )
                ).observe(viewLifecycleOwner) {
                    (activity as ContactMainActivity?)?.hideProgress()
                    // Progress is hidden on every reply, but navigation happens only when the
                    // reply carries data.
                    if (it.data != null) {
                        navigateToOrderCompleted(it.data)
                    }
                }
            } else {
                (activity as ContactMainActivity?)?.hideProgress()
            }
        }
    }

    /**
     * Logs the completed payment, then opens the order-completed screen with the campaign link as
     * its only argument, which may be null.
     */
    fun navigateToOrderCompleted(model : CompleteTransactionResponseModel?) {
        FirebaseContactlessManager.logCompletePayment("MASTERPASS")
        val updName = model?.additionalCampaignLink
        val argsBundle = bundleOf(
            "additionalCampaignLink" to updName
        )
        navController.navigate(
            R.id.action_masterpassContactlessFragment_to_orderCompleted,
            argsBundle,
            null
        )
    }


    fun setupSpinners() {
        // Does nothing, and leaves progress showing, when the selected card has no installment
        // list.
        if (installmentLists[selectedCardIndex] != null) {
            // The adapter is given cardSpinnerItems itself, so later changes to that list show
            // after notifyDataSetChanged.
            val cardAdapter = ArrayAdapter(
                requireContext(),
                R.layout.spinner_dropdown_item,
                cardSpinnerItems
            )

            // Cleared before refilling so repeated calls, such as after a card change, do not pile
            // up labels from earlier cards.
            installmentLabels.clear()

            installmentLists[selectedCardIndex]!!.forEach {
                installmentLabels.add(it)
            }

            val installmentAdapter = ArrayAdapter(
                requireContext(),
                R.layout.spinner_dropdown_item,
                installmentLabels
            )

            binding!!.SPMasterpassCardList.adapter = cardAdapter
            cardAdapter.notifyDataSetChanged()
            binding!!.SPMasterpassCardList.setSelection(selectedCardIndex)

            // The card listener receives installmentAdapter, the adapter that is then set on the
            // installment spinner.
            binding!!.SPMasterpassCardList.onItemSelectedListener =
                MasterpassCreditCardSpinnerListener(this, installmentAdapter)

            binding!!.SPMasterpassCardInstallmentList.adapter = installmentAdapter
            binding!!.SPMasterpassCardInstallmentList.onItemSelectedListener = MasterpassInstallmentSpinnerListener(this)

            installmentAdapter.notifyDataSetChanged()

            (requireActivity() as ContactMainActivity).hideProgress()
        }
    }
}
