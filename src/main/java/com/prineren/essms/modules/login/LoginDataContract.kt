/*
 * The Retrofit endpoint for signing in: a POST to Login with LoginParams as the JSON body.
 */
package com.prineren.essms.modules.login

import com.prineren.remote.ApiClient
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface LoginDataContract {
    @POST("Login")
    fun login(@Body params: LoginParams): Call<LoginApiModel>

    companion object {
        fun get(): LoginDataContract = ApiClient.create()
    }
}
