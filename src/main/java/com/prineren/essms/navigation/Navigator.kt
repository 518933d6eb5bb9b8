package com.prineren.essms.navigation

import android.content.Context
import android.content.Intent
import com.prineren.essms.modules.dashboard.DashboardActivity
import com.prineren.essms.modules.fees.FeesActivity
import com.prineren.essms.modules.login.LoginActivity

/** Turns a Segue into the intent of the screen that this app holds for it. */
object Navigator {
    /**
     * The dashboard and login intents are built directly, without a Segue.
     */
    fun getDashboardIntent(context: Context): Intent = Intent(context, DashboardActivity::class.java)

    fun getLoginIntent(context: Context): Intent = Intent(context, LoginActivity::class.java)

    /** Null for a destination whose screen is not part of this app. */
    fun getIntent(context: Context, segue: Segue): Intent? =
        when (segue) {
            // Fees is the only segue with a screen here. Callers must handle null for every other
            // one.
            Segue.Fees -> Intent(context, FeesActivity::class.java)
            else -> null
        }
}
