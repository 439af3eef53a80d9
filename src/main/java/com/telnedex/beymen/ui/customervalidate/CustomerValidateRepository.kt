package com.telnedex.beymen.ui.customervalidate

import com.telnedex.beymen.data.remote.factories.UserFactory

/**
 * Repository of the customer validation screen; it holds the user factory that Koin hands in.
 */
class CustomerValidateRepository(val userFactory: UserFactory)
