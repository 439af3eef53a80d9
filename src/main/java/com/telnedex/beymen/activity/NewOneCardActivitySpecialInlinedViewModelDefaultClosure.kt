/*
 * Supplies OneCardViewModel on demand: each invoke asks Koin for the view model tied to owner.
 */
package com.telnedex.beymen.activity

import androidx.activity.ComponentActivity
import com.telnedex.beymen.viewmodel.OneCardViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class NewOneCardActivitySpecialInlinedViewModelDefaultClosure(
    private val owner: ComponentActivity
) : () -> OneCardViewModel {
    /**
     * Both stay null, so resolution uses the default definition without parameters.
     */
    private val q: Qualifier? = null
    private val p: (() -> ParametersHolder)? = null

    override operator fun invoke(): OneCardViewModel =
        owner.getViewModel(qualifier = q, parameters = p)
}
