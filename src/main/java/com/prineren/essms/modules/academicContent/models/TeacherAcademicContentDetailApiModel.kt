/*
 * Reads a teacher's content detail reply, which carries three JSON arrays under Table, Table1 and
 * Table2: the content itself, one row per student, and the attachments. Each array is read into
 * its own nested class.
 */
package com.prineren.essms.modules.academicContent.models

import com.google.gson.annotations.SerializedName

/**
 * The keys differ only by suffix, so swapping two annotations would silently parse rows into the
 * wrong class.
 */
data class TeacherAcademicContentDetailApiModel(
    @SerializedName("Table")
    val contentDetail: List<ContentDetail>,
    @SerializedName("Table1")
    val studentDetail: List<StudentDetail>,
    @SerializedName("Table2")
    val attachments: List<Attachment>
) {
    /**
     * Only subjectName is nullable. The student counts arrive as strings, and the record's id is
     * read from UploadID in this reply.
     */
    data class ContentDetail(
        @SerializedName("UploadID")
        val uploadID: Int,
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

    /**
     * Submitted is a String here, while TeacherAcademicContentDetailStudentListItems holds a
     * Boolean, so rows must be converted between them. AcademicContentSubmissionModels keeps these
     * same fields and types.
     */
    data class StudentDetail(
        @SerializedName("MarksObtained")
        val marksObtained: Int,
        @SerializedName("Rating")
        val rating: Int,
        @SerializedName("RecordDetailID")
        val recordDetailID: Int,
        @SerializedName("RecordID")
        val recordID: Int,
        @SerializedName("Remarks")
        val remarks: String,
        @SerializedName("StudentID")
        val studentID: Long,
        @SerializedName("StudentName")
        val studentName: String,
        @SerializedName("SubmissionDate")
        val submissionDate: String,
        @SerializedName("Submitted")
        val submitted: String,
        @SerializedName("ClassName")
        val className: String,
        @SerializedName("SectionName")
        val sectionName: String,
        @SerializedName("StreamName")
        val streamName: String
    )

    /**
     * Only the file name is read for each attachment.
     */
    data class Attachment(
        @SerializedName("FileName")
        val fileName: String
    )
}
