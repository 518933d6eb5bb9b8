/*
 * Request bodies for the profile calls.
 */
package com.prineren.essms.modules.profile.model

import com.google.gson.annotations.SerializedName

/**
 * Identifies the student, the signed-in user and the device. Method is sent as given.
 */
data class StudentProfileGetRequestParam(
    @SerializedName("StudentId")
    val studentId: String,
    @SerializedName("Method")
    val method: String,
    @SerializedName("UserId")
    val userId: String,
    @SerializedName("AuthenticationId")
    val authenticationId: String,
    @SerializedName("DeviceId")
    val deviceId: String
)

/**
 * Staff profile requests carry only the user, device and authentication ids.
 */
data class StaffProfileParams(
    @SerializedName("UserId")
    val userId: String,
    @SerializedName("DeviceId")
    val deviceId: String,
    @SerializedName("AuthenticationId")
    val authenticationId: String
)
