/*
 * The Retrofit endpoint for report cards: a POST to GetReportCards with the request as the JSON
 * body, created through ApiClient.
 */
package com.prineren.essms.modules.reportCard

import com.prineren.essms.modules.reportCard.models.ReportCardApiModel
import com.prineren.essms.modules.reportCard.models.ReportCardGetRequestParam
import com.prineren.remote.ApiClient
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ReportCardDataContract {
    @POST("GetReportCards")
    fun getReportCards(@Body params: ReportCardGetRequestParam): Call<ReportCardApiModel>

    companion object {
        fun get(): ReportCardDataContract = ApiClient.create()
    }
}
