/*
 * Parcelable homepage model for one social media post, holding media, link, user, like and comment
 * counts kept as strings, caption, creation time and optional linked products.
 */
package com.telnedex.beymen.v2.data.model.response.homepage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SocialMediaPostResponseModel(
    val scode: String,
    val media_type: String,
    val media: String,
    val media2: String?,
    val video: String?,
    val insta_link: String,
    val insta_user: String,
    val like_count: String,
    val comment_count: String?,
    val caption_txt: String,
    val created_time: String,
    val products: List<SocialMediaProducts>?
) : Parcelable
