/*
 * Gson shape of the staff profile answer, with teacher rows under Table.
 */
package com.prineren.essms.modules.profile.model

import com.google.gson.annotations.SerializedName

data class StaffProfileApiModel(
    @SerializedName("Table")
    val teacherProfile: List<TeacherProfile>
) {
    /**
     * addStaffHeader reads the name, image and designation. Department, email and mobile number
     * are not used there.
     */
    data class TeacherProfile(
        @SerializedName("TeacherName")
        val teacherName: String,
        @SerializedName("TeacherImage")
        val teacherImage: String,
        @SerializedName("Department")
        val department: String,
        @SerializedName("Designation")
        val designation: String,
        @SerializedName("Email")
        val email: String,
        @SerializedName("MobileNo")
        val mobileNo: String
    )
}
