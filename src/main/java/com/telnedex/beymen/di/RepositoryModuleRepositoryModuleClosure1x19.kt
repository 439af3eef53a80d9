/*
 * Provides an OnlineGMCRepository to Koin's factory binding, with its one constructor argument
 * resolved through scope.get() from the parameter's declared type.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.onlinegmc.OnlineGMCRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RepositoryModuleRepositoryModuleClosure1x19(arity: Int) : Lambda<OnlineGMCRepository>(arity),
    Function2<Scope, ParametersHolder, OnlineGMCRepository> {
    /**
     * Returns a fresh repository on each call.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): OnlineGMCRepository = OnlineGMCRepository(scope.get())

    companion object {
        @JvmField
        val INSTANCE = RepositoryModuleRepositoryModuleClosure1x19(2)
    }
}
