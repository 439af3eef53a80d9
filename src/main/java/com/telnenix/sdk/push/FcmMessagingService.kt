/*
 * Handles Firebase messaging for the SDK. A new token is queued as a Telnenix event. A received
 * message becomes a notification that opens its url, or the launcher activity when it has none.
 * The title, text and link are taken from the data payload first and fall back to the notification
 * payload.
 */
package com.telnenix.sdk.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.telnenix.sdk.Telnenix

/**
 * Receives the SDK's pushes: registers the token with Telnenix and shows each message as a
 * notification that opens its link, or the app's launcher activity.
 */
class FcmMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        Telnenix.registerPushToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // A message with neither a data title nor a notification title is dropped without a
        // notification.
        val title = message.data["title"] ?: message.notification?.title ?: return
        val body = message.data["message"] ?: message.notification?.body
        val link = message.data["url"]

        val intent = if (link.isNullOrEmpty()) {
            // An app without a launcher activity gets no notification.
            packageManager.getLaunchIntentForPackage(packageName) ?: return
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(link))
        }.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The request code and the notification id both come from the message id's hash, so a
        // resend with the same id replaces the earlier notification and its intent, while
        // different ids stack.
        val pendingIntent = PendingIntent.getActivity(
            this, message.messageId.hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26; creating one that already exists leaves it unchanged,
        // so doing this on every message is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(applicationInfo.icon)
            .setContentTitle(title)
            .setContentText(body)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        manager.notify(message.messageId.hashCode(), notification)
    }

    private companion object {
        const val CHANNEL_ID = "telnenix"
    }
}
