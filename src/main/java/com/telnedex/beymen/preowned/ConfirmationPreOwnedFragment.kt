/*
 * Builds the last review screen of a resale submission from the pre-owned customer info held on
 * the application object. It fills in seller, payment, product-attribute and photo views, and asks
 * the view model for the consignor agreement. Results come back through view-model streams that
 * are observed only after those requests start; this works because a LiveData observer gets the
 * latest stored value once it becomes active. A successful resell demand swaps the review scroll
 * view for the confirmation layout and sets the shared customer info to null. Customer
 * verification is checked again on every resume and drives the verification banner.
 */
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
import com.telnedex.beymen.model.responses.UserCheckCustomerVerificationResponse
import com.telnedex.beymen.model.responses.preowned.AttributeOption
import com.telnedex.beymen.model.responses.preowned.PreOwnedAgreementModel
import com.telnedex.beymen.model.responses.preowned.PreOwnedClientModel
import com.telnedex.beymen.model.responses.preowned.ResellSettings
import com.telnedex.beymen.utils.MaskManager

class ConfirmationPreOwnedFragment : BaseFragment<FragmentConfirmationPreOwnedBinding>(R.layout.fragment_confirmation_pre_owned) {
    /**
     * Created on first access under a lock, so every observer and click path in the fragment
     * shares one view-model instance.
     */
    val viewModel: ConfirmationPreOwnedViewModel by lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            ConfirmationPreOwnedFragmentSpecialInlinedViewModelDefaultClosure(this)
    )

    /**
     * Set only by the consignor-agreement observer, to the string form of the response's result;
     * it stays null until that request succeeds with a non-null result.
     */
    var agreementResult: String? = null

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just once, so verification done on another screen shows up
        // when the user returns; the answer arrives through userVerificationStatus.
        viewModel.getCheckCustomerVerification()
    }

    /**
     * Assigned only when the submission has at least one attribute option, so reading it before
     * then throws.
     */
    lateinit var  productPropertiesAdapter: PreOwnedProductPropertiesAdapter

    /**
     * Assigned only when the image list is non-empty, under the same rule as
     * productPropertiesAdapter.
     */
    lateinit var  imagesAdapter: PreOwnedImagesAdapter

    var clientModel: PreOwnedClientModel? = null
    var resellSettings: ResellSettings? = null


    /**
     * Copies the shared settings and customer info into fields, wires the toolbar and buttons,
     * fills the views, starts the agreement request, and then registers the observers.
     */
    override fun initFragment() {
        resellSettings = BeymenApplication.getClientPreferences().getGlobalSettings().resellSettings
        clientModel = BeymenApplication.preOwnedCustomerInfo

        binding.toolbar.run {
            ivToolbarBack.setOnClickListener(ConfirmationClickListener(this@ConfirmationPreOwnedFragment, 0))
            ivToolbarBack.visibility = View.VISIBLE
            with(textTitleActivity) {
                text = getString(R.string.pre_owned_title)
                visibility = View.VISIBLE
            }
        }

        binding.btnEditProductProperties.setOnClickListener(ConfirmationClickListener(this@ConfirmationPreOwnedFragment, 1))

        binding.btnCustomerInfoEdit.setOnClickListener(ConfirmationClickListener(this@ConfirmationPreOwnedFragment, 2))

        binding.btnContinueShopping.setOnClickListener(ConfirmationClickListener(this@ConfirmationPreOwnedFragment, 3))

        // The whole block is skipped when clientModel is null, so no labels are filled and no
        // agreement request is sent.
        clientModel.let {
            it?.run {
                binding.tvResellerName.text = user.firstName
                binding.tvResellerSurname.text = user.lastName
                binding.tvResellerMail.text = user.email

                // resellPhone takes priority, and the cell-phone list is used only when it is
                // null.
                val phoneNo = if (user.resellPhone == null) user.getCellPhones().toString() else user.resellPhone.toString()
                // Spaces are removed before masking, so the masked character range is counted
                // without them.
                binding.tvResellerPhone.text = MaskManager.maskCharacters(0, 5, phoneNo.replace(" ", ""))
                binding.tvCitizenId.text = MaskManager.maskCharacters(0, 6, user.resellIdentifierNo)

                binding.tvPreOwnedPrice.text = "$price TL"

                binding.tvNameSurname.text = recipientName
                val text = "$paymentName - TR $ibanNumber"
                binding.tvPaymentMethod.text = text

                // The agreement request uses the same phone choice as the displayed text, but
                // passes the raw value instead of its string form.
                val model =PreOwnedAgreementModel(user.firstName, user.lastName, user.resellIdentifierNo, if (user.resellPhone == null) user.getCellPhones() else user.resellPhone
                , user.email,addressID,  price.toDouble(), paymentMethod,ibanNumber, recipientName,attributeOptions,invoiceNo,orderNo,ratio,paymentTypeCode,"${user.firstName} ${user.lastName}" )
                // The request is sent before observeConsignorAgreement registers its observer; the
                // stored result still reaches that observer when it is attached.
                viewModel.getConsignorAgreement(model)
            }
        }

        binding.btnNext.setOnClickListener(AddressClickListener(0, binding, this))

        binding.tvAgreementUrl.setOnClickListener(ConfirmationClickListener(this@ConfirmationPreOwnedFragment, 4))

        // Reads the application-level info again instead of clientModel; it is null after a
        // successful resell demand, and then no lists are built.
        BeymenApplication.preOwnedCustomerInfo?.run {
            if (attributeOptions.isNotEmpty()) {
                binding.rvPreOwnedProductInfo.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // This copy lets the extra rows below be appended without changing the stored
                // attribute options.
                val attr = BeymenApplication.preOwnedCustomerInfo!!.attributeOptions.toMutableList()

                // Extra rows go after the attribute options in a fixed order: usage note, invoice,
                // order, height, width, accessory. For example, two options plus an invoice number
                // and a height give four rows.
                if (!productUsageNote.isNullOrEmpty()) {
                    productUsageNote?.let {
                        attr.add(AttributeOption(null, "", it, false, getString(R.string.product_usage_note_text)))
                    }
                }

                // Invoice and order rows are added whenever the value is non-null, even if it is
                // empty, unlike the blank checks used for the size and accessory rows.
                invoiceNo?.let {
                    attr.add(AttributeOption(null, "", it, false, "Fatura Numarası"))
                }
                orderNo?.let {
                    attr.add(AttributeOption(null, "", it, false, "Sipariş Numarası"))
                }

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
                binding.rvPreOwnedProductInfo.adapter = productPropertiesAdapter
            }
            // The image list is checked, but the adapter is given bitmapList, so the two lists are
            // expected to match.
            if (imageList.isNotEmpty()){
                binding.rvPreOwnedProductImages.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                imagesAdapter = PreOwnedImagesAdapter()
                imagesAdapter.context = requireContext()
                imagesAdapter.bitmaps = BeymenApplication.preOwnedCustomerInfo!!.bitmapList
                binding.rvPreOwnedProductImages.adapter = imagesAdapter
            }
        }

        observeResellDemand()
        observeConsignorAgreement()
        observeVerificationEvents()
        observeVerificationStatus()
        observeAgreementLink()

    }

    private fun observeResellDemand(){
        // The observer is bound to the view lifecycle, so updates stop when the view is destroyed
        // and start again with a new view.
        viewModel.resellDemandStatus. observe(viewLifecycleOwner, { status ->
            when (status) {
                is OnLoading -> showLoading()
                is OnSuccess<*> -> {
                    hideLoading()

                    val result = status.data as? BaseResponseModel<*>

                    // A success whose result is null only hides the loader and leaves the review
                    // visible.
                    result?.result?.let {  resellDemandResponseModel ->

                        binding.clConfirmationPreOwned.visibility = View.VISIBLE
                        binding.nsvConfirmation.visibility = View.GONE

                        binding.toolbar.ivToolbarBack.visibility = View.GONE
                        // Clears the shared submission so that later reads of the
                        // application-level info find nothing to resubmit.
                        BeymenApplication.preOwnedCustomerInfo = null


                        AdjustManager.adjustEvent = AdjustEvent(AdjustEventConstant.ADJUST_EVENT_REBORN_SUCCESS_EVENT_KEY.adjustKey)
                        Adjust.trackEvent(AdjustManager.adjustEvent)


                    }
                }
                is OnError<*> -> {
                    hideLoading()

                    // The visibility change is the reverse of the success branch, which brings
                    // back the review scroll view so the user can retry.
                    binding.clConfirmationPreOwned.visibility = View.GONE
                    binding.nsvConfirmation.visibility = View.VISIBLE

                    showMessage(status.msg.toString())
                }
            }
        })
    }
    private fun observeConsignorAgreement() {
        viewModel.consignorAgreementStatus.observe(viewLifecycleOwner, { status ->
            when (status) {
                is OnLoading -> showLoading()
                is OnSuccess<*> -> {
                    hideLoading()
                    val result = status.data as? BaseResponseModel<*>
                    // The element is stored as its string form; the fragment does not read it in
                    // the observers themselves.
                    result?.result?.let {  jsonElement ->
                        agreementResult = jsonElement.toString()

                    }
                }
                is OnError<*> -> {
                    hideLoading()
                    showMessage(status.msg.toString())
                }
            }
        })
    }
    private fun observeVerificationEvents() {
        viewModel.verificationFlagEvent.observe(viewLifecycleOwner) {

            binding.rlUserVerification.root.visibility = View.GONE

        }
        viewModel.userVerificationEvent.observe(viewLifecycleOwner) {
            binding.rlUserVerification.root.visibility = View.GONE

        }
        viewModel.userVerificationResultEvent.observe(viewLifecycleOwner) {

            binding.rlUserVerification.root.visibility = View.VISIBLE


            // Three cases: phone verified gives the email-only phrase; phone unverified with email
            // verified gives the phone-only phrase; neither verified keeps the phrase that names
            // both.
            var verificationDescription = "telefon numaranızı ve e-posta adresinizi"

            if (it.IsPhoneVerified) {
                verificationDescription = "e-posta adresinizi"

            } else if (!it.IsPhoneVerified && it.IsEmailVerified) {
                verificationDescription = "telefon numaranızı"

            }

            binding.rlUserVerification.tvDesc.text =
                    getString(R.string.customer_verify_all_desc,verificationDescription)


            // The click handler gets the verification result that this banner was built from.
            binding.rlUserVerification.tvVerification.setOnClickListener(
                    AddressClickListener(this,it)
            )

        }
    }
    private fun observeVerificationStatus() {
        viewModel.userVerificationStatus.observe(viewLifecycleOwner, { status ->
            when (status) {
                is OnLoading -> showLoading()
                is OnSuccess<*> -> {
                    hideLoading()
                    // The data must be a BaseResponseModel whose result is a verification response
                    // or null; any other type makes the casts throw.
                    viewModel.handleVerificationResponse((status.data as BaseResponseModel<*>).result as UserCheckCustomerVerificationResponse?)
                }
                is OnError<*> -> {
                    hideLoading()
                    // A null message falls back to the lazily built default error text.
                    showMessage(status.msg ?: errorMessageLazy.value)

                }
            }

        })
    }

    private fun observeAgreementLink() {
        // The handling for agreementStringStatus lives in this wrapped observer, which holds a
        // reference to the fragment.
        val agreementObserver = ConfirmationPreOwnedFragmentInitObserversClosure7(this)
        viewModel.agreementStringStatus.observe(
                viewLifecycleOwner,
                ConfirmationPreOwnedFragmentSamAndroidxLifecycleObserverClosure0(agreementObserver)
        )
    }
}
