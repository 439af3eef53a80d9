package com.telnedex.beymen.repository

import com.telnedex.beymen.data.remote.factories.CategoryFactory
import com.telnedex.beymen.data.remote.factories.ProductFactory

/**
 * Holds both factories but defines no calls of its own.
 */
class CategoryRepository(val categoryFactory: CategoryFactory, val productFactory: ProductFactory)
