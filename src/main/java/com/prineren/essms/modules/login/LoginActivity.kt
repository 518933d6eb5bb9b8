/*
 * Signs a user in. A tap on the sign-in button reads the user name and password, adds the device
 * id and posts them through LoginRepository. The answer comes back on the main thread through
 * deliverTo, so the callback can change views directly. A non-empty user list signs the user in;
 * anything else shows a message and keeps the screen open.
 */
package com.prineren.essms.modules.login

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.prineren.core.BaseActivity
import com.prineren.essms.R
import com.prineren.essms.navigation.Navigator
import com.prineren.remote.ApiResponseCallBack
import com.prineren.shared.appController.AppController
import com.prineren.shared.error.StandardizedError
import com.prineren.shared.sharedPrefs.SharedPrefsManager

/** Signs in with user name and password; the user the server answers is stored and the dashboard opened. */
class LoginActivity : BaseActivity() {
    /**
     * Built once per activity, from a contract that ApiClient creates with the base URL current at
     * that moment.
     */
    private val repository = LoginRepository(LoginDataContract.get())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        val message = findViewById<TextView>(R.id.login_message)
        findViewById<Button>(R.id.login_sign_in).setOnClickListener {
            // The fields are read on every tap, so each request uses what they hold at that time.
            val params = LoginParams(
                findViewById<EditText>(R.id.login_user_name).text.toString(),
                findViewById<EditText>(R.id.login_password).text.toString(),
                AppController.get().deviceId()
            )
            repository.login(params, object : ApiResponseCallBack<LoginApiModel> {
                override fun onSuccess(response: LoginApiModel?) {
                    // The body may be null as well as empty, and both count as a refusal.
                    val user = response?.users?.firstOrNull()
                    if (user == null) {
                        message.setText(R.string.login_refused)
                        return
                    }
                    // The user is stored before the dashboard opens.
                    SharedPrefsManager.saveUser(user)
                    startActivity(Navigator.getDashboardIntent(this@LoginActivity))
                    // The activity closes, so going back from the dashboard does not return here.
                    finish()
                }

                override fun onError(standardizedError: StandardizedError) {
                    message.text = standardizedError.message
                }
            })
        }
    }
}
