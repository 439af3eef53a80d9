/*
 * An address entry screen shown inside the payment activity. It fills its fields from an address
 * passed in the arguments or from the logged-in user, and switches between an individual form and
 * a corporate form. City, district and neighborhood are chosen in a chain: picking a city asks the
 * view model for districts, and picking a district asks for neighborhoods, with each choice
 * written into addressDraft. Observers on the view model's LiveData are registered in onCreateView
 * before onViewCreated reads the arguments and wires the listeners. Nearly every method
 * dereferences binding with !!, so they must only run while the view exists.
 */
package com.telnedex.beymen.fragment

import android.location.Location
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.ActivityPayment
import com.telnedex.beymen.adapter.CartSummaryAdapter
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.databinding.FragmentAddAddressBinding
import com.telnedex.beymen.events.NextEvent
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.CartSummaryModel
import com.telnedex.beymen.model.CityModel
import com.telnedex.beymen.utils.Constant
import com.telnedex.beymen.utils.MaskManager
import com.telnedex.beymen.viewmodel.AddAddressViewModel
import org.greenrobot.eventbus.Subscribe

class FragmentAddAddress : BaseFragment(), GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {

    /**
     * Set only when the "SELECTEDEDIT" argument equals "USEEDIT"; onViewCreated then gives the
     * button the save-only label instead of save-and-continue.
     */
    var isUseEdit = false

    var isSetTitle = false

    var lastLocation: Location? = null

    var cartSummaryAdapter: CartSummaryAdapter? = null

    var fusedLocationClient: FusedLocationProviderClient? = null

    /**
     * These three flags are read from arguments of the same names and default to false when the
     * argument is absent.
     */
    var isFirstAddAddress = false
    var isStoreAddress = false
    var isInvoiceAddress = false

    /**
     * Created on first access, which happens in onCreateView; SYNCHRONIZED means only one instance
     * is ever built even if two threads touch it first.
     */
    val viewModel: AddAddressViewModel by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        FragmentAddAddressSpecialInlinedViewModelDefaultClosure(this)
    )
    /**
     * Assigned in onCreateView and nulled in onDestroyView and onDestroy, so it is non-null only
     * between those points.
     */
    var binding: FragmentAddAddressBinding? = null
    override fun getLayoutId(): Int = R.layout.fragment_add_address

    /**
     * Only neighborhoodMenu is touched here: clearNeighborhood empties its items when a new
     * district invalidates the old neighborhoods.
     */
    var neighborhoodMenu: PopupMenu? = null
    var districtMenu: PopupMenu? = null
    var address: AddressModel? = null
    var isDataLoaded = false
    /**
     * When cityList is already non-null as the view is created, the city is resolved from it
     * directly and no new request is made.
     */
    var cityList: List<CityModel>? = null
    var districtList: List<CityModel>? = null
    var neighborhoodList: List<CityModel>? = null
    var isFirm = false
    /**
     * A val, so the same instance keeps gathering the chosen city, district and neighborhood ids
     * and names across repeated selections.
     */
    val addressDraft = AddressModel()
    /**
     * The ids start as empty strings but can become null when copied from the passed address or
     * from a CityModel value, which is why the checks below use isNullOrEmpty.
     */
    var cityId: String? = ""
    var districtId: String? = ""
    var neighborhoodId: String? = ""
    /**
     * Matched against city names in selectCityFromQuery and reset to "" after the first match, so
     * it is used only once.
     */
    var neighborhoodQuery: String? = ""
    var defaultMessage: String = ""
    var districtQuery: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddAddressBinding.inflate(layoutInflater, container, false)
        binding!!.lifecycleOwner = viewLifecycleOwner
        // Loading states are ignored. Success only hides the loading indicator. An error also
        // shows the error's message, or defaultErrorMessage when that message is null.
        viewModel.deleteResult.observe(
            viewLifecycleOwner,
            FragmentAddAddressSamAndroidxLifecycleObserverClosure0 { value ->
                val status = value as StatusModel<*>?
                if (status !is OnLoading) {
                    if (status is OnSuccess<*>) {
                        hideLoading()
                    } else if (status is OnError<*>) {
                        hideLoading()
                        showErrorMessage(status.msg ?: defaultErrorMessage)
                    }
                }
            }
        )
        // The remaining results are handled by separate observer objects that each receive this
        // fragment. All observers are bound to viewLifecycleOwner, so they stop when the view is
        // destroyed.
        viewModel.saveResult.observe(
            viewLifecycleOwner,
            FragmentAddAddressSamAndroidxLifecycleObserverClosure0(FragmentAddAddressInitObserverClosure2(this))
        )
        viewModel.deleteResult.observe(
            viewLifecycleOwner,
            FragmentAddAddressSamAndroidxLifecycleObserverClosure0(FragmentAddAddressInitObserverClosure3(this))
        )
        viewModel.cityList.observe(
            viewLifecycleOwner,
            FragmentAddAddressSamAndroidxLifecycleObserverClosure0(FragmentAddAddressInitObserverClosure4(this))
        )
        viewModel.districtList.observe(
            viewLifecycleOwner,
            FragmentAddAddressSamAndroidxLifecycleObserverClosure0(FragmentAddAddressInitObserverClosure5(this))
        )
        viewModel.neighborhoodList.observe(
            viewLifecycleOwner,
            FragmentAddAddressSamAndroidxLifecycleObserverClosure0(FragmentAddAddressInitObserverClosure6(this))
        )
        viewModel.booleanStatus.observe(
            viewLifecycleOwner,
            FragmentAddAddressSamAndroidxLifecycleObserverClosure0(FragmentAddAddressInitObserverClosure7(this))
        )
        return binding!!.root
    }

    /**
     * The binding is released when the view is destroyed, and again here. Any binding!! access
     * after the view is destroyed throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewCreated = true
        arguments?.apply {
            // These reads sit inside arguments?.apply, so they run only when arguments exist, and
            // requireArguments cannot throw here.
            val selectedTab = requireArguments().getString("SELECTEDEDIT")
            isSetTitle = requireArguments().getBoolean("setTitle", false)
            isStoreAddress = requireArguments().getBoolean("isStoreAddress", false)
            isInvoiceAddress = requireArguments().getBoolean("isInvoiceAddress", false)
            isFirstAddAddress = requireArguments().getBoolean("isFirstAddAddress", false)
            if (selectedTab != null) {
                if (selectedTab == "USEEDIT") {
                    isUseEdit = selectedTab == "USEEDIT"
                }
            }
            address = requireArguments().getParcelable("address")
            if (address != null) {
                binding!!.apply {
                    // A non-empty taxNo selects the corporate form; a null or empty taxNo, e.g.
                    // "", gives false and the person form.
                    val isFirmType = address?.taxNo.isNullOrEmpty()?.not() ?: false
                    if (isFirmType) {
                        showFirmForm()
                    } else {
                        showPersonForm()
                    }
                    address?.apply {
                        addressDescriptionEditText.setText(addressDescription)
                        nameSurnameET.setText(address?.name)
                        phoneET.setText(phone)
                        addressEditText.setText(addressText)
                        emailAddAddressET.setText(email)
                        cityId = address?.cityID
                        districtId = address?.districtID
                        neighborhoodId = neighborhoodID.toString()
                    }

                    // The title turns red when the neighborhood id is null or 0, and black for any
                    // other id; 0 is also the value clearNeighborhood stores.
                    if (address?.neighborhoodID != null) {
                        if (address?.neighborhoodID != null && address?.neighborhoodID == 0) {
                            tvNeighborhoodTitle.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.basket_item_delete_red
                                )
                            )
                        } else {
                            tvNeighborhoodTitle.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.black
                                )
                            )
                        }
                    } else {
                        tvNeighborhoodTitle.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.basket_item_delete_red
                            )
                        )
                    }
                    // The delete button shows only when an address was passed and a user is logged
                    // in; without an address it is always hidden.
                    if (BeymenApplication.getClientPreferences().getUser() != null) {
                        submitDeleteAddress.visibility = View.VISIBLE
                    }
                }
            } else {
                binding!!.apply {
                    submitDeleteAddress.visibility = View.GONE
                }
            }
            // Both flags hide the next container. If both are true, the invoice block runs last,
            // so the invoice text and header line end up hidden.
            if (isStoreAddress) {
                binding!!.apply {
                    llNextContainer.visibility = View.GONE
                    invoiceAddressText.visibility = View.VISIBLE
                    headerLineView.visibility = View.VISIBLE
                }
            }
            if (isInvoiceAddress) {
                binding!!.apply {
                    llNextContainer.visibility = View.GONE
                    invoiceAddressText.visibility = View.GONE
                    headerLineView.visibility = View.GONE
                }
            }
        }
        if (BeymenApplication.getClientPreferences().getUser() != null) {
            binding!!.textInputLayoutEmailAddress.visibility = View.GONE
        }

        // A new address for a logged-in user is prefilled from the profile. The name is set only
        // when the last name is non-null, as "first last". The phone is passed through
        // MaskManager.maskCharacters(0, 5, …) and then formatted for region "TR".
        if (BeymenApplication.getClientPreferences().getUser() != null && address == null) {
            val name = BeymenApplication.getClientPreferences().getUser().lastName
            name?.apply {
                val fullName = BeymenApplication.getClientPreferences().getUser().firstName + " " + this
                binding!!.nameSurnameET.setText(fullName)
            }
            BeymenApplication.getClientPreferences().getUser().email?.apply {
                binding!!.emailAddAddressET.setText(this)
            }
            BeymenApplication.getClientPreferences().getUser().getCellPhones()?.apply {
                val phoneNumber = MaskManager.maskCharacters(0, 5, this)
                binding!!.phoneET.setText(
                    PhoneNumberUtils.formatNumber(
                        phoneNumber,
                        "TR"
                    )
                )
            }
        } else {
            // Runs when there is no user or an address was passed. It fills the fields only when
            // the address has a name, because the email and phone steps are nested inside that
            // check. For a passed address this overwrites the plain phone set earlier with the
            // masked, formatted one.
            address?.name?.apply {
                binding!!.nameSurnameET.setText(address?.name)
                address?.email?.apply {
                    binding!!.emailAddAddressET.setText(this)
                }
                address?.phone?.apply {
                    val phoneNumber = MaskManager.maskCharacters(0, 5, this)
                    binding!!.phoneET.setText(
                        PhoneNumberUtils.formatNumber(
                            phoneNumber,
                            "TR"
                        )
                    )
                }
            }
        }

        // Every clickable view gets an AddressClickListener with its own integer code (0, 3, 4, 5,
        // 6 and 7 here). The code is all that tells these handlers apart.
        binding!!.registeredAccountArea.root.findViewById<AppCompatButton>(R.id.registeredLoginBtn)
            .setOnClickListener(AddressClickListener(this, 7))
        binding!!.emailAddAddressET.addTextChangedListener(FragmentAddAddressSetViewsClosure5(this))
        // Each branch casts the host to ActivityPayment, so this fragment must be hosted by that
        // activity or the cast throws. Both non-edit branches call showPersonForm after the
        // prefill above, so the person form is what shows even when the passed address had a tax
        // number.
        if (isUseEdit) {
            (requireActivity() as ActivityPayment).showInfoMessage(getString(R.string.text_pay_selected_edit_address))
            binding!!.addressSelectButton.text = getString(R.string.address_save)
        } else if (isSetTitle) {
            (requireActivity() as ActivityPayment).showInfoMessage(getString(R.string.text_pay_add_address))
            binding!!.addressSelectButton.text = getString(R.string.address_save_continue)
            showPersonForm()
        } else {
            (requireActivity() as ActivityPayment).showInfoMessage(getString(R.string.address_select_fragment_title))
            binding!!.addressSelectButton.text = getString(R.string.address_save_continue)
            showPersonForm()
        }
        cartSummaryAdapter = CartSummaryAdapter(requireContext())
        // The activity must already hold cartSummaries and summaryValues; either being null throws
        // at the !!.
        val cartSummaries: ArrayList<CartSummaryModel> =
            (activity as ActivityPayment).cartSummaries!!
        cartSummaryAdapter!!.setList(cartSummaries)
        var summaryValues: HashMap<String, String> = HashMap<String, String>()
        summaryValues = (requireActivity() as ActivityPayment).summaryValues!!
        summaryValues[Constant.TOTALS_KEY]
        with(binding!!) {
            rdIndividual.setOnClickListener(AddressClickListener(this@FragmentAddAddress, 0))
            rdCorporate.setOnClickListener(AddressClickListener(this@FragmentAddAddress, 3))
            submitDeleteAddress.setOnClickListener(AddressClickListener(this@FragmentAddAddress, 4))
            ivLocation.setOnClickListener(AddressClickListener(this@FragmentAddAddress, 5))
            addressSelectButton.setOnClickListener(AddressClickListener(this@FragmentAddAddress, 6))
            // The formatting watcher is added before the second watcher, so it is notified first
            // on each change.
            var mask =
                PhoneNumberFormattingTextWatcher("TR")
            phoneET.addTextChangedListener(mask)
            phoneET.addTextChangedListener(FragmentAddAddressSetListenersClosure1x6(this))
            phoneET.setOnTouchListener(FieldTouchListener(this, 0))
            tcIdentiferET.setOnTouchListener(FieldTouchListener(this, 1))
        }

        // The location client is created only while a context is attached; otherwise it stays
        // null.
        context?.let { fusedLocationClient = LocationServices.getFusedLocationProviderClient(it) }

        if (this.cityList != null) {
            selectCityFromQuery()
        } else {
            viewModel.getCityList()
        }
    }

    /**
     * These GoogleApiClient callbacks are empty and do nothing when called.
     */
    override fun onConnected(bundle: Bundle?) {
    }

    override fun onConnectionSuspended(cause: Int) {
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        //NOOP
    }

    /**
     * neighborhoodQuery takes priority over a saved cityId. The comparison swaps every "i" for "ı"
     * on both sides, so a query "sivas" matches a city text "sıvas", while other case differences
     * still fail. The first match wins and returns at once. If nothing matches, no city is
     * selected. cityList must be non-null; onViewCreated calls this only after checking that.
     */
    fun selectCityFromQuery() {
        var isCityIDValid = cityId?.isNullOrEmpty()?.not() ?: false
        if (neighborhoodQuery.isNullOrEmpty() == false) {
            cityList!!.forEach {
                if (neighborhoodQuery?.replace(
                        "i",
                        "ı"
                    ) == it.text?.replace("i", "ı")
                ) {
                    cityId = it.value
                    neighborhoodQuery = ""
                    selectCity(it)
                    return
                }
            }
        } else if (isCityIDValid) {
            cityList!!.forEach {
                if (cityId == it.value) {
                    selectCity(it)
                    return
                }
            }
        }
    }

    /**
     * Stores the id, shows the name on the button, and copies both into addressDraft. Districts
     * are requested only when the id is non-empty, so a city with a null or empty value stops the
     * chain here.
     */
    fun selectCity(city: CityModel) {
        cityId = city.value
        binding!!.citySelectorButton.text = city.text
        city.value.also {
            addressDraft?.cityID = it
        }
        city.text.also {
            addressDraft?.cityName = it
        }
        if (!cityId.isNullOrEmpty()) viewModel.getDistrictList(cityId!!)
    }

    /**
     * Hides the citizen ID fields, shows the tax office and tax number, and fills them from the
     * passed address: the tax number goes through MaskManager.maskCharacters(2, 6, …). Without an
     * address both fields are set to "". isFirm is set before the radio buttons, so rdCorporate
     * ends up checked.
     */
    fun showFirmForm() {
        binding!!.apply {
            tcIdentiferET.visibility = View.GONE
            textInputLayoutTC.visibility = View.GONE
            taxLocationET.visibility = View.VISIBLE
            textInputLayoutLocation.visibility = View.VISIBLE
            taxNoET.visibility = View.VISIBLE
            textInputLayoutTaxNo.visibility = View.VISIBLE
            isFirm = true
            taxLocationET.setText(address?.taxOffice ?: "")
            taxNoET.setText(if (address != null) MaskManager.maskCharacters(2, 6, address?.taxNo) else "")
            rdIndividual.isChecked = !isFirm
            rdCorporate.isChecked = isFirm
            tvInformationTitle.setText(R.string.address_tab_title1_firm)
            textInputLayoutNameSurname.setHint(R.string.address_firm_name)
        }
    }

    /**
     * Same pattern as selectCity, one level down: it records the district in the draft, then
     * requests neighborhoods only for a non-empty id.
     */
    fun selectDistrict(district: CityModel) {
        districtId = district.value
        binding!!.districtSelectorButton.text = district.text
        addressDraft.districtName = district.text
        addressDraft.districtID = district.value.toString()
        if (!districtId.isNullOrEmpty()) viewModel.getNeighborhoodList(districtId!!)
    }

    /**
     * neighborhood.value must be a decimal integer string: Integer.valueOf throws
     * NumberFormatException for a null value (replaced by "") or for non-numeric text.
     */
    fun setNeighborhood(neighborhood: CityModel) {
        neighborhoodId = neighborhood.value
        binding!!.neighborhoodSelectorButton.text = neighborhood.text
        addressDraft.neighborhoodID = Integer.valueOf(neighborhood.value ?: "")
        addressDraft.neighborhoodName = neighborhood.text
    }

    /**
     * The mirror of showFirmForm: it shows the citizen ID, masked with
     * MaskManager.maskCharacters(2, 6, …) when an address exists, and hides the tax fields. isFirm
     * becomes false, so rdIndividual ends up checked.
     */
    fun showPersonForm() {
        binding!!.apply {
            tcIdentiferET.visibility = View.VISIBLE
            textInputLayoutTC.visibility = View.VISIBLE
            taxLocationET.visibility = View.GONE
            textInputLayoutLocation.visibility = View.GONE
            taxNoET.visibility = View.GONE
            textInputLayoutTaxNo.visibility = View.GONE
            isFirm = false
            tcIdentiferET.setText(if (address != null) MaskManager.maskCharacters(2, 6, address?.citizenID) else "")
            rdIndividual.isChecked = !isFirm
            rdCorporate.isChecked = isFirm
            tvInformationTitle.setText(R.string.address_tab_title1)
            textInputLayoutNameSurname.setHint(R.string.address_name_surname)
        }
    }

    /**
     * Resets all neighborhood state together: the button text, the id, the list, the draft's id
     * (0) and name (""), and the menu items. This keeps the draft from holding a neighborhood of a
     * district that is no longer selected.
     */
    fun clearNeighborhood() {
        binding!!.neighborhoodSelectorButton.text = ""
        neighborhoodId = ""
        neighborhoodList = ArrayList<CityModel>()
        addressDraft.neighborhoodID = 0
        addressDraft.neighborhoodName = ""
        neighborhoodMenu?.menu?.clear()
    }

    /**
     * Bus event: when the event reports a click, it triggers the same click handler as tapping the
     * next button, while the view exists.
     */
    @Subscribe
    fun clickNext(event: NextEvent) {
        // The base handler runs before the click, and the safe call makes this a no-op when
        // binding is null.
        super.onEvent(event)
        if (event.clicked) {
            binding?.addressSelectButton?.performClick()
        }
    }

}
