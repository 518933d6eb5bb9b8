/*
 * Follows sign-in from start to end against the test server. A wrong password leaves login open
 * with a refusal message and no saved user. The parent's sign-in saves the ids that AppController
 * then serves and opens the dashboard, whose first menu row starts fees.
 */
package com.prineren.essms.modules.login

import android.widget.ListView
import android.widget.TextView
import com.prineren.essms.R
import com.prineren.essms.ServerTest
import com.prineren.essms.modules.dashboard.DashboardActivity
import com.prineren.essms.modules.fees.FeesActivity
import com.prineren.shared.appController.AppController
import com.prineren.shared.appController.UserType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginAndDashboardTest : ServerTest() {
    @Test
    fun wrongPasswordShowsTheRefusalAndStays() {
        // signIn returns as soon as the message view has text, so the refusal is already on
        // screen.
        val login = signIn("parent", "wrong")
        assertFalse(login.isFinishing)
        assertEquals("Invalid user name or password.", login.findViewById<TextView>(R.id.login_message).text.toString())
        assertFalse(AppController.get().isLoggedIn())
    }

    @Test
    fun theLauncherSendsASignedOutUserToLoginWhichOpensTheDashboardWhoseMenuOpensFees() {
        val app = AppController.get()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Launched while signed out, the dashboard starts login and finishes itself.
        val signedOut = Robolectric.buildActivity(DashboardActivity::class.java, launch).setup().get()
        assertEquals(LoginActivity::class.java.name, shadowOf(signedOut).nextStartedActivity.component!!.className)
        assertTrue(signedOut.isFinishing)

        val login = signIn("parent", "parent123")
        assertTrue(login.isFinishing)
        // These come from the saved user, so they hold only after the sign-in above has stored it.
        assertEquals(listOf("501", "1001", "1", "AUTH-501"), listOf(app.userId, app.studentId, app.schoolId, app.authenticationId))
        assertEquals(UserType.Parents, app.userType())
        assertEquals(DashboardActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)

        // Built again from the same launch intent, now that a user is saved.
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, launch).setup().get()
        val menu = dashboard.findViewById<ListView>(R.id.dashboard_menu)
        assertEquals("Fees", menu.adapter.getItem(0))
        menu.performItemClick(null, 0, 0)
        assertEquals(FeesActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
    }
}
