/*
 * Holds one student row of a teacher's content detail list.
 */
package com.prineren.essms.modules.academicContent.models

import com.prineren.core.RecyclerViewListItem

/**
 * Every field is a display string except submitted, a Boolean, unlike the mixed types of
 * StudentDetail.
 */
data class TeacherAcademicContentDetailStudentListItems(
    val studentName: String,
    val studentId: String,
    val marksObtained: String,
    val remarks: String,
    val recordDetailId: String,
    val rating: String,
    val submissionDate: String,
    val submitted: Boolean,
    val className: String,
    val sectionName: String,
    val streamName: String
) : RecyclerViewListItem
