/*
 * Builds the header row of a profile screen from a student or a staff profile answer.
 */
package com.prineren.essms.modules.profile

import com.prineren.essms.modules.profile.model.ProfileHeaderItem
import com.prineren.essms.modules.profile.model.StaffProfileApiModel
import com.prineren.essms.modules.profile.model.StudentProfileApiModel

object ProfileTransformers {
    /**
     * Keeps the first, middle and last names that are neither null nor blank and joins them with
     * single spaces, so "A", null, "B" gives "A B". The subtitle is class and section joined by "
     * - ", such as "5 - B".
     */
    fun addHeader(info: StudentProfileApiModel.StudentInfo): ProfileHeaderItem =
        ProfileHeaderItem(
            listOf(info.studentName, info.studentMiddleName, info.studentLastName).filter { !it.isNullOrBlank() }.joinToString(" "),
            info.className + " - " + info.sectionName,
            info.studentImage
        )

    /**
     * The staff header uses the designation as its subtitle.
     */
    fun addStaffHeader(info: StaffProfileApiModel.TeacherProfile): ProfileHeaderItem =
        ProfileHeaderItem(info.teacherName, info.designation, info.teacherImage)
}
