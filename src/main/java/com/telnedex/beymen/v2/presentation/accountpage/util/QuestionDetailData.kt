/*
 * Bundles one product question with its answer, times and seller codes as a Parcelable so it fits
 * in a Bundle.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuestionDetailData(
    val productId: Long? = null,
    val brandName: String? = null,
    val productName: String? = null,
    val question: String? = null,
    val questionTime: String? = null,
    val answer: String? = null,
    val answerTime: String? = null,
    val externalSystemCode: String? = null,
    val sellerCode: String? = null,
    val acceptNewQuestions: Boolean? = null,
    val messageId: Int? = null
): Parcelable
