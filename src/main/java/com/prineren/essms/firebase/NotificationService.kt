/*
 * Receives Firebase Cloud Messaging callbacks: each refreshed registration token is handed to
 * SharedPrefsManager, and each incoming message that carries a notification payload becomes a
 * system notification. showNotification builds a back stack whose root is the dashboard or login
 * screen, chosen by AppController's login state. On Android O and later it registers the channel
 * before posting to it.
 */
package com.prineren.essms.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.prineren.essms.R
import com.prineren.essms.navigation.Navigator
import com.prineren.shared.appController.AppController
import com.prineren.shared.sharedPrefs.SharedPrefsManager

class NotificationService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        Log.e("Firebase ",  "Token refreshed")
        // The token is kept out of the log line above and passed straight to
        // SharedPrefsManager.saveFcmToken.
        SharedPrefsManager.saveFcmToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // Data-only messages have a null notification, so they are dropped here without showing
        // anything.
        message.notification?.let { notification ->
            showNotification(notification.title, notification.body, notification.clickAction)
        }
    }
    // to display notification
    private fun showNotification(title: String?, body: String?, action: String?) {

        val stackBuilder = TaskStackBuilder.create(this)
        val intent = if (AppController.get().isLoggedIn()) {
            Navigator.getDashboardIntent(this)
        } else {
            Navigator.getLoginIntent(this)
        }
        stackBuilder.addNextIntent(intent)
        // The click action's intent is pushed on top of the root only for a logged-in user with a
        // non-null action, so going back from it returns to the dashboard. Logged-out users land
        // on login whatever the action.
        if(action != null && AppController.get().isLoggedIn()) {
            stackBuilder.addNextIntent(Intent(action))
        }

        // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent, and the latest call replaces its intents.
        val resultPendingIntent = stackBuilder.getPendingIntent(
            0,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // Read as alternating wait/vibrate times in milliseconds: no delay, vibrate 1000, pause
        // 500, vibrate 1000.
        val vibrate = longArrayOf(0, 1000, 500, 1000)

        // check SDK version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val notificationChannel = NotificationChannel(
                "my_channel_id_01",
                "My Notifications",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationChannel.description = "Channel description"
            notificationChannel.enableLights(true)
            notificationChannel.vibrationPattern = vibrate
            notificationChannel.enableVibration(true)
            // Creating a channel whose ID already exists does not change its importance or
            // vibration. Changes to these values only take effect where the channel does not yet
            // exist.
            notificationManager.createNotificationChannel(notificationChannel)
        }

        val notificationBuilder = NotificationCompat.Builder(this, "my_channel_id_01")
            .setContentTitle(title)
            .setContentText(body)
            .setContentIntent(resultPendingIntent)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setSound(soundUri)
            .setVibrate(vibrate)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    this.resources,
                    R.mipmap.ic_launcher
                )
            )

        val notification = notificationBuilder.build()
        // The fixed ID 0 makes each new notification replace the one shown before it.
        notificationManager.notify(0, notification)
    }
}
