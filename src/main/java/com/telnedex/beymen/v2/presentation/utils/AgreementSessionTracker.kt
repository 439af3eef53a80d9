/*
 * Counts agreement sessions in private shared preferences. trackSession raises a stored counter
 * and refreshes a stored timestamp when at least 30 minutes have passed since that timestamp or
 * when a click is reported. getSessionAgreementCount reads the counter, which starts at zero.
 */
@file:JvmName("AgreementSessionTracker")

package com.telnedex.beymen.v2.presentation.utils

import android.content.Context

private const val PREF_NAME = "agreement_session"
private const val LAST_BACKGROUND_DATE = "agreement_last_background_date"
private const val SESSION_AGREEMENT_COUNT = "session_agreement_count"
private const val SESSION_TIMEOUT_MILLIS = 30 * 60 * 1000L // 30 minutes

fun trackSession(ctx: Context, isAgreementClicked: Boolean) {
    var sessionAgreementCount = getSessionAgreementCount(ctx)

    val lastBackground = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        .getLong(LAST_BACKGROUND_DATE, 0L)

    // A missing timestamp reads as 0, so the first call always counts. Example: with a timestamp
    // stored at 10:00, a call at 10:20 without a click leaves both values unchanged, while a call
    // at 10:31 raises the count.
    if (System.currentTimeMillis() - lastBackground >= SESSION_TIMEOUT_MILLIS || isAgreementClicked) {
        ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .edit()
            .putLong(LAST_BACKGROUND_DATE, System.currentTimeMillis())
            .apply()
        sessionAgreementCount++
    }

    // The count is written on every call and stays the same when no new session began.
    ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        .edit()
        .putLong(SESSION_AGREEMENT_COUNT, sessionAgreementCount)
        .apply()
}

fun getSessionAgreementCount(ctx: Context): Long {
    return ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        .getLong(SESSION_AGREEMENT_COUNT, 0L)
}
