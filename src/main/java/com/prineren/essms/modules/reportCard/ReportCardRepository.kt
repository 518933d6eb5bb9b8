/*
 * Asks for the report cards. deliverTo hands the answer, or a StandardizedError, to the callback
 * on the main thread.
 */
package com.prineren.essms.modules.reportCard

import com.prineren.essms.modules.reportCard.models.ReportCardApiModel
import com.prineren.essms.modules.reportCard.models.ReportCardGetRequestParam
import com.prineren.remote.ApiResponseCallBack
import com.prineren.remote.deliverTo

class ReportCardRepository(private val dataContract: ReportCardDataContract) {
    fun getReportCards(params: ReportCardGetRequestParam, callBack: ApiResponseCallBack<ReportCardApiModel>) =
        dataContract.getReportCards(params).deliverTo(callBack)
}
