package com.example.contactlesspaymentapp.view

import android.content.Intent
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
import com.example.contactlesspaymentapp.model.request.QrCodeFormatNPrepareRequestModel
import com.example.contactlesspaymentapp.model.response.CompleteResponseModel
import com.example.contactlesspaymentapp.model.response.PrepareBkmToCompleteResponseModel
import com.example.contactlesspaymentapp.util.Resource
import com.example.contactlesspaymentapp.util.Utils
import com.example.contactlesspaymentapp.util.Validation
import com.example.contactlesspaymentapp.viewmodel.CompleteViewModel

/**
 * Drives the BKM payment flow: a shared QR id triggers a prepare call, then the pay button
 * completes it and returns to HomeScreen.
 */
class BkmContactlessFragment : BaseFragment(), View.OnClickListener {

    private var binding: FragmentBkmContactlessBinding? = null
    private lateinit var backArrow: ImageView
    private lateinit var title: TextView
    private lateinit var cancelProcess: TextView
    private lateinit var navDestinationID: NavController
    private var preparedBkmModel = PrepareBkmToCompleteResponseModel()
    val prepareToCompleteRequest = PrepareToCompleteRequestModel()
    lateinit var completeViewModel: CompleteViewModel
    /**
     * A prepare result that arrives but is not successful resets the flow with its message, while
     * a transport error cancels the app outright.
     */
    val firstCallback: Observer<Resource<PrepareBkmToCompleteResponseModel>> =
        Resource.Observer(
            onSuccess = { data ->
                if (data?.isSuccess == true) {
                    handlePrepareResponse(data)
                } else {
                    resetUIAndNavigate(data?.errorMessage)
                }
            },
            onError = { errorMessage ->
                Utils().cancelApp(requireActivity(), errorMessage)
            },
            onLoading = {

            }
        )
    /**
     * Copies customer and transaction ids into one reused request object, so a later emission
     * overwrites the earlier ids before sending.
     */
    val dataObserver: Observer<QrCodeFormatNPrepareRequestModel> =
        Observer { data ->
            prepareToCompleteRequest.apply {
                customerId = data.customerId
                transactionId = data.transactionId
            }
            // Without a connection no request is sent and only a toast is shown; the flow waits
            // for the next emission.
            if (Validation().checkInternetConnection(requireContext())) {
                // Observing on viewLifecycleOwner drops the callback when the view is destroyed,
                // so late responses never touch a null binding.
                completeViewModel.prepareToCompleteBKM(prepareToCompleteRequest)
                    .observe(viewLifecycleOwner, firstCallback)
            } else {
                showErrorToast(getString(R.string.error_connection))
            }
        }
    val thirdCallback = Resource.Observer<CompleteResponseModel>(
        onSuccess = { data ->
            if (data?.isSuccess == true) {
                startActivity(
                    Intent(
                        requireContext(), HomeScreen::class.java
                    ).apply {
                        putExtra("success_process", data)
                    }
                )
                // The POS service is disposed with the completed transaction id and the shared
                // state is cleared only after HomeScreen is started with the result.
                mainActivityViewModel.apply {
                    diposePosService(data?.transactionId)
                    reset()
                }
                Log.d("complete_result", "onCreate: $data")
            } else {
                resetUIAndNavigate(data?.errorMessage)
                Log.d("complete_error", "onCreate: $data")
            }
        },
        onLoading = {
            it?.let { isLoading ->
                showLoading(message = "Ödeme Yapılıyor")
            } ?: kotlin.run {
                // A null loading value means loading ended, so the dialog is dismissed.
                dismissLoading()
            }
        },
        onError = { errorMessage ->
            errorMessage?.let {
                Log.d("complete_error", "onCreate: $it")
                showErrorToast(it)
                Utils().cancelApp(requireContext(), it)
            }
        })

    override fun onClick(nesneee: View?) {
        nesneee?.let {
            when (nesneee.id) {
                backArrow.id -> {
                    requireActivity().onBackPressed()
                }

                cancelProcess.id -> {
                    showConfirmDialog(
                        title = "Bu işlemin sonunda ödeme süreci baştan başlatılacaktır. Emin misiniz?"
                    )
                }

                binding!!.btnMakePayment.id -> {
                    // In-store payments do not require accepting the agreement
                    if (binding!!.cbAgreementApproval.isChecked || transferModel?.isInTheStore!!) {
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
        completeViewModel = ViewModelProvider(this)[CompleteViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = FragmentBkmContactlessBinding.inflate(
        inflater, container, false
    ).also { binding = it }.root

    override fun onDestroy() {
        super.onDestroy()
        // Binding is released in onDestroy, not onDestroyView, so it still refers to the old view
        // between those two calls.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any pending transaction is cancelled before this fragment registers its own, so the flow
        // starts from a clean state.
        cancelTransaction()
        requestTransaction(R.id.bkmFragment)
        Log.d("BKMFRAGMENT", "userModel: $transferModel")
        navDestinationID = Navigation.findNavController(view)
        binding!!.btnMakePayment.setOnClickListener(this)
        // These views belong to the activity toolbar, so this fragment replaces their click
        // listeners while it is shown.
        backArrow = requireActivity().findViewById(R.id.ivToolbarBack)
        backArrow.setOnClickListener(this)
        title = requireActivity().findViewById(R.id.TWTitleFragment)
        title.typeface = ConfigurationManager.loadFont(requireContext())
        title.text = "BKM Express"
        val timer: TextView = requireActivity().findViewById(R.id.TWMainTimer)
        cancelProcess = requireActivity().findViewById(R.id.TWCancelAllProcess)
        cancelProcess.setOnClickListener(this)
        transferModel?.let {
            // Invoice info and agreement are only shown for payments outside the store
            if (it.isInTheStore == false) {
                binding!!.cardViewInvoiceInfo.visibility = View.VISIBLE
                binding!!.cbAgreementApproval.visibility = View.VISIBLE
            } else {
                binding!!.cardViewInvoiceInfo.visibility = View.GONE
                binding!!.cbAgreementApproval.visibility = View.GONE
            }
            binding!!.rlPreInfo.setOnClickListener {
                navigateToPdfView(
                    "8b1778f9-f7a9-49e0-9bfb-03612371c21e.pdf", "Bilgi Metni"
                )
            }
            binding!!.rlContract.setOnClickListener {
                navigateToPdfView(
                    "544b4cbf-7187-41ea-9b29-fd2f5b930287.pdf", "Sözleşme Ve Bilgi Metni"
                )
            }
        }
        // Each emitted QR id starts a new prepare request, so every change in the shared view
        // model repeats the prepare step.
        qrCodeSharedViewModel.value.qrCodeId.observe(
            viewLifecycleOwner, dataObserver
        )

    }
}
