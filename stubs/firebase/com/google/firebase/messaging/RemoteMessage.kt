// Stand-in for Firebase Messaging's RemoteMessage: a pushed message, with the notification it carries
// (null for a data-only message).
package com.google.firebase.messaging

import android.content.Intent

class RemoteMessage(val notification: Notification?) {
    class Notification(val title: String?, val body: String?, val clickAction: String?)

    companion object {
        fun from(intent: Intent?): RemoteMessage {
            val title = intent?.getStringExtra("title")
            val body = intent?.getStringExtra("body")
            val notification = if (title == null && body == null) null else Notification(title, body, intent?.getStringExtra("click_action"))
            return RemoteMessage(notification)
        }
    }
}
