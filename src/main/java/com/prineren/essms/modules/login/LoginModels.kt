package com.prineren.essms.modules.login

import com.google.gson.annotations.SerializedName
import com.prineren.shared.models.User

/**
 * This is sent as the JSON body of Login, with the password as typed.
 */
data class LoginParams(
    @SerializedName("UserName")
    val userName: String,
    @SerializedName("Password")
    val password: String,
    @SerializedName("DeviceId")
    val deviceId: String
)

/** The users that match the credentials: none when the server refuses them. */
data class LoginApiModel(
    @SerializedName("Table")
    val users: List<User>
)
