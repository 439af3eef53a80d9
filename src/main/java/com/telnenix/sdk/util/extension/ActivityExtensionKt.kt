package com.telnenix.sdk.util.extension

import android.annotation.SuppressLint
import android.app.Activity
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.telnenix.sdk.util.TelnenixLogger

/**
 * Resolves the class named by the package's launcher intent, or null when the package has no
 * launch intent or the class cannot be loaded.
 */
internal fun Context.getActivityClass(): Class<out Activity>? {
    val packageName = packageName
    val intent = packageManager.getLaunchIntentForPackage(packageName)
        ?: return null

    var activityClass: Class<*>? = null

    val className = intent.component?.className

    try {
        activityClass = Class.forName(className!!)
    } catch (e: Exception) {
        TelnenixLogger.error(e.message)
    } catch (t: Throwable) {
        t.printStackTrace()
    }

    // Unchecked cast: the launcher component is expected to be an Activity subclass.
    return activityClass as Class<out Activity>?
}

/**
 * Launches the main activity with the default intent if the uri is null or empty, otherwise launches the activity
 * with the intent that contains the uri or app links.
 */
@SuppressLint("QueryPermissionsNeeded")
internal fun Context.launchActivity(
    intent: Intent?,
    uri: String?
) {
    // Nothing is launched when no launcher activity class resolves, even if a uri is given.
    val targetActivityClass = getActivityClass()
        ?: return

    // With a uri the intent is implicit, so any app handling ACTION_VIEW for it may open it, not
    // only this package.
    val baseIntent = if (uri.isNullOrEmpty()) Intent(
        this,
        targetActivityClass
    ) else Intent(Intent.ACTION_VIEW, Uri.parse(uri))

    val intentExtras = intent?.extras
    if (intentExtras != null) {
        baseIntent.putExtras(intentExtras)
    }

    try {
        // NEW_TASK is needed because the receiver may be a non-activity Context; CLEAR_TOP reuses
        // an existing instance of the target instead of stacking another.
        baseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        baseIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(baseIntent)
    } catch (e: Exception) {
        TelnenixLogger.error(e.message)
    }
}

/**
 * Opens this app's notification settings page; failures are only printed.
 */
internal fun Context.launchSettingsActivity() {
    try {
        val intent = Intent()
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    } catch (t: Throwable) {
        t.printStackTrace()
    }
}

/**
 * Launches the activity together with its parent stack.
 * @param clazz The activity class to launch.
 * @param activityIntent The intent to launch the activity.
 */
@Suppress("unused")
internal fun Context.startActivityFromClass(
    clazz: Class<out Activity>?,
    activityIntent: Intent
) {
    // The parent stack is built from the manifest parent declarations of clazz, so Up and Back
    // lead through them.
    TaskStackBuilder.create(this)
        .addParentStack(clazz)
        .addNextIntent(activityIntent)
        .startActivities()
}
