package com.prineren.essms

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.prineren.essms.modules.login.LoginActivity
import com.prineren.remote.ApiClient
import com.prineren.shared.states.DataFetchState
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import schoolserver.SchoolServer

/** Runs each test against a fresh school server stand-in that the app's server setting points at. */
abstract class ServerTest {
    private lateinit var server: SchoolServer

    @Before
    fun startServer() {
        server = SchoolServer()
        // Every request the app makes in this test goes to this server, so it must be set before
        // any screen is built.
        ApiClient.baseUrl = server.url
    }

    @After
    fun stopServer() = server.close()

    /** Signs in through the login screen and gives it, finishing when it let the user in. */
    protected fun signIn(userName: String, password: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.login_user_name).setText(userName)
        login.findViewById<EditText>(R.id.login_password).setText(password)
        login.findViewById<Button>(R.id.login_sign_in).performClick()
        // Stops on either outcome: finishing means the login was accepted, and a message means it
        // was refused. Without the message check, a refusal would wait out the full timeout.
        idleUntil { login.isFinishing || login.findViewById<TextView>(R.id.login_message).text.isNotEmpty() }
        return login
    }

    /** Runs the main looper until the condition holds, as the answers of the server arrive. */
    protected fun idleUntil(condition: () -> Boolean) {
        // Ten seconds. After that, the check below fails the test instead of looping forever.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Runs the work posted to the main thread, which is how answers from the network
            // threads arrive.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for the server's answer" }
            // Gives the server and network threads time between idles.
            Thread.sleep(5)
        }
    }

    /** Makes one fetch and gives the state it ends in. */
    protected fun fetch(call: (MutableLiveData<DataFetchState>) -> Unit): DataFetchState {
        val stateMachine = MutableLiveData<DataFetchState>()
        call(stateMachine)
        // The value is null until the first post, and Loading means the fetch is still running.
        // Any other state ends the wait.
        idleUntil { stateMachine.value.let { it != null && it != DataFetchState.Loading } }
        return stateMachine.value!!
    }
}
