/*
 * Carries the identity and filters of a content-list request.
 */
package com.prineren.essms.modules.academicContent.models

import com.google.gson.annotations.SerializedName

/**
 * Identity fields are val, while mode, subject, date filter and date range are var, so one
 * instance can be changed and sent again. The Kotlin name subjectFilter is sent as SubjectId.
 */
data class AcademicContentListRequestParams(
    @SerializedName("UserId")
    val userId: String,
    @SerializedName("DeviceId")
    val deviceId: String,
    @SerializedName("AuthenticationId")
    val authenticationId: String,
    @SerializedName("SchoolId")
    val schoolId: String,
    @SerializedName("OptMode")
    var optMode: String,
    @SerializedName("StudentId")
    val studentId: String,
    @SerializedName("SubjectId")
    var subjectFilter: String,
    @SerializedName("DateFilter")
    var dateFilter: String,
    @SerializedName("FromDate")
    var fromDate: String,
    @SerializedName("ToDate")
    var toDate: String
)
