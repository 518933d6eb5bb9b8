/*
 * Holds the header row of a student's content detail list.
 */
package com.prineren.essms.modules.academicContent.models

import com.prineren.core.RecyclerViewListItem

/**
 * marksObtained is a Float while maxMarks is an Int, so a fractional mark can sit against a whole
 * maximum.
 */
data class StudentAcademicContentDetailHeaderItem(
    val subject: String,
    val title: String,
    val referredBy: String,
    val activeFrom: String,
    val submissionDate: String,
    val description: String,
    val maxMarks: Int,
    val marksObtained: Float,
    val rating: Int,
    val teacherRemark: String
) : RecyclerViewListItem
