package com.prineren.essms.modules.academicContent.models

/** One student's submission of a piece of academic content. */
data class AcademicContentSubmissionModels(
    val marksObtained: Int,
    val rating: Int,
    val recordDetailID: Int,
    val recordID: Int,
    val remarks: String,
    val studentID: Long,
    val studentName: String,
    val submissionDate: String,
    val submitted: String,
    val className: String,
    val sectionName: String,
    val streamName: String
)
