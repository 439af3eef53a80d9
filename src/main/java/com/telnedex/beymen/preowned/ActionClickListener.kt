package com.telnedex.beymen.preowned

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.AddressFormActivity
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.UserModel

/**
 * Clicks of the pre-owned customer information screen; [kind] picks the action: 0 and 3 open the
 * address form for a new address (the button of the empty state and the link above the list),
 * 1 keeps the typed customer and goes on to the product information, 2 goes back.
 */
class ActionClickListener(
    private val fragment: CustomerInformationPreOwnedFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0, 3 -> {
                val intent = Intent(fragment.requireContext(), AddressFormActivity::class.java)
                intent.putExtra("address", null as AddressModel?)
                intent.putExtra("IS_RETURNED", false)
                fragment.startActivity(intent)
            }
            1 -> {
                val binding = fragment.binding
                // The same six conditions that tint the button: every field filled and an address chosen.
                if (binding.tcET.text.isNullOrEmpty() || binding.phoneET.text.isNullOrEmpty()
                    || binding.nameET.text.isNullOrEmpty() || binding.surnameET.text.isNullOrEmpty()
                    || binding.emailAddAddressET.text.isNullOrEmpty()
                ) {
                    fragment.showMessage(fragment.getString(R.string.fill_all_fields))
                    return
                }
                val address = fragment.selectedAddress
                if (address == null) {
                    binding.tvSelectedAddress.error = fragment.getString(R.string.please_select_shipping_address_for_addresses)
                    return
                }
                val user = fragment.user ?: UserModel()
                user.firstName = binding.nameET.text.toString()
                user.lastName = binding.surnameET.text.toString()
                user.email = binding.emailAddAddressET.text.toString()
                user.resellPhone = fragment.phoneNumber
                user.resellIdentifierNo = fragment.identifierNo
                fragment.user = user
                BeymenApplication.getClientPreferences().setPreOwnedUser(user)
                val args = Bundle()
                args.putString("addressId", address.ID)
                fragment.navControllerLazy.value.navigate(
                    R.id.action_customerInformationPreOwnedFragment_to_productInformationPreOwnedFragment, args
                )
            }
            else -> fragment.requireActivity().onBackPressed()
        }
    }
}
