/*
 * Switches which launcher entry point of the app is enabled, as a background WorkManager job.
 * doWork reads an icon type from the input data and compares it with the class name of the
 * component now resolved as the launch activity. Only when they differ does it call
 * setLauncherIcon, which enables the matching component and disables the other four through
 * setLauncherComponentEnabled. The class names come from AppLauncherType, so that enum and the
 * type values passed as input must stay in step.
 */
package com.telnedex.beymen.dynamicLauncher

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.forAll
import com.telnedex.beymen.data.local.LauncherIconType
import com.telnedex.beymen.extensions.getLaunchActivityClassName

class LauncherIconWorker(private val context: Context, workerParams: WorkerParameters) : Worker(context, workerParams), LifecycleObserver {

    override fun doWork(): Result {

        // The input must carry an Int under LAUNCHER_ICON_TYPE. A missing key gives null, and the
        // cast then throws, failing the work.
        val launcherIconType = inputData.keyValueMap["LAUNCHER_ICON_TYPE"] as Int
        val launcherIcon = LauncherIconType.fromType(launcherIconType)
        // Read before anything is toggled, so it reflects the component active when the job
        // starts.
        val launchActivityClassName = context.getLaunchActivityClassName()
        val processState = ProcessLifecycleOwner.get().lifecycle.currentState

        var isUpdatingIcon = false

        // Each flag is true only when this is the requested type and the current launch activity
        // is not its class, so at most one flag can be true. For example, requesting NewYearDay
        // while DefaultLauncher is active sets only isNewYearDayLauncherFalse.
        val isBlackFridayLauncherFalse = (launcherIcon == LauncherIconType.BlackFriday && launchActivityClassName != AppLauncherType.BlackFriday.launcherClass)
        val isRePublicDayLauncherFalse = (launcherIcon == LauncherIconType.RePublicDay && launchActivityClassName != AppLauncherType.RePublicDay.launcherClass)
        val isNewYearDayLauncherFalse = (launcherIcon == LauncherIconType.NewYearDay && launchActivityClassName != AppLauncherType.NewYearDay.launcherClass)
        val isNewYearClubDayLauncherFalse = (launcherIcon == LauncherIconType.NewYearClubDay && launchActivityClassName != AppLauncherType.NewYearClubDay.launcherClass)
        val isDefaultLauncherFalse = (launcherIcon == LauncherIconType.Default && launchActivityClassName != AppLauncherType.Default.launcherClass)
        val isAnyLauncherFalse = isBlackFridayLauncherFalse || isDefaultLauncherFalse || isRePublicDayLauncherFalse || isNewYearDayLauncherFalse || isNewYearClubDayLauncherFalse
        // When the requested launcher is already the launch activity, nothing is toggled. Repeated
        // runs with the same type therefore leave the components as they are.
        if (isAnyLauncherFalse) {
            Log.d("WorkManagerStart", "WorkManagerStarted!!")
            setLauncherIcon(launcherIcon)
            isUpdatingIcon = true
        }

        val workManager = WorkManagerImpl.getInstance(context)
        if (!isUpdatingIcon && isAnyLauncherFalse) {
            val worker = OneTimeWorkRequest.Builder(LauncherIconWorker::class.java)
            worker.addTag("LAUNCHER_ICON_WORKER")
            val dd = Data.Builder()
            dd.putInt("LAUNCHER_ICON_TYPE", launcherIcon.type)
            val data = dd.build()
            worker.setInputData(data)
            workManager.enqueue(worker.build())
        } else {
            forAll(workManager)
        }
        // Success is reported on every path, including when no switch was needed.
        return Result.success()
    }

    /**
     * Each branch enables the requested class before disabling the other four, so the new entry
     * point is on before the old one goes off. Default, and any other type not named in the
     * branches, falls through to the last branch and selects DefaultLauncher.
     */
    private fun setLauncherIcon(launcherIcon: LauncherIconType) {
        if (launcherIcon == LauncherIconType.BlackFriday) {
            setLauncherComponentEnabled(AppLauncherType.BlackFriday.launcherClass, true)
            setLauncherComponentEnabled(AppLauncherType.RePublicDay.launcherClass, false)
            setLauncherComponentEnabled(AppLauncherType.Default.launcherClass, false)
            setLauncherComponentEnabled(AppLauncherType.NewYearDay.launcherClass, false)
            setLauncherComponentEnabled(AppLauncherType.NewYearClubDay.launcherClass, false)
        } else if (launcherIcon == LauncherIconType.RePublicDay) {
            setLauncherComponentEnabled(AppLauncherType.RePublicDay.launcherClass, true)
            setLauncherComponentEnabled(AppLauncherType.BlackFriday.launcherClass, false)
            setLauncherComponentEnabled(AppLauncherType.Default.launcherClass, false)
            setLauncherComponentEnabled(AppLauncherType.NewYearDay.launcherClass, false)
            setLauncherComponentEnabled(AppLauncherType.NewYearClubDay.launcherClass, false)
        } else if (launcherIcon == LauncherIconType.NewYearDay) {
            setLauncherComponentEnabled(AppLauncherType.NewYearDay.launcherClass, true)
            setLauncherComponentEnabled(AppLauncherType.BlackFriday.launcherClass, false)
            setLauncherComponentEnabled(AppLauncherType.Default.launcherClass, false)
            setLauncherComponentEnabled(AppLauncherType.RePublicDay.launcherClass, false)
            setLauncherComponentEnabled(AppLauncherType.NewYearClubDay.launcherClass, false)
        } else if (launcherIcon == LauncherIconType.NewYearClubDay) {
            setLauncherComponentEnabled(AppLauncherType.NewYearClubDay.launcherClass, true)
            setLauncherComponentEnabled(AppLauncherType.NewYearDay.launcherClass, false)
            setLauncherComponentEnabled(AppLauncherType.BlackFriday.launcherClass, false)
            setLauncherComponentEnabled(AppLauncherType.Default.launcherClass, false)
            setLauncherComponentEnabled(AppLauncherType.RePublicDay.launcherClass, false)
        } else {
            setLauncherComponentEnabled(AppLauncherType.Default.launcherClass, true)
            setLauncherComponentEnabled(AppLauncherType.BlackFriday.launcherClass, false)
            setLauncherComponentEnabled(AppLauncherType.RePublicDay.launcherClass, false)
            setLauncherComponentEnabled(AppLauncherType.NewYearDay.launcherClass, false)
            setLauncherComponentEnabled(AppLauncherType.NewYearClubDay.launcherClass, false)
        }
    }

    /**
     * The class name is resolved against this app's package. DONT_KILL_APP asks the system not to
     * stop the running process when the component state changes.
     */
    fun setLauncherComponentEnabled(packageClassName: String, isEnabled: Boolean) {
        context.packageManager.setComponentEnabledSetting(
                ComponentName(context, packageClassName),
                if (isEnabled) {
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                } else {
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                }, PackageManager.DONT_KILL_APP
        )
    }
}
