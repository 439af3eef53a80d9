/*
 * Keeps one in-memory list of recent favourite changes, mirrored in client preferences and exposed
 * as a read-only StateFlow. addAction puts the new action first and drops earlier ones for the
 * same product. For logged-in users it also drops entries older than five minutes, then restarts a
 * timer that empties both lists after five idle minutes. Guest entries never expire.
 * getValidFavoriteActions and isNotExpired apply the same age rule when reading.
 */
package com.telnedex.beymen.v2.presentation.utils

import com.telnedex.beymen.BeymenApplication
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@Singleton
object FavoriteActionTracker {
    val mutableFavoriteActions = MutableStateFlow<List<FavoriteAction>>(emptyList())
    val favoriteActions: StateFlow<List<FavoriteAction>> = mutableFavoriteActions.asStateFlow()

    /**
     * Wall-clock millis of the latest logged-in addAction; the pending job compares against it
     * before clearing.
     */
    var lastActionTime: Long = 0
    var pendingJob: Job? = null

    /**
     * 5 * 60 * 1000 = 300000 ms, used both as the age limit and as the clear timer's delay.
     */
    val expiryMillis = (5 * 60 * 1000).toLong()

    /**
     * Used both to write createdAt and to parse it back; with strict parsing, a string that does
     * not match this pattern counts as expired.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSXXX", Locale("tr"))
        .apply { isLenient = false }

    /**
     * Restores saved actions on first access, dropping entries older than expiryMillis for
     * logged-in users.
     */
    init {
        BeymenApplication.getClientPreferences().getFavoriteActions()?.let { saved ->
            val userIsLoggedIn = BeymenApplication.getClientPreferences().getUser() != null
            mutableFavoriteActions.value = if (userIsLoggedIn) saved.filter { isNotExpired(it.createdAt) } else saved
        }
    }

    fun addAction(
        productId: Int,
        productFavoriteId: Int?,
        productSizeFavoriteId: Int?,
        operation: FavoriteOperation?
    ) {
        val now = System.currentTimeMillis()
        val createdAt = dateFormat.format(Date())
        val newAction = FavoriteAction(productId, productFavoriteId, operation?.value, productSizeFavoriteId, createdAt)

        val userIsLoggedIn = BeymenApplication.getClientPreferences().getUser() != null

        if (!userIsLoggedIn) {
            // Guests: replace any earlier action for the same product, without expiry filtering
            val current = mutableFavoriteActions.value
            mutableFavoriteActions.value = listOf(newAction) + current.filterNot { it.productId == productId }
            // The preferences copy is rewritten only when a saved list already exists.
            BeymenApplication.getClientPreferences().getFavoriteActions()?.let { saved ->
                BeymenApplication.getClientPreferences().setFavoriteActions(listOf(newAction) + saved.filterNot { it.productId == productId })
            }
            return
        }

        // Logged-in users: keep only non-expired actions and schedule a reset after the expiry period
        val current = mutableFavoriteActions.value
        mutableFavoriteActions.value = (listOf(newAction) + current.filterNot { it.productId == productId })
            .filter { isNotExpired(it.createdAt) }

        BeymenApplication.getClientPreferences().getFavoriteActions()?.let { saved ->
            val filteredSaved = saved.filter { isNotExpired(it.createdAt) }
            BeymenApplication.getClientPreferences().setFavoriteActions(
                listOf(newAction) + filteredSaved.filterNot { it.productId == productId }
            )
        }

        lastActionTime = now
        // Only the latest action's job survives, so the clear moves to five minutes after each new
        // action.
        pendingJob?.cancel()

        pendingJob = CoroutineScope(Dispatchers.Default).launch {
            delay(expiryMillis)
            // Example: last action at t=0 and the job wakes at t=300000, so 300000 ≥ 300000 and
            // both lists are emptied.
            if (System.currentTimeMillis() - lastActionTime >= expiryMillis) {
                val emptyList = emptyList<FavoriteAction>()
                mutableFavoriteActions.value = emptyList
                BeymenApplication.getClientPreferences().setFavoriteActions(emptyList)
            }
        }
    }

    fun getValidFavoriteActions(): List<FavoriteAction> {
        return if (BeymenApplication.getClientPreferences().getUser() == null) {
            mutableFavoriteActions.value
        } else {
            mutableFavoriteActions.value.filter { isNotExpired(it.createdAt) }
        }
    }

    /**
     * An entry stamped 10:00:00.000 is still valid at 10:05:00.000, the exact cutoff, and expired
     * one millisecond later; null, empty or unparsable strings return false.
     */
    fun isNotExpired(dateTimeStr: String?): Boolean {
        if (dateTimeStr == null || dateTimeStr.isEmpty()) return false
        return try {
            val date = dateFormat.parse(dateTimeStr) ?: return false
            date.time >= System.currentTimeMillis() - expiryMillis
        } catch (e: Exception) {
            false
        }
    }
}
