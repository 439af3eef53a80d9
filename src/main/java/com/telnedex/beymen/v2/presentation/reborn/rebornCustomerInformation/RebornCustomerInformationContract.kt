/*
 * Holds the state and validation errors for a customer information form. UiState is one immutable
 * snapshot of the entered fields, per-field error texts, address choices, loading and error flags,
 * and identity check results. ValidationError is a closed set of checks, each tied to one
 * user-facing message.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornCustomerInformation

import com.telnedex.beymen.model.AddressModel

object RebornCustomerInformationContract {
    /**
     * Every field has a default, so UiState() is an empty, invalid, idle form. Updates are made
     * with copy. isFormValid is not computed from the error fields, so it must be set along with
     * them.
     */
    data class UiState(
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val errorMessage: String? = null,
        val name: String = "",
        val surName: String = "",
        val email: String = "",
        val phoneNumber: String = "",
        val citizenNumber: String = "",
        val selectedAddress: AddressModel? = null,
        val addressList: List<AddressModel> = emptyList(),
        val errorName: String? = null,
        val errorSurName: String? = null,
        val errorEmail: String? = null,
        val errorPhoneNumber: String? = null,
        val errorCitizenNumber: String? = null,
        val errorAddress: String? = null,
        val errorSelectedAddress: String? = null,
        val errorEmptyAddressList: String? = null,
        val isFormValid: Boolean = false,
        val personalInformationText: String? = null,
        val resellAddressText: String? = null,
        val originalEmail: String? = null,
        val originalPhoneNumber: String? = null,
        val resetFocusTrigger: Boolean = false,
        // TC Kimlik doğrulama için alanlar
        val isIdentityNumberValid: Boolean? = null,
        val identityNumber: String? = null,
        val showIdentityVerificationFailed: Boolean = false,
        val identityVerificationErrorMessage: String? = null
    )

    /**
     * Because the class is sealed, a when over ValidationError is exhaustive.
     */
    sealed class ValidationError(val message: String) {
        data object InvalidName : ValidationError("Lütfen adınızı yazınız.")
        data object InvalidSurname : ValidationError("Lütfen soyadınızı yazınız.")
        data object InvalidMailAddress :
            ValidationError("Lütfen geçerli bir e-posta adresi yazınız")

        data object InvalidPhoneNumber :
            ValidationError("Lütfen geçerli bir cep telefonu numarası yazınız")

        /**
         * A missing citizen number and a malformed one are separate cases, so each can show its
         * own message.
         */
        data object EmptyCitizenNumber :
            ValidationError("Lütfen T.C. kimlik numaranızı yazınız")

        data object InvalidCitizenNumber :
            ValidationError("Lütfen geçerli bir T.C. kimlik numarası yazınız")

        data object InvalidSelectedAddress : ValidationError("Lütfen teslimat adresini seçiniz")
    }
}
