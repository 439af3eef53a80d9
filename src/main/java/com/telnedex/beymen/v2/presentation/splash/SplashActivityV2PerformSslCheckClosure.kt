/*
 * Runs inside whichever coroutine launches it, so resolvePins executes on that caller's dispatcher
 * and only the failure path switches threads.
 */
package com.telnedex.beymen.v2.presentation.splash

import android.content.Intent
import android.util.Log
import com.telnedex.beymen.data.remote.ssl.SslPinManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks the SSL pins and opens [SSLErrorActivity] on the main thread when they cannot be resolved.
 */
internal class SplashActivityV2PerformSslCheckClosure(
    private val activity: SplashActivityV2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!SslPinManager.resolvePins()) {
            // Launching an activity has to happen on the main thread, whatever dispatcher invoked
            // this block.
            withContext(Dispatchers.Main) {
                Log.e("SplashActivityV2", "SSL pin resolution failed \u2014 showing error screen")
                activity.startActivity(Intent(activity, SSLErrorActivity::class.java))
            }
        }
    }
}
