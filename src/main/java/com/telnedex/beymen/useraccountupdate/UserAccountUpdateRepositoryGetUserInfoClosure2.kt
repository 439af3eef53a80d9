/*
 * Suspend lambda that fetches all user info from the repository's UserFactory and returns it
 * untyped.
 */
package com.telnedex.beymen.useraccountupdate

internal class UserAccountUpdateRepositoryGetUserInfoClosure2(
    private val repository: UserAccountUpdateRepository
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = repository.userFactory.getAllUserInfo()
}
