/*
 * Declares the fee endpoints as POST calls that all take one FeeRequestParams body, each reply
 * parsed into its own model.
 */
package com.prineren.essms.modules.fees

import com.prineren.essms.modules.fees.model.ExamFeeDuesApiModel
import com.prineren.essms.modules.fees.model.FeeDuesApiModel
import com.prineren.essms.modules.fees.model.FeePaidApiModel
import com.prineren.essms.modules.fees.model.FeeRequestParams
import com.prineren.essms.modules.fees.model.FeeSummaryApiModel
import com.prineren.essms.modules.fees.model.PaymentDetailApiModel
import com.prineren.remote.ApiClient
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface FeesDataContract {
    @POST("GetFeeDues")
    fun getFeeDues(@Body params: FeeRequestParams): Call<FeeDuesApiModel>

    @POST("GetFeePaid")
    fun getPaidFees(@Body params: FeeRequestParams): Call<FeePaidApiModel>

    @POST("GetFeeSummary")
    fun getFeeSummary(@Body params: FeeRequestParams): Call<FeeSummaryApiModel>

    @POST("GetExamFeeDues")
    fun getExamFeeDues(@Body params: FeeRequestParams): Call<ExamFeeDuesApiModel>

    /**
     * The only call whose body FeesViewModel fills with invoice ids; the other calls leave
     * invoiceId null.
     */
    @POST("GetPaymentDetail")
    fun getPaymentDetail(@Body params: FeeRequestParams): Call<PaymentDetailApiModel>

    /**
     * get() hands back what ApiClient.create() builds for this interface.
     */
    companion object {
        fun get(): FeesDataContract = ApiClient.create()
    }
}
