package com.prineren.shared.models

import com.google.gson.annotations.SerializedName
import com.prineren.shared.appController.UserType

/** The signed-in user, as the login endpoint answers it. */
data class User(
    @SerializedName("UserId")
    val userId: String,
    @SerializedName("UserType")
    val userType: UserType,
    @SerializedName("SchoolId")
    val schoolId: String,
    @SerializedName("StudentId")
    val studentId: String?,
    @SerializedName("AuthenticationId")
    val authenticationId: String,
    @SerializedName("IsAllowedToUpload")
    val isAllowedToUpload: Boolean
)
