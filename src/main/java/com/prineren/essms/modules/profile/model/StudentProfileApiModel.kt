/*
 * Describes the JSON shape of a student profile response so that Gson can turn it into Kotlin
 * objects by reflection. Each property is bound to its JSON key through @SerializedName, so the
 * Kotlin names can differ freely from the server's keys. The outer class holds two lists, and each
 * list element becomes one of the two nested classes. No parsing or validation happens here beyond
 * Gson's own type conversion.
 */
package com.prineren.essms.modules.profile.model

import com.google.gson.annotations.SerializedName

/**
 * The sibling list is declared nullable, so code that reads it must handle a null list as well as
 * an empty one, while the student list is declared non-null.
 */
data class StudentProfileApiModel(
    @SerializedName("SiblingInfo")
    val siblingInfo: List<SiblingInfo>?,
    @SerializedName("StudentInfo")
    val studentInfo: List<StudentInfo>
) {
    /**
     * The "Student_LastName" and "Student_MiddleName" keys are also used in StudentInfo, but here
     * they fill the sibling's last and middle names. "SiblingName" fills the first name.
     */
    data class SiblingInfo(
        @SerializedName("ClassName")
        val siblingClass: String,
        @SerializedName("SiblingName")
        val siblingFirstName: String,
        @SerializedName("SiblingImage")
        val siblingImage: String,
        @SerializedName("Student_LastName")
        val siblingLastName: String,
        @SerializedName("Student_MiddleName")
        val siblingMiddleName: String,
        @SerializedName("SectionName")
        val siblingSection: String
    )

    /**
     * RollNo and StudentId are numeric, so Gson fails on a value it cannot read as a number. Dates
     * of birth and admission stay raw strings. ClassRoom and ClassTeacherName are the only
     * nullable fields.
     */
    data class StudentInfo(
        @SerializedName("AdmissionNo")
        val admissionNo: String,
        @SerializedName("BloodGroupName")
        val bloodGroupName: String,
        @SerializedName("ClassName")
        val className: String,
        @SerializedName("ClassRoom")
        val classRoom: String?,
        @SerializedName("ClassTeacherName")
        val classTeacherName: String?,
        @SerializedName("CorrAddress")
        val corrAddress: String,
        @SerializedName("Father_Email")
        val fatherEmail: String,
        @SerializedName("Father_FirstName")
        val fatherFirstName: String,
        @SerializedName("FatherImage")
        val fatherImage: String,
        @SerializedName("Father_LastName")
        val fatherLastName: String,
        @SerializedName("Father_MiddleName")
        val fatherMiddleName: String,
        @SerializedName("Father_MobileNo")
        val fatherMobileNo: String,
        @SerializedName("Guardian_FirstName")
        val guardianFirstName: String,
        @SerializedName("GuardianImage")
        val guardianImage: String,
        @SerializedName("Guardian_LastName")
        val guardianLastName: String,
        @SerializedName("Guardian_MiddleName")
        val guardianMiddleName: String,
        @SerializedName("Guardian_MobileNo")
        val guardianMobileNo: String,
        @SerializedName("HouseName")
        val houseName: String,
        @SerializedName("Mother_Email")
        val motherEmail: String,
        @SerializedName("Mother_FirstName")
        val motherFirstName: String,
        @SerializedName("MotherImage")
        val motherImage: String,
        @SerializedName("Mother_LastName")
        val motherLastName: String,
        @SerializedName("Mother_MiddleName")
        val motherMiddleName: String,
        @SerializedName("Mother_MobileNo")
        val motherMobileNo: String,
        @SerializedName("PerAddress")
        val perAddress: String,
        @SerializedName("RollNo")
        val rollNo: Int,
        @SerializedName("SectionName")
        val sectionName: String,
        @SerializedName("Student_DateofAdmission")
        val studentDateofAdmission: String,
        @SerializedName("Student_Dob")
        val studentDob: String,
        @SerializedName("StudentId")
        val studentId: Long,
        @SerializedName("StudentImage")
        val studentImage: String,
        @SerializedName("Student_LastName")
        val studentLastName: String,
        @SerializedName("Student_MiddleName")
        val studentMiddleName: String,
        @SerializedName("StudentName")
        val studentName: String
    )
}
