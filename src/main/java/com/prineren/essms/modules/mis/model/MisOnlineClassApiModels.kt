/*
 * Gson shapes of the three online-class MIS answers, each a list under Table. The first lists
 * classes with their number of online classes. The second lists one class's online classes with
 * attendance figures. The third lists the students who joined one of them, with joining and exit
 * times.
 */
package com.prineren.essms.modules.mis.model

import com.google.gson.annotations.SerializedName

/**
 * The class list answer.
 */
data class MisOnlineClassApiModel(
    @SerializedName("Table")
    val onlineClassList: List<OnlineClass>
) {
    /**
     * ClassId and SectionId arrive as numbers, while MisOnlineClassListItem keeps them as text.
     */
    data class OnlineClass(
        @SerializedName("ClassId")
        val classId: Int,
        @SerializedName("SectionId")
        val sectionId: Int,
        @SerializedName("ClassName")
        val className: String,
        @SerializedName("SectionName")
        val sectionName: String,
        @SerializedName("TotalClasses")
        val totalClasses: String
    )
}

/**
 * The answer for one class's online classes.
 */
data class MisOnlineClassDetailApiModel(
    @SerializedName("Table")
    val onlineClassDetails: List<OnlineClassDetail>
) {
    /**
     * TotalStudent is a number, InStudents is text and Percentage is a Double. ClassStatus is text
     * as well.
     */
    data class OnlineClassDetail(
        @SerializedName("SetupRecordId")
        val setupRecordId: Int,
        @SerializedName("SubjectName")
        val subjectName: String,
        @SerializedName("TopicName")
        val topicName: String,
        @SerializedName("ClassName")
        val className: String,
        @SerializedName("SectionName")
        val sectionName: String,
        @SerializedName("TotalStudent")
        val totalStudent: Int,
        @SerializedName("InStudents")
        val inStudents: String,
        @SerializedName("Percentage")
        val percentage: Double,
        @SerializedName("OnlineClassLink")
        val onlineClassLink: String,
        @SerializedName("ClassStatus")
        val classStatus: String
    )
}

/**
 * The answer listing the students of one online class.
 */
data class MisOnlineClassStudentDataApiModel(
    @SerializedName("Table")
    val studentDetails: List<StudentDetail>
) {
    /**
     * StudentImageUrl is the only field here that may be null.
     */
    data class StudentDetail(
        @SerializedName("StudentName")
        val studentName: String,
        @SerializedName("StudentImageUrl")
        val studentImageUrl: String?,
        @SerializedName("JoinedTime")
        val joinedTime: String,
        @SerializedName("ExitedTime")
        val exitedTime: String
    )
}
