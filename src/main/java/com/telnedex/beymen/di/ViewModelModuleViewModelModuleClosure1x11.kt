package com.telnedex.beymen.di

import androidx.lifecycle.MutableLiveData
import com.telnedex.beymen.repository.StoreStockRepository
import com.telnedex.beymen.v2.data.repository.StoreCheckInStoreRepositoryImpl
import com.telnedex.beymen.viewmodel.StoreStockViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for StoreStockViewModel, built on the store stock service.
 */
internal object ViewModelModuleViewModelModuleClosure1x11 : Function2<Scope, ParametersHolder, StoreStockViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StoreStockViewModel {
        // StoreStockRepository must still be declared, or this lookup throws before the model is
        // created.
        val repository: StoreStockRepository = scope.get()
        val model = StoreStockViewModel(StoreCheckInStoreRepositoryImpl(scope.get()))
        // Live data instances are created but not kept
        MutableLiveData<Any?>()
        MutableLiveData<Any?>()
        return model
    }
}
