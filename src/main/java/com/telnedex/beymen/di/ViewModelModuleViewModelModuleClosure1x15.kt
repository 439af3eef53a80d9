/*
 * Koin definition that builds a PageViewModel from the PageRepository resolved in the scope and
 * returns it; the injection parameters are not read.
 */
package com.telnedex.beymen.di

import androidx.lifecycle.MutableLiveData
import com.telnedex.beymen.repository.PageRepository
import com.telnedex.beymen.viewmodel.PageViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelModuleViewModelModuleClosure1x15 : Function2<Scope, ParametersHolder, PageViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PageViewModel {
        // Resolution happens before construction, so a missing repository definition fails the
        // whole call.
        val repository: PageRepository = scope.get()
        val model = PageViewModel(repository)
        // Live data instances are created but not kept
        MutableLiveData<Any?>()
        MutableLiveData<Any?>()
        MutableLiveData<Any?>()
        return model
    }
}
