/*
 * Holds the state that separate observer and listener classes fill and read: the prepare request
 * and response, the init response and the completion response. onViewCreated sets up the
 * activity's toolbar, wires the three information rows and the pay button, and then observes the
 * shared QR id. Until prepareGarantiPayResponse is set, the pay button passes a null link on.
 */
package com.example.contactlesspaymentapp.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.example.contactlesspaymentapp.ConfigurationManager
import com.example.contactlesspaymentapp.R
import com.example.contactlesspaymentapp.model.request.PrepareToCompleteRequestModel
import com.example.contactlesspaymentapp.model.response.CompleteTransactionResponseModel
import com.example.contactlesspaymentapp.model.response.InitResponseModel
import com.example.contactlesspaymentapp.model.response.PrepareGarantiPayToCompleteResponseModel
import com.example.contactlesspaymentapp.utils.openUrl
import com.example.contactlesspaymentapp.viewmodel.CompleteViewModel

/**
 * GarantiPay payment: the shared QR id starts init and prepare (GarantiPayObserver, QRCodeObserver),
 * the pay button opens GarantiPay's link, and ContactMainActivity completes the payment when
 * GarantiPay returns through the gpsuccess deep link.
 */
class GarantiPayContactlessFragment : BaseFragment() {

    lateinit var completeViewModel: CompleteViewModel
    /**
     * Starts empty; QRCodeObserver passes this same instance to whichever prepare call it picks.
     */
    var prepareToCompleteRequest = PrepareToCompleteRequestModel()
    var prepareGarantiPayResponse: PrepareGarantiPayToCompleteResponseModel? = null
    /**
     * Starts as an empty InitResponseModel rather than null, so its settings can be read before
     * init returns; QRCodeObserver replaces it on success.
     */
    var initResponseModelData = InitResponseModel(null)
    var completeTransactionResponse: CompleteTransactionResponseModel? = null
    /**
     * Built once with this fragment, with kinds 4, 1 and 2.
     */
    val completeObserver: Observer<Any?> = GarantiPayObserver(this, 4)
    val agreementsObserver: Observer<Any?> = GarantiPayObserver(this, 1)
    val privacyNoticeObserver: Observer<Any?> = GarantiPayObserver(this, 2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        completeViewModel = ViewModelProvider(this)[CompleteViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_garanti_pay_contactless, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requestTransaction(R.id.garantipayFragment)
        val title = requireActivity().findViewById<TextView>(R.id.TWTitleFragment)
        title.typeface = ConfigurationManager.loadFont(requireContext())
        title.text = "GarantiPay"
        requireActivity().findViewById<View>(R.id.ivToolbarBack)
            .setOnClickListener { requireActivity().onBackPressed() }
        // Listener kinds 0, 1 and 2 go to rlPreInfo, rlContract and rlPrivacyNotice.
        view.findViewById<View>(R.id.rlPreInfo).setOnClickListener(GarantiPayClickListener(this, 0))
        view.findViewById<View>(R.id.rlContract).setOnClickListener(GarantiPayClickListener(this, 1))
        view.findViewById<View>(R.id.rlPrivacyNotice).setOnClickListener(GarantiPayClickListener(this, 2))
        val agreement = view.findViewById<CheckBox>(R.id.cbAgreementApproval)
        // In-store payments do not require accepting the agreement
        if (transferModel?.isInTheStore == true) {
            view.findViewById<View>(R.id.cardViewInvoiceInfo).visibility = View.GONE
            agreement.visibility = View.GONE
        }
        view.findViewById<View>(R.id.btnMakePayment).setOnClickListener {
            // An unchecked box blocks payment only outside the store; in the store the box is
            // hidden, so its state is ignored.
            if (agreement.isChecked || transferModel?.isInTheStore == true) {
                // Takes the first entry of the first app link's values; firstOrNull gives null for
                // an empty list, and any missing level gives null.
                openUrl(requireContext(), prepareGarantiPayResponse?.appLinks?.firstOrNull()?.values?.firstOrNull())
            } else {
                showErrorToast(getString(R.string.must_accept_agreement))
            }
        }
        // Registered last and tied to the view lifecycle, so kind 0 receives QR id values only
        // while the view is active.
        _qrCodeSharedViewModel.qrCodeId.observe(viewLifecycleOwner, GarantiPayObserver(this, 0))
    }
}
