/*
 * Lists the ways an address form can fail validation, each as a singleton carrying the Turkish
 * message shown to the user.
 */
package com.telnedex.beymen.v2.presentation.address

/**
 * Because the class is sealed, a when over it without else must cover all sixteen cases, so adding
 * a case forces each such when to handle it.
 */
sealed class AddAddressValidationError(val message:String){
    /**
     * As data objects, the cases get a toString equal to their name, so they can be logged or
     * compared directly.
     */
    data object InvalidAddressEmpty: AddAddressValidationError("Lütfen adresinizi yazınız")
    data object InvalidAddressCharacter:AddAddressValidationError("Adres metni en az 10 karakter olabilir")
    data object InvalidNameSurname: AddAddressValidationError("Lütfen adınızı ve soyadınızı yazınız")
    data object InvalidCompanyName: AddAddressValidationError("Lütfen firma adını yazınız")
    data object InvalidTCNO: AddAddressValidationError("T.C. Kimlik Numarası 11 haneli olmalıdır")
    data object InvalidTaxOrTCNo: AddAddressValidationError("Lütfen Vergi No veya T.C. Kimlik No yazınız")
    data object InvalidTaxOffice: AddAddressValidationError("Lütfen Vergi Dairenizi yazınız")
    data object InvalidCity: AddAddressValidationError("Lütfen il seçiniz")
    data object InvalidDistrict: AddAddressValidationError("Lütfen ilçe seçiniz")
    data object InvalidNeighbourhood: AddAddressValidationError("Lütfen mahalle seçiniz")
    data object InvalidPhoneNumber:AddAddressValidationError("Lütfen geçerli bir cep telefonu numarası yazınız")
    data object InvalidMailAddress:AddAddressValidationError("Lütfen e-posta adresinizi yazınız")
    data object InvalidFormatMailAddress:AddAddressValidationError("Lütfen geçerli bir e-posta adresi yazınız")
    data object InvalidAddressTitle:AddAddressValidationError("Lütfen adres başlığı yazınız")
    data object InvalidLengthControlNameSurname:AddAddressValidationError("Lütfen en az 2 karakter giriniz.")
    /**
     * This case reports a failed location lookup rather than bad input, and its message asks the
     * user to retry.
     */
    data object InvalidAddressLocation: AddAddressValidationError("Konumunuza erişilemedi lütfen tekrar deneyiniz")
}
