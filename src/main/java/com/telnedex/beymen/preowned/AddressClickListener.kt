package com.telnedex.beymen.preowned

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.address.AddressSheetFragmentForReborn
import com.telnedex.beymen.databinding.FragmentConfirmationPreOwnedBinding
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.responses.UserCheckCustomerVerificationResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.ByteArrayOutputStream

/**
 * Clicks of the pre-owned screens that work on the address, the verification and the submission;
 * [kind] picks the action: 0 sends the resell demand from the confirmation screen (target is its
 * binding, argument the fragment), 1 opens the OTP verification for the check result (target is
 * the confirmation fragment), 2 opens the address sheet over the customer information screen
 * (target is that fragment, argument the loaded addresses).
 */
class AddressClickListener(
    private val kind: Int,
    private val target: Any,
    private val argument: Any?
) : View.OnClickListener {

    constructor(fragment: ConfirmationPreOwnedFragment, response: UserCheckCustomerVerificationResponse) :
            this(1, fragment, response)

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        when (kind) {
            0 -> sendResellDemand(target as FragmentConfirmationPreOwnedBinding, argument as ConfirmationPreOwnedFragment)
            1 -> {
                val fragment = target as ConfirmationPreOwnedFragment
                NavigationHelper.openVerificationOtp(
                    fragment.requireActivity(),
                    argument as UserCheckCustomerVerificationResponse?,
                    null, false, true, false
                )
            }
            2 -> {
                val fragment = target as CustomerInformationPreOwnedFragment
                val addresses = ArrayList(argument as List<AddressModel>)
                val sheet = AddressSheetFragmentForReborn(addresses)
                val args = Bundle()
                // The chosen address comes back through the SelectedAddressForReborn event.
                args.putInt("selectedIndex", addresses.indexOf(fragment.selectedAddress))
                sheet.arguments = args
                sheet.show(fragment.childFragmentManager, AddressSheetFragmentForReborn::class.java.simpleName)
            }
        }
    }

    /**
     * The demand is sent only once the contract box is ticked; the form parts are those of the
     * resell demand the new reborn form sends, taken from the stored customer info.
     */
    private fun sendResellDemand(binding: FragmentConfirmationPreOwnedBinding, fragment: ConfirmationPreOwnedFragment) {
        if (!binding.cbContract.isChecked) {
            fragment.showMessage(fragment.getString(R.string.please_accept_contract))
            return
        }
        val preOwned = BeymenApplication.preOwnedCustomerInfo ?: return
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addFormDataPart("CustomerName", preOwned.user.firstName ?: "")
        builder.addFormDataPart("CustomerSurname", preOwned.user.lastName ?: "")
        builder.addFormDataPart("CustomerTckn", preOwned.user.resellIdentifierNo ?: "")
        builder.addFormDataPart("productHeight", preOwned.productHeight)
        builder.addFormDataPart("productWidth", preOwned.productWidth)
        builder.addFormDataPart("AddressID", preOwned.addressID)
        builder.addFormDataPart("ProductPrice", preOwned.price)
        builder.addFormDataPart("PaymentType", preOwned.paymentMethod)
        builder.addFormDataPart("IbanNumber", preOwned.ibanNumber)
        builder.addFormDataPart("RecipientName", preOwned.recipientName)
        preOwned.invoiceNo?.let { builder.addFormDataPart("InvoiceNumber", it) }
        preOwned.orderNo?.let { builder.addFormDataPart("OrderNumber", it) }
        builder.addFormDataPart("CustomerPhone", (preOwned.user.resellPhone ?: preOwned.user.getCellPhones() ?: "").replace(" ", ""))
        builder.addFormDataPart("CustomerEmail", preOwned.user.email ?: "")
        if (preOwned.productCondition.isNotEmpty()) {
            builder.addFormDataPart("ProductCondition", preOwned.productCondition)
        }
        // Each chosen option goes under its attribute's code, e.g. "brand" -> "Diğer".
        preOwned.attributeOptions.forEach { option ->
            option.labelCode?.let { builder.addFormDataPart(it, option.otherBrandText ?: option.displayName) }
        }
        builder.addFormDataPart("category", preOwned.selectedCategory)
        builder.addFormDataPart("Ratio", preOwned.ratio)
        builder.addFormDataPart("PaymentTypeCode", preOwned.paymentTypeCode)
        builder.addFormDataPart("CustomerFullName", preOwned.user.firstName + " " + preOwned.user.lastName)
        preOwned.productUsageNote?.takeIf { it.isNotBlank() }?.let { builder.addFormDataPart("ProductUsageNote", it) }
        // The photos travel as JPEG parts, named by the user id and their index.
        preOwned.bitmapList.forEachIndexed { index, bitmap ->
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
            val body = stream.toByteArray().toRequestBody("image/jpeg".toMediaTypeOrNull())
            builder.addPart(MultipartBody.Part.createFormData("ImagesToUpload", preOwned.user.ID + index + ".jpg", body))
        }
        fragment.viewModel.createResellDemand(builder.build())
    }
}
