/*
 * Reads a student's content-list reply: one Table row per piece of content.
 */
package com.prineren.essms.modules.academicContent.models

import com.google.gson.annotations.SerializedName

data class StudentAcademicContentListApiModel(
    @SerializedName("Table")
    val table: List<Table>
) {
    /**
     * Gson matches keys by exact case, so the lowercase type and description and the spelling
     * Recordid must match the server. recordid is an Int here but a String in
     * StudentAcademicContentListItem.
     */
    data class Table(
        @SerializedName("type")
        val type: String,
        @SerializedName("Recordid")
        val recordid: Int,
        @SerializedName("Title")
        val title: String,
        @SerializedName("SubmissionDate")
        val submissionDate: String,
        @SerializedName("SubjectName")
        val subjectName: String,
        @SerializedName("ActiveFrom")
        val activeFrom: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("MaxMarks")
        val maxMarks: Int,
        @SerializedName("Submitted")
        val submitted: Boolean
    )
}
