/*
 * Provides Koin with a HopiRepository wired to a CartFactory resolved from the current scope.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.data.remote.factories.CartFactory
import com.telnedex.beymen.repository.HopiRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x29 : Function2<Scope, ParametersHolder, HopiRepository> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): HopiRepository {
        val cartFactory = scope.get<CartFactory>()
        // Construction happens only after the lookup, so a missing CartFactory definition stops
        // the call before any repository exists.
        return HopiRepository(cartFactory)
    }
}
