/*
 * Holds one immutable snapshot of the return-request screen's state: loading flags, the fetched
 * responses, the chosen addresses and any message to show. Each fetch has its own loading flag,
 * and a separate overall isLoading flag sits beside them. As a data class, a changed state is
 * built with copy rather than by editing fields in place.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.responses.easyreturn.OrderPaymetInfoResponse
import com.telnedex.beymen.model.responses.easyreturn.SellerInvoiceInfoResponse
import com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation.AvailableReturnHomeLocationResponseModel
import com.telnedex.beymen.v2.data.service.AvailabilityResponseModel
import com.telnedex.beymen.v2.data.service.CargoCompaniesResponseModel
import com.telnedex.beymen.v2.data.service.ReturnHomeResponseModel

/**
 * The defaults form an empty starting state: every flag is false and every response is null.
 * addressList is the exception, starting as an empty list even though it may be null, so "no
 * addresses" and "not set" are separate cases. isCorporate is a nullable Boolean, so it has three
 * states: unknown, true and false.
 */
data class ReturnRequestUiState(
    val isLoadingOrderPaymentInfo: Boolean = false,
    val isLoadingReturnableOrderItems: Boolean = false,
    val isLoadingCargoCompanies: Boolean = false,
    val isLoadingAvailabilityReturnHome: Boolean = false,
    val isLoadingSellerInfo: Boolean = false,
    val isLoadingReturnHome: Boolean = false,
    val isLoadingAddressList: Boolean = false,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val successMessage: String? = null,
    val availabilityReturnHome: AvailabilityResponseModel? = null,
    val cargoCompanies: CargoCompaniesResponseModel? = null,
    val cargoBYMExpress: CargoCompaniesResponseModel? = null,
    val cargoYRTICI: CargoCompaniesResponseModel? = null,
    val returnHomeResponseModel: ReturnHomeResponseModel? = null,
    val sellerInvoiceInfoResponse: SellerInvoiceInfoResponse? = null,
    val isCorporate: Boolean? = null,
    val addressList: List<AddressModel>? = emptyList(),
    val orderPaymentInfo: OrderPaymetInfoResponse? = null,
    val availableReturnHomeLocationResponseModel: AvailableReturnHomeLocationResponseModel? = null,
    val availableSelectedAddressSentBack: AddressModel? = null,
    val availableSelectedAddressReceiveDelivery: AddressModel? = null,
    val shouldTriggerSelectionCardClick: Boolean = false

)
