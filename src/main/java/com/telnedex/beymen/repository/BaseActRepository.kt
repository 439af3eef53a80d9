/*
 * Only holds the login and BKM test factories as public properties; it has no methods.
 */
package com.telnedex.beymen.repository

import com.telnedex.beymen.data.remote.factories.BKMTestFactory
import com.telnedex.beymen.data.remote.factories.LogInFactory

class BaseActRepository(
    val logInFactory: LogInFactory,
    val bkmFactory: BKMTestFactory
) {
}
