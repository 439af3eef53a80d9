/*
 * Builds an InstallmentOptionRepository for Koin from a CartFactory resolved by type out of the
 * supplied scope.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.data.remote.factories.CartFactory
import com.telnedex.beymen.ui.productDetails.installmentOption.InstallmentOptionRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x35 : Function2<Scope, ParametersHolder, InstallmentOptionRepository> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): InstallmentOptionRepository {
        // The repository gets whatever CartFactory instance Koin returns, so sharing of that
        // factory follows its own registration.
        val cartFactory = scope.get<CartFactory>()
        return InstallmentOptionRepository(cartFactory)
    }
}
