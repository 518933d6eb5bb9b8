/*
 * The Retrofit endpoint for the staff profile: a POST to GetStaffProfile with StaffProfileParams
 * as the JSON body.
 */
package com.prineren.essms.modules.profile.teacher

import com.prineren.essms.modules.profile.model.StaffProfileApiModel
import com.prineren.essms.modules.profile.model.StaffProfileParams
import com.prineren.remote.ApiClient
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface StaffProfileDataContract {
    @POST("GetStaffProfile")
    fun getStaffProfile(@Body params: StaffProfileParams): Call<StaffProfileApiModel>

    companion object {
        fun get(): StaffProfileDataContract = ApiClient.create()
    }
}
