/*
 * Supplies the fragment's view model through Koin on demand, with no qualifier and no parameters,
 * so the default definition for the type is resolved and held by that fragment's view model store.
 */
package com.telnedex.beymen.preowned

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ConfirmationPreOwnedFragmentSpecialInlinedViewModelDefaultClosure(
    private val owner: Fragment
) : () -> ConfirmationPreOwnedViewModel {

    private val qualifier: Qualifier? = null
    private val parameters: ParametersDefinition? = null

    override fun invoke(): ConfirmationPreOwnedViewModel {
        return owner.getViewModel<ConfirmationPreOwnedViewModel>(qualifier, parameters = parameters)
    }
}
