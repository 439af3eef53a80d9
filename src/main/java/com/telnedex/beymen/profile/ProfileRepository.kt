/*
 * Gives the profile screen its network calls: the one-card check, full user info and logout.
 * safeApiCall wraps each one into a status result. The user factory also goes to BaseRepository,
 * which adds customer-verification calls on the same factory.
 */
package com.telnedex.beymen.profile

import com.telnedex.beymen.data.remote.factories.DeeplinkFactory
import com.telnedex.beymen.data.remote.factories.LogInFactory
import com.telnedex.beymen.data.remote.factories.OneCardFactory
import com.telnedex.beymen.data.remote.factories.UserFactory
import com.telnedex.beymen.data.safeApiCall
import com.telnedex.beymen.repository.BaseRepository

/**
 * userFactory is passed to the base class as well, so both layers call the same instance.
 */
class ProfileRepository(val userFactory: UserFactory,
                        private val logInFactory: LogInFactory,
                        private val deeplinkFactory: DeeplinkFactory,
                        private val oneCardFactory: OneCardFactory
) : BaseRepository(userFactory) {
    suspend fun checkOneCard() = safeApiCall { oneCardFactory.checkOneCard() }

    suspend fun getAllUserInfo() = safeApiCall { userFactory.getAllUserInfo() }

    suspend fun logout() = safeApiCall { logInFactory.logout() }
}
