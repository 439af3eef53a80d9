/*
 * Runs the BKM Express checkout screen inside a host activity whose toolbar, title, timer and
 * cancel views it borrows. On view creation it resets and requests the shared transaction, wires
 * the click handlers and shows or hides invoice and agreement parts depending on whether the
 * payment is in the store. Transaction codes from the shared view model feed BkmResourceObserver,
 * and the pay button hands the held ticket to BEXStarter. The binding is valid only between
 * onCreateView and onDestroy, and every handler dereferences it with !!.
 */
package com.example.contactlesspaymentapp.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.example.contactlesspaymentapp.ConfigurationManager
import com.example.contactlesspaymentapp.R
import com.example.contactlesspaymentapp.databinding.FragmentBkmContactlessBinding
import com.example.contactlesspaymentapp.model.request.PrepareToCompleteRequestModel
import com.example.contactlesspaymentapp.model.response.PrepareBkmToCompleteResponseModel
import com.example.contactlesspaymentapp.viewmodel.CompleteViewModel
import com.lantefen.mobil.bexflowsdk.base.BEXPaymentListener
import com.lantefen.mobil.bexflowsdk.base.BEXStarter
import com.lantefen.mobil.bexflowsdk.en.Environment
import com.telnedex.beymen.BuildConfig

/**
 * Drives the BKM payment flow: the shared transaction code triggers a prepare call
 * (BkmResourceObserver), then the pay button starts the BKM Express flow with the prepared ticket;
 * the transaction status that BaseFragment follows completes the order.
 */
class BkmContactlessFragment : BaseFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView and set to null in onDestroy, so each binding!! use assumes the
     * fragment sits between those two calls.
     */
    private var binding: FragmentBkmContactlessBinding? = null
    private lateinit var backArrow: ImageView
    private lateinit var title: TextView
    private lateinit var cancelProcess: TextView
    private lateinit var navDestinationID: NavController
    /**
     * Starts as an empty default model; makePayment reads its ticket at click time, so the flow
     * gets whatever model this holds when the button is pressed.
     */
    var preparedBkmModel = PrepareBkmToCompleteResponseModel()
    val prepareToCompleteRequest = PrepareToCompleteRequestModel()
    lateinit var completeViewModel: CompleteViewModel
    val agreementData: Observer<Any?> = BkmResourceObserver(this, 0)
    val prepareCompleteObserver: Observer<Any?> = BkmResourceObserver(this, 2)

    /**
     * Starts the BKM Express flow with the prepared ticket; a failure or cancel is shown as a
     * toast and the flow can be started again.
     */
    private fun makePayment() {
        // The match is a case-sensitive substring test on the build flavor: a flavor named
        // sitDebug selects PREPROD, while prodRelease or SIT selects PROD.
        val environment = if (BuildConfig.FLAVOR.contains("sit")) Environment.PREPROD else Environment.PROD
        val ticket = preparedBkmModel.ticket
        BEXStarter.startBexFlow(
            requireContext(), environment, ticket.id, ticket.path, ticket.token,
            object : BEXPaymentListener {
                override fun onSuccess() {
                    // Success only shows progress here; no navigation or completion call is made
                    // from this callback.
                    showProgress()
                }

                override fun onCanceled() {
                    showErrorToast(getString(R.string.text_cancel_bkm))
                }

                // The SDK's errorCode and errorMessage are dropped, so every failure shows the
                // same generic toast.
                override fun onFailure(errorCode: String, errorMessage: String) {
                    showErrorToast(getString(R.string.text_failure_bkm))
                }
            })
    }

    override fun onClick(nesneee: View?) {
        nesneee?.let {
            // The ids are compared with the ids of the borrowed toolbar views and the pay button,
            // so a click from any other view falls through the when and does nothing.
            when (nesneee.id) {
                backArrow.id -> {
                    requireActivity().onBackPressed()
                }

                cancelProcess.id -> {
                    showConfirmDialog(
                        message = "Bu işlemin sonunda ödeme süreci baştan başlatılacaktır. Emin misiniz?"
                    )
                }

                binding!!.btnMakePayment.id -> {
                    // In-store payments do not require accepting the agreement
                    if (binding!!.cbAgreementApproval.isChecked || transferModel?.isInTheStore != false) {
                        makePayment()
                    } else {
                        showErrorToast(
                            getString(R.string.must_accept_agreement)
                        )
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment rather than the activity, so the view model is not shared with
        // other screens.
        completeViewModel = ViewModelProvider(this)[CompleteViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = FragmentBkmContactlessBinding.inflate(
        inflater, container, false
    ).also { binding = it }.root

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before requestTransaction, so each view creation resets the base-class transaction
        // state and then requests it again for the bkmFragment destination.
        cancelTransaction()
        requestTransaction(R.id.bkmFragment)
        Log.d("BKMFRAGMENT", "userModel: $transferModel")
        navDestinationID = Navigation.findNavController(view)
        binding!!.btnMakePayment.setOnClickListener(this)
        // The toolbar views belong to the activity layout, not this binding, so they are looked up
        // through requireActivity and their click listener is pointed at this fragment each time.
        backArrow = requireActivity().findViewById(R.id.ivToolbarBack)
        backArrow.setOnClickListener(this)
        title = requireActivity().findViewById(R.id.TWTitleFragment)
        title.typeface = ConfigurationManager.loadFont(requireContext())
        title.text = "BKM Express"
        val timer: TextView = requireActivity().findViewById(R.id.TWMainTimer)
        cancelProcess = requireActivity().findViewById(R.id.TWCancelAllProcess)
        cancelProcess.setOnClickListener(this)
        // With a null transferModel, both visibilities keep their layout defaults and rlPreInfo
        // and rlContract get no click listeners.
        transferModel?.let {
            // Invoice info and agreement are only shown for payments outside the store
            if (it.isInTheStore == false) {
                binding!!.cardViewInvoiceInfo.visibility = View.VISIBLE
                binding!!.cbAgreementApproval.visibility = View.VISIBLE
            } else {
                binding!!.cardViewInvoiceInfo.visibility = View.GONE
                binding!!.cbAgreementApproval.visibility = View.GONE
            }
            // Both rows share one listener class and differ only in the index passed with the
            // fragment.
            binding!!.rlPreInfo.setOnClickListener(BkmClickListener(this, 0))
            binding!!.rlContract.setOnClickListener(BkmClickListener(this, 1))
        }
        // Each emitted transaction code starts a new prepare request, so every change in the
        // shared view model repeats the prepare step.
        _qrCodeSharedViewModel.qrCodeId.observe(
            viewLifecycleOwner, BkmResourceObserver(this, 1)
        )

    }
}
