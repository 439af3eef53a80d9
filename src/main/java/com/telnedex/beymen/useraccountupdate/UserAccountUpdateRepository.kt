package com.telnedex.beymen.useraccountupdate

import com.telnedex.beymen.data.remote.factories.UserFactory
import com.telnedex.beymen.repository.BaseRepository

/**
 * Holds the UserFactory publicly so the service closures can call it directly.
 */
class UserAccountUpdateRepository(
    val userFactory: UserFactory
) : BaseRepository(userFactory) {}
