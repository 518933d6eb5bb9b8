/*
 * Holds one display row of a teacher's content list.
 */
package com.prineren.essms.modules.academicContent.models

import com.prineren.core.RecyclerViewListItem

/**
 * recordID is a String, and subject is non-null even though the API model's subjectName may be
 * null.
 */
data class TeacherAcademicContentListItem(
    val recordID: String,
    val title: String,
    val description: String,
    val submissionDate: String,
    val activeFrom: String,
    val activeTo: String,
    val referredBy: String,
    val totalStudent: String,
    val submittedStudent: String,
    val subject: String
) : RecyclerViewListItem
