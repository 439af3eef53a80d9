/*
 * Holds one app-wide ExoPlayer, built from the application context on first request and set to
 * loop the current item. Assigning null to player makes the next getPlayer call build a fresh one.
 */
package com.telnedex.beymen.v2.analytics

import android.content.Context
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ExoPlayerManager @Inject constructor(
    @param:ApplicationContext private val appContext: Context
) {

    // Its JVM getter is renamed so it does not clash with getPlayer() below.
    @get:JvmName("getCurrentPlayer")
    var player: ExoPlayer? = null

    fun getPlayer(): ExoPlayer {
        if (player == null) {
            player = ExoPlayer.Builder(appContext).build().apply {
                repeatMode = Player.REPEAT_MODE_ONE
            }
        }
        return player!!
    }

}
