/*
 * Holds one file entry. Gson accepts both PascalCase and lowerCamel keys, and kotlinx
 * serialization can also encode it under the property names.
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Files(
    @SerializedName(alternate = ["id"], value = "Id")
    val id: Int? = null,
    @SerializedName(alternate = ["filePath"], value = "FilePath")
    var filePath: String? = null,
    @SerializedName(alternate = ["displayOrder"], value = "DisplayOrder")
    var displayOrder: Int? = null,
    @SerializedName(alternate = ["fileName"], value = "FileName")
    var fileName: String? = null,
    @SerializedName(alternate = ["fileType"], value = "FileType")
    var fileType: Int? = null
)
