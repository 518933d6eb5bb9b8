/*
 * Declares the two POST calls that fetch academic content lists, one shaped for students and one
 * for teachers, both taking the same AcademicContentListRequestParams body.
 */
package com.prineren.essms.modules.academicContent.list

import com.prineren.essms.modules.academicContent.models.AcademicContentListRequestParams
import com.prineren.essms.modules.academicContent.models.StudentAcademicContentListApiModel
import com.prineren.essms.modules.academicContent.models.TeacherAcademicContentListApiModel
import com.prineren.remote.ApiClient
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface AcademicContentListDataContract {
    @POST("GetStudentAcademicContent")
    fun getStudentAcademicContent(@Body params: AcademicContentListRequestParams): Call<StudentAcademicContentListApiModel>

    @POST("GetTeacherAcademicContent")
    fun getTeacherAcademicContent(@Body params: AcademicContentListRequestParams): Call<TeacherAcademicContentListApiModel>

    /**
     * get() hands back what ApiClient.create() builds for this interface.
     */
    companion object {
        fun get(): AcademicContentListDataContract = ApiClient.create()
    }
}
