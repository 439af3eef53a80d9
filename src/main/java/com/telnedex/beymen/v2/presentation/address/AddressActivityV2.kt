/*
 * Hosts the Compose address form in a Hilt-enabled activity. onCreate reads the flags, the address
 * model and the available-city list from the launching intent, then chooses between
 * EditAddressScreen and AddressScreen by isEdit inside BeymenAndroidTheme. Missing boolean extras
 * default to false, and missing parcelable or string extras arrive as null. Both screens finish
 * the activity on back, and only the add flow sets RESULT_OK before finishing.
 */
package com.telnedex.beymen.v2.presentation.address

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation.AvailableCity
import com.telnedex.beymen.v2.presentation.address.util.AvailableCityAddressType
import com.telnedex.beymen.v2.presentation.ui.theme.BeymenAndroidTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddressActivityV2 : Hilt_AddressActivityV2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs first so that Hilt injection and the restored activity state are in
        // place before any content is built.
        super.onCreate(savedInstanceState)

        val isEdit = intent.getBooleanExtra("isEdit", false)
        // Both addressModel and availableCityArrayList are null when the caller omitted them, and
        // they are handed to the screens unchanged.
        val addressModel = intent.getParcelableExtra<AddressModel>("addressModel")
        val isReturned = intent.getBooleanExtra("isReturned", false)
        // isShipping reaches AddressScreen under the parameter name isUpdate.
        val isShipping = intent.getBooleanExtra("isShipping", false)
        val isBilling = intent.getBooleanExtra("isBilling", false)
        val isFavorite = intent.getBooleanExtra("isFavorite", false)
        val isFromBillingDelivery = intent.getBooleanExtra("isFromBillingDelivery", false)
        val availableCityArrayList =
            intent.getParcelableArrayListExtra<AvailableCity>("availableCityArrayList")
        val availableCityAddressType = intent.getStringExtra("availableCityAddressType")
        val isFromDelivery = intent.getBooleanExtra("isFromDelivery", false)
        val isFromDeliveryBottomSheet = intent.getBooleanExtra("isFromDeliveryBottomSheet", false)
        val isFromDeliveryBillingBottomSheet = intent.getBooleanExtra("isFromDeliveryBillingBottomSheet", false)

        // The extras are read once per onCreate and captured by the composition. After a
        // configuration change, onCreate reruns and reads them again from the same intent.
        setContent {
            BeymenAndroidTheme {
                // This enum shadows the intent string of the same name from here on. A null extra,
                // or any text other than FAST_DELIVERY.value, yields NONE.
                val availableCityAddressType = if (availableCityAddressType == AvailableCityAddressType.FAST_DELIVERY.value) {
                    AvailableCityAddressType.FAST_DELIVERY
                } else {
                    AvailableCityAddressType.NONE
                }
                if (isEdit) {
                    // Edit mode passes isReturned and isFavorite;
                    // isShipping, isBilling and the delivery flags are ignored here.
                    EditAddressScreen(
                        isReturned = isReturned,
                        isFavoriteAddress = isFavorite,
                        addressModel = addressModel,
                        availableCityList = availableCityArrayList,
                        availableCityAddressType = availableCityAddressType,
                        activity = this,
                        onBackClick = ::finish
                    )
                } else {
                    // Adding an address finishes with RESULT_OK and no result data.
                    AddressScreen(
                        isReturned = isReturned,
                        isUpdate = isShipping,
                        isBilling = isBilling,
                        availableCityList = availableCityArrayList,
                        availableCityAddressType = availableCityAddressType,
                        isFromDelivery = isFromDelivery,
                        isFromDeliveryBottomSheet = isFromDeliveryBottomSheet,
                        isFromDeliveryBillingBottomSheet = isFromDeliveryBillingBottomSheet,
                        isFromBillingDelivery = isFromBillingDelivery,
                        activity = this,
                        onBackClick = ::finish,
                        onAddressAdded = {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    )
                }
            }
        }
    }
}
