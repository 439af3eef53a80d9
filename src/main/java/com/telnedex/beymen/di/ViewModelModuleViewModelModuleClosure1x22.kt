/*
 * Koin definition for RebateCardViewModel: it resolves a RebateCardRepository from the scope, then
 * builds the view model through its no-argument constructor and returns it, ignoring the
 * parameters.
 */
package com.telnedex.beymen.di

import androidx.lifecycle.MutableLiveData
import com.telnedex.beymen.repository.RebateCardRepository
import com.telnedex.beymen.viewmodel.RebateCardViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelModuleViewModelModuleClosure1x22 : Function2<Scope, ParametersHolder, RebateCardViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RebateCardViewModel {
        // The lookup still fails the call if no such repository is registered.
        val repository: RebateCardRepository = scope.get()
        val model = RebateCardViewModel()
        // Live data instances are created but not kept
        MutableLiveData<Any?>()
        MutableLiveData<Any?>()
        return model
    }
}
