/*
 * Starts the app at its main menu. A signed-out user is sent on to login; everyone else sees a
 * list whose titles are turned into screens through Segue and Navigator.
 */
package com.prineren.essms.modules.dashboard

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.prineren.core.BaseActivity
import com.prineren.essms.R
import com.prineren.essms.navigation.Navigator
import com.prineren.essms.navigation.Segue
import com.prineren.shared.appController.AppController
import com.prineren.shared.widgets.ESSMSToolbar

/** The launcher: the menu of the screens this app holds, or the login screen for a signed-out user. */
class DashboardActivity : BaseActivity() {
    /**
     * Each title is both the row text and the key handed to Segue.getSegue.
     */
    private val menuTitles = listOf("Fees")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check runs before setContentView, and finish plus return stop this activity from
        // building its menu.
        if (!AppController.get().isLoggedIn()) {
            startActivity(Navigator.getLoginIntent(this))
            finish()
            return
        }
        setContentView(R.layout.activity_dashboard)
        findViewById<ESSMSToolbar>(R.id.dashboard_toolbar).initialize(ESSMSToolbar.ToolbarConfig("Dashboard", false, {}))
        val menu = findViewById<ListView>(R.id.dashboard_menu)
        menu.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, menuTitles)
        // position indexes menuTitles, the same list the adapter shows. A title Segue returns null
        // for leaves the click doing nothing.
        menu.setOnItemClickListener { _, _, position, _ ->
            Segue.getSegue(menuTitles[position])?.let { Navigator.getIntent(this, it) }?.let(::startActivity)
        }
    }
}
