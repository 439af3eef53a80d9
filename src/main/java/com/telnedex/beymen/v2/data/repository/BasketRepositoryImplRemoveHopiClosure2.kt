/*
 * Runs the Hopi removal as a no-argument suspend call on the held repository.
 */
package com.telnedex.beymen.v2.data.repository

internal class BasketRepositoryImplRemoveHopiClosure2(
    private val impl: BasketRepositoryImpl
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = impl.hopiService.removeHopiInfo()
}
