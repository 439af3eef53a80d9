/*
 * Holds the return request screen's state, with network results folded into an immutable
 * ReturnRequestUiState in uiStateFlow and user choices kept in separate Compose snapshot states.
 * Each loader launches a coroutine in viewModelScope and collects a repository flow of
 * NetworkResult values. It turns loading, success and error into copy updates on uiStateFlow, in
 * some cases through closure and collector classes that receive this view model. The derived
 * validation flags are computed from these states, and screens read uiState.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnItem
import com.telnedex.beymen.v2.data.repository.AddressRepositoryImpl
import com.telnedex.beymen.v2.data.repository.AvailableReturnHomeLocationRepositoryImpl
import com.telnedex.beymen.v2.data.repository.EasyReturnsRepositoryImpl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.presentation.returnrequest.MediaModelDataPass

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ReturnRequestViewModel @Inject constructor(
    val easyReturnsRepositoryImpl: EasyReturnsRepositoryImpl,
    val addressRepository: AddressRepositoryImpl,
    val availableReturnHomeLocationRepository: AvailableReturnHomeLocationRepositoryImpl,

    ) : ViewModel() {

    /**
     * Writable source of truth, changed only through update, which reapplies copy until it
     * succeeds, so two coroutines updating at once do not overwrite each other's fields.
     */
    val uiStateFlow = MutableStateFlow(ReturnRequestUiState())
    /**
     * onStart runs its block each time upstream collection starts. WhileSubscribed(1000) keeps
     * that collection alive for one second after the last subscriber leaves, so a shorter detach
     * does not restart it, while a longer one does and runs onStart again. Until the first
     * emission, collectors see a fresh default state, not the current value of uiStateFlow.
     */
    val uiState: StateFlow<ReturnRequestUiState> =
        uiStateFlow.asStateFlow()
            .onStart(ReturnRequestViewModelUiStateClosure(this))
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(1000),
                initialValue = ReturnRequestUiState()
            )

    /**
     * Assigned only in onShippingPreferenceSelected, so every change also clears the selections
     * that depend on it.
     */
    var shippingPreferenceType by mutableStateOf<ShippingPreferenceType?>(null)
        private set

    val sellerInfo = mutableStateOf<AddressModel?>(null)

    val selectedLocation = mutableStateOf<String?>(null)

    val selectedCorporate = mutableStateOf<AddressModel?>(null)

    var selectedAddress by mutableStateOf<AddressModel?>(null)
    var mediaModelDataPass by mutableStateOf<MediaModelDataPass?>(null)
        private set

    val selectedCargoCompany = mutableStateOf<String?>(null)

    val selectedReturnHome = mutableStateOf<String?>(null)

    val selectedCorporateReturnHome = mutableStateOf<String?>(null)

    val selectedCargoCorporate = mutableStateOf<String?>(null)

    val selectedDeliveryOption = mutableStateOf<String?>(null)


    init {
        // Writes null under this preference key each time the view model is created, before the
        // initial load is launched.
        BeymenApplication.getClientPreferences().putString("fromSourceViewAvailableLocation",null)
        viewModelScope.launch(block = ReturnRequestViewModelGetAvailableReturnHomeLocationResponseModelClosure(this))
    }

    fun getSellerInfo(sellerCode: String) {
        // Each call launches a separate coroutine and an earlier call keeps collecting, so results
        // of overlapping calls reach the collector in whatever order they arrive.
        viewModelScope.launch {
            addressRepository.getSellerInvoiceInfoDetails(sellerCode)
                .collectLatest(ReturnRequestViewModelGetSellerInfoClosure1x1(this@ReturnRequestViewModel))
        }
    }


    fun onShippingPreferenceSelected(input: ShippingPreferenceType) {
        shippingPreferenceType = input

        // These four selections are cleared on every call, even when the same preference is picked
        // again; the cargo company, location, corporate and address choices are kept.
        selectedDeliveryOption.value = null
        selectedReturnHome.value = null
        selectedCorporateReturnHome.value = null
        selectedCargoCorporate.value = null
    }

    /**
     * Loads the cargo firms: the one of type "Pickup" collects the parcel from home, the other
     * takes it at its branches.
     */
    fun getCargoCompanies() {
        viewModelScope.launch {
            easyReturnsRepositoryImpl.getCargoCompanies().collectLatest { result ->
                when (result) {
                    is NetworkResult.OnLoading -> uiStateFlow.update { it.copy(isLoadingCargoCompanies = true) }
                    is NetworkResult.OnSuccess -> uiStateFlow.update {
                        // For types [Branch, Pickup], cargoBYMExpress becomes Pickup and
                        // cargoYRTICI becomes Branch; null data or no match leaves the field null,
                        // and an error keeps any companies loaded before.
                        it.copy(
                            isLoadingCargoCompanies = false,
                            cargoBYMExpress = result.data?.firstOrNull { company -> company.type == "Pickup" },
                            cargoYRTICI = result.data?.firstOrNull { company -> company.type != "Pickup" }
                        )
                    }
                    is NetworkResult.OnError -> uiStateFlow.update { it.copy(isLoadingCargoCompanies = false, errorMessage = result.message) }
                }
            }
        }
    }

    fun getAvailabilityReturnHome(isAlternativeShipment: Boolean, map: Map<String, Int>) {
        viewModelScope.launch(block = ReturnRequestViewModelGetAvailabilityReturnHomeClosure(this, isAlternativeShipment, map))
    }

    fun getReturnableOrderItems(orderId: String?, sellerCode: String?, returnData: ArrayList<CancelReturnItem>) {
        viewModelScope.launch(block = ReturnRequestViewModelGetReturnableOrderItemsClosure(this, orderId, sellerCode, returnData))
    }

    // Its own JVM name keeps it apart from the property's private setter.
    @JvmName("updateMediaModelDataPass")
    fun setMediaModelDataPass(media: MediaModelDataPass?) {
        mediaModelDataPass = media
    }

    fun setLoading(isLoading: Boolean) {
        uiStateFlow.update {
            // Only shouldTriggerSelectionCardClick changes here; no loading flag of the state is
            // touched.
            it.copy(
                shouldTriggerSelectionCardClick = isLoading,
            )
        }
    }

    /**
     * Each derivedStateOf caches its result and recomputes only when the snapshot state its
     * calculation reads changes.
     */
    val isValidationErrorReturnHome = derivedStateOf(ReturnRequestViewModelIsValidationErrorReturnHomeClosure2(this))

    val isValidationErrorReturnHomeWithCorporate = derivedStateOf(ReturnRequestViewModelIsValidationErrorReturnHomeWithCorporateClosure2(this))

    val isValidationErrorReturnCargo = derivedStateOf(ReturnRequestViewModelIsValidationErrorReturnCargoClosure2(this))

    val isValidationErrorReturnCargoWithCorporate = derivedStateOf(ReturnRequestViewModelIsValidationErrorReturnCargoWithCorporateClosure2(this))
}
