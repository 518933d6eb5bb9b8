/*
 * The Retrofit endpoint for the student profile: a POST to GetStudentProfile with the request as
 * the JSON body, built through ApiClient.
 */
package com.prineren.essms.modules.profile.student

import com.prineren.essms.modules.profile.model.StudentProfileApiModel
import com.prineren.essms.modules.profile.model.StudentProfileGetRequestParam
import com.prineren.remote.ApiClient
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface StudentProfileDataContract {
    @POST("GetStudentProfile")
    fun getProfile(@Body params: StudentProfileGetRequestParam): Call<StudentProfileApiModel>

    companion object {
        fun get(): StudentProfileDataContract = ApiClient.create()
    }
}
