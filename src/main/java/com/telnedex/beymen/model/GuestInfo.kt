/*
 * Guest contact details (name, email, cell phone) serialized by Gson.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

/**
 * A plain class, so it gets no generated equals or copy.
 */
class GuestInfo(
    @SerializedName("FullName")
    var fullName: String?,
    @SerializedName("Email")
    var email: String?,
    @SerializedName("CellPhone")
    var cellPhone: String?,
)
