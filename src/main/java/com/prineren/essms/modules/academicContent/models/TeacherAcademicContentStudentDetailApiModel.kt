/*
 * Reads the files a student uploaded: one FileURL per Table row.
 */
package com.prineren.essms.modules.academicContent.models

import com.google.gson.annotations.SerializedName

data class TeacherAcademicContentStudentDetailApiModel(
    @SerializedName("Table")
    val uploadedFiles: List<UploadedFile>
) {
    data class UploadedFile(
        @SerializedName("FileURL")
        val fileURL: String
    )
}
