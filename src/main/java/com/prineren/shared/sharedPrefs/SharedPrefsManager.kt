/*
 * Keeps the push token and the signed-in user in one private preferences file. The user is stored
 * as Gson JSON under a single key.
 */
package com.prineren.shared.sharedPrefs

import android.content.Context
import com.google.gson.Gson
import com.prineren.shared.appController.AppController
import com.prineren.shared.models.User

object SharedPrefsManager {
    private const val FCM_TOKEN = "fcm_token"
    private const val USER = "user"

    /**
     * Looked up again on each use, so AppController.onCreate must already have run. apply()
     * updates memory at once, so a get right after a save sees the value.
     */
    private val prefs get() = AppController.get().getSharedPreferences("essms", Context.MODE_PRIVATE)

    fun saveFcmToken(token: String) = prefs.edit().putString(FCM_TOKEN, token).apply()

    fun getFcmToken(): String? = prefs.getString(FCM_TOKEN, null)

    fun saveUser(user: User) = prefs.edit().putString(USER, Gson().toJson(user)).apply()

    fun getUser(): User? = prefs.getString(USER, null)?.let { Gson().fromJson(it, User::class.java) }
}
