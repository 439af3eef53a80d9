/*
 * Creates a BrandViewModel for Koin from the BrandRepository resolved in the scope, using a block
 * body instead of a single expression.
 */
package com.telnedex.beymen.di

import androidx.lifecycle.MutableLiveData
import com.telnedex.beymen.repository.BrandRepository
import com.telnedex.beymen.viewmodel.BrandViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ViewModelModuleViewModelModuleClosure1x32 : (Scope, ParametersHolder) -> BrandViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BrandViewModel {
        // The typed local lets scope.get infer BrandRepository without an explicit type argument.
        val brandRepository: BrandRepository = scope.get()
        val model = BrandViewModel(brandRepository)
        MutableLiveData<Any>()
        return model
    }
}
