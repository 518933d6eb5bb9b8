/*
 * Holds one display row of a student's content list.
 */
package com.prineren.essms.modules.academicContent.models

import com.prineren.core.RecyclerViewListItem

/**
 * recordID is a String here, unlike the Int the API model reads.
 */
data class StudentAcademicContentListItem(
    val recordID: String,
    val title: String,
    val submissionDate: String,
    val subjectName: String,
    val activeFrom: String,
    val description: String,
    val maxMarks: Int,
    val submitted: Boolean
) : RecyclerViewListItem
