/*
 * Sends wishlist and cart events through the Facebook app events logger. Each log call first
 * pushes the stored user's hashed profile through sendUserData. It then builds a bundle with a
 * one-item JSON content list, product type and TRY currency, and logs it with the given value.
 */
package com.telnedex.beymen.v2.analytics

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import com.google.gson.Gson
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.FacebookEventsModel
import com.telnedex.beymen.model.UserModel
import com.telnedex.beymen.v2.presentation.accountpage.screens.formatDate
import com.telnedex.beymen.v2.presentation.utils.hashWithSHA256
import java.util.Locale

object FacebookManagerV2 {

    /**
     * Gson turns the list into a JSON array with one object per item.
     */
    fun contentToJson(items: ArrayList<*>): String {
        val gson = Gson()
        return gson.toJson(items)
    }

    /**
     * A null value skips the event, but the user data has already been sent by then.
     */
    fun logAddToWishlist(context: Context, productId: Int, value: Double?) {
        val logger = AppEventsLogger.newLogger(context)

        val contentItems = ArrayList<FacebookEventsModel>().apply {
            add(FacebookEventsModel(productId.toString(), 1))
        }

        val user = BeymenApplication.getClientPreferences().getUser()
        user?.let { sendUserData(it) }

        val parameters = Bundle().apply {
            putString("fb_content", contentToJson(contentItems))
            putString("fb_content_type", "product")
            putString("fb_currency", "TRY")
        }

        value?.let {
            logger.logEvent("fb_mobile_add_to_wishlist", it, parameters)
        }
    }

    /**
     * Same flow as logAddToWishlist; only the event name differs.
     */
    fun logAddToCart(
        context: Context,
        productId: Int,
        value: Double?
    ) {
        val logger = AppEventsLogger.newLogger(context)

        val contentItems = ArrayList<FacebookEventsModel>().apply {
            add(FacebookEventsModel(productId.toString(), 1))
        }

        val user = BeymenApplication.getClientPreferences().getUser()
        user?.let { sendUserData(it) }

        val parameters = Bundle().apply {
            putString("fb_content", contentToJson(contentItems))
            putString("fb_content_type", "product")
            putString("fb_currency", "TRY")
        }

        value?.let {
            logger.logEvent("fb_mobile_add_to_cart", it, parameters)
        }
    }
    /**
     * Email is trimmed and lowercased before hashing so differently typed copies hash alike; a
     * null email stays null. Gender maps "1" to "m", "3" to "f" and anything else, null included,
     * to "". A null birthday is formatted from "".
     */
    fun sendUserData(user: UserModel) {
        val facebookEmail = user.email?.trim()?.lowercase(Locale.ROOT)?.let { hashWithSHA256(it) }
        val facebookPhone = hashWithSHA256(user.getCellPhoneNumberWithCode())
        val facebookGender =
            if (user.genderID == "1") "m" else if (user.genderID == "3") "f" else ""

        val facebookFirstName = user.firstName
        val facebookLastName = user.lastName
        val facebookBirthday = (user.birthday ?: "").formatDate()
        // Only the first six fields are filled; the last four are passed as null.
        AppEventsLogger.setUserData(
            facebookEmail,
            facebookFirstName,
            facebookLastName,
            facebookPhone,
            facebookBirthday,
            facebookGender,
            null,
            null,
            null,
            null
        )
        //Facebook User Data Ends

        user.ID?.let {
            // The user id goes out as the MD5 hex of its trimmed lowercase form, not as plain
            // text.
            AppEventsLogger.setUserID(FirebaseManagerV2.md5Hex(it.trim().lowercase(Locale.ROOT)))
        }
    }
}
