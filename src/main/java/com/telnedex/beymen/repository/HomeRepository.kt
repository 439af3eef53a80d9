package com.telnedex.beymen.repository

import com.telnedex.beymen.data.remote.factories.CategoryFactory
import com.telnedex.beymen.data.remote.factories.ProductFactory
import com.telnedex.beymen.data.remote.factories.UserFactory
import javax.inject.Inject

/**
 * The injected factories are held but no method uses them yet.
 */
class HomeRepository @Inject constructor(
    private val categoryFactory: CategoryFactory,
    private val productFactory: ProductFactory,
    private val userFactory: UserFactory

) {


}
