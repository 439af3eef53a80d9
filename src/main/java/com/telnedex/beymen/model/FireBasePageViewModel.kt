/*
 * Gathers a required screen name plus optional user, category, brand, seller, season and
 * previous-screen values describing one page view.
 */
package com.telnedex.beymen.model

import com.telnedex.beymen.model.responses.UserPropertyResponse

data class FireBasePageViewModel(
    val screenName: String,
    var userModel: UserModel? = null,
    var userProperty: UserPropertyResponse? = null,
    var productMainCategory: String? = null,
    var breadCrumbCategory: String? = null,
    var brand: String? = null,
    var productSeller: String? = null,
    var productSeason: String? = null,
    var previousScreen: String? = null,
)
