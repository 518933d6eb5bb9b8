/*
 * Drives the app as a parent would, from the launcher through login and the dashboard to the fees
 * screen, against the test school server, and prints what each screen shows. Robolectric does not
 * launch the next screen by itself, so each screen is built by hand from the intent the previous
 * one started, read back through shadowOf. lines turns a view tree into text, and views flattens a
 * tree for the wait on fees.
 */
package com.prineren.essms

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.prineren.essms.modules.dashboard.DashboardActivity
import com.prineren.essms.modules.fees.FeesActivity
import com.prineren.essms.modules.login.LoginActivity
import com.prineren.shared.appController.AppController
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command (`mvn -B -q test -Dtest=StartApp`), not a test: runs the app in its host
 * against the school server stand-in as a parent would use it, and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp : ServerTest() {
    @Test
    fun start() {
        val app = AppController.get()
        // While signed out, the dashboard starts login, and that intent builds the next screen.
        val launcher = Robolectric.buildActivity(DashboardActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        show("Login", login)
        login.findViewById<EditText>(R.id.login_user_name).setText("parent")
        login.findViewById<EditText>(R.id.login_password).setText("parent123")
        login.findViewById<Button>(R.id.login_sign_in).performClick()
        // Login finishes only on success. With a wrong password this wait would fail after ten
        // seconds.
        idleUntil { login.isFinishing }

        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        show("Dashboard", dashboard)
        dashboard.findViewById<ListView>(R.id.dashboard_menu).performItemClick(null, 0, 0)

        val fees = Robolectric.buildActivity(FeesActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        // Fees fills four lists from the server, so printing waits until every one of them has an
        // adapter.
        idleUntil { views(fees.window.decorView).filterIsInstance<ListView>().let { lists -> lists.size == 4 && lists.all { it.adapter != null } } }
        show("Fees", fees)
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun show(screen: String, activity: Activity) {
        println("== $screen ==")
        lines(activity.findViewById(android.R.id.content)).forEach(::println)
    }

    private fun lines(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        // Each pager child is printed under the title of the page at the same index.
        view is ViewPager -> (0 until view.childCount).flatMap { listOf("-- ${view.adapter!!.getPageTitle(it)} --") + lines(view.getChildAt(it)) }
        // Each adapter row is printed, with its line breaks turned into "; " so the row stays on
        // one printed line.
        view is AdapterView<*> -> (0 until view.adapter.count).map { "  * " + view.adapter.getItem(it).toString().replace("\n", "; ") }
        // EditText and Button both extend TextView, so they must be matched before it to get their
        // own format.
        view is EditText -> listOf("[${view.hint}: ${view.text}]")
        view is Button -> listOf("[${view.text}]")
        view is TextView -> if (view.text.isEmpty()) emptyList() else listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { lines(view.getChildAt(it)) }
        else -> emptyList()
    }
}
