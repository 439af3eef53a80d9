/*
 * Runs the card payment screen: it collects the cardholder name, number, CVC and expiry, lets the
 * user pick an installment option and an optional extra campaign, and then drives the payment
 * requests. A click on the pay button checks every field, then either waits for a QR code id from
 * a shared view model or calls prepareToComplete at once, whose result goes to one of the
 * CreditCardObserver instances. fillCompleteRequests copies the collected state into the reusable
 * request objects, and navigateToOrderCompleted ends the flow. The installment and campaign lists
 * share one rule: index 0 is a placeholder label, so a selected index maps to the response entry
 * at index minus one.
 */
package com.example.contactlesspaymentapp.view

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.example.contactlesspaymentapp.ConfigurationManager
import com.example.contactlesspaymentapp.R
import com.example.contactlesspaymentapp.databinding.FragmentCreditCardContactlessBinding
import com.example.contactlesspaymentapp.manager.FirebaseContactlessManager
import com.example.contactlesspaymentapp.manager.MasterpassManager
import com.example.contactlesspaymentapp.model.request.CompleteCraftgateTransactionRequestBodyModel
import com.example.contactlesspaymentapp.model.request.CompleteTransactionHeaderAndPathRequestModel
import com.example.contactlesspaymentapp.model.request.CompleteTransactionRequestBodyModel
import com.example.contactlesspaymentapp.model.request.InstallmentCampaignRequestModel
import com.example.contactlesspaymentapp.model.request.PrepareToCompleteRequestModel
import com.example.contactlesspaymentapp.model.response.CompleteTransactionResponseModel
import com.example.contactlesspaymentapp.model.response.InstallmentCampaignResponseModel
import com.example.contactlesspaymentapp.model.response.InstallmentResponseModel
import com.example.contactlesspaymentapp.model.response.PrepareToCompleteResponseModel
import com.example.contactlesspaymentapp.utils.IOnBackPressed
import com.example.contactlesspaymentapp.utils.showTermsDialog
import com.example.contactlesspaymentapp.viewmodel.CompleteViewModel
import com.example.contactlesspaymentapp.viewmodel.InstallmentViewModel
import com.example.contactlesspaymentapp.viewmodel.datatransferlayer.App3DWebViewTransferViewModel
import com.example.contactlesspaymentapp.viewmodel.datatransferlayer.QrCodeSharedViewModel

/**
 * Implements the click, date-set and back-press callbacks itself, so one instance is registered as
 * the listener for several views and for the date picker.
 */
@SuppressLint("CheckResult")
class CreditCardContactlessFragment : BaseFragment(), View.OnClickListener,
    DatePickerDialog.OnDateSetListener, IOnBackPressed {

    //general uses
    lateinit var backArrow: ImageView
    lateinit var title: TextView
    lateinit var cancelProcess: TextView

    lateinit var installmentViewModel: InstallmentViewModel

    lateinit var completeViewModel: CompleteViewModel

    lateinit var app3DWebViewTransferViewModel: App3DWebViewTransferViewModel

    //credit card info
    var cardName: String? = null
    var cardNumber: String? = null
    var cardCvc: String? = null
    var masterpassCardName: String? = null
    var emptyText: String = ""
    /**
     * Expiry is kept both as text and as numbers; onDateSet writes all four from one picker
     * callback, and fillCompleteRequests reads the text forms.
     */
    var expireYearText: String? = null
    var expireMonthText: String? = null
    var expireYear: Int = 0
    var expireMonth: Int = 0

    //Installment Info
    var amountInMinorUnits: Int = 0
    var installmentCount: Int = 0
    /**
     * Stays null until a code arrives; the pay button uses null to decide whether it must first
     * observe the shared QR code id.
     */
    var qrTransactionCode: Long? = null
    /**
     * Starts as an empty model rather than null.
     */
    var installmentResponse: InstallmentResponseModel? = InstallmentResponseModel()
    /**
     * Index into installmentLabels, where 0 is the placeholder added in onCreate; the matching
     * response entry is installments[installmentIndex - 1].
     */
    var installmentIndex = 0
    val installmentLabels = arrayListOf<String>()
    var campaignResponse: InstallmentCampaignResponseModel? = InstallmentCampaignResponseModel()
    /**
     * Same rule as installmentIndex: 0 means no extra campaign, otherwise campaigns[campaignIndex
     * - 1].
     */
    var campaignIndex = 0
    val campaignLabels = arrayListOf<String>()

    /**
     * Request objects are created once per fragment and filled in place on each attempt, so fields
     * a later pass does not touch keep their earlier values.
     */
    val prepareRequest = PrepareToCompleteRequestModel()
    var prepareResponse: PrepareToCompleteResponseModel? = PrepareToCompleteResponseModel()
    val completeRequest = CompleteTransactionRequestBodyModel()
    val craftgateCompleteRequest = CompleteCraftgateTransactionRequestBodyModel()
    val completeHeaderAndPathRequest = CompleteTransactionHeaderAndPathRequestModel()

    var isCardSaved: Boolean = false
    var paymentType: String = "credit_card"
    var binding: FragmentCreditCardContactlessBinding? = null

    /**
     * Each observer is built with this fragment and a distinct integer; across these fields the
     * integers 0 to 8 are each used once.
     */
    val agreementsObserver = CreditCardObserver(this, 1)

    val privacyNoticeObserver = CreditCardObserver(this, 2)

    /**
     * Shows the custom picker bound to the expiry field, with this fragment as its date-set
     * listener, so the choice arrives in onDateSet; binding must still be set.
     */
    fun showDatePicker() {
        val datePicker = CreditCardDatePickerFragment()
        datePicker.selectionMode = 0
        datePicker.dateInput = binding!!.expireDateET
        datePicker.dialogContext = activity
        datePicker.dateSetListener = this
        datePicker.show(requireActivity().supportFragmentManager, "CreditCardDatePicker")
    }

    /**
     * Created on first access rather than at construction, and keeps a reference to this fragment.
     */
    val itemSelectListener by lazy { CreditCardContactlessFragmentItemSelectListenerClosure2x1(this) }

    val qrCodeObserver = CreditCardObserver(this, 3)

    val prepareObserver = CreditCardObserver(this, 4)

    val prepare3DObserver = CreditCardObserver(this, 5)

    val craftgatePrepare3DObserver = CreditCardObserver(this, 6)

    val completeObserver = CreditCardObserver(this, 7)

    val installmentLoadObserver = CreditCardObserver(this, 8)

    val masterpassCompleteObserver = CreditCardObserver(this, 0)

    override fun onBackPressed2() {
    }


    /**
     * The pay-button checks do not stop at the first failure, so every invalid field shows its
     * error after the same click.
     */
    override fun onClick(view: View?) {
        view?.let {
            when (it.id) {
                backArrow.id -> {
                    requireActivity().onBackPressed()
                }
                cancelProcess.id -> {
                    showConfirmDialog("Bu işlemin sonunda ödeme süreci baştan başlatılacaktır. Emin misiniz?")
                }
                binding!!.BTNMakePayment.id -> {
                    // Initialize the validation flag
                    var isValid = true

                    if (!binding!!.cbAgreementApproval.isChecked) {
                        // The agreement checkbox is only required outside the store, which matches
                        // it being hidden in onViewCreated unless isInTheStore is false.
                        if (transferModel?.isInTheStore == false) {
                            showErrorToast(getString(R.string.must_accept_agreement))
                            isValid = false
                        }

                    }

                    // The name is copied into cardName only here, when the check succeeds.
                    if (TextUtils.isEmpty(binding!!.ETNameOnCard.text.toString())) {
                        binding!!.TILNameOnCardET.error = "Bu alan boş bırakılamaz."
                        isValid = false
                    } else {
                        this.cardName = binding!!.ETNameOnCard.text.toString()
                        binding!!.TILNameOnCardET.isErrorEnabled = false
                    }

                    // isValid and isEmpty come from the card input view; the error is cleared only
                    // when it is valid and not empty.
                    if (binding!!.ETCardNumber.isValid() && !binding!!.ETCardNumber.isEmpty()) {
                        binding!!.TILnumber.isErrorEnabled = false
                    } else {
                        isValid = false
                        binding!!.TILnumber.error = "Bu alan boş bırakılamaz."
                    }

                    if (binding!!.ETCvc.isValid() && !binding!!.ETCvc.isEmpty()) {
                        binding!!.TILCvc.isErrorEnabled = false
                    } else {
                        isValid = false
                        binding!!.TILCvc.error = "Bu alan boş bırakılamaz."
                    }

                    if (TextUtils.isEmpty(binding!!.expireDateET.text.toString())) {
                        isValid = false
                        binding!!.TILexpireDateET.error = "Bu alan boş bırakılamaz."
                    } else {
                        binding!!.TILexpireDateET.isErrorEnabled = false
                    }

                    // A size of 1 or less means only the placeholder exists, so no installment
                    // list has loaded; index 0 means the placeholder is still selected. Example:
                    // labels holding the placeholder and two options, with index 2, pass.
                    if (installmentLabels.size <= 1  || installmentIndex == 0) {
                        isValid = false
                        Toast.makeText(
                            requireContext(),
                            requireContext().getString(R.string.please_select_installment),
                            Toast.LENGTH_LONG
                        ).show()
                    }

                    if (isValid) {
                        // Without a QR code the shared LiveData is observed and qrCodeObserver
                        // takes over; with one, preparation starts at once.
                        if (qrTransactionCode==null){
                            _qrCodeSharedViewModel.qrCodeId.observe(viewLifecycleOwner, qrCodeObserver)
                        } else {
                            prepareToComplete()
                        }
                    }
                }
                binding!!.BTNRegisterMasterpass.id -> {
                }

                binding!!.TWMasterPassCardName.id -> {

                    showTermsDialog(requireContext())
                }
            }
        }
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        // These two view models are scoped to the fragment, while the 3D web view one is scoped to
        // the activity, so other fragments in the same activity get the same instance.
        installmentViewModel = ViewModelProvider(this)[InstallmentViewModel::class.java]
        completeViewModel = ViewModelProvider(this)[CompleteViewModel::class.java]
        app3DWebViewTransferViewModel =
            ViewModelProvider(requireActivity())[App3DWebViewTransferViewModel::class.java]
        // onCreate runs once per instance, so recreating the view adds no second placeholder, and
        // the placeholder stays at index 0.
        installmentLabels.add("Lütfen seçiniz")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): View {
        val v: View = inflater.inflate(R.layout.fragment_credit_card_contactless, container, false)
        // bind wraps the view that was already inflated, so the returned root is v itself.
        binding = FragmentCreditCardContactlessBinding.bind(v)
        return (binding as FragmentCreditCardContactlessBinding).root
    }

    /**
     * A fun interface, so a lambda can be passed wherever a ResetTokenListener is expected.
     */
    fun interface ResetTokenListener {
        fun onTokenReset()
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Month and year are shown exactly as the picker reports them; for month 5 the field reads
        // " 5 / " followed by the year and a trailing space.
        binding!!.expireDateET.setText(" " + (month) + " / " + year + " ")
        expireYearText = year.toString()
        expireMonthText = month.toString()
        // Parsing the strings just built gives the same numbers back; the fallback 0 applies only
        // if the text is null.
        expireYear = expireYearText?.toInt() ?: 0
        expireMonth = expireMonthText?.toInt() ?: 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any binding!! access after this point throws.
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The PIN dialog is held by a shared manager object, so it is dismissed here to keep it
        // from outliving this view.
        MasterpassManager.pinDialog?.dismiss()
    }

    override fun onStart() {
        super.onStart()
        // Focus moves to the card number, then to CVC, and then CVC's focus is cleared, so CVC
        // does not keep focus when the screen starts.
        binding!!.ETCardNumber.requestFocus()
        binding!!.ETCvc.requestFocus()
        binding!!.ETCvc.clearFocus()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        android.util.Log.d("CREDITFRAGMENT", "userModel: $transferModel")

        // Stored for navigateToOrderCompleted; the view must already be attached to a navigation
        // host.
        navController = Navigation.findNavController(view)

        binding!!.BTNMakePayment.setOnClickListener(this)
        binding!!.CLGarantiPayExtraInstallment.visibility = View.GONE

        //set toolbar images
        backArrow = requireActivity().findViewById(R.id.ivToolbarBack)
        backArrow.setOnClickListener(this)
        title = requireActivity().findViewById(R.id.TWTitleFragment)
        title.setTypeface(ConfigurationManager.loadFont(requireContext()))
        title.text = "Kredi / Banka Kartı"
        val timer: TextView = requireActivity().findViewById(R.id.TWMainTimer)
        cancelProcess = requireActivity().findViewById(R.id.TWCancelAllProcess)
        cancelProcess.setOnClickListener(this)

        transferModel?.let {
            // Only a non-empty id other than "0" shows the add-card section; a null id leaves its
            // visibility unchanged.
            it.guID?.let { guid ->
                if (!(guid.isEmpty() or (guid == "0"))) {
                    // add credit card
                    binding!!.CLMasterPassAddCard.visibility = View.VISIBLE
                    val masterPassSubTitleText = SpannableString(getString(R.string.text_masterpass_add_card_approval))
                    // setSpan throws if these fixed offsets run past the end of the string, so the
                    // resource text must be at least 132 characters long.
                    masterPassSubTitleText.setSpan(
                        ForegroundColorSpan(Color.BLUE),
                        113,
                        132,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding!!.TWMasterPassCardName.text = masterPassSubTitleText
                    binding!!.TWMasterPassCardName.setOnClickListener(this)
                    binding!!.SWMasterPassCardName.setOnCheckedChangeListener(CreditCardToggleListener(this))
                } else {
                    // do not display add card
                    binding!!.CLMasterPassAddCard.visibility = View.GONE
                }
            }


            // Comparing with false treats null like true, which hides the invoice card and the
            // checkbox; onClick requires the checkbox under the same condition.
            if(it.isInTheStore == false){
                binding!!.cardViewInvoiceInfo.visibility = View.VISIBLE
                binding!!.cbAgreementApproval.visibility = View.VISIBLE
            }else{
                binding!!.cardViewInvoiceInfo.visibility = View.GONE
                binding!!.cbAgreementApproval.visibility = View.GONE
            }

            // One listener class serves the three links and the expiry field, each instance built
            // with a different integer from 0 to 3.
            binding!!.rlPreInfo.setOnClickListener(CreditCardClickListener(this, 0))

            binding!!.rlContract.setOnClickListener(CreditCardClickListener(this, 1))

            binding!!.rlPrivacyNotice.setOnClickListener(CreditCardClickListener(this, 2))
        }


        binding!!.CLInstallmentSpinner.visibility = View.VISIBLE
        binding!!.expireDateET.onFocusChangeListener = FragmentFocusListener(this,0)
        binding!!.expireDateET.setOnClickListener(CreditCardClickListener(this, 3))

        // cancelTransaction runs before requestTransaction on every view creation, and
        // requestTransaction receives this fragment's navigation id.
        cancelTransaction()

        requestTransaction(R.id.creditCardContactlessFragment)
        // The adapter wraps installmentLabels itself, so entries added to that list later show up
        // once the adapter is notified, with no new adapter needed.
        val adapter = ArrayAdapter(requireContext(), R.layout.spinner_dropdown_item, installmentLabels).apply {
                setDropDownViewResource(R.layout.spinner_dropdown_item)
            }
        binding!!.SPCreditCardTaksitSpinner.adapter = adapter


        // The card-type callback receives this adapter, while the text-change listener gets only
        // the fragment.
        binding!!.ETCardNumber.setCardTypeCallback(CreditCardContactlessFragmentGetAfterSixCharacterInstallmentServiceClosure(this, adapter))
        binding!!.ETCardNumber.setTextChangeListener(CreditCardContactlessFragmentGetAfterSixCharacterInstallmentServiceClosure2(this))

    }

    fun prepareToComplete() {
        prepareRequest.customerGuid = transferModel?.guID
        prepareRequest.code = qrTransactionCode
        // The number is sent with its spaces removed: "1234 5678" becomes "12345678".
        prepareRequest.creditCardNumber =
            binding!!.ETCardNumber.getEditableText().toString().replace(" ", "").trim()
        prepareRequest.clientVersion = ConfigurationManager.clientVersion.toString()
        prepareRequest.client = "ANDROID"

        // Called on the class, not on the completeViewModel instance; the result is observed for
        // as long as the view lives.
        CompleteViewModel.prepareToComplete(prepareRequest)
            .observe(viewLifecycleOwner, prepareObserver)


    }

    /**
     * Fills both completion bodies and the header model from fragment state. When installments
     * exist, installmentIndex must be at least 1, since 0 would read installments[-1]; the
     * pay-button check rejects 0 before preparation starts.
     */
    fun fillCompleteRequests() {

        //CraftGate Part Started
       val cvc:String = cardCvc.toString()
        craftgateCompleteRequest.creditCardCvc = cvc
        expireYearText?.let { craftgateCompleteRequest.creditCardExpireYear = it }
        expireMonthText?.let { craftgateCompleteRequest.creditCardExpireMonth = it }
        cardNumber?.let { craftgateCompleteRequest.creditCardNumber = it }
        cardName?.let { craftgateCompleteRequest.creditCardName = it }
        if (installmentResponse?.installments?.isNotEmpty() == true) {
            // Example: installmentIndex 2 picks installments[1], the second real option after the
            // placeholder.
            craftgateCompleteRequest.installmentCount = installmentResponse?.installments?.get(installmentIndex - 1)?.count
        }

        craftgateCompleteRequest.transactionCode = qrTransactionCode.toString()

        //CraftGate Part Finished
        if (installmentResponse?.installments?.isNotEmpty() == true) {
            completeRequest.installmentCount = installmentResponse?.installments?.get(installmentIndex - 1)?.count
        }

        cardCvc.toString().let {
            completeRequest.creditCardCvv2 = it
        }
        // This body takes expiry as numbers, so the text is parsed here; the other body above
        // keeps it as text.
        expireYearText?.let { completeRequest.creditCardExpireYear = it.toInt() }
        expireMonthText?.let { completeRequest.creditCardExpireMonth = it.toInt() }
        cardNumber?.let { completeRequest.creditCardNumber = it }
        cardName?.let { completeRequest.creditCardName = it }

        completeRequest.store = ConfigurationManager.applicationId

        // With null or empty campaigns, additionalCampaignCode is not written and keeps whatever
        // it held before.
        val campaigns = campaignResponse?.campaigns
        if (campaigns != null && campaigns.isNotEmpty()) {
            val additionalCampaignCode: String
            // Index 0 is the placeholder, so an empty code is sent and logged; otherwise, for
            // example, campaignIndex 3 maps to campaigns[2].
            if (campaignIndex == 0) {
                FirebaseContactlessManager.getAnalytics().logEvent(
                    "QR", Bundle().apply { putString("QRADDINSTALLMENTCODE", "") }
                )
                additionalCampaignCode = ""
            } else {
                val installmentCode = campaigns[campaignIndex - 1].code
                FirebaseContactlessManager.getAnalytics().logEvent(
                    "QR", Bundle().apply { putString("QRADDINSTALLMENTCODE", installmentCode) }
                )
                additionalCampaignCode = campaigns[campaignIndex - 1].code
            }
            completeRequest.additionalCampaignCode = additionalCampaignCode
        }

        // The header and path model takes transactionCode, which is separate from qrTransactionCode
        // used in the request bodies.
        completeHeaderAndPathRequest.code = transactionCode
        completeHeaderAndPathRequest.customerGuid = transferModel?.guID
        completeHeaderAndPathRequest.clientVersion = ConfigurationManager.clientVersion.toString()
    }

    /**
     * Builds the campaign request for the given card number, sending null as an empty string, and
     * observes the result with installmentLoadObserver for the view's lifetime.
     */
    fun fetchInstallments(creditCardNumber: String?) {

        (InstallmentCampaignRequestModel().apply {
            client = "ANDROID"
            clientVersion = ConfigurationManager.clientVersion.toString()
            this.creditCardNumber = creditCardNumber.orEmpty()
            customerGuid = transferModel?.guID
            store = ConfigurationManager.applicationId
        }.also {
            // Appends a placeholder label on each call, before the request starts.
            campaignLabels.add("Lütfen seçiniz")
            installmentViewModel.getInstallmentCampaign(it)
                .observe(viewLifecycleOwner, installmentLoadObserver)
        })
    }


    /**
     * Logs the completed payment, then navigates with the response's additionalCampaignLink, which
     * is null when model is null.
     */
    fun navigateToOrderCompleted(model: CompleteTransactionResponseModel?) {
        FirebaseContactlessManager.logCompletePayment("CREDITCARD")
        navController.navigate(R.id.action_creditCardFragment_to_orderCompleted,
            bundleOf(
                Pair(
                    "additionalCampaignLink",
                    model?.additionalCampaignLink
                )
            ), null)
    }

}
