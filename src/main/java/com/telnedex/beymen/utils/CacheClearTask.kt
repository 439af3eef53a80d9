package com.telnedex.beymen.utils

import android.app.Activity
import android.util.Log
import com.bumptech.glide.Glide

/**
 * Mode 0 clears the disk cache then schedules mode 1 on the UI thread; any other mode clears
 * memory only.
 */
class CacheClearTask(private val activity: Activity, private val mode : Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                // Disk cache, must run on a background thread
                Log.i("GLIDE CACHES", "Clear Caches")
                val glide = Glide.get(activity)
                glide.clearDiskCache()

                // clearMemory must run on the main thread, so the second stage is posted via
                // runOnUiThread.
                activity.runOnUiThread(CacheClearTask(activity,1))
            }

            else -> {
                // Memory caches, must run on the main thread
                val glide = Glide.get(activity)
                glide.clearMemory()
            }
        }
    }

}
