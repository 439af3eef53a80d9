package com.telnedex.beymen.repository

import com.telnedex.beymen.data.remote.factories.CategoryFactory

/**
 * This exposes the factory only.
 */
class BrandRepository (
    val categoryFactory: CategoryFactory
)
