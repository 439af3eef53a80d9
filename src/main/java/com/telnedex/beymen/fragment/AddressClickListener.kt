package com.telnedex.beymen.fragment

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.location.Geocoder
import android.view.View
import androidx.core.content.ContextCompat
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.utils.Utils
import java.util.Locale

/**
 * One listener class serves the address form's buttons, chosen by kind: 0 the individual radio,
 * 3 the corporate radio, 4 delete, 5 fill from location, 6 save, 7 log in from the
 * registered-account warning.
 */
class AddressClickListener(private val fragment: FragmentAddAddress,
                           private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> fragment.showPersonForm()
            3 -> fragment.showFirmForm()
            4 -> fragment.address?.ID?.let { addressId ->
                // Deleting needs confirmation, as on the address form screen.
                Utils.showConfirmDialog(
                    fragment.requireActivity(),
                    fragment.getString(R.string.general_warning_title),
                    fragment.getString(R.string.address_delete_message),
                    DialogInterface.OnClickListener { _, _ -> fragment.viewModel.deleteAddress(addressId) },
                    DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
                    fragment.getString(R.string.general_delete_title),
                    fragment.getString(R.string.general_cancel_title)
                )
            }
            5 -> fillFromLocation()
            6 -> if (validateForm()) saveAddress()
            7 -> NavigationHelper.openLogin(fragment.requireContext())
        }
    }

    /**
     * Every check runs even after one fails, so all field errors show at once; the rules are those
     * of the address form screen.
     */
    private fun validateForm(): Boolean {
        val binding = fragment.binding!!
        var isValid = true
        val name = binding.nameSurnameET.text?.toString().orEmpty()
        if (name.trim().isEmpty() || name.replace(" ", "").length < 5) {
            isValid = false
            binding.textInputLayoutNameSurname.error = fragment.getString(R.string.requiredAddressName)
        } else {
            binding.textInputLayoutNameSurname.isErrorEnabled = false
        }
        // The email field is hidden for a logged-in user, whose account email is used.
        if (BeymenApplication.getClientPreferences().getUser() == null && binding.emailAddAddressET.text.isNullOrEmpty()) {
            isValid = false
            binding.textInputLayoutEmailAddress.error = fragment.getString(R.string.requiredAddEmailDescription)
        } else {
            binding.textInputLayoutEmailAddress.isErrorEnabled = false
        }
        val phone = binding.phoneET.text?.toString().orEmpty().replace(" ", "")
        if (phone.length != 10 || (phone[0] != '5' && phone[0] != '*')) {
            isValid = false
            binding.textInputLayoutPhone.error = fragment.getString(R.string.requiredAddPhoneDescription)
        } else {
            binding.textInputLayoutPhone.isErrorEnabled = false
        }
        // The address error is shown but does not block saving.
        if (binding.addressEditText.text?.toString().orEmpty().replace(" ", "").length < 10) {
            binding.textInputLayoutAddress.error = fragment.getString(R.string.requiredAddress)
        } else {
            binding.textInputLayoutAddress.isErrorEnabled = false
        }
        if (binding.addressDescriptionEditText.text?.toString().orEmpty().trim().isEmpty()) {
            isValid = false
            binding.textInputLayoutaddressDesc.error = fragment.getString(R.string.requiredAddressDescription)
        } else {
            binding.textInputLayoutaddressDesc.isErrorEnabled = false
        }
        if (fragment.isFirm) {
            if (binding.taxLocationET.text.isNullOrEmpty()) {
                isValid = false
                binding.textInputLayoutLocation.error = fragment.getString(R.string.requiredAddressTaxName)
            } else {
                binding.textInputLayoutLocation.isErrorEnabled = false
            }
            if ((binding.taxNoET.text?.length ?: 0) < 10) {
                isValid = false
                binding.textInputLayoutTaxNo.error = fragment.getString(R.string.requiredAddressTaxNo)
            } else {
                binding.textInputLayoutTaxNo.isErrorEnabled = false
            }
        } else {
            // The citizen id is optional; when given it must have 11 characters.
            val citizenId = binding.tcIdentiferET.text?.toString().orEmpty()
            if (citizenId.isNotEmpty() && citizenId.length != 11) {
                isValid = false
                binding.textInputLayoutTC.error = fragment.getString(R.string.requiredAddressCitizenID)
            } else {
                binding.textInputLayoutTC.isErrorEnabled = false
            }
        }
        // Only the first empty selector shows a message.
        if (binding.citySelectorButton.text.isNullOrEmpty()) {
            fragment.showMessage(fragment.getString(R.string.address_city_validate))
            isValid = false
        } else if (binding.districtSelectorButton.text.isNullOrEmpty()) {
            fragment.showMessage(fragment.getString(R.string.address_district_validate))
            isValid = false
        } else if (binding.neighborhoodSelectorButton.text.isNullOrEmpty()) {
            fragment.showMessage(fragment.getString(R.string.address_neighborhood_validate))
            isValid = false
        }
        return isValid
    }

    /**
     * Fills the draft from the form and sends it. A field that still shows a masked stored value
     * ('*') keeps the stored value of the edited address.
     */
    private fun saveAddress() {
        val binding = fragment.binding!!
        val draft = fragment.addressDraft
        val edited = fragment.address
        if (edited != null) {
            draft.ID = edited.ID
            draft.token = edited.token
        }
        draft.name = binding.nameSurnameET.text.toString().trim()
        draft.addressDescription = binding.addressDescriptionEditText.text.toString().trim()
        draft.addressText = binding.addressEditText.text.toString()
        val phone = binding.phoneET.text.toString()
        draft.phone = if (phone.contains("*")) {
            edited?.phone ?: BeymenApplication.getClientPreferences().getUser()?.getCellPhones()
        } else {
            phone.replace(" ", "")
        }
        draft.email = BeymenApplication.getClientPreferences().getUser()?.email
            ?: binding.emailAddAddressET.text.toString()
        // Only one identity kind is sent: the firm form sends tax office and number, the person
        // form the citizen id.
        if (fragment.isFirm) {
            val taxNo = binding.taxNoET.text.toString().trim()
            draft.taxOffice = binding.taxLocationET.text.toString()
            draft.taxNo = if (taxNo.contains("*")) edited?.taxNo else taxNo
            draft.citizenID = null
        } else {
            val citizenId = binding.tcIdentiferET.text.toString().trim()
            draft.taxOffice = null
            draft.taxNo = null
            draft.citizenID = if (citizenId.contains("*")) edited?.citizenID else citizenId
        }
        draft.countryID = "1"
        draft.defaultBillingAddress = true
        draft.defaultDeliveryAddress = true
        fragment.viewModel.insertOrUpdateAddress(draft)
    }

    /**
     * Fills the address text from the last known location and queues its city and district names;
     * they are matched once the lists are loaded. Without the location permission it is asked for.
     */
    private fun fillFromLocation() {
        val activity = fragment.requireActivity()
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), 1)
            return
        }
        fragment.fusedLocationClient?.lastLocation?.addOnSuccessListener { location ->
            if (!fragment.isAdded || fragment.binding == null) return@addOnSuccessListener
            if (location == null) {
                fragment.showMessage(fragment.getString(R.string.address_location_does_not_take))
                return@addOnSuccessListener
            }
            fragment.lastLocation = location
            val address = try {
                Geocoder(activity, Locale.getDefault()).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
            } catch (e: Exception) {
                null
            }
            if (address == null) {
                fragment.showMessage(fragment.getString(R.string.address_location_does_not_take))
                return@addOnSuccessListener
            }
            val text = listOfNotNull(address.thoroughfare, address.subThoroughfare?.let { "No : $it" }, address.postalCode).joinToString(" ")
            fragment.binding!!.addressEditText.setText(text)
            // Old picks are dropped so no stale id is restored or sent with the new address.
            fragment.cityId = ""
            fragment.districtId = ""
            fragment.binding!!.citySelectorButton.text = ""
            fragment.binding!!.districtSelectorButton.text = ""
            fragment.clearNeighborhood()
            fragment.neighborhoodQuery = address.adminArea ?: ""
            fragment.defaultMessage = address.subAdminArea ?: ""
            if (fragment.cityList != null) {
                fragment.selectCityFromQuery()
            } else {
                fragment.viewModel.getCityList()
            }
        }
    }
}
