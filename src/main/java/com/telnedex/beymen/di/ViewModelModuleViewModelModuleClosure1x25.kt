/*
 * Koin definition that returns a WebViewWithCssViewModel built through its no-argument constructor
 * after resolving a WebViewWithCssRepository from the scope; parameters are ignored.
 */
package com.telnedex.beymen.di

import androidx.lifecycle.MutableLiveData
import com.telnedex.beymen.repository.WebViewWithCssRepository
import com.telnedex.beymen.viewmodel.WebViewWithCssViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelModuleViewModelModuleClosure1x25 : Function2<Scope, ParametersHolder, WebViewWithCssViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WebViewWithCssViewModel {
        // Resolution runs before construction, so a missing repository definition aborts the call
        // with a Koin exception.
        val repository: WebViewWithCssRepository = scope.get()
        val model = WebViewWithCssViewModel()
        // Live data instance is created but not kept
        MutableLiveData<Any?>()
        return model
    }
}
