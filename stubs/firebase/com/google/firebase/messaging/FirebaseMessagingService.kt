// Stand-in for Firebase Messaging's service, which the Maven registry does not serve. Like the messaging
// library, it turns the intent the service is started with into onNewToken (a "token" extra) or
// onMessageReceived (any other message; "title", "body" and "click_action" extras make its notification).
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    open fun onNewToken(token: String) {}

    open fun onMessageReceived(message: RemoteMessage) {}

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val token = intent?.getStringExtra("token")
        if (token != null) onNewToken(token) else onMessageReceived(RemoteMessage.from(intent))
        stopSelf(startId)
        return START_NOT_STICKY
    }
}
