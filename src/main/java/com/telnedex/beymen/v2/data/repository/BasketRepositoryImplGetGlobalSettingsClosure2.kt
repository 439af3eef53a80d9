/*
 * Runs the global settings request as a no-argument suspend call on the held repository.
 */
package com.telnedex.beymen.v2.data.repository

internal class BasketRepositoryImplGetGlobalSettingsClosure2(
    private val impl: BasketRepositoryImpl
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = impl.settingService.getGlobalSettings()
}
