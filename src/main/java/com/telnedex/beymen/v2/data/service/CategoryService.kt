/*
 * Declares Retrofit suspend calls for the category list and for the brands under one category,
 * each reply wrapped in BaseResponseModelV2.
 */
package com.telnedex.beymen.v2.data.service

import com.telnedex.beymen.model.BrandResponseModel
import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import com.telnedex.beymen.v2.data.model.response.categories.CategoriesResponseModel
import retrofit2.http.GET
import retrofit2.http.Query

/*
 * Api for Category
 */
interface CategoryService {

    @GET("api/mbCategory/Categories")
    suspend fun getCategories() : BaseResponseModelV2<CategoriesResponseModel>

    /**
     * categoryId is a non-null Int, so the categoryId query value is sent on every call.
     */
    @GET("api/mbcategory/brands")
    suspend fun getBrands(
        @Query("categoryId") categoryId: Int
    ): BaseResponseModelV2<List<BrandResponseModel>>
}
