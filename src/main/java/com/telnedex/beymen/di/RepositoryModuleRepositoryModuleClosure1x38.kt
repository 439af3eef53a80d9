/*
 * Supplies Koin with a CustomerValidateRepository built around a UserFactory taken from the scope
 * given to invoke.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.data.remote.factories.UserFactory
import com.telnedex.beymen.ui.customervalidate.CustomerValidateRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x38 : Function2<Scope, ParametersHolder, CustomerValidateRepository> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): CustomerValidateRepository {
        // A missing UserFactory definition makes Koin throw here, before the constructor runs.
        val userFactory = scope.get<UserFactory>()
        return CustomerValidateRepository(userFactory)
    }
}
