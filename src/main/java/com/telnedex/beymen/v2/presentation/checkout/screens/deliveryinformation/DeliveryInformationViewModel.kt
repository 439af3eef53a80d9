/*
 * Holds the state of the checkout delivery step, which has an address-delivery tab and a
 * store-pickup tab, and turns it into the model passed on to payment. Each tab's state lives in a
 * MutableStateFlow. Screens read it through a stateIn copy that runs a start-up closure when
 * collection begins. Selections, packaging choices and form errors are Compose MutableState
 * values, read back by validateFields and buildDeliveryToPaymentModel. Repository flows are
 * collected in viewModelScope with collectLatest into closure objects. The fast-delivery toggle
 * decides whether a packaging change reloads products and prices or only recomputes the
 * product-type value, and client preferences keep the chosen fast city and district.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.CartSummaryModel
import com.telnedex.beymen.model.CityModel
import com.telnedex.beymen.model.DeliveryToPaymentModel
import com.telnedex.beymen.model.request.CheckDeliveryChangesRequest
import com.telnedex.beymen.model.request.DeliveryInformation
import com.telnedex.beymen.model.responses.CartResponseModel
import com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation.AvailableCity
import com.telnedex.beymen.v2.data.repository.DeliveryInformationRepositoryImpl
import com.telnedex.beymen.v2.presentation.checkout.components.CheckoutProductsProperties
import com.telnedex.beymen.v2.presentation.checkout.components.PacketType
import com.telnedex.beymen.v2.presentation.checkout.components.StorePickupDropdownItem
import com.telnedex.beymen.v2.presentation.homepage.components.fast.FastRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Both repositories come from Hilt and are kept as internal fields, so the closure objects that
 * receive this instance can reach them.
 */
@HiltViewModel
class DeliveryInformationViewModel @Inject constructor(
    deliveryInformationRepositoryImpl: DeliveryInformationRepositoryImpl,
    fastRepositoryImpl: FastRepositoryImpl
) : ViewModel() {


    internal val deliveryInformationRepository = deliveryInformationRepositoryImpl
    internal val fastRepository = fastRepositoryImpl

    internal var fastDeliveryEnabled: Boolean? = null

    // --- Tab Based State Holders ---
    /**
     * State holder for the Beymen Delivery tab (Tab 1).
     * Contains data related to address selection, notifications, and delivery status.
     */
    val deliveryToAddressState = MutableStateFlow(DeliveryToAddressUiState())
    /**
     * onStart runs the closure each time collection of this flow starts. WhileSubscribed(2000)
     * keeps the upstream alive for two seconds after the last collector leaves, so a short gap
     * does not restart it. After that gap, the next collector runs the closure again. The initial
     * value is the mutable flow's value when the view model was built. Writes always go to
     * deliveryToAddressState and reach readers through this flow.
     */
    val deliveryToAddressUiState = deliveryToAddressState
        .onStart(DeliveryInformationViewModelDeliveryToAddressUiStateClosure(this))
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(2000), deliveryToAddressState.value)

    /**
     * State holder for the Store Pickup tab (Tab 2).
     */
    val storePickupState = MutableStateFlow(StorePickupUiState())
    /**
     * Built like the delivery tab flow: same two-second WhileSubscribed window, and the closure
     * reruns whenever collection starts fresh.
     */
    val storePickupUiState = storePickupState
        .onStart(DeliveryInformationViewModelStorePickupUiStateClosure(this))
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(2000), storePickupState.value)

    /**
     * Written by this class and its closures; the screen sees only the read-only
     * cartSummariesState view.
     */
    internal val _cartSummaries = MutableStateFlow<List<CartSummaryModel>>(emptyList())
    val cartSummariesState: StateFlow<List<CartSummaryModel>> = _cartSummaries.asStateFlow()

    /**
     * Null means the list has not arrived yet, as opposed to an empty list. findAddress returns
     * null in either case.
     */
    internal val _addressList = MutableStateFlow<List<AddressModel>?>(null)
    val addressListState: StateFlow<List<AddressModel>?> = _addressList.asStateFlow()

    /**
     * One slot of extra buffer lets tryEmit in validateFields succeed without suspending while a
     * collector is busy. With no collector at all, the Unit is simply dropped.
     */
    private val eventFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1, )
    val events = eventFlow.asSharedFlow()

    /**
     * The shipping address for tab 0; getSelectedAddress and updateSelectedAddress read it.
     */
    internal val selectedAddress: MutableState<AddressModel?> = mutableStateOf(null)
    /**
     * Sent as billingAddress for tab 0. The tab-0 check in validateFields passes when it is set or
     * useSameAddress is true.
     */
    internal val deliveryAddress: MutableState<AddressModel?> = mutableStateOf(null)
    /**
     * The billing address for store pickup (tab 1). validateFields reports an error while it is
     * null.
     */
    internal val invoiceAddress: MutableState<AddressModel?> = mutableStateOf(null)
    /**
     * Starts true, so tab 0 passes its billing check until the user turns it off.
     */
    internal val useSameAddress: MutableState<Boolean> = mutableStateOf(true)


    /**
     * A default item has a null id, which validateFields treats as "no city chosen".
     */
    internal val selectedCity: MutableState<StorePickupDropdownItem> = mutableStateOf(StorePickupDropdownItem())
    /**
     * Default item with null id; the store error is only raised once a city has an id.
     */
    val selectedStore: MutableState<StorePickupDropdownItem> = mutableStateOf(StorePickupDropdownItem())
    internal val cartResponse = mutableStateOf<CartResponseModel?>(null)
    internal val packetType = mutableStateOf<PacketType>(PacketType.Separately)
    /**
     * Feeds isSinglePackage in the repository calls, but only while the fast toggle is on.
     * setDeliveryMode resets it to false.
     */
    internal val isSingleShipment = mutableStateOf(false)
    val isAvailableStorePickup = derivedStateOf(DeliveryInformationViewModelIsAvailableStorePickupClosure2(this))

    // Form validation errors
    val genericError = mutableStateOf<String?>(null)
    /**
     * Each error holds a message or null for no error. validateFields writes them according to the
     * delivery type.
     */
    val addressError = mutableStateOf<String?>(null)
    val cityError = mutableStateOf<String?>(null)
    val storeError = mutableStateOf<String?>(null)
    val invoiceAddressError = mutableStateOf<String?>(null)


    internal val _checkoutProducts = MutableStateFlow(CheckoutProductsProperties())
    val checkoutProductsState: StateFlow<CheckoutProductsProperties> = _checkoutProducts.asStateFlow()

    internal val _installmentState = MutableStateFlow(InstallmentUiState())
    val installmentUiState: StateFlow<InstallmentUiState> = _installmentState.asStateFlow()


    // ===========================================================================================================
    // --- Business Logic & Helper Functions ---
    // ===========================================================================================================

    /** Sets the flag for the "Add Address" bottom sheet notification. */
    internal fun setAddressLoading(isLoading: Boolean) {
        // Only flips the bottom-sheet notification flag in the delivery tab state; nothing is
        // loaded here.
        deliveryToAddressState.update { it.copy(showAddAddressBottomSheetNotification = isLoading) }
    }

    /** Sets the flag for the general "Add Address" notification. */
    internal fun setStorePickupLoading(isLoading: Boolean) {
        // Writes showAddAddressNotification in the delivery tab state; the store pickup state is
        // not touched.
        deliveryToAddressState.update { it.copy(showAddAddressNotification = isLoading) }
    }

    /** Sets the flag for the city selection sheet. */
    internal fun setCityLoading(isLoading: Boolean) {
        // validateFields calls this with true when tab 0 has no selected address, so the address
        // sheet opens instead of showing a text error.
        deliveryToAddressState.update { it.copy(showAddressSheet = isLoading) }
    }

    /** Responds to changes in the selected address. Checks fast delivery availability for the new address. */
    internal fun updateSelectedAddress(address: AddressModel?) {
        // Both results are tri-state. isValidFastAddress is null unless fast mode is on and the
        // address's city is active; with a non-null address it is then true or false.
        // isSameAsPersistedLocation is only computed when validity is not false. Example: fast on,
        // active city, address in the list, stored fast city and district equal to the address's →
        // both true. Same case but the address is not in the list → false and null.
        val prevState = deliveryToAddressState.value
        val isFastMode = prevState.isCheckedBeymenFastToggle
        val isCityActive = address?.isCityActive == true

        // Check if the address is within available "Fast" delivery zones
        val isValidFastAddress = if (isFastMode && isCityActive) {
            isAddressInAvailableLocations(address, prevState.availableAddressList)
        } else null

        val isSameAsPersistedLocation = if (isFastMode && isCityActive && isValidFastAddress != false) {
            val prefs = BeymenApplication.getClientPreferences()
            address?.cityID == prefs.getFastSelectedCity()?.value &&
                    address?.districtID == prefs.getFastSelectedDistrict()?.value
        } else null

        deliveryToAddressState.update {
            it.copy(
                isValidFastSelectedAddress = isValidFastAddress,
                isFastLocationSameAsSelected = isSameAsPersistedLocation
            )
        }

        // Trigger address notification if applicable
        if (BeymenApplication.getClientPreferences().getString("successMessage") != null &&
            BeymenApplication.getClientPreferences().getBoolean("showNotificationAddressBottomSheet")
        ) {
            setAddressLoading(true)
        }
    }


    internal fun setCheckoutProductsType(value: CheckOutAllBeymenProductsType) {
        deliveryToAddressState.update { it.copy(allBeymenProductsType = value) }
    }

    fun setNotification(show: Boolean, source: FastDeliveryNotificationSource) {
        deliveryToAddressState.update {
            it.copy(
                isShowFastDeliveryUnavailableNotification = show,
                fastDeliveryNotificationSource = source
            )
        }
    }

    /**
     * With the fast toggle on, the packet type goes to the server: products and the price summary
     * are reloaded, and isMultipleGiftPackage becomes true for Separately. With it off, only the
     * product type is recomputed: Together with both gift flags true → ALL_STANDARD; Separately
     * with all fast → QUICK_DELIVERY; Separately with not all fast → DIFFERENT_DELIVERY. Any other
     * combination, such as a null flag, leaves the type as it was.
     */
    fun setPacketType(packetType: PacketType) {
        this.packetType.value = packetType
        if(deliveryToAddressState.value.isCheckedBeymenFastToggle){
            loadOrderProducts()
            loadPriceSummary(false)
        }else{
            val isTogetherAndHasGiftPackagesAvailableProducts = packetType == PacketType.Together && (_checkoutProducts.value.isFastDeliveryAndClassicBeymenGiftAvailable == true) && (_checkoutProducts.value.isAllBeymenProductsGiftPackages == true)
            val isSeparatelyAndProductsAllFastDelivery = packetType == PacketType.Separately && _checkoutProducts.value.isAllBeymenProductsFastDelivery == true
            val isSeparatelyAndProductsNOTAllFastDelivery = packetType == PacketType.Separately && _checkoutProducts.value.isAllBeymenProductsFastDelivery == false
            if(isTogetherAndHasGiftPackagesAvailableProducts){
                setCheckoutProductsType(CheckOutAllBeymenProductsType.ALL_STANDARD)
            }else if(isSeparatelyAndProductsAllFastDelivery){
                setCheckoutProductsType(CheckOutAllBeymenProductsType.QUICK_DELIVERY)
            }else if(isSeparatelyAndProductsNOTAllFastDelivery){
                setCheckoutProductsType(CheckOutAllBeymenProductsType.DIFFERENT_DELIVERY)
            }
        }
    }

    fun validateFields(deliveryType: Int): Boolean {
        // The event goes out before any error state changes, so a collector can react to every
        // validation attempt, including ones that pass.
        eventFlow.tryEmit(Unit)

        // Evaluated when read at the end, after the error states below are updated
        val isHasError = derivedStateOf(DeliveryInformationViewModelCheckFieldValidationsIsHasErrorClosure2(deliveryType, this))

        when (deliveryType) {
            0 -> {
                if (getSelectedAddress() == null) {
                    setCityLoading(true)
                }
                // Tab 0 only fills addressError. A missing shipping address is handled by opening
                // the sheet, not by a message.
                val deliveryAddressError = if(useSameAddress.value || deliveryAddress.value !== null) null else "Lütfen fatura adresini seçiniz."
                addressError.value = deliveryAddressError
            }

            1 -> {
                cityError.value = if (getSelectedCity().id == null) "Lütfen şehir seçiniz." else null
                // The store error needs a chosen city, so an empty form shows only the city error
                // and not both.
                storeError.value = if (selectedStore.value.id == null && getSelectedCity().id != null) "Lütfen teslimat mağazasını seçiniz." else null
                val invoiceAddressMsg = if(invoiceAddress.value !== null) null else "Lütfen fatura adresini seçiniz."
                // Delivery types other than 0 and 1 change no error state and just return the
                // derived result.
                invoiceAddressError.value = invoiceAddressMsg
            }
        }

        return isHasError.value
    }

    /**
     * Only the loading flag and the delivery-changes fields are reset. The String error states
     * keep their messages until validateFields runs again.
     */
    fun clearErrors() {
        // Reset UI messages and transient loading flags
        deliveryToAddressState.update {
            it.copy(
                isLoading = false,
                changedDeliveryProducts = null,
                shouldCheckDeliveryChanges = false,
                fastDeliveryChangesBottomSheetType = FastDeliveryChangesBottomSheetType.NONE
            )
        }
    }

    /**
     * Fast toggle on: reload products and prices with the new flag. Off: switch on with mixed
     * products, or all-false flags, → ALL_STANDARD; switch off with all fast → QUICK_DELIVERY.
     * Anything else falls to DIFFERENT_DELIVERY, for example switch on, all fast true and mix
     * false, or any null flag.
     */
    fun setIsSingleShipment(value: Boolean){
        isSingleShipment.value = value
        if(deliveryToAddressState.value.isCheckedBeymenFastToggle){
            loadOrderProducts()
            loadPriceSummary(false)
        }else{
            val isSwitchOnAndHasMixProducts = value && _checkoutProducts.value.isHasMixDeliveryTypeBeymenProducts == true
            val isSwitchOffAndAllProductsQuickDelivery = !value && _checkoutProducts.value.isAllBeymenProductsFastDelivery == true
            val isSwitchOnAndAllProductsNotQuickDeliveryAndHasNoMixProducts = value && _checkoutProducts.value.isAllBeymenProductsFastDelivery == false && _checkoutProducts.value.isHasMixDeliveryTypeBeymenProducts == false
            val isSwitchOffAndProductsNOTAllQuickDeliveryAndHasNoMixProducts = !value && _checkoutProducts.value.isAllBeymenProductsFastDelivery == false && _checkoutProducts.value.isHasMixDeliveryTypeBeymenProducts == false
            if (isSwitchOnAndHasMixProducts || isSwitchOnAndAllProductsNotQuickDeliveryAndHasNoMixProducts || isSwitchOffAndProductsNOTAllQuickDeliveryAndHasNoMixProducts) {
                setCheckoutProductsType(CheckOutAllBeymenProductsType.ALL_STANDARD)
            }else if (isSwitchOffAndAllProductsQuickDelivery){
                setCheckoutProductsType(CheckOutAllBeymenProductsType.QUICK_DELIVERY)
            }else{
                setCheckoutProductsType(CheckOutAllBeymenProductsType.DIFFERENT_DELIVERY)
            }
        }
    }

    fun findAddress(responseAddress : AddressModel): AddressModel? {
        // Matches on the text and description fields, not on an id, and returns the first such
        // address.
        return _addressList.value?.find {
            it.addressText == responseAddress.addressText &&
                    it.addressDescription == responseAddress.addressDescription
        }
    }

    fun loadAddressList() {
        // Each call starts a new collector. collectLatest cancels the handling of an older
        // emission when a newer one arrives on the same flow.
        viewModelScope.launch {
            deliveryInformationRepository.getAddressList()
                .collectLatest(DeliveryInformationViewModelGetAddressListClosure1x1(this@DeliveryInformationViewModel))
        }
    }

    /**
     * Tab 0 sends the selected address as shipping and deliveryAddress as billing; useSameAddress
     * is passed by position as the third argument. hasGift is true when the gift count is null or
     * non-zero, so 0 gives false and 2 gives true. Tab 1 sends no shipping address, the invoice
     * address, and the chosen city and store. Any other type throws.
     */
    fun buildDeliveryToPaymentModel(deliveryType: Int): DeliveryToPaymentModel = when (deliveryType) {
        0 -> DeliveryToPaymentModel(
            isPickUp = false,
            shippingAddress = getSelectedAddress(),
            billingAddress = deliveryAddress.value,
            useSameAddress.value,
            isBeymenProductsGetTogether = this.isSingleShipment(),
            packetType = getPacketType(),
            giftNote = BeymenApplication.getClientPreferences().getString("giftNote"),
            hasGift = _checkoutProducts.value.giftPackageCountForDifferentSeller == null || (_checkoutProducts.value.giftPackageCountForDifferentSeller) != 0,
            shippingNote = BeymenApplication.getClientPreferences().getString("shipmentNote"),
            selectedCity = null,
            selectedStore = null,
            checkoutProductsProperties = _checkoutProducts.value
        )

        1 -> DeliveryToPaymentModel(
            isPickUp = true,
            shippingAddress = null,
            billingAddress = invoiceAddress.value,
            isBillingSameAsShipping = false,
            isBeymenProductsGetTogether = true,
            packetType = getPacketType(),
            giftNote = BeymenApplication.getClientPreferences().getString("giftNote"),
            hasGift = _checkoutProducts.value.giftPackageCountForDifferentSeller == null || (_checkoutProducts.value.giftPackageCountForDifferentSeller) != 0,
            shippingNote = BeymenApplication.getClientPreferences().getString("shipmentNote"),
            selectedCity = this.getSelectedCity(),
            selectedStore = selectedStore.value,
            checkoutProductsProperties = _checkoutProducts.value
        )

        else -> throw Exception("Unhandled sending deliveryToPaymentModel")
    }

    fun getPacketType(): PacketType {
        return packetType.value
    }

    fun getCartResponse(): CartResponseModel? {
        return cartResponse.value
    }

    fun loadOrderProducts() {
        // When the fast toggle is off, both package flags are sent as null rather than false.
        val isBeymenNaviOpen = deliveryToAddressState.value.isCheckedBeymenFastToggle
        val isSinglePackage = if (isBeymenNaviOpen) this.isSingleShipment() else null
        // True only for Separately, so Together gives false while the toggle is on.
        val isMultipleGiftPackage = if (isBeymenNaviOpen) (getPacketType() == PacketType.Separately) else null

        viewModelScope.launch {
            deliveryInformationRepository.getOrderProducts(
                isSinglePackage = isSinglePackage,
                isMultipleGiftPackage = isMultipleGiftPackage
            )
                .collectLatest(DeliveryInformationViewModelGetOrderProductsClosure1x1(this@DeliveryInformationViewModel))
        }
    }

    /**
     * Computes the package flags the same way as loadOrderProducts; only isPickUp is added.
     */
    fun loadPriceSummary(isPickUp: Boolean) {
        val isBeymenNaviOpen = deliveryToAddressState.value.isCheckedBeymenFastToggle
        val isSinglePackage = if (isBeymenNaviOpen) this.isSingleShipment() else null
        val isMultipleGiftPackage = if (isBeymenNaviOpen) (getPacketType() == PacketType.Separately) else null
        viewModelScope.launch {
            deliveryInformationRepository.getBasketPriceSummary(
                isPickUp = isPickUp,
                isSinglePackage = isSinglePackage,
                isMultipleGiftPackage = isMultipleGiftPackage
            )
                .collectLatest(DeliveryInformationViewModelGetPriceSummaryClosure1x1(this@DeliveryInformationViewModel))
        }
    }

    fun getSelectedAddress(): AddressModel? {
        return selectedAddress.value
    }

    fun getSelectedCity(): StorePickupDropdownItem {
        return selectedCity.value
    }

    fun isSingleShipment(): Boolean {
        return isSingleShipment.value
    }

    fun selectAddress(addressModel: AddressModel, isUserAction: Boolean) {
        // The address is stored before the checks, so updateSelectedAddress and later getters see
        // the new choice.
        setSelectedAddress(addressModel)

        val prefs = BeymenApplication.getClientPreferences()
        // This compares against the fast location stored before this call, because the new one is
        // only written below. A change of city or district with the toggle on reloads products and
        // prices.
        val isCityDistrictSame = (addressModel.cityID == prefs.getFastSelectedCity()?.value) &&
                (addressModel.districtID == prefs.getFastSelectedDistrict()?.value)

        val isFast = deliveryToAddressState.value.isCheckedBeymenFastToggle

        if (!isCityDistrictSame && isFast) {
            loadOrderProducts()
            loadPriceSummary(false)
        }

        // The address is saved as the fast location only when three things hold: the user picked
        // it, it is in the loaded list, and fast mode is on. A missing list gives false here, so
        // nothing is saved.
        if (isUserAction && isAddressInAvailableLocations(addressModel, deliveryToAddressState.value.availableAddressList) == true && deliveryToAddressState.value.isCheckedBeymenFastToggle) {
            // Kullanıcı manuel seçtiyse ve adres uygunsa
            val cityModel = CityModel(addressModel.cityName, addressModel.cityID, null, null)
            val districtModel = CityModel(addressModel.districtName, addressModel.districtID, null, null)
            BeymenApplication.getClientPreferences().putObject("fastSelectedCity", cityModel)
            BeymenApplication.getClientPreferences().putObject("fastSelectedDistrict", districtModel)
        }

        // Runs last, so isFastLocationSameAsSelected compares against the location that may have
        // just been saved.
        updateSelectedAddress(addressModel)
    }

    fun setDeliveryMode(isFastMode: Boolean, fromSelectedCityBottomSheet: Boolean) {
        // Switching mode always resets the packaging to Separately and turns single shipment off.
        packetType.value = PacketType.Separately
        isSingleShipment.value = false
        deliveryToAddressState.update { it.copy(isCheckedBeymenFastToggle = isFastMode) }

        // The toggle is stored as the string "true" or "false".
        BeymenApplication.getClientPreferences().setCheckOutToggleSelectModel(isFastMode.toString())
        deliveryToAddressState.update { it.copy(isCheckedBeymenFastToggle = isFastMode) }
        if (fromSelectedCityBottomSheet) BeymenApplication.getClientPreferences().setFastSelectCityOn(isFastMode)

        // Eğer fast moda anahtar çevrilmişse ve listemiz boşsa (null ise)
        // API'den slot bilgilerini çekmeyi başlat.
        if (isFastMode && deliveryToAddressState.value.availableAddressList == null) {
            viewModelScope.launch(block = DeliveryInformationViewModelFetchFastAvailableLocationsClosure(this))
        }

        // Reloads run with the new toggle, so their package flags follow the new mode.
        loadOrderProducts()
        loadPriceSummary(false)

        // If the list is still null at this point, a non-null address is judged not valid (false)
        // until availability is computed again.
        updateSelectedAddress(getSelectedAddress())
    }

    /** Loads the same-day (fast) delivery status; the screen asks for it on every resume. */
    fun getSameDayDeliveryStatus(isFastDeliveryUnavailable: Boolean) {
        viewModelScope.launch(block = DeliveryInformationViewModelGetSameDayDeliveryStatusClosure(this, isFastDeliveryUnavailable))
    }

    fun setSelectedAddress(address: AddressModel?) {
        selectedAddress.value = address
    }

    /**
     * Entry point for the fast delivery changes check.
     *
     * Stores the selected address as the fast delivery location, collects the current products of the
     * Delivery Information page into a request and launches the check for delivery changes.
     */
    fun requestFastDeliveryChanges(addressModel: AddressModel?, fastDeliveryChangesBottomSheetType: FastDeliveryChangesBottomSheetType, isSingleShipment: Boolean? = null, packetType: PacketType? = null) {
        // 1. Sync global preferences with the new target location
        BeymenApplication.getClientPreferences().putObject("deliveryFastSelectedCity", CityModel(addressModel?.cityName, addressModel?.cityID, null, null))
        // Uses keys separate from fastSelectedCity and fastSelectedDistrict. With a null address,
        // both stored models carry null names and ids.
        BeymenApplication.getClientPreferences().putObject("deliveryFastSelectedDistrict", CityModel(addressModel?.districtName, addressModel?.districtID, null, null))

        // 2. Update local State to reflect the user's new selection
        deliveryToAddressState.update {
            // The candidate address is kept in the tab state; the check launched below reads the
            // state and receives the request.
            it.copy(
                fastSelectDeliveryChangesAddress = addressModel // Store candidate address
            )
        }

        // Null when the checkout products have no Beymen list, and the request then carries a null
        // product list.
        val productsRequest = checkoutProductsState.value.beymenProducts?.map { checkoutProductsModel ->
            DeliveryInformation(
                productId = checkoutProductsModel.productID,
                variantId = checkoutProductsModel.variantID,
                topDeliveryInformation = checkoutProductsModel.topDeliveryInformation
            )
        }

        // CHANGE_ADDRESS always sends false. Other types use the passed value, or the current
        // switch when none is given.
        val isSingleShipment = (fastDeliveryChangesBottomSheetType != FastDeliveryChangesBottomSheetType.CHANGE_ADDRESS) && (isSingleShipment ?: this.isSingleShipment())
        // CHANGE_ADDRESS always sends true. Otherwise the value is true when the given or current
        // packet type is Separately.
        val isMultipleGiftPackages = (fastDeliveryChangesBottomSheetType == FastDeliveryChangesBottomSheetType.CHANGE_ADDRESS) || ((packetType ?: getPacketType()) == PacketType.Separately)
        // The request always carries false here, whatever the current toggle.
        val isFastDeliveryEnabled = false
        val request = CheckDeliveryChangesRequest(productsRequest, isSingleShipment, isMultipleGiftPackages, isFastDeliveryEnabled)

        // 3. Trigger the delivery changes check
        viewModelScope.launch(block = DeliveryInformationViewModelCheckFastDeliveryChangesClosure(this, request, fastDeliveryChangesBottomSheetType))
    }

    /**
     * Returns null only when there is no address and no slots. A null or empty list with an
     * address gives false. Otherwise it is true when a city's id, as text, equals cityID and one
     * of that city's districts equals districtID. Example: city 34 with districts 5 and 7, address
     * "34"/"7" → true; "34"/"9" → false.
     */
    fun isAddressInAvailableLocations(address: AddressModel?, availableSlots: List<AvailableCity>?): Boolean? {
        if (address == null && availableSlots.isNullOrEmpty()) return null

        // A city with a null district list counts as no match, and the search moves on to the next
        // city.
        return availableSlots?.any { cityInfo ->
            // Şehir eşleşmesi
            val isCityMatched = cityInfo.id?.toString() == address?.cityID

            // Sadece şehir doğruysa ilçeye bak, değilse diğer şehre geç
            isCityMatched && cityInfo.districts?.any { tInfo ->
                tInfo.id?.toString() == address?.districtID
            } ?: false
        } ?: false
    }
}
