/*
 * Function that, when invoked, fetches the UserAccountUpdateViewModel for the owning fragment
 * through Koin.
 */
package com.telnedex.beymen.useraccountupdate

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@Suppress(
    "LocalVariableName", "ClassName", "FunctionName", "PackageName", "PropertyName",
    "ParameterName"
)
class UserAccountUpdateFragmentSpecialInlinedViewModelDefaultClosure(
    private val owner: Fragment
) : Function0<UserAccountUpdateViewModel> {
    /**
     * Both fields stay null, so every call asks Koin for the unqualified definition and passes no
     * extra parameters.
     */
    private val qualifier: Qualifier? = null
    private val parameters: Function0<ParametersHolder>? = null
    override fun invoke(): UserAccountUpdateViewModel {
        return owner.getViewModel<UserAccountUpdateViewModel>(qualifier, parameters = parameters)
    }
}
