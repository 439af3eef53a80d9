/*
 * Captures a mail address and password. When invoked, it suspends on the repository's LogInFactory
 * logIn call and returns its result.
 */
package com.telnedex.beymen.updatePassword

internal class UpdatePasswordRepositoryLoginClosure2(
    private val repository: UpdatePasswordRepository,
    private val userMail: String,
    private val password: String
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = repository.logInFactory.logIn(userMail, password)
}
