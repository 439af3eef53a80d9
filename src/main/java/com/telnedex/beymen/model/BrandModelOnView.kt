/*
 * Holds a brand row for display; name and apiUrl default to empty.
 */
package com.telnedex.beymen.model

import android.text.SpannableString

data class BrandModelOnView(

    var name: String? = "",

    var isKey: Boolean = false,

    var apiUrl: String? = "",

    var spanName: SpannableString? = null
)
