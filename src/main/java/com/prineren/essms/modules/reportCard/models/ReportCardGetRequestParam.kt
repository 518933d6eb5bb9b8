/*
 * Request body for report cards: the user, authentication and device ids, plus the school and
 * student ids.
 */
package com.prineren.essms.modules.reportCard.models

import com.google.gson.annotations.SerializedName

data class ReportCardGetRequestParam(
    @SerializedName("UserId")
    val userId: String,
    @SerializedName("AuthenticationId")
    val authenticationId: String,
    @SerializedName("DeviceId")
    val deviceId: String,
    @SerializedName("SchoolId")
    val schoolId: String,
    @SerializedName("StudentId")
    val studentId: String
)
