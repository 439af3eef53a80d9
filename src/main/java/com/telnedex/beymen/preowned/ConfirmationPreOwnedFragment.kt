package com.telnedex.beymen.preowned

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.telnedex.beymen.Analytics.AdjustEventConstant
import com.telnedex.beymen.Analytics.AdjustManager
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.base.BaseFragment
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.databinding.FragmentConfirmationPreOwnedBinding
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.preowned.AttributeOption
import com.telnedex.beymen.model.responses.preowned.PreOwnedAgreementModel
import com.telnedex.beymen.model.responses.preowned.PreOwnedClientModel
import com.telnedex.beymen.model.responses.preowned.ResellSettings
import com.telnedex.beymen.utils.MaskManager

/**
 * Shows the pre-owned submission summary before it is sent, then swaps to a success container once
 * the resell demand succeeds.
 */
class ConfirmationPreOwnedFragment : BaseFragment<FragmentConfirmationPreOwnedBinding>(R.layout.fragment_confirmation_pre_owned) {
    val viewModel: ConfirmationPreOwnedViewModel by lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            ConfirmationPreOwnedFragmentSpecialInlinedViewModelDefaultClosure(this)
    )

    /**
     * Holds the consignor agreement text from the last successful agreement request; stays null
     * until that response arrives or if its result is null.
     */
    var agreementResult: String? = null

    /**
     * Verification is rechecked on every resume, so returning from a verification screen refreshes
     * the bottom sheet state.
     */
    override fun onResume() {
        super.onResume()
        viewModel.checkCustomerVerification()
    }

    lateinit var  productPropertiesAdapter: PreOwnedProductPropertiesAdapter

    lateinit var  imagesAdapter: PreOwnedImagesAdapter

    var clientModel: PreOwnedClientModel? = null
    var resellSettings: ResellSettings? = null


    override fun initViews() {
        resellSettings = getCommand().getSettings().resellSettings
        clientModel = BeymenApplication.preOwnedCustomerInfo

        getBinding().toolBarBinding.run {
            toolbarLeftImage.setOnClickListener(ConfirmationClickListener(this@ConfirmationPreOwnedFragment, 0))
            toolbarLeftImage.visibility = View.VISIBLE
            with(toolbarTitleText) {
                text = getString(R.string.pre_owned_title)
                visibility = View.VISIBLE
            }
        }

        getBinding().editProductPropertiesButton.setOnClickListener(ConfirmationClickListener(this@ConfirmationPreOwnedFragment, 1))

        getBinding().customerInfoEditButton.setOnClickListener(ConfirmationClickListener(this@ConfirmationPreOwnedFragment, 2))

        getBinding().continueShoppingButton.setOnClickListener(ConfirmationClickListener(this@ConfirmationPreOwnedFragment, 3))

        // Nothing is filled and no agreement is requested when no customer info is stored in the
        // application.
        clientModel.let {
            it?.run {
                getBinding().resellerNameText.text = user.firstName
                getBinding().resellerSurnameText.text = user.lastName
                getBinding().resellerMailText.text = user.email

                // The resell phone wins over the cell phones; spaces are stripped before masking
                // so the mask positions count digits only.
                val phoneNo = if (user.resellPhone == null) user.cellPhones.toString() else user.resellPhone.toString()
                getBinding().resellerPhoneText.text = MaskManager.maskPhoneNumber(0, 5, phoneNo.replace(" ", ""))
                getBinding().citizenIdText.text = MaskManager.maskIdentityNo(user.resellIdentifierNo)

                getBinding().preOwnedPriceText.text = "$price TL"

                getBinding().nameSurnameText.text = recipientName
                val text = "$paymentName - TR $ibanNumber"
                getBinding().paymentMethodText.text = text

                // The agreement request mirrors the values shown above, including the resell phone
                // falling back to the cell phones, so the agreement matches what the user sees.
                val model =PreOwnedAgreementModel(user.firstName, user.lastName, user.resellIdentifierNo, if (user.resellPhone == null) user.cellPhones else user.resellPhone
                , user.email,addressID,  price.toDouble(), paymentMethod,ibanNumber, recipientName,attributeOptions,invoiceNo,orderNo,ratio,paymentTypeCode,"${user.firstName} ${user.lastName}" )
                viewModel.getConsignorAgreement(model)
            }
        }

        getBinding().nextButton.setOnClickListener(AddressClickListener(0, getBinding(), this))

        getBinding().agreementUrlText.setOnClickListener(ConfirmationClickListener(this@ConfirmationPreOwnedFragment, 4))

        // The property list is built only when attribute options exist; usage note, invoice,
        // order, size and accessory rows are never shown on their own.
        BeymenApplication.preOwnedCustomerInfo?.run {
            if (attributeOptions.isNotEmpty()) {
                getBinding().productInfoRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // Copied to a mutable list so the extra rows below are appended without touching
                // the stored attribute options.
                val attr = BeymenApplication.preOwnedCustomerInfo!!.attributeOptions.toMutableList()

                if (!productUsageNote.isNullOrEmpty()) {
                    productUsageNote?.let {
                        attr.add(AttributeOption(null, "", it, false, getString(R.string.product_usage_note_text)))
                    }
                }

                invoiceNo?.let {
                    attr.add(AttributeOption(null, "", it, false, "Fatura Numarası"))
                }
                orderNo?.let {
                    attr.add(AttributeOption(null, "", it, false, "Sipariş Numarası"))
                }

                // Blank values are skipped, so the non-null assertion on the next line is reached
                // only for a non-blank height.
                if(BeymenApplication.preOwnedCustomerInfo!!.productHeight.isNullOrBlank().not() ){
                    attr.add(AttributeOption(null,"",BeymenApplication.preOwnedCustomerInfo!!.productHeight!! , false,"Ürün Yükseklik (CM)"  ))
                }

                if(BeymenApplication.preOwnedCustomerInfo!!.productWidth.isNullOrBlank().not() ){
                    attr.add(AttributeOption(null,"",BeymenApplication.preOwnedCustomerInfo!!.productWidth!! , false,"Ürün Genişlik (CM)"  ))
                }

                if(BeymenApplication.preOwnedCustomerInfo!!.checkBox.isNullOrBlank().not() ){
                    attr.add(AttributeOption(null,"",BeymenApplication.preOwnedCustomerInfo!!.checkBox!! , false,"Ek Aksesuar"  ))
                }

                productPropertiesAdapter = PreOwnedProductPropertiesAdapter()
                productPropertiesAdapter.attributes = attr
                getBinding().productInfoRecyclerView.adapter = productPropertiesAdapter
            }
            // With no images, imagesAdapter stays uninitialized; reading it would throw.
            if (imageList.isNotEmpty()){
                getBinding().productImagesRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                imagesAdapter = PreOwnedImagesAdapter()
                imagesAdapter.context = requireContext()
                imagesAdapter.bitmaps = BeymenApplication.preOwnedCustomerInfo!!.bitmapList
                getBinding().productImagesRecyclerView.adapter = imagesAdapter
            }
        }

        // Observers are registered against viewLifecycleOwner so they detach when the view is
        // destroyed.
        initObservers1()
        initObservers2()
        initObservers4()
        initObservers5()
        initObservers7()

    }

    private fun initObservers1(){
        viewModel.resellDemandStatus. observe(viewLifecycleOwner, { status ->
            when (status) {
                is OnLoading -> showLoadingDialog()
                is OnSuccess -> {
                    hideLoadingDialog()

                    val result = status.data as? BaseResponseModel<*>

                    // A null result leaves the confirmation screen in place with the loading
                    // dialog hidden.
                    result?.result?.let {  resellDemandResponseModel ->

                        getBinding().containerLayout.visibility = View.VISIBLE
                        getBinding().confirmationScrollView.visibility = View.GONE

                        // Back navigation is hidden and the stored customer info is cleared, so
                        // the finished submission cannot be edited or resent from this screen.
                        getBinding().toolBarBinding.toolbarLeftImage.visibility = View.GONE
                        BeymenApplication.preOwnedCustomerInfo = null


                        // The success event is tracked only when the response carries a result.
                        AdjustManager.event = AdjustEvent(AdjustEventConstant.ADJUST_EVENT_REBORN_SUCCESS_EVENT_KEY.adjustKey)
                        Adjust.trackEvent(AdjustManager.event)


                    }
                }
                is OnError -> {
                    hideLoadingDialog()

                    // On failure the confirmation content is restored so the user can retry.
                    getBinding().containerLayout.visibility = View.GONE
                    getBinding().confirmationScrollView.visibility = View.VISIBLE

                    showErrorAlert(status.message.toString())
                }
            }
        })
    }
    private fun initObservers2() {
        viewModel.consignorAgreementStatus.observe(viewLifecycleOwner, { status ->
            when (status) {
                is OnLoading -> showLoadingDialog()
                is OnSuccess -> {
                    hideLoadingDialog()
                    val result = status.data as? BaseResponseModel<*>
                    result?.result?.let {  jsonElement ->
                        agreementResult = jsonElement.toString()

                    }
                }
                is OnError -> {
                    hideLoadingDialog()
                    showErrorAlert(status.message.toString())
                }
            }
        })
    }
    private fun initObservers4() {
        viewModel.verificationCompleted.observe(viewLifecycleOwner) {

            getBinding().userVerificationBinding.bottomSheet.visibility = View.GONE

        }
        viewModel.verificationDismissed.observe(viewLifecycleOwner) {
            getBinding().userVerificationBinding.bottomSheet.visibility = View.GONE

        }
        viewModel.verificationRequired.observe(viewLifecycleOwner) {

            getBinding().userVerificationBinding.bottomSheet.visibility = View.VISIBLE


            // Defaults to asking for both phone and email. A verified phone means only email is
            // asked for, even when email is verified too. Otherwise a verified email alone means
            // only the phone is asked for.
            var verificationDescription = "telefon numaranızı ve e-posta adresinizi"

            if (it.isPhoneVerified) {
                verificationDescription = "e-posta adresinizi"

            } else if (!it.isPhoneVerified && it.isEmailVerified) {
                verificationDescription = "telefon numaranızı"

            }

            getBinding().userVerificationBinding.textCustomerVerifyAllDesc.text =
                    getString(R.string.customer_verify_all_desc,verificationDescription)


            getBinding().userVerificationBinding.btnCustomerVerifyAll.setOnClickListener(
                    AddressClickListener(this,it)
            )

        }
    }
    private fun initObservers5() {
        viewModel.verificationStatus.observe(viewLifecycleOwner, { status ->
            when (status) {
                is OnLoading -> showLoadingDialog()
                is OnSuccess -> {
                    hideLoadingDialog()
                    // Assumes a successful verification status always carries data; null data
                    // would throw here.
                    viewModel.handleVerificationResponse(status.data!!.result)
                }
                is OnError -> {
                    hideLoadingDialog()
                    // Falls back to the generic error message when the error has no message.
                    showErrorAlert(status.message ?: getErrorMessage())

                }
            }

        })
    }

    /**
     * The agreement observer is wrapped in an androidx Observer before it is registered with the
     * view lifecycle.
     */
    private fun initObservers7() {
        val agreementObserver = ConfirmationPreOwnedFragmentInitObserversClosure7(this)
        viewModel.agreementStringStatus.observe(
                viewLifecycleOwner,
                ConfirmationPreOwnedFragmentSamAndroidxLifecycleObserverClosure0(agreementObserver)
        )
    }
}
