/*
 * Serves the signed-in user's ids from whatever SharedPrefsManager last saved, re-reading the
 * saved user on every access instead of caching it. onCreate must run first, because get() and the
 * preferences both go through the static instance it sets.
 */
package com.prineren.shared.appController

import android.app.Application
import com.prineren.shared.sharedPrefs.SharedPrefsManager

/** The app's Application: serves the signed-in user that SharedPrefsManager keeps. */
class AppController : Application(), AppControllerContract {
    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    private val user get() = SharedPrefsManager.getUser()

    fun isLoggedIn(): Boolean = user != null

    /**
     * When signed out, or when a user has no studentId, these give an empty string instead of
     * null.
     */
    override val schoolId: String get() = user?.schoolId.orEmpty()
    override val studentId: String get() = user?.studentId.orEmpty()
    override val userId: String get() = user?.userId.orEmpty()
    override val authenticationId: String get() = user?.authenticationId.orEmpty()
    override val isAllowedToUpload: Boolean get() = user?.isAllowedToUpload ?: false

    // The device is known to the server by its push token.
    override fun deviceId(): String = SharedPrefsManager.getFcmToken().orEmpty()

    override fun userType(): UserType? = user?.userType

    companion object {
        private lateinit var instance: AppController

        fun get(): AppController = instance
    }
}
