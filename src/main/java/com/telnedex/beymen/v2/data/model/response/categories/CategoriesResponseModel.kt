/*
 * Wraps the category list that Gson reads from the MenuList key.
 */
package com.telnedex.beymen.v2.data.model.response.categories

import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.model.CategoryModel

data class CategoriesResponseModel(
    @SerializedName("MenuList")
    var categories: List<CategoryModel>? = null
)
