/*
 * Koin factory for SignUpSuccessfullViewModel, fed with the SignUpSuccesfulRepository resolved
 * from the scope; the two names are spelled differently and each must match its declared type.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.repository.SignUpSuccesfulRepository
import com.telnedex.beymen.viewmodel.SignUpSuccessfullViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ViewModelModuleViewModelModuleClosure1x3 : (Scope, ParametersHolder) -> SignUpSuccessfullViewModel {
    /**
     * The ParametersHolder is accepted only to satisfy the definition signature.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SignUpSuccessfullViewModel =
        SignUpSuccessfullViewModel(
            scope.get<SignUpSuccesfulRepository>()
        )
}
