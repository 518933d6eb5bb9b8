/*
 * Fetches the current student's report cards and exposes each one as an attachment row in
 * reportCards. getReportCards posts Loading, sends the user, authentication, device, school and
 * student ids, and on a result replaces the list before posting Success; repository errors are
 * posted as Error unchanged. transformToAttachmentItems keeps the entries in the order the
 * response lists them.
 */
package com.prineren.essms.modules.reportCard

import androidx.lifecycle.MutableLiveData

import com.prineren.core.BaseViewModel
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.modules.notice.model.AttachmentItem
import com.prineren.essms.modules.reportCard.models.ReportCardApiModel
import com.prineren.essms.modules.reportCard.models.ReportCardGetRequestParam
import com.prineren.remote.ApiResponseCallBack
import com.prineren.shared.error.StandardizedError
import com.prineren.shared.states.DataFetchState
import com.prineren.shared.utils.fileName

class ReportCardViewModel : BaseViewModel() {

    private val repository = ReportCardRepository(ReportCardDataContract.get())

     /**
      * Results replace the previous ones, so fetching twice shows each report card once.
      */
     val reportCards:MutableList<RecyclerViewListItem> = mutableListOf()

    fun getReportCards(stateMachine : MutableLiveData<DataFetchState>){
        stateMachine.postValue(DataFetchState.Loading)
        val param= ReportCardGetRequestParam(
            appControllerContract.userId,appControllerContract.authenticationId,appControllerContract.deviceId(),appControllerContract.schoolId,appControllerContract.studentId)

        repository.getReportCards(param,object : ApiResponseCallBack<ReportCardApiModel>{
            override fun onSuccess(response: ReportCardApiModel?) {
                response?.let {
                    // Cleared before the emptiness check, so an empty response leaves no rows and
                    // still posts Success, unlike the profile screens, which post an error.
                    reportCards.clear()
                    if(response.reportCards.isNotEmpty()){
                        reportCards.addAll(transformToAttachmentItems(response))

                    }
                  stateMachine.postValue(DataFetchState.Success)
                }

            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }
        })
    }

    private fun transformToAttachmentItems(apiModel: ReportCardApiModel):List<AttachmentItem>{
        return apiModel.reportCards.map {
            // fileName() is applied to both the file URL and the title, while the raw fileUrl is
            // passed as the first argument.
            AttachmentItem(it.fileUrl, it.fileUrl.fileName(),it.titleName.fileName())
        }
    }
}
