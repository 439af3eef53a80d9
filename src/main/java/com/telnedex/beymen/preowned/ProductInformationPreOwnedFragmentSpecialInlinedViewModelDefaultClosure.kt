/*
 * Factory that resolves ProductInformationPreOwnedViewModel for the given fragment through Koin's
 * getViewModel. Both qualifier and parameters are null, so the unqualified definition is used with
 * no injected parameters.
 */
package com.telnedex.beymen.preowned

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProductInformationPreOwnedFragmentSpecialInlinedViewModelDefaultClosure(
    private val owner: Fragment
) : Function0<ProductInformationPreOwnedViewModel> {
    private val qualifier: Qualifier? = null

    private val parameters: ParametersDefinition? = null

    override fun invoke(): ProductInformationPreOwnedViewModel =
        owner.getViewModel<ProductInformationPreOwnedViewModel>(qualifier, parameters = parameters)


}
