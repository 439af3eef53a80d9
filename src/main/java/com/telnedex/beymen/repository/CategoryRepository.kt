/*
 * Loads the category menu from CategoryFactory as a StatusModel around a BaseResponseModel of
 * CategoryListResponseModel.
 */
package com.telnedex.beymen.repository

import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.data.remote.factories.CategoryFactory
import com.telnedex.beymen.data.remote.factories.ProductFactory
import com.telnedex.beymen.data.safeApiCall
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.CategoryListResponseModel

/**
 * Holds both factories; the category menu is read through categoryFactory.
 */
class CategoryRepository(val categoryFactory: CategoryFactory, val productFactory: ProductFactory) {

    /**
     * The declared return type pins the wrapper shape that callers unpack.
     */
    suspend fun getCategories(): StatusModel<BaseResponseModel<CategoryListResponseModel>> =
        safeApiCall { categoryFactory.getCategories() }
}
