/*
 * Declares the HTTP calls behind the selection lists. Every endpoint is a POST whose body is a
 * BinderParams and whose reply is parsed into a BinderApiModel, so all lists share one request
 * shape and one response shape. Instances come from ApiClient.create() through the companion's
 * get(), and MasterBinderRepository wraps the Call objects they return.
 */
package com.prineren.essms.binder

import com.prineren.essms.binder.models.BinderApiModel
import com.prineren.essms.binder.models.BinderParams
import com.prineren.remote.ApiClient
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface MasterBinderDataContract {
    /**
     * Paths have no leading slash, so Retrofit resolves each one against the base URL's path.
     */
    @POST("GetSessions")
    fun getSessions(@Body params: BinderParams): Call<BinderApiModel>

    @POST("GetStreams")
    fun getStreams(@Body params: BinderParams): Call<BinderApiModel>

    @POST("GetClasses")
    fun getClasses(@Body params: BinderParams): Call<BinderApiModel>

    @POST("GetSections")
    fun getSections(@Body params: BinderParams): Call<BinderApiModel>

    @POST("GetSubjectsForDiary")
    fun getSubjectsForDiary(@Body params: BinderParams): Call<BinderApiModel>

    @POST("GetSubjects")
    fun getSubjects(@Body params: BinderParams): Call<BinderApiModel>

    @POST("GetGroups")
    fun getGroups(@Body params: BinderParams): Call<BinderApiModel>

    @POST("GetSubjectByGroup")
    fun getSubjectByGroup(@Body params: BinderParams): Call<BinderApiModel>

    @POST("GetReferredBy")
    fun getReferredBy(@Body params: BinderParams): Call<BinderApiModel>

    @POST("GetStudents")
    fun getStudents(@Body params: BinderParams): Call<BinderApiModel>

    /**
     * The path and the page contract's getSubjectByStudent differ in wording; search both names
     * when tracing this list.
     */
    @POST("GetSubjectsByStudentId")
    fun getSubjectsByStudentId(@Body params: BinderParams): Call<BinderApiModel>

    @POST("GetUserWiseSubject")
    fun getUserWiseSubject(@Body params: BinderParams): Call<BinderApiModel>

    /**
     * Online-class paths are singular, while the page contract's fetches are plural.
     */
    @POST("GetOnlineClassStream")
    fun getOnlineClassStream(@Body params: BinderParams): Call<BinderApiModel>

    @POST("GetOnlineClassClass")
    fun getOnlineClassClass(@Body params: BinderParams): Call<BinderApiModel>

    @POST("GetOnlineClassSection")
    fun getOnlineClassSection(@Body params: BinderParams): Call<BinderApiModel>

    @POST("GetOnlineClassSubject")
    fun getOnlineClassSubject(@Body params: BinderParams): Call<BinderApiModel>

    @POST("GetAttendanceClasses")
    fun getAttendanceClasses(@Body params: BinderParams): Call<BinderApiModel>

    @POST("GetAttendanceSections")
    fun getAttendanceSections(@Body params: BinderParams): Call<BinderApiModel>

    /**
     * get() returns whatever ApiClient.create() gives for this interface; repositories receive the
     * result through their constructor.
     */
    companion object {
        fun get(): MasterBinderDataContract = ApiClient.create()
    }
}
