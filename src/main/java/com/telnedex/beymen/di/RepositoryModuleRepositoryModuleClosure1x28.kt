/*
 * Assembles a HomeActRepository for Koin from six collaborators, five remote factories and an
 * SfSettingService, each resolved by type from the scope given to invoke. Every lookup runs before
 * the constructor is called.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.data.remote.factories.BKMTestFactory
import com.telnedex.beymen.data.remote.factories.CartFactory
import com.telnedex.beymen.data.remote.factories.ForceUpdateFactory
import com.telnedex.beymen.data.remote.factories.PrcCustomerFactory
import com.telnedex.beymen.data.remote.factories.UserFactory
import com.telnedex.beymen.repository.HomeActRepository
import com.telnedex.beymen.v2.data.service.SfSettingService
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x28 : Function2<Scope, ParametersHolder, HomeActRepository> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): HomeActRepository {
        val forceUpdateFactory = scope.get<ForceUpdateFactory>()
        val cartFactory = scope.get<CartFactory>()
        val bkmTestFactory = scope.get<BKMTestFactory>()
        val userFactory = scope.get<UserFactory>()
        val sfSettingService = scope.get<SfSettingService>()
        val sfService = scope.get<PrcCustomerFactory>()

        // The arguments are positional, so their order must match HomeActRepository's constructor.
        // If any of the six lookups above fails, construction stops before this line is reached.
        return HomeActRepository(forceUpdateFactory,cartFactory,bkmTestFactory,userFactory,sfSettingService,sfService)
    }
}
