/*
 * Hosts the return-from-home location flow as a Compose navigation graph with five typed routes:
 * city, district, neighborhood, add-new-address and edit-address, opened at whichever route the
 * caller passes as startDestination. Each screen gets the same NavController, so screens move
 * between routes themselves, carrying their data as route arguments. The availability and error
 * texts reach only the add-new and edit address screens. The neighborhood and add-new-address
 * routes share one remembered isFromAddNewAddress flag.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.navigation

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation.AvailableCity
import com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation.AvailableReturnHomeLocationResponseModel
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.citySelection.CitySelectionScreen
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.districtSelection.DistrictSelectionScreen
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.util.SelectedAvailableCity
import com.telnedex.beymen.v2.presentation.utils.navigation.CustomNavType
import kotlin.reflect.typeOf

@Composable
fun AvailableReturnHomeNavigation(
    onBackPressed: () -> Unit = {},
    returnFromHomeCityAvailabilityText: String?,
    returnFromHomeDistrictAvailabilityText: String?,
    returnFromHomeNeighborhoodAvailabilityText: String?,
    availableReturnHomeLocationResponseModel: AvailableReturnHomeLocationResponseModel,
    returnFromHomeInvalidAddressText: String?,
    returnFromHomeUnavailableLocationText: String?,
    isEdit: Boolean = false,
    sourceView: String?,
    addressModel: AddressModel?,
    startDestination: AvailableReturnHomeLocation,
    requireActivity: Activity,
) {
    // One controller is shared by every destination below, so a navigate call from any screen
    // moves within this same graph and back stack.
    val navController = rememberNavController()
    // Held with remember, so the flag keeps its value across recompositions of this composable. It
    // is handed to both the neighborhood and add-new-address closures, which lets one route see a
    // value the other set.
    val isFromAddNewAddress = remember { mutableStateOf(false) }

    // The caller chooses the first screen, so the flow can open directly at a later step such as
    // address editing instead of city selection.
    NavHost(navController = navController,
        startDestination = startDestination) {
        // City selection gets the full response model and the back callback but no route
        // arguments, so it needs no typeMap.
        composable<AvailableReturnHomeLocation.CitySelectionRoute> {
            CitySelectionScreen(
                availableReturnHomeLocationResponseModel = availableReturnHomeLocationResponseModel,
                navController = navController,
                onBackPressed = onBackPressed
            )
        }
        // The route carries a nullable city list and a SelectedAvailableCity, which are not
        // built-in navigation argument types. The typeMap pairs each declared property type with a
        // custom NavType so toRoute can decode them. The typeOf keys must match the route's
        // property types exactly, nullability included.
        composable<AvailableReturnHomeLocation.DistrictSelectionRoute>(
            typeMap = mapOf(
                typeOf<List<AvailableCity>?>() to CustomNavType.availableCityListNavType,
                typeOf<SelectedAvailableCity?>() to CustomNavType.selectedAvailableCityNavType
            )
        ) { backStackEntry ->
            val args = backStackEntry.toRoute<AvailableReturnHomeLocation.DistrictSelectionRoute>()
            // A missing city list becomes an empty list, so the screen never receives null. For
            // example, a route built with availableCities = null shows no cities.
            DistrictSelectionScreen(navController = navController,
                selectedCity = args.selectedCity,
                availableCityList = args.availableCities ?: emptyList(), onBackPressed = onBackPressed)
        }
        // The content lambda is given this and it, the animated scope and back stack entry, so the
        // closure object renders exactly like an inline lambda. addressModel and isEdit are passed
        // only here.
        composable<AvailableReturnHomeLocation.NeighborhoodSelectionRoute>(
            typeMap = mapOf(
                typeOf<List<AvailableCity>?>() to CustomNavType.availableCityListNavType,
                typeOf<SelectedAvailableCity?>() to CustomNavType.selectedAvailableCityNavType
            ),
            content = { AvailableReturnHomeNavigationAvailableReturnHomeNavigationClosure2x3(
                navController,
                addressModel,
                isEdit,
                onBackPressed,
                isFromAddNewAddress,
                availableReturnHomeLocationResponseModel,
                requireActivity
            ).invoke(this, it) }
        )

        // Only this route also receives sourceView and startDestination along with the
        // availability and error texts.
        composable<AvailableReturnHomeLocation.AddNewAddressSelectionRoute>(
            typeMap = mapOf(
                typeOf<List<AvailableCity>?>() to CustomNavType.availableCityListNavType,
                typeOf<SelectedAvailableCity?>() to CustomNavType.selectedAvailableCityNavType
            ),
            content = { AvailableReturnHomeNavigationAvailableReturnHomeNavigationClosure2x4(
                returnFromHomeCityAvailabilityText,
                returnFromHomeDistrictAvailabilityText,
                returnFromHomeNeighborhoodAvailabilityText,
                returnFromHomeInvalidAddressText,
                returnFromHomeUnavailableLocationText,
                isFromAddNewAddress,
                navController,
                startDestination,
                requireActivity,
                sourceView
            ).invoke(this, it) }
        )
        // Here AddressModel is mapped without the nullable marker, unlike the other custom types,
        // so the key matches only a non-null AddressModel property.
        composable<AvailableReturnHomeLocation.EditAddressSelectionRoute>(
            typeMap = mapOf(
                typeOf<List<AvailableCity>?>() to CustomNavType.availableCityListNavType,
                typeOf<AddressModel>() to CustomNavType.addressModelNavType
            ),
            content = { AvailableReturnHomeNavigationAvailableReturnHomeNavigationClosure2x5(
                returnFromHomeCityAvailabilityText,
                returnFromHomeDistrictAvailabilityText,
                returnFromHomeNeighborhoodAvailabilityText,
                returnFromHomeInvalidAddressText,
                returnFromHomeUnavailableLocationText,
                isFromAddNewAddress,
                navController,
                startDestination,
                requireActivity
            ).invoke(this, it) }
        )
    }
}
