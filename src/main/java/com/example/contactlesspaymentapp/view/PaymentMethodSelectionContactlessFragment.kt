/*
 * Shows the payment-method choices of the contactless flow and sends the user on to the card,
 * alternative-wallet or Masterpass screens. onViewCreated lays out the rows from
 * ConfigurationManager flags, or from a server payment-methods list when every flag is false. When
 * transferModel has a usable guID, it also observes the shared QR code id, which leads to
 * getMasterpassCardList and a Masterpass prepare request. A prepare response, or a status reported
 * by MasterpassManager.link, picks between moving to an account or link screen and filling the
 * card list. A tapped card goes to an activity-scoped view model before navigating.
 */
package com.example.contactlesspaymentapp.view

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.NavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pelriren.masterpass.data.MasterPassCard
import pelriren.masterpass.results.ValidateTransaction3DResult
import pelriren.masterpass.results.ValidateTransactionResult
import com.example.contactlesspaymentapp.ConfigurationManager
import com.example.contactlesspaymentapp.R
import com.example.contactlesspaymentapp.databinding.FragmentPaymentMethodSelectionContactlessBinding
import com.example.contactlesspaymentapp.manager.MasterpassManager
import com.example.contactlesspaymentapp.model.request.PaymentMethodRequestModel
import com.example.contactlesspaymentapp.model.request.PrepareToCompleteRequestModel
import com.example.contactlesspaymentapp.model.response.PaymentMethodResponseModel
import com.example.contactlesspaymentapp.model.response.PrepareToMasterpassResponseModel
import com.example.contactlesspaymentapp.utils.IOnBackPressed
import com.example.contactlesspaymentapp.utils.Resource
import com.example.contactlesspaymentapp.utils.showMasterpassError
import com.example.contactlesspaymentapp.utils.MasterpassTransactionCallback
import com.example.contactlesspaymentapp.view.adapter.MasterpassCardsContactlesssAdapter
import com.example.contactlesspaymentapp.viewmodel.CompleteViewModel
import com.example.contactlesspaymentapp.viewmodel.PaymentViewModel
import com.example.contactlesspaymentapp.viewmodel.datatransferlayer.MasterpassListTransferViewModel

/**
 * The class is its own click listener for every option row and toolbar control, its own back
 * handler through IOnBackPressed, and the card adapter's item listener. All user input therefore
 * lands in onClick, onBackPressed2 or onItemClick.
 */
class PaymentMethodSelectionContactlessFragment : BaseFragment(), View.OnClickListener, IOnBackPressed,
    MasterpassCardsContactlesssAdapter.OnItemClickListener {

    /**
     * These toolbar views are looked up from the host activity in onViewCreated, not from the
     * binding. onClick matches their ids against the clicked view's id.
     */
    private lateinit var backArrow: ImageView
    private lateinit var cancelProcess: TextView

    private lateinit var paymentViewModel: PaymentViewModel
    lateinit var completeViewModel : CompleteViewModel
    /**
     * It is obtained from the activity, so the selected card, card list and card id written in
     * onItemClick outlive this fragment. The next screen can read them if it gets the same view
     * model from the activity.
     */
    private lateinit var _masterpassListTransferViewModel: MasterpassListTransferViewModel

    /**
     * Null until a linked-card list arrives, either from a prepare response or from
     * handleMasterpassStatus. onItemClick forwards it only when it is non-null.
     */
    var masterpassCards: ArrayList<MasterPassCard>? = null
    lateinit var masterpassCardsAdapter: MasterpassCardsContactlesssAdapter

    /**
     * Transaction code parsed from the QR code id in getMasterpassCardList. It stays null when the
     * id is not numeric, and then onItemClick posts no card id.
     */
    var pendingId: Long? = null

    private var _binding: FragmentPaymentMethodSelectionContactlessBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy clears _binding. Observers and
     * runOnUiThread blocks that touch it therefore depend on the view still existing.
     */
    val binding get() = _binding!!

    /**
     * These start false, are overwritten from ConfigurationManager in onViewCreated, and may be
     * replaced again by paymentObserver from the server list. Because they are nullable, the when
     * blocks carry an else branch and the combined checks use !!.
     */
    var bkmEnabled : Boolean? = false
    var creditCardEnabled : Boolean? = false
    var garantiPayEnabled : Boolean? = false

    /**
     * Holds the latest non-null prepare response. It starts as a default instance so reads of
     * referenceNo never meet null.
     */
    var prepareResponse : PrepareToMasterpassResponseModel = PrepareToMasterpassResponseModel()
    /**
     * One label per linked card, made of the card name followed directly by the masked number with
     * no separator. masterpassObserver clears it before refilling, while handleMasterpassStatus
     * only appends.
     */
    private val cardLabels : ArrayList<String> = arrayListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModelProvider(this) scopes these two to the fragment, whereas the transfer view
        // model below is shared through the activity.
        paymentViewModel = ViewModelProvider(this).get(PaymentViewModel::class.java)
        completeViewModel = ViewModelProvider(this).get(CompleteViewModel::class.java)

        _masterpassListTransferViewModel = ViewModelProvider(requireActivity()).get(MasterpassListTransferViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentPaymentMethodSelectionContactlessBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * Runs for each QR code id the shared view model emits, and ignores null. The Long is turned
     * into a string here, and getMasterpassCardList parses it back with toLongOrNull.
     */
    private val qrCodeObserver = Observer<Long>{qrId ->

        if (qrId == null) {
            return@Observer
        }

        getMasterpassCardList(qrId.toString())
    }

    /**
     * Does nothing beyond hiding progress unless the response is non-null with a non-empty
     * referenceNo. Engaged and not linked copies the user model into transferModel and opens the
     * direct screen as NO_ACCOUNT. Engaged and linked with a card list fills the list as
     * LINKED_WITH_CARDS. A missing masterPassInfo, or not engaged, opens the link screen as
     * NOT_LINKED. Engaged and linked with a null card list changes nothing.
     */
    val masterpassObserver = Observer<PrepareToMasterpassResponseModel>{ prepareToMasterpassResponse ->

        hideProgress()

        if (prepareToMasterpassResponse != null) {
            prepareResponse = prepareToMasterpassResponse

            if (prepareResponse.referenceNo.isNotEmpty()) {
                cardLabels.clear()

                // Comparing with true makes a null isMasterPassEngaged act like false, so a
                // missing flag ends in the NOT_LINKED branch.
                if (prepareResponse.masterPassInfo != null && prepareResponse.masterPassInfo!!.isMasterPassEngaged == true) {
                    // Comparing with false sends a null isLinked into the linked branch, not this
                    // one.
                    if (prepareResponse.masterPassInfo!!.isLinked == false) {

                        val userModel = prepareResponse.userModel

                        if (userModel != null) {
                            // Assigned only when present, so an earlier transferModel is not
                            // replaced by null.
                            transferModel = userModel
                        }

                        //NO_ACCOUNT : Master Pass USER has no account
                        MasterpassManager.userStatus = MasterpassManager.MasterpassUserStatus.NO_ACCOUNT

                        // With a null activity (fragment detached) the navigation is skipped.
                        // runOnUiThread runs the block at once when already on the main thread.
                        activity?.runOnUiThread(
                            Runnable {
                                navController.navigate(
                                    R.id.action_paymentMethodSelectionFragment_to_masterpassDirectFragment,
                                    null,
                                    null
                                )
                            }
                        )


                    } else {

                        if (prepareResponse.linkedCardInfo != null) {
                            masterpassCards = prepareResponse.linkedCardInfo!!

                            // Labels follow the order of the response list and are built before
                            // the adapter is created.
                            for (card in masterpassCards!!) {
                                cardLabels.add(card.name + card.maskedCardNumber)
                            }

                            MasterpassManager.userStatus = MasterpassManager.MasterpassUserStatus.LINKED_WITH_CARDS

                            //Masterpass panel açılıyor.
                            activity?.runOnUiThread(
                                Runnable {
                                    binding.CLMasterpassList.visibility = View.VISIBLE
                                    // Both the panel and the RecyclerView get this fragment as
                                    // click listener, but onClick has no branch for their ids.
                                    // Card taps arrive through onItemClick instead.
                                    binding.CLMasterpassList.setOnClickListener(this)
                                    binding.rvMpCards.setOnClickListener(this)


                                    // A fresh adapter is built on each linked response, with this
                                    // fragment as its item listener.
                                    masterpassCardsAdapter = MasterpassCardsContactlesssAdapter().apply { cards = masterpassCards; onItemClickListener = this@PaymentMethodSelectionContactlessFragment }

                                    val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                                    binding.rvMpCards.layoutManager = linearLayoutManager
                                    binding.rvMpCards.itemAnimator = DefaultItemAnimator()
                                    binding.rvMpCards.adapter = masterpassCardsAdapter
                                    masterpassCardsAdapter.notifyDataSetChanged()
                                }

                            )



                        }
                    }
                } else {
                    // Reached when masterPassInfo is null or Masterpass is not engaged.
                    MasterpassManager.userStatus = MasterpassManager.MasterpassUserStatus.NOT_LINKED
                    //Üyelik oluşturma ekranına yönlendirme yapılacak.
                    activity?.runOnUiThread(
                        Runnable {
                            navController.navigate(
                                R.id.action_paymentMethodSelectionFragment_to_masterpassLinkFragment,
                                null,
                                null
                            )
                        }

                    )


                }
            }
        }
    }


    /**
     * Only the Resource's data is read, so any emission with null data leaves the layout as
     * onViewCreated set it. Each flag becomes true when the server list has at least one entry
     * with the matching code.
     */
    private val paymentObserver = Observer<Resource<PaymentMethodResponseModel>>{ paymentResource ->
        val paymentMethodsResponse = paymentResource.data

        Log.d("TAG", "paymentObserver: $paymentMethodsResponse")

        if (paymentMethodsResponse != null) {

            garantiPayEnabled = paymentMethodsResponse.paymentMethods.any { it.code == "garanti_pay" }
            bkmEnabled = paymentMethodsResponse.paymentMethods.any { it.code == "bkm_express" }
            creditCardEnabled = paymentMethodsResponse.paymentMethods.any { it.code == "credit_card" }
            // This observer is only registered when every ConfigurationManager flag is false, so
            // onViewCreated has already hidden the credit-card and other-method containers. Here
            // they are shown again according to the server list.
            if (creditCardEnabled == true) {
                binding.creditCardMC.visibility = View.VISIBLE
                binding.creditCardCL.setOnClickListener(this)
            }

            // Both branches register the click listener; visibility alone decides whether the row
            // can be tapped.
            when(garantiPayEnabled){
                false -> {
                    binding.garantiPayCL.visibility = View.GONE
                    binding.garantiPayCL.setOnClickListener(this)

                }
                true -> {
                    binding.garantiPayCL.visibility = View.VISIBLE
                    binding.garantiPayCL.setOnClickListener(this)
                }
                else -> {}
            }
            // The other-methods container stays visible if either code is offered. For example,
            // only bkm_express present shows the container with the garanti_pay row gone and the
            // bkm row visible.
            if (!garantiPayEnabled!! && !bkmEnabled!!) {
                binding.otherPayMethodMC.visibility = View.GONE
            } else {
                binding.otherPayMethodMC.visibility = View.VISIBLE
            }
            when(bkmEnabled){
                false -> {
                    binding.bkmCL.visibility = View.GONE
                    binding.bkmCL.setOnClickListener(this)
                }
                true -> {
                    binding.bkmCL.visibility = View.VISIBLE
                    binding.bkmCL.setOnClickListener(this)
                }
                else -> {}
            }
            // Repeats the guID gate of onViewCreated. LiveData ignores a second registration of
            // the same observer with the same owner, so qrCodeObserver is not added twice.
            val queryCardDataModel = transferModel
            if (queryCardDataModel != null) {

                val guID = queryCardDataModel.guID
                if (guID != null) {
                    if(guID.isEmpty() || guID == "0"){
                        binding.CLMasterpassCardListInfo.visibility = View.GONE

                    }else{
                        showProgress()

                        _qrCodeSharedViewModel.qrCodeId.observe(viewLifecycleOwner,qrCodeObserver)
                    }
                }
            }
        }
    }

    // Masterpass kullanıcı durumuna göre ödeme ekranını günceller.
    fun handleMasterpassStatus(status: MasterpassManager.MasterpassUserStatus?, cardList: ArrayList<*>?) {

        // Called with the status reported by MasterpassManager.link. Unlike masterpassObserver, it
        // neither sets MasterpassManager.userStatus nor clears cardLabels. A null status, or any
        // value not listed, falls into the empty else branch.
        when (status) {
            MasterpassManager.MasterpassUserStatus.NO_ACCOUNT -> {
                requireActivity().runOnUiThread {
                    navController.navigate(
                        R.id.action_paymentMethodSelectionFragment_to_masterpassDirectFragment,
                        null,
                        null
                    )
                }
            }
            // Turns the info panel into the tappable entry, switches both titles to the Masterpass
            // and card-entry texts, and hides the card list. This branch writes views directly,
            // without runOnUiThread, so it expects the main thread.
            MasterpassManager.MasterpassUserStatus.LINKED_NO_CARDS -> {
                val context: Context = requireActivity()
                binding.CLMasterpassCardListInfo.visibility = View.VISIBLE
                binding.CLMasterpassCardListInfo.setOnClickListener(this)
                binding.TWSelectMasterpassTitle.text = context.getString(R.string.text_pay_using_masterpass)
                binding.TWSelectCreditCardTitle.text = context.getString(R.string.text_pay_enter_card_info)
                binding.CLMasterpassList.visibility = View.GONE
                hideProgress()
            }
            MasterpassManager.MasterpassUserStatus.LINKED_WITH_CARDS -> {
                // The unchecked cast is not checked per element, so a list holding another type
                // fails only when the loop reads an element as MasterPassCard. A null cardList
                // keeps the earlier masterpassCards.
                if (cardList != null) {
                    @Suppress("UNCHECKED_CAST")
                    val cards = cardList as ArrayList<MasterPassCard>
                    masterpassCards = cards

                    for (card in cards) {
                        cardLabels.add(card.name + card.maskedCardNumber)
                    }
                }

                //Masterpass panel açılıyor.
                requireActivity().runOnUiThread {
                    binding.CLMasterpassList.visibility = View.VISIBLE

                    // The adapter receives a null list if no cards were ever stored.
                    masterpassCardsAdapter = MasterpassCardsContactlesssAdapter().apply { cards = masterpassCards; onItemClickListener = this@PaymentMethodSelectionContactlessFragment }

                    binding.rvMpCards.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    binding.rvMpCards.adapter = masterpassCardsAdapter
                }
            }
            MasterpassManager.MasterpassUserStatus.NOT_LINKED -> {
                //Üyelik oluşturma ekranına yönlendirme yapılacak.
                requireActivity().runOnUiThread {
                    navController.navigate(
                        R.id.action_paymentMethodSelectionFragment_to_masterpassLinkFragment,
                        null,
                        null
                    )
                }
            }
            else -> {}
        }
    }

    override fun onClick(v: View?) {

        if (v != null) {

            // Ids are compared at tap time through the binding, so the view must still exist. Ids
            // not listed, such as the card list panel, fall through without effect.
            when(v.id){
                binding.bkmCL.id -> {
                    navController.navigate(R.id.action_paymentMethodSelectionFragment_to_bkmFragment,null,null)
                }
                binding.garantiPayCL.id -> {
                    navController.navigate(R.id.action_paymentMethodSelectionFragment_to_garantipayFragment,null,null)
                }
                binding.creditCardCL.id -> {
                    navController.navigate(R.id.action_paymentMethodSelectionFragment_to_creditCardFragment,null,null)
                }
                binding.CLMasterpassCardListInfo.id -> {

                    // Linking starts only when the shared status is NOT_LINKED; with any other
                    // status the tap does nothing.
                    if(MasterpassManager.userStatus == MasterpassManager.MasterpassUserStatus.NOT_LINKED){
                        showProgress()
                        // Progress shown before the call is hidden in onError and onUserStatus,
                        // while onResult, onStarted and on3DResult leave it as is. The reported
                        // status and cards go to handleMasterpassStatus.
                        MasterpassManager.link(requireActivity(), object : MasterpassTransactionCallback{
                            override fun onError() {
                                hideProgress()
                            }

                            override fun onResult(result: ValidateTransactionResult) {

                            }

                            override fun onStarted() {

                            }

                            override fun onUserStatus(
                                status: MasterpassManager.MasterpassUserStatus,
                                cardList: ArrayList<*>?
                            ) {
                                hideProgress()
                                handleMasterpassStatus(status, cardList)
                            }

                            override fun on3DResult(result3DS: ValidateTransaction3DResult) {

                            }

                        })

                    }

                }
                backArrow.id -> {
                    requireActivity().onBackPressed()
                }
                cancelProcess.id -> {
                    // Uses the same confirmation text as onBackPressed2.
                    showConfirmDialog("Bu işlemin sonunda ödeme süreci baştan başlatılacaktır. Emin misiniz?")
                }
            }

        }

    }

    /**
     * The dialog title depends on ConfigurationManager.applicationId: 1 and 2 each have their own
     * title, and any other id falls back to the title used for 1. Confirming navigates to the idle
     * POS page; the negative button only dismisses.
     */
    override fun onBackPressed2() {

        val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialogCustom)

        when(ConfigurationManager.applicationId){
            1 -> {
                builder.setTitle("Acme Store")
            }
            2 -> {
                builder.setTitle("Acme Circle")
            }
            else -> builder.setTitle("Acme Store")
        }

        builder.setMessage("Bu işlemin sonunda ödeme süreci baştan başlatılacaktır. Emin misiniz?")

        builder.setPositiveButton("EVET") { dialog, which ->
            navController.navigate(R.id.action_paymentMethodSelectionFragment_to_idlePagePOS, null, null)
        }

        builder.setNegativeButton("VAZGEÇ"){ dialog, which ->

        }

        builder.show()
    }

    /**
     * The card is stored only if non-null, but the navigation happens either way. selectedCard and
     * cardList are set synchronously and so need the main thread. cardId uses postValue and
     * reaches observers after those two writes.
     */
    override fun onItemClick(card: MasterPassCard?) {

        if (card != null) {
            _masterpassListTransferViewModel.selectedCard.value = card!!
        }

        // The local copy shadows the property so the non-null smart cast holds.
        val masterpassCards = masterpassCards
        if (masterpassCards != null) {
            _masterpassListTransferViewModel.cardList.value = masterpassCards!!
            if (pendingId != null) {
                _masterpassListTransferViewModel.cardId.postValue(pendingId)
            }
        }

        navController.navigate(R.id.action_paymentMethodSelectionFragment_to_masterpassContactlessFragment, null, null)
    }

    /**
     * The request is sent only when guID, the store (merchant) and the QR code's transaction code
     * are all present; each missing piece shows its own alert instead. PaymentMethodSelectionObserver
     * handles the reply (Masterpass setup and the customer's Masterpass status check).
     */
    private fun getMasterpassCardList(qrCodeId: String?){

        // store is assigned here and again after the zero check. Nothing is sent unless every
        // nested check passes.
        val prepareToMasterpassRequestModel = PrepareToCompleteRequestModel()

        prepareToMasterpassRequestModel.store = ConfigurationManager.applicationId
        prepareToMasterpassRequestModel.client = "ANDROID"
        prepareToMasterpassRequestModel.clientVersion = ConfigurationManager.clientVersion
        // toLongOrNull turns "1024" into 1024, but turns "12a", an overflowing digit string or a
        // null id into null.
        prepareToMasterpassRequestModel.code = qrCodeId?.toLongOrNull()

        val queryCardDataModel = transferModel

        if (queryCardDataModel?.guID != null) {
            prepareToMasterpassRequestModel.customerGuid = queryCardDataModel?.guID

            if(ConfigurationManager.applicationId != 0){
                prepareToMasterpassRequestModel.store = ConfigurationManager.applicationId

                if(qrCodeId != null){
                    // pendingId is recorded before the code check, so an unparseable id leaves
                    // pendingId null as well.
                    pendingId = prepareToMasterpassRequestModel.code

                    // A QR code id that is not a transaction code is not valid.
                    if(prepareToMasterpassRequestModel.code != null){
                        // Observed with viewLifecycleOwner, so the reply is dropped once the view
                        // is destroyed.
                        CompleteViewModel.prepareMasterpassToComplete(prepareToMasterpassRequestModel).observe(viewLifecycleOwner, PaymentMethodSelectionObserver(this, 1))
                    }
                    else{
                        showMasterpassError(requireContext(), getString(R.string.alert), getString(R.string.alert_msg_trans_reference_not_valid), null, null, "TAMAM", null)
                    }
                }
                else{
                    showMasterpassError(requireContext(), getString(R.string.alert), getString(R.string.alert_msg_trans_reference_cant_received), null, null, "TAMAM", null)
                }
            }
            else{
                showMasterpassError(requireContext(), getString(R.string.alert), getString(R.string.alert_msg_merchant_id_nll), null, null, "TAMAM", null)
            }
        }
        else{
            showMasterpassError(requireContext(), getString(R.string.alert), getString(R.string.alert_msg_guid_cant_received), null, null, "TAMAM", null)
        }
    }

    /**
     * Observers registered here fire only after the view reaches STARTED. That is why assigning
     * navController a few lines below is still early enough for them to navigate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.d("PMSFRAGMENT","userModel: ${transferModel}")

        val paymentMethodRequestModel = PaymentMethodRequestModel()

        paymentMethodRequestModel.store = ConfigurationManager.applicationId
        paymentMethodRequestModel.client = "ANDROID"
        paymentMethodRequestModel.clientVersion = ConfigurationManager.clientVersion

        val queryCardDataModel = transferModel
        paymentMethodRequestModel.customerGuid = queryCardDataModel?.guID

        // The server request is made only when all three configuration flags are false; if any is
        // true, the flags alone decide the layout. Each flag is cast to Boolean, so a null flag
        // throws here.
        if(ConfigurationManager.garantiPayEnabled as Boolean || ConfigurationManager.bkmEnabled as Boolean || ConfigurationManager.creditCardEnabled as Boolean){

        }
        else{
            PaymentViewModel.getPaymentMethods(paymentMethodRequestModel).observe(viewLifecycleOwner,paymentObserver)
        }

        navController = Navigation.findNavController(view)

        // These overwrite the fields before paymentObserver can run, since that observer fires
        // only after this method returns.
        creditCardEnabled = ConfigurationManager.creditCardEnabled
        bkmEnabled = ConfigurationManager.bkmEnabled
        garantiPayEnabled = ConfigurationManager.garantiPayEnabled

        // Toolbar views belong to the activity layout; the casts fail if an id is absent or names
        // a view of another type.
        backArrow = (requireActivity().findViewById(R.id.ivToolbarBack) as ImageView)!!
        backArrow!!.visibility = View.VISIBLE
        backArrow!!.setOnClickListener(this)

        val tvToolbar = (requireActivity().findViewById(R.id.TWTitleFragment) as TextView)!!
        tvToolbar.text = "Ödeme Seçenekleri"

        val tvTimer = (requireActivity().findViewById(R.id.TWMainTimer) as TextView)!!

        cancelProcess = (requireActivity().findViewById<View>(R.id.TWCancelAllProcess) as TextView?)!!
        cancelProcess!!.setOnClickListener(this)

        // false hides the credit-card container, true only wires the click, and null leaves the
        // row as inflated.
        when(creditCardEnabled){
            false -> {
                binding.creditCardMC.visibility = View.GONE
            }
            true -> {
                binding.creditCardCL.setOnClickListener(this)
            }
            else -> {}
        }

        // With both false, the shared container is hidden and the per-row blocks are skipped. For
        // example, garantiPay true and bkm false shows the container, wires the garantiPay row and
        // hides the bkm row.
        if(!garantiPayEnabled!! && !bkmEnabled!!){
            binding.otherPayMethodMC.visibility = View.GONE
        }
        else{
            when(garantiPayEnabled){
                false -> {
                    binding.garantiPayCL.visibility = View.GONE
                }
                true -> {
                    binding.garantiPayCL.setOnClickListener(this)
                }
                else -> {}
            }
            when(bkmEnabled){
                false -> {
                    binding.bkmCL.visibility = View.GONE
                }
                true -> {
                    binding.bkmCL.setOnClickListener(this)
                }
                else -> {}
            }
        }

        // A null transferModel or guID does nothing. An empty or "0" guID hides the Masterpass
        // info panel. Any other guID shows progress and observes the shared QR code id, each
        // emission of which leads to a prepare request.
        if (queryCardDataModel != null) {
            val guID = queryCardDataModel.guID
            if (guID != null) {
                if(guID.isEmpty() || guID == "0"){
                    binding.CLMasterpassCardListInfo.visibility = View.GONE
                }else{
                    showProgress()
                    _qrCodeSharedViewModel.qrCodeId.observe(viewLifecycleOwner,qrCodeObserver)
                }
            }
        }

        requireActivity().title = ConfigurationManager.applicationName

        // Called in this order, with this fragment's destination id passed to requestTransaction.
        cancelTransaction()
        requestTransaction(R.id.paymentMethodSelectionContactlessFragment)
    }

}
