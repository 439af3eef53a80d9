/*
 * Supplies Koin with a factory that creates a WebViewWithDataViewModel from the
 * WebViewWithDataRepository resolved in the requesting scope.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.repository.WebViewWithDataRepository
import com.telnedex.beymen.viewmodel.WebViewWithDataViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ViewModelModuleViewModelModuleClosure1x26 : (Scope, ParametersHolder) -> WebViewWithDataViewModel {
    /**
     * The parameter holder is ignored, and Koin throws if no repository definition can be reached
     * from this scope.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): WebViewWithDataViewModel =
        WebViewWithDataViewModel(
            scope.get<WebViewWithDataRepository>()
        )
}
