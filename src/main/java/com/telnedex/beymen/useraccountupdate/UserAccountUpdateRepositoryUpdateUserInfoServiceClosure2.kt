/*
 * Suspend lambda that captures one update model and sends it through the repository's UserFactory.
 * Each invoke resends that same captured model.
 */
package com.telnedex.beymen.useraccountupdate

import com.telnedex.beymen.model.RequestUpdateUserModel

internal class UserAccountUpdateRepositoryUpdateUserInfoServiceClosure2(
    private val repository: UserAccountUpdateRepository,
    private val updateUserModel: RequestUpdateUserModel
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = repository.userFactory.updateUserInfo(updateUserModel)
}
