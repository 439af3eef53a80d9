/*
 * Sets the title, shows the timer and the cancel-all action in the activity's shared toolbar, then
 * requests the transaction and observes three live data sources. All three observers are tied to
 * the view lifecycle, so recreating the view sends a new request and registers them anew.
 */
package com.example.contactlesspaymentapp.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.contactlesspaymentapp.ConfigurationManager
import com.example.contactlesspaymentapp.R
import com.example.contactlesspaymentapp.model.request.TransactionRequestBody
import com.example.contactlesspaymentapp.viewmodel.TransactionViewModel

/**
 * The QR screen: requests a transaction, shows its QR code and formatted code (BaseFragmentObserver
 * kind 3) and follows its status (kinds 5 and 6) until the cashier starts the payment.
 */
class MainFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_main_contactless, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = requireActivity().findViewById<TextView>(R.id.TWTitleFragment)
        title.typeface = ConfigurationManager.loadFont(requireContext())
        title.text = getString(R.string.pay_with_qr)
        requireActivity().findViewById<View>(R.id.TWMainTimer).visibility = View.VISIBLE
        val cancelProcess = requireActivity().findViewById<View>(R.id.TWCancelAllProcess)
        cancelProcess.visibility = View.VISIBLE
        cancelProcess.setOnClickListener(FragmentClickListener(this, FragmentClickListener.CASE_FOR_MAIN_FRAGMENT))
        // Progress is shown before the request is made, so it is up while the transaction call
        // runs.
        showProgress()
        // A missing transferModel or guID sends an empty string as the id, while a null
        // isInTheStore is passed on as null.
        TransactionViewModel.getTransaction(
            transferModel?.guID.orEmpty(),
            ConfigurationManager.clientVersion,
            TransactionRequestBody(ConfigurationManager.applicationId, transferModel?.isInTheStore)
        ).observe(viewLifecycleOwner, BaseFragmentObserver(this, 3))
        _transactionViewModel.transactionStatusLiveData.observe(viewLifecycleOwner, BaseFragmentObserver(this, 5))
        _transactionViewModel.httpErrorLiveData.observe(viewLifecycleOwner, BaseFragmentObserver(this, 6))
    }
}
