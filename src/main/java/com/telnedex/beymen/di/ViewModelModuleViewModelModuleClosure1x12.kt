package com.telnedex.beymen.di

import androidx.lifecycle.MutableLiveData
import com.telnedex.beymen.repository.HomeRepository
import com.telnedex.beymen.viewmodel.HomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for HomeViewModel, built on the HomeRepository from the scope; the injection
 * parameters are ignored.
 */
internal object ViewModelModuleViewModelModuleClosure1x12 : Function2<Scope, ParametersHolder, HomeViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeViewModel {
        // HomeRepository must be resolvable here. Otherwise creation fails before HomeViewModel is
        // built.
        val repository: HomeRepository = scope.get()
        val model = HomeViewModel(repository)
        // Live data instances are created but not kept
        MutableLiveData<Any?>()
        MutableLiveData<Any?>()
        MutableLiveData<Any?>()
        MutableLiveData<Any?>()
        MutableLiveData<Any?>()
        return model
    }
}
