/*
 * Carries the request body of every selection-list call.
 */
package com.prineren.essms.binder.models

import com.google.gson.annotations.SerializedName

/**
 * Only schoolId is required; every other id defaults to null, so a call names only the fields it
 * passes.
 */
data class BinderParams(
    @SerializedName("SchoolId")
    val schoolId: String,
    @SerializedName("SessionId")
    val sessionId: String? = null,
    @SerializedName("StreamId")
    val streamId: String? = null,
    @SerializedName("ClassId")
    val classId: String? = null,
    @SerializedName("SectionId")
    val sectionId: String? = null,
    @SerializedName("StudentId")
    val studentId: String? = null,
    @SerializedName("GroupId")
    val groupId: String? = null
)
