/*
 * Captures an update-password request. When invoked, it suspends on the repository's UserFactory
 * forceChangePassword call and returns its result typed as Any?.
 */
package com.telnedex.beymen.updatePassword

import com.telnedex.beymen.model.request.updatePassword.UpdatePasswordRequestModel

internal class UpdatePasswordRepositoryUpdatePasswordClosure2(
    private val repository: UpdatePasswordRepository,
    private val updatePasswordRequestModel: UpdatePasswordRequestModel
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = repository.userFactory.forceChangePassword(updatePasswordRequestModel)
}
