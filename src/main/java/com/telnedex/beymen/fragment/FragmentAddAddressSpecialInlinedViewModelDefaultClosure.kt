package com.telnedex.beymen.fragment

import androidx.fragment.app.Fragment
import com.telnedex.beymen.viewmodel.AddAddressViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the address form's view model through Koin against the given store owner, so it lasts
 * as long as that owner.
 */
class FragmentAddAddressSpecialInlinedViewModelDefaultClosure(private val owner: Fragment) : () -> AddAddressViewModel {
    private val qualifier: Qualifier? = null
    private val parameters: (() -> ParametersHolder)? = null
    override fun invoke(): AddAddressViewModel =
        owner.getViewModel<AddAddressViewModel>(qualifier = qualifier, parameters = parameters)
}
