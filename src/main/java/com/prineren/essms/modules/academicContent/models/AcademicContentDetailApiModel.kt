/*
 * Holds one JSON response that has three top-level arrays, keyed "Table", "Table1" and "Table2",
 * which Gson reads into lists of the nested row classes. The row classes carry record and
 * record-detail ids with matching names, but nothing here joins them, so callers must match rows
 * by those ids themselves.
 */
package com.prineren.essms.modules.academicContent.models

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection and does not call the constructor, so a missing or null
 * key leaves a list null at runtime despite its non-null Kotlin type.
 */
data class AcademicContentDetailApiModel(
    @SerializedName("Table")
    val table: List<Table>,
    @SerializedName("Table1")
    val table1: List<Table1>,
    @SerializedName("Table2")
    val table2: List<Table2>
) {
    /**
     * A missing key for a primitive field such as maxMarks or submitted yields 0 or false, not an
     * error. Only the last five fields are declared nullable, and marksObtained is a Float, so
     * fractional marks parse.
     */
    data class Table(
        @SerializedName("AdmissionNo")
        val admissionNo: String,
        @SerializedName("ClassSec")
        val classSec: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("MarksRequired")
        val marksRequired: Boolean,
        @SerializedName("MaxMarks")
        val maxMarks: Int,
        @SerializedName("recorddetailId")
        val recorddetailId: Int,
        @SerializedName("Recordid")
        val recordid: Int,
        @SerializedName("referredby")
        val referredby: String,
        @SerializedName("Requiredsubmission")
        val requiredsubmission: Boolean,
        @SerializedName("SchoolId")
        val schoolId: Int,
        @SerializedName("SessionID")
        val sessionID: Int,
        @SerializedName("SessionId1")
        val sessionId1: Int,
        @SerializedName("StuName")
        val stuName: String,
        @SerializedName("StudentId")
        val studentId: Long,
        @SerializedName("SubjectName")
        val subjectName: String,
        @SerializedName("SubmissionDate")
        val submissionDate: String,
        @SerializedName("Submitted")
        val submitted: Boolean,
        @SerializedName("Title")
        val title: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("ActiveFrom")
        val activeFrom: String?,
        @SerializedName("ActiveTo")
        val activeTo: String?,
        @SerializedName("TeacherRemark")
        val teacherRemark: String?,
        @SerializedName("MarksObtained")
        val marksObtained: Float?,
        @SerializedName("Rating")
        val rating: Int?
    )

    /**
     * Each row pairs an attachment file name with a record through recordID.
     */
    data class Table1(
        @SerializedName("AttachmentRecordID")
        val attachmentRecordID: Int,
        @SerializedName("FileName")
        val fileName: String,
        @SerializedName("RecordID")
        val recordID: Int
    )

    /**
     * Each row holds a file URL together with both a record-detail id and a submission record id.
     */
    data class Table2(
        @SerializedName("FileURL")
        val fileURL: String,
        @SerializedName("RecordDetailID")
        val recordDetailID: Int,
        @SerializedName("SubmissionRecordID")
        val submissionRecordID: Int
    )
}
