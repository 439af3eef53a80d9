/*
 * Drives a return-shipment screen. When it starts, it asks the view model for the cargo companies
 * available to the order and renders the reply as one of two layouts: standard cargo info with the
 * first company's logo, or an alternative-delivery guide. The address in use is held in
 * selectedAddress, which is filled either from that reply or from SelectedAddressForReturnable
 * events received on the default EventBus while the fragment is started. Taps on the address
 * areas, and the view model's error and navigation events, open AddressActivity. The loading event
 * moves on to the success screen only once an address is held.
 */
package com.telnedex.beymen.ui.returnable

import android.content.Intent
import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.request.RequestOptions
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.AddressActivity
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.activity.WebViewWithCssActivity
import com.telnedex.beymen.address.SelectedAddressForReturnable
import com.telnedex.beymen.base.BaseFragment
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.databinding.FragmentReturnableCargoBinding
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.DeeplinkResponseModel
import com.telnedex.beymen.model.responses.easyreturn.AvailableCargoCompaniesResponse
import com.telnedex.beymen.utils.ImageViewManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReturnableTypeFragment : BaseFragment<FragmentReturnableCargoBinding>(R.layout.fragment_returnable_cargo) {
    private val navArgs by navArgs<ReturnableTypeFragmentArgs>()
    private val viewModel by viewModel<ReturnableTypeViewModel>()
    /**
     * Shared by the event handler, the cargo-reply observer and the loadingEvent observer; while
     * it is null, navigation to the success screen is refused.
     */
    private var selectedAddress: AddressModel? = null

    /**
     * Filled from the alternative-delivery guide when the reply arrives and read only when the
     * guide link is tapped, so the listener opens the URL from the latest reply.
     */
    private var alternativeDeliveryUrl = ""
    /**
     * Holds the picked address's ID as an Int, falling back to -1 when the event's address has no
     * ID.
     */
    var selectedAddressId = -1
    /**
     * Gates the deeplinkStatus observer: while it is false, every status that observer receives is
     * ignored.
     */
    private var awaitingDeeplink = false


    /**
     * Delivered by EventBus only between register in onStart and unregister in onStop. A non-null
     * address is shown in black as "description - district, city", for example "Home - Center,
     * Ankara".
     */
    @Subscribe
    fun onSelectedAddressEvent(event: SelectedAddressForReturnable) {
        selectedAddress = event.selectedAddress
        if (selectedAddress != null) {
            binding.cargoCompanyText.text = selectedAddress?.addressDescription + " - " + selectedAddress?.districtName + ", " + selectedAddress?.cityName
            binding.cargoCompanyText.setTextColor(resources.getColor(R.color.black))
            binding.hintText.visibility = View.VISIBLE
            selectedAddressId = selectedAddress?.ID?.toInt() ?: -1
        } else {
            // With no address, the prompt text returns in the hint colour and the hint below is
            // hidden.
            binding.cargoCompanyText.text = getString(R.string.please_select_shipping_address_for_addresses)
            binding.cargoCompanyText.setTextColor(resources.getColor(R.color.hint_gray))
            binding.hintText.visibility = View.GONE

        }
    }


    override fun onStart() {
        super.onStart()
        viewModel.let {
            val order = navArgs.orderId
            val alternativeType = navArgs.isAlternativeDelivery
            // Queues OnLoading so the status observer shows the loading state while the request
            // runs; postValue may be called from any thread.
            it.availableCargoCompaniesStatus.postValue(OnLoading)
            // The request runs on Dispatchers.IO in viewModelScope and is started again on every
            // onStart, for example after coming back from AddressActivity.
            it.viewModelScope.launch(
                Dispatchers.IO,
                block = ReturnableTypeViewModelGetAvailableCargoCompaniesClosure(it, order, alternativeType)
            )
        }
        // The isRegistered check avoids the exception EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart, so address events posted while the fragment is
        // stopped are not delivered to it.
        EventBus.getDefault().unregister(this)

    }

    override fun initFragment() {
        // The cast requires this fragment to be hosted by HomeActivity; any other host throws
        // ClassCastException.
        with(requireActivity() as HomeActivity) {
            mainLogo.visibility = View.GONE
        }
        binding.toolbarBinding.apply {
            ivToolbarBack.visibility = View.VISIBLE
            textTitleActivity.text = "${getString(R.string.easy_return_list_title)} ${getString(R.string.returnable)}"
            textTitleActivity.visibility = View.VISIBLE
        }
        binding.viewModel = viewModel
        // Both address entry points open AddressActivity with IS_RETURNED set; they differ only in
        // the IS_RETURNED_NEW_ADDRESS flag.
        binding.addNewAddressText.setOnClickListener {
            with(Intent(requireContext(), AddressActivity::class.java)) {
                putExtra("IS_RETURNED", true)
                putExtra("IS_RETURNED_NEW_ADDRESS", true)
                NavigationHelper.startActivityWithAnimation(requireContext(), this)
            }
        }
        binding.addressLayout.setOnClickListener {
            with(Intent(requireContext(), AddressActivity::class.java)) {
                putExtra("IS_RETURNED", true)
                putExtra("IS_RETURNED_NEW_ADDRESS", false)
                NavigationHelper.startActivityWithAnimation(requireContext(), this)
            }
        }
        // The error event opens the same intent as the add-new-address link, and navigationEvent
        // below opens the same intent as the address row.
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            with(Intent(requireContext(), AddressActivity::class.java)) {
                putExtra("IS_RETURNED", true)
                putExtra("IS_RETURNED_NEW_ADDRESS", true)
                NavigationHelper.startActivityWithAnimation(requireContext(), this)
            }
        }

        viewModel.navigationEvent.observe(viewLifecycleOwner) {
            with(Intent(requireContext(), AddressActivity::class.java)) {
                putExtra("IS_RETURNED", true)
                putExtra("IS_RETURNED_NEW_ADDRESS", false)
                NavigationHelper.startActivityWithAnimation(requireContext(), this)
            }
        }

        // Acts as the confirm step. It either navigates to the success screen with the order ID,
        // seller code and seller name from the nav args, or shows a check-address message when no
        // address is held.
        viewModel.loadingEvent.observe(viewLifecycleOwner) {
            if (selectedAddress == null) {
                showMessage(getString(R.string.returned_check_address))
            } else {
                val action = ReturnableTypeFragmentDirections.actionReturnableTypeFragmentToReturnableSuccessFragment(
                    navArgs.orderId,
                    navArgs.sellerCode,
                    navArgs.sellerName
                )
                findNavController().navigate(action)
            }
        }

        // Loading and error are handled as for the cargo request. Success clears awaitingDeeplink,
        // so any later status is ignored.
        viewModel.deeplinkStatus.observe(viewLifecycleOwner) {
            if (awaitingDeeplink) {
                if (it is OnLoading) {
                    showLoading()
                } else if (it is OnSuccess) {
                    hideLoading()
                    awaitingDeeplink = false
                    (it.data!! as BaseResponseModel).let { baseResponse ->
                        val result = baseResponse.result as DeeplinkResponseModel
                        if (result.parameters != null) {
                            // Destructuring takes the first two components of
                            // DeeplinkResponseModel. Only the "ExternalWebView" and "WebView"
                            // types open a web view with the title, URL and custom CSS; any other
                            // type does nothing.
                            val (deeplink, deeplinkParam) = result
                            if (deeplink == "ExternalWebView" || deeplink == "WebView") {
                                NavigationHelper.openWebViewWithCustomCss(context, deeplinkParam?.title, deeplinkParam?.webViewUrl, deeplinkParam?.customCss, true)
                            }
                        }
                    }
                } else if (it is OnError) {
                    hideLoading()
                    showMessage(it.msg ?: "Hata oluştu tekrar deneyiniz.")
                    findNavController().popBackStack()
                }
            }
        }

        viewModel.availableCargoCompaniesStatus.observe(viewLifecycleOwner) {
            if (it is OnLoading) {
                showLoading()
            } else if (it is OnSuccess) {
                hideLoading()
                (it.data as BaseResponseModel?).let { baseResponse ->
                    val result = baseResponse?.result as AvailableCargoCompaniesResponse?
                    result!!.let {
                        // The first company is taken only when the list is not empty. The chosen
                        // code is kept on the application object and outlives this screen.
                        if (result.AvailableCargoCompanies.isNotEmpty())
                            // The code is taken from the first company in the list.
                            BeymenApplication.returnableCargo = result.AvailableCargoCompanies[0].code
                        // Publishes the reply to observers of the view model's
                        // availableCargoCompanies.
                        viewModel.availableCargoCompanies.value = result
                        // The server's address replaces any address picked earlier through an
                        // event, even when the server's address is null.
                        selectedAddress = result.Address
                        // With no address, the select prompt shows and the address block hides;
                        // otherwise the address block shows the address in black.
                        if (result.Address == null) {
                            binding.selectCargoText.visibility = View.VISIBLE
                            binding.addressInfoLayout.visibility = View.GONE
                        } else {
                            binding.selectCargoText.visibility =View.GONE
                            binding.addressInfoLayout.visibility = View.VISIBLE
                            binding.hintText.visibility = View.VISIBLE
                            binding.cargoCompanyText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                            binding.cargoCompanyText.text = selectedAddress?.addressDescription + " - " +
                                    selectedAddress?.districtName + ", " + selectedAddress?.cityName
                        }
                        // Only an explicit true selects the alternative layout; false and null
                        // both lead to the standard cargo layout.
                        if (result.isAlternativeDelivery == true) {
                            binding.addressTitleText.text = getString(R.string.alternative_type_address)
                            binding.cargoInfoLayout.visibility = View.GONE
                            binding.alternativeDeliveryBinding.apply {
                                layout.visibility = View.VISIBLE
                                binding.alternativeDeliveryBinding.let { fn ->
                                    result.alternativeDeliveryGuide!!.let { ag ->
                                        fn.deliveryTitle.text = ag.titleDelivery
                                        fn.deliveryText.text = ag.textDelivery
                                        // Assigning rather than or-ing replaces every existing
                                        // paint flag with underline alone.
                                        fn.guideLink.paintFlags = (Paint.UNDERLINE_TEXT_FLAG)
                                        alternativeDeliveryUrl = ag.contentUrl!!
                                    }
                                }
                                guideLink.setOnClickListener {
                                    with(Intent(requireContext(), WebViewWithCssActivity::class.java)) {
                                        putExtra("URL_TO_LOAD", alternativeDeliveryUrl)
                                        NavigationHelper.startActivityWithAnimation(requireContext(), this)
                                    }
                                }
                            }
                        } else {
                            binding.addressTitleText.text = getString(R.string.returnable_type_cargo_address)
                            binding.cargoInfoLayout.visibility = View.VISIBLE
                            binding.alternativeDeliveryBinding.apply {
                                layout.visibility = View.GONE
                            }
                            // The first company's logo loads only when the list is non-empty, with
                            // the product placeholder shown until it arrives.
                            if (result.AvailableCargoCompanies.isNotEmpty())
                                ImageViewManager.loadImageInto(context, RequestOptions().placeholder(R.drawable.product_placeholder),
                                    result.AvailableCargoCompanies[0].logo, binding.logoImage)
                        }
                    }
                }
            } else if (it is OnError) {
                hideLoading()
                // Any failure shows the server's message, or a fixed fallback text, and then
                // leaves the screen by popping the back stack.
                showMessage(it.msg ?: "Hata oluştu tekrar deneyiniz.")
                findNavController().popBackStack()
            }
        }

        binding.toolbarBinding.ivToolbarBack.setOnClickListener {
            findNavController().popBackStack()
        }

        // Clears every sticky event held by the default EventBus, not only the ones for this
        // screen, so none of them reaches a later registration.
        EventBus.getDefault().removeAllStickyEvents()
    }

}
