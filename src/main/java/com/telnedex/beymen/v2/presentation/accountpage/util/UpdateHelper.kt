/*
 * Decides whether the app should offer an update and reports the answer through a callback. Huawei
 * devices that also have the AppGallery update class go through reflection; every other device
 * asks the Play Core update manager. On the Play path the check runs on the IO dispatcher and the
 * callback runs on Main. It reports true only when an update is available and an immediate update
 * is allowed, and false on any exception.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.Log
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.ktx.isImmediateUpdateAllowed
import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hmf.tasks.OnSuccessListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await

object UpdateHelper {

    suspend fun checkForUpdate(context: Context, onResult: (Boolean) -> Unit) {
        // Check if the device is Huawei
        val isHuaweiDevice = Build.MANUFACTURER.equals("huawei", ignoreCase = true)
        
        // Both conditions are needed: a Huawei device without the class, or the class on another
        // device, uses the Play path.
        if (isHuaweiDevice && isHuaweiGmsAvailable()) {
            try {
                // The reflective check needs an Activity, so an application context ends at once
                // with false.
                val activity = context as? Activity
                if (activity == null) {
                    onResult(false)
                    return
                }

                // Use reflection for the Huawei update check
                val appUpdateClass = Class.forName("com.huawei.agconnect.appupdate.AGConnectAppUpdate")
                val instanceMethod = appUpdateClass.getMethod("getInstance")
                // getInstance is static, so it is invoked with a null receiver.
                val appUpdateInstance = instanceMethod.invoke(null)
                
                val checkAppUpdateMethod = appUpdateClass.getMethod("checkAppUpdate", Activity::class.java)
                val updateInfoTask = checkAppUpdateMethod.invoke(appUpdateInstance, activity)
                
                val addOnSuccessListenerMethod = updateInfoTask.javaClass.getMethod("addOnSuccessListener", OnSuccessListener::class.java)
                val addOnFailureListenerMethod = updateInfoTask.javaClass.getMethod("addOnFailureListener", OnFailureListener::class.java)
                
                addOnSuccessListenerMethod.invoke(updateInfoTask, OnSuccessListener::class.java.getDeclaredConstructor().newInstance())
                
            } catch (e: Exception) {
                // Any reflection error is logged and reported as false; this branch never changes
                // dispatcher, so the callback runs on the caller's thread.
                Log.e("UpdateHelper", "Huawei reflection error: ${e.message}")
                onResult(false)
            }
        } else {
            // Google Play (default)
            withContext(Dispatchers.IO) {
                try {
                    val appUpdateManager = AppUpdateManagerFactory.create(context)
                    val appUpdateInfo = appUpdateManager.appUpdateInfo.await()

                    // Example: an available update that allows only a flexible update yields
                    // false.
                    val available = appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    val isImmediate = appUpdateInfo.isImmediateUpdateAllowed

                    withContext(Dispatchers.Main) {
                        onResult(available && isImmediate)
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        onResult(false)
                    }
                }
            }
        }
    }

    private fun isHuaweiGmsAvailable(): Boolean {
        return try {
            Class.forName("com.huawei.agconnect.appupdate.AGConnectAppUpdate")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }
}
