/*
 * Overrides back so that, when this activity is alone in its task, it opens home in a new task and
 * finishes instead of leaving the app; in every other case back behaves as usual.
 */
package com.telnedex.beymen.activity

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle

open class DeeplinkBaseActivity : BaseActivity(){

    override fun getLayoutResId(): Int {
        return TODO("Not yet implemented")
    }

    override fun setupActivity(bundle: Bundle?) {
        TODO("Not yet implemented")
    }

    override fun onBackPressed() {
        val manager = (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        var shouldCallBackPress = false
        // Index 0 is taken as the current task, because the list is ordered most recent first.
        val runningTasks = manager.getRunningTasks(10)
        // When this is the only activity left in the task, open the home screen instead of leaving the app
        if (runningTasks.size > 0 && runningTasks[0].numActivities == 1) {
            if (runningTasks[0].topActivity!!.className == javaClass.name
            ) {
                NavigationHelper.openHomeNewTask(this@DeeplinkBaseActivity)
                finish()
            } else {
                shouldCallBackPress = true
            }
        } else {
            shouldCallBackPress = true
        }
        if (shouldCallBackPress) {
            super.onBackPressed()
        }
    }
}
