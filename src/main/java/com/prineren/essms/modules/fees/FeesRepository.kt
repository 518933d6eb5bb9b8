/*
 * Forwards each fee request to its FeesDataContract call and hands the Call to deliverTo with the
 * caller's callback. It keeps no state, and results arrive only through that callback.
 */
package com.prineren.essms.modules.fees

import com.prineren.essms.modules.fees.model.ExamFeeDuesApiModel
import com.prineren.essms.modules.fees.model.FeeDuesApiModel
import com.prineren.essms.modules.fees.model.FeePaidApiModel
import com.prineren.essms.modules.fees.model.FeeRequestParams
import com.prineren.essms.modules.fees.model.FeeSummaryApiModel
import com.prineren.essms.modules.fees.model.PaymentDetailApiModel
import com.prineren.remote.ApiResponseCallBack
import com.prineren.remote.deliverTo

/**
 * The contract is injected; FeesViewModel passes FeesDataContract.get().
 */
class FeesRepository(private val dataContract: FeesDataContract) {
    fun getFeeDues(params: FeeRequestParams, callBack: ApiResponseCallBack<FeeDuesApiModel>) =
        dataContract.getFeeDues(params).deliverTo(callBack)

    fun getPaidFees(params: FeeRequestParams, callBack: ApiResponseCallBack<FeePaidApiModel>) =
        dataContract.getPaidFees(params).deliverTo(callBack)

    fun getFeeSummary(params: FeeRequestParams, callBack: ApiResponseCallBack<FeeSummaryApiModel>) =
        dataContract.getFeeSummary(params).deliverTo(callBack)

    fun getExamFeeDues(params: FeeRequestParams, callBack: ApiResponseCallBack<ExamFeeDuesApiModel>) =
        dataContract.getExamFeeDues(params).deliverTo(callBack)

    /**
     * The call used to get payment details for the checked dues.
     */
    fun getPaymentDetail(params: FeeRequestParams, callBack: ApiResponseCallBack<PaymentDetailApiModel>) =
        dataContract.getPaymentDetail(params).deliverTo(callBack)
}
