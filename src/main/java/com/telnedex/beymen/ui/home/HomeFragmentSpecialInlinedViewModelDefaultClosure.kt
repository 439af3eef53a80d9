/*
 * Supplies a HomeViewModel for the owning fragment through Koin each time it is invoked.
 */
package com.telnedex.beymen.ui.home

import androidx.fragment.app.Fragment
import com.telnedex.beymen.viewmodel.HomeViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class HomeFragmentSpecialInlinedViewModelDefaultClosure(private val owner: Fragment) : () -> HomeViewModel {

    /**
     * Both stay null, so the unqualified HomeViewModel definition is resolved with no parameters.
     */
    private val qualifier: Qualifier? = null
    private val parameters: ParametersDefinition? = null


    override fun invoke() = owner.getViewModel<HomeViewModel>(qualifier = qualifier, parameters = parameters)

}
