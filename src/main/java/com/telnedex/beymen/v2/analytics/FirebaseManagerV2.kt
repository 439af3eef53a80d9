/*
 * Holds the shared FirebaseAnalytics instance and helpers for other analytics code: a local
 * timestamp, MD5 hex hashing and BigDataManager access. An object has no constructor injection, so
 * BigDataManager comes from a Hilt entry point, looked up lazily on the first getBigDataManager
 * call.
 */
package com.telnedex.beymen.v2.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.v2.analytics.bigdata.BigDataManager

object FirebaseManagerV2 {

    @dagger.hilt.EntryPoint
    @dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
    interface BigDataManagerEntryPoint {
        fun getBigDataManager(): BigDataManager
    }

    private val bigDataManagerLazy: Lazy<BigDataManager> = lazy {
        dagger.hilt.android.EntryPointAccessors.fromApplication(
            BeymenApplication.appContext,
            BigDataManagerEntryPoint::class.java
        ).getBigDataManager()
    }
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(BeymenApplication.appContext)
    var bundle: Bundle = Bundle()
    private var itemBundle: Bundle = Bundle()

    fun getBigDataManager(): BigDataManager = bigDataManagerLazy.value

    fun currentTimestamp(): String {
        // Day.month.year hour:minute:second on a 24-hour clock, in the default zone.
        return java.time.LocalDateTime.now()
            .format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:"+"ss"))
    }

    fun md5Hex(input: String): String {
        val md = java.security.MessageDigest.getInstance("MD5")
        val digest = md.digest(input.toByteArray(Charsets.UTF_8))
        // The 16-byte digest gives 32 lowercase hex characters; "%02x" keeps leading zeros, so
        // byte 0x0a becomes "0a".
        return digest.joinToString("") { "%02x".format(it) }
    }
}
