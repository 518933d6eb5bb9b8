package com.prineren.shared.appController

/** The signed-in user's ids that every request of the app sends. */
interface AppControllerContract {
    val schoolId: String
    val studentId: String
    val userId: String
    val authenticationId: String
    val isAllowedToUpload: Boolean

    fun deviceId(): String

    fun userType(): UserType?

    companion object {
        // Hands back the Application instance, so this works only after AppController.onCreate.
        fun get(): AppControllerContract = AppController.get()
    }
}
