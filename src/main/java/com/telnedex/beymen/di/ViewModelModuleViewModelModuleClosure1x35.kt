/*
 * Koin definition for OneCardInfoViewModel, supplied with the OneCardInfoRepository that the scope
 * resolves.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.ui.productDetails.oneCard.OneCardInfoRepository
import com.telnedex.beymen.ui.productDetails.oneCard.OneCardInfoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ViewModelModuleViewModelModuleClosure1x35 : (Scope, ParametersHolder) -> OneCardInfoViewModel {
    /**
     * The parameter holder is unused here, and the repository is the view model's sole constructor
     * argument.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OneCardInfoViewModel =
        OneCardInfoViewModel(
            scope.get<OneCardInfoRepository>()
        )
}
