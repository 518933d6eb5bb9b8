/*
 * Reads a teacher's content-list reply: one Table row per piece of content.
 */
package com.prineren.essms.modules.academicContent.models

import com.google.gson.annotations.SerializedName

data class TeacherAcademicContentListApiModel(
    @SerializedName("Table")
    val table: List<Table>
) {
    /**
     * Has the same columns as the detail reply's ContentDetail, except that the id comes from
     * RecordID rather than UploadID and a lowercase type key is added. subjectName is the only
     * nullable field.
     */
    data class Table(
        @SerializedName("type")
        val type: String,
        @SerializedName("RecordID")
        val recordID: Int,
        @SerializedName("Title")
        val title: String,
        @SerializedName("Description")
        val description: String,
        @SerializedName("SubmissionDate")
        val submissionDate: String,
        @SerializedName("ActiveFrom")
        val activeFrom: String,
        @SerializedName("ActiveTo")
        val activeTo: String,
        @SerializedName("ReferredBy")
        val referredBy: String,
        @SerializedName("TotalStudent")
        val totalStudent: String,
        @SerializedName("SubmittedStudent")
        val submittedStudent: String,
        @SerializedName("SubjectName")
        val subjectName: String?
    )
}
