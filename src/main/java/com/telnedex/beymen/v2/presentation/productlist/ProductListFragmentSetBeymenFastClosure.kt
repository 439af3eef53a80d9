/*
 * Renders the fast delivery component with the given starting checked state. Tapping it navigates
 * to fastFragment. A toggle updates the view model flag and the fastSelectCityOn preference
 * together, and only when the new state differs from the flag.
 */
package com.telnedex.beymen.v2.presentation.productlist

import androidx.compose.runtime.Composable
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.homepage.components.fast.BeymenFastComponent
import com.telnedex.beymen.v2.presentation.utils.ComposableProvider

class ProductListFragmentSetBeymenFastClosure(private val fragment: ProductListFragment, private val isChecked: Boolean) :
    @Composable (ComposableProvider) -> Unit {
    @Composable
    override fun invoke(provider: ComposableProvider) {
        BeymenFastComponent(
            checked = isChecked,
            onClick = {
                fragment.navControllerLazy.value.navigate(
                    R.id.fastFragment, null, null
                )},
            onCheckedChange = { checked ->
                // The fragment keeps this flag in step with the stored fast delivery choice
                val fastDeliverySelected = fragment.getSearchViewModel().fastDeliverySelected
                if (fastDeliverySelected.value != checked) {
                    // The check above means a callback that repeats the current state writes
                    // neither the flag nor the preference.
                    fastDeliverySelected.value = checked
                    BeymenApplication.clientPreferences.fastSelectCityOn = checked
                }})
    }

}
