/*
 * Maps the JSON "MenuList" key onto categories, a CategoryModel list that stays null when missing.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.model.CategoryModel

data class CategoryListResponseModel(
    @SerializedName(value = "MenuList")
    var categories: ArrayList<CategoryModel>? = null
)
