/*
 * Koin definition returning a DeeplinkViewModel made with its no-argument constructor after a
 * DeeplinkRepository is resolved from the scope; injection parameters are not read.
 */
package com.telnedex.beymen.di

import androidx.lifecycle.MutableLiveData
import com.telnedex.beymen.repository.DeeplinkRepository
import com.telnedex.beymen.viewmodel.DeeplinkViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelModuleViewModelModuleClosure1x23 : Function2<Scope, ParametersHolder, DeeplinkViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeeplinkViewModel {
        // Koin throws here when the scope has no DeeplinkRepository definition, so the view model
        // is never built.
        val repository: DeeplinkRepository= scope.get()
        val model = DeeplinkViewModel()
        // Live data instance is created but not kept
        MutableLiveData<Any?>()
        return model
    }
}
