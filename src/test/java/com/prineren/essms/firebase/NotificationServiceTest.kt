/*
 * Checks NotificationService as Robolectric delivers start intents to it. A token extra is saved
 * as the device id, and a title and body become one notification whose tap opens a set of intents.
 * When signed in, those intents are the dashboard and then the click_action. When signed out,
 * login is the only one.
 */
package com.prineren.essms.firebase

import android.app.NotificationManager
import android.content.Intent
import com.prineren.essms.R
import com.prineren.essms.ServerTest
import com.prineren.essms.modules.dashboard.DashboardActivity
import com.prineren.essms.modules.login.LoginActivity
import com.prineren.shared.appController.AppController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationServiceTest : ServerTest() {
    private val reminder = Intent().putExtra("title", "Fee reminder").putExtra("body", "INV-9001 is due").putExtra("click_action", "com.prineren.essms.FEES")

    /**
     * Each delivery builds and creates a fresh service, then starts it once with the given intent.
     */
    private fun deliver(intent: Intent) = Robolectric.buildService(NotificationService::class.java, intent).create().startCommand(0, 1)

    private fun notifications() = shadowOf(AppController.get().getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * Reads the intents behind the tap in the order they were saved. It fails unless there is
     * exactly one notification.
     */
    private fun tapIntents() = shadowOf(notifications().single().contentIntent).savedIntents.toList()

    @Test
    fun aNewTokenIsStoredAsTheDeviceId() {
        deliver(Intent().putExtra("token", "token-1"))
        assertEquals("token-1", AppController.get().deviceId())
    }

    @Test
    fun aMessageShowsANotificationWhoseTapOpensTheDashboardAndItsClickAction() {
        signIn("parent", "parent123")
        deliver(reminder)
        val notification = notifications().single()
        assertEquals("Fee reminder", shadowOf(notification).contentTitle)
        assertEquals("INV-9001 is due", shadowOf(notification).contentText)
        assertEquals(R.mipmap.ic_launcher, notification.smallIcon.resId)
        val intents = tapIntents()
        assertEquals(DashboardActivity::class.java.name, intents[0].component!!.className)
        assertEquals("com.prineren.essms.FEES", intents[1].action)
    }

    @Test
    fun signedOutTheTapOpensLoginAloneAndADataOnlyMessageShowsNothing() {
        // With no title or body, the service posts nothing for a data-only message.
        deliver(Intent().putExtra("invoice", "9001"))
        assertTrue(notifications().isEmpty())
        deliver(reminder)
        assertEquals(listOf(LoginActivity::class.java.name), tapIntents().map { it.component!!.className })
    }
}
