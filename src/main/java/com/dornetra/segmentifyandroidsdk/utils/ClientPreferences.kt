package com.dornetra.segmentifyandroidsdk.utils

import android.content.Context
import java.util.UUID

/**
 * The ids the SDK keeps on the device: the user's id (a random one until the app names the user)
 * and the id of the current session.
 */
class ClientPreferences(context: Context) {
    private val preferences = context.getSharedPreferences("dornetra_client", Context.MODE_PRIVATE)

    val sessionId: String = UUID.randomUUID().toString()

    fun getUserId(): String = preferences.getString(KEY_USER_ID, null)
        ?: UUID.randomUUID().toString().also { setUserId(it) }

    fun setUserId(userId: String) {
        preferences.edit().putString(KEY_USER_ID, userId).apply()
    }

    private companion object {
        const val KEY_USER_ID = "user_id"
    }
}
