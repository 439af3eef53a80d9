/*
 * Renders the store-pickup part of delivery information: a description, a required city dropdown,
 * a warning for passive or missing cities, a store dropdown and, once a store is chosen, its
 * address card. State is hoisted, so the caller supplies the lists, current selections and error
 * texts, receives picks through the two callbacks and recomposes the section with new values. The
 * store dropdown depends on the city value, so choosing an active city is what unlocks store
 * selection. A page view is logged when the section enters composition.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.model.FireBasePageViewModel
import com.telnedex.beymen.v2.presentation.checkout.components.StorePickupDropdown
import com.telnedex.beymen.v2.presentation.checkout.components.StorePickupDropdownItem
import com.telnedex.beymen.v2.presentation.ui.components.DetailAddressComponent
import com.telnedex.beymen.v2.presentation.ui.components.InfoDescription
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.DescriptionTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.SectionBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.WarningColor

/**
 * Section for city and store selection with headers and components
 */
@Composable
fun CitiesAndStoresSection(
    cities: List<StorePickupDropdownItem> = emptyList(),
    stores: List<StorePickupDropdownItem> = emptyList(),
    cityValue: StorePickupDropdownItem?,
    storeValue: StorePickupDropdownItem?,
    errorSelectedCity: String? = null,
    errorSelectedStore: String? = null,
    onClickCityDropdownItem: (StorePickupDropdownItem) -> Unit = {},
    onClickStoreDropdownItem: (StorePickupDropdownItem) -> Unit = {},
) {
    // Track screen view
    LaunchedEffect(Unit) {
        // LaunchedEffect keyed on Unit runs once each time the section enters composition, so
        // picking a city or store and recomposing does not log another page view.
        val firebasePageViewModel = FireBasePageViewModel(
            screenName = "/stockstore/detail",
            userModel = BeymenApplication.clientPreferences.getUser(),
            userProperty = BeymenApplication.clientPreferences.getUserProperty(),
            productMainCategory = "",
            breadCrumbCategory = "",
            brand = "",
            productSeller = "",
            productSeason = "",
            previousScreen = BeymenApplication.pageViewSource,
        )
        // The page view reads the user and its properties from client preferences at the moment
        // the effect runs.
        BeymenApplication.analyticsV2.trackPageView(firebasePageViewModel)
    }

    // drawBehind comes before padding, so the background rectangle fills the whole section,
    // including the 17dp inset around the content.
    Column(
        modifier = Modifier
            .drawBehind { drawRect(color = SectionBackgroundColor) }
            .fillMaxSize()
            .padding(17.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Normal450Text(
            text = stringResource(R.string.store_pickup_system_description),
            color = DescriptionTextColor,
            fontSize = 15.sp,
            lineHeight = 24.sp,
            letterSpacing = 0.3.em
        )

        Spacer(modifier = Modifier.height(16.dp))

        StorePickupDropdown(
            name = stringResource(R.string.city_label_required),
            placeHolder = stringResource(R.string.select_city),
            value = cityValue,
            list = cities,
            error = errorSelectedCity,
            onClickDropdownItem = onClickCityDropdownItem
        )

        // The warning shows both when no city is picked yet and when the picked city is inactive;
        // a null setting text falls back through orEmpty instead of failing.
        if (cityValue == null || !cityValue.isCityActive) {
            Spacer(modifier = Modifier.height(8.dp))
            InfoDescription(
                text = BeymenApplication.clientPreferences.globalSettings.warningOfPassiveCities.orEmpty(),
                textColor = WarningColor,
                icon = R.drawable.ic_coupon_error
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Enabled only for an active city whose name is non-null, so an active city with a null
        // name shows no warning but still keeps the store dropdown disabled.
        StorePickupDropdown(
            name = stringResource(R.string.store_label_required),
            placeHolder = stringResource(R.string.select_store),
            value = storeValue,
            list = stores,
            enabled = cityValue?.name != null && cityValue.isCityActive,
            error = errorSelectedStore,
            onClickDropdownItem = onClickStoreDropdownItem,
        )

        // This 1dp gap is always present, whether or not the address card follows.
        Spacer(modifier = Modifier.height(1.dp))

        // The card needs both name and address; if either is null nothing below the store dropdown
        // is added, and storeValue smart-casts inside the lambdas because it is a parameter.
        storeValue?.name?.let { storeName ->
            storeValue.address?.let { storeAddress ->
                Spacer(modifier = Modifier.height(15.dp))
                // The chosen store's name becomes the card title and its address the description,
                // shown 15dp below the dropdown.
                DetailAddressComponent(
                    storeTitle = storeName,
                    storeDescription = storeAddress
                )
            }
        }
    }
}
