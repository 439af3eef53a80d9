/*
 * Loads categories by passing the parameterless service call as a lambda to sendRequest, which
 * receives false as its second argument.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.v2.data.service.CategoryService
import com.telnedex.beymen.v2.data.util.network.sendRequest
import javax.inject.Inject

class CategoriesRepositoryImpl @Inject constructor(
    val categoryService: CategoryService
) : CategoriesRepository {

    fun getCategories() = sendRequest({ categoryService.getCategories() }, false)

}
