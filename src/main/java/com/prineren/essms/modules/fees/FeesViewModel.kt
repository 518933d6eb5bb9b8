/*
 * Fetches fee data for the signed-in student and keeps in items the rows of the fetch that last
 * succeeded. The four list fetches go through load(), which posts Loading, calls a FeesRepository
 * method with ids from the app controller, and then either replaces items and posts Success or
 * posts Error. getPaymentParams reads checked FeeDuesItem rows back out of items, so it relies on
 * getFeeDues having filled them.
 */
package com.prineren.essms.modules.fees

import androidx.lifecycle.MutableLiveData
import com.prineren.core.BaseViewModel
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.modules.fees.model.FeeDuesItem
import com.prineren.essms.modules.fees.model.FeeRequestParams
import com.prineren.essms.modules.fees.model.PaymentDetailApiModel
import com.prineren.essms.paymentGateway.airpay.PaymentParams
import com.prineren.remote.ApiResponseCallBack
import com.prineren.shared.error.StandardizedError
import com.prineren.shared.states.DataFetchState

/** Loads one fee tab's rows for the signed-in student. */
class FeesViewModel : BaseViewModel() {
    /**
     * Each view model builds its own repository and contract.
     */
    private val repository = FeesRepository(FeesDataContract.get())
    /**
     * FeeListFragment reads this list on Success, and getPaymentParams reads it too; every
     * successful load replaces its contents.
     */
    val items: MutableList<RecyclerViewListItem> = mutableListOf()

    /**
     * Built per request from appControllerContract, so the ids are those of the user signed in at
     * call time. invoiceId stays null except for payment details.
     */
    private fun params(invoiceId: String? = null) = with(appControllerContract) {
        FeeRequestParams(studentId, schoolId, userId, authenticationId, deviceId(), invoiceId)
    }

    /**
     * Each fetch names its repository method and how its reply becomes list rows.
     */
    fun getFeeDues(stateMachine: MutableLiveData<DataFetchState>) =
        load(stateMachine, repository::getFeeDues) { FeeTransformer.transformedFeeItem(it.dues) }

    fun getPaidFees(stateMachine: MutableLiveData<DataFetchState>) =
        load(stateMachine, repository::getPaidFees) { FeeTransformer.transformFeeApiModelToItem(it.feesDetail) }

    fun getFeeSummary(stateMachine: MutableLiveData<DataFetchState>) =
        load(stateMachine, repository::getFeeSummary) {
            // Header rows from totalFeeDetail come first, then the detail rows; one total and
            // three fees give four items, header first.
            it.totalFeeDetail.map(FeeTransformer::transformedSummaryHeaderItem) + FeeTransformer.transformedSummaryItem(it.feeDetail)
        }

    fun getExamFeeDues(stateMachine: MutableLiveData<DataFetchState>) =
        load(stateMachine, repository::getExamFeeDues) { FeeTransformer.transformedExamFeeDuesItems(it.examFeeDetail) }

    /** Fetches the payment details of the checked dues and hands on what the gateway is started with. */
    fun getPaymentParams(stateMachine: MutableLiveData<DataFetchState>, onReady: (PaymentParams) -> Unit) {
        stateMachine.postValue(DataFetchState.Loading)
        // Joins the ids of checked dues with commas: checked dues with ids A1 and B2 give "A1,B2".
        // With none checked the string is empty, and the request is still sent.
        val invoiceIds = items.filterIsInstance<FeeDuesItem>().filter { it.isChecked }.joinToString(",") { it.invoiceId }
        repository.getPaymentDetail(params(invoiceIds), object : ApiResponseCallBack<PaymentDetailApiModel> {
            override fun onSuccess(response: PaymentDetailApiModel?) {
                // Only the first payment info row is used; a null response and an empty list both
                // end in the Error below.
                val info = response?.paymentInfo?.firstOrNull()
                if (info == null) {
                    stateMachine.postValue(DataFetchState.Error(StandardizedError("No payment details found for the checked dues.")))
                } else {
                    // Success is posted before onReady runs. postValue delivers to observers later
                    // on the main thread, so onReady may act before they see it.
                    stateMachine.postValue(DataFetchState.Success)
                    onReady(FeeTransformer.preparePaymentParams(info))
                }
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }
        })
    }

    /**
     * Shared by the list fetches: call is a repository method reference, and transform maps its
     * reply to rows.
     */
    private fun <T> load(
        stateMachine: MutableLiveData<DataFetchState>,
        call: (FeeRequestParams, ApiResponseCallBack<T>) -> Unit,
        transform: (T) -> List<RecyclerViewListItem>
    ) {
        stateMachine.postValue(DataFetchState.Loading)
        call(params(), object : ApiResponseCallBack<T> {
            override fun onSuccess(response: T?) {
                // items is cleared first, so a null response leaves it empty and still posts
                // Success, and the fragment then shows its empty message.
                items.clear()
                response?.let { items.addAll(transform(it)) }
                stateMachine.postValue(DataFetchState.Success)
            }

            // On error, items keeps its previous rows.
            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }
        })
    }
}
