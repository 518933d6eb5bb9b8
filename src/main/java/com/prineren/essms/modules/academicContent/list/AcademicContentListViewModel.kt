/*
 * Loads the academic content list for the current user and fills items, which the screen should
 * read once the state machine posts Success. Parents get the student request and every other user
 * type gets the teacher request. Filter choices are written into one shared, mutable
 * request-params object, so later reloads keep them, and filtersExtra rebuilds an AppliedFilters
 * from those params to seed the filter screen. Each load posts Loading first, then Success or an
 * Error. Taps and the add button hand a Segue to the caller's callback rather than navigating
 * themselves.
 */
package com.prineren.essms.modules.academicContent.list

import androidx.lifecycle.MutableLiveData

import com.prineren.core.BaseViewModel
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.filters.academicFilters.AcademicContentFiltersExtra
import com.prineren.essms.filters.academicFilters.AppliedFilters
import com.prineren.essms.modules.academicContent.AcademicContentTransformer
import com.prineren.essms.modules.academicContent.models.AcademicContentListRequestParams
import com.prineren.essms.modules.academicContent.models.StudentAcademicContentListApiModel
import com.prineren.essms.modules.academicContent.models.TeacherAcademicContentListApiModel
import com.prineren.essms.navigation.AcademicContentListExtra
import com.prineren.essms.navigation.Segue
import com.prineren.essms.navigation.StudentAcademicContentDetailExtra
import com.prineren.essms.navigation.TeacherAcademicContentDetailExtra
import com.prineren.essms.navigation.UploadAcademicContentListExtra
import com.prineren.remote.ApiResponseCallBack
import com.prineren.shared.appController.UserType
import com.prineren.shared.error.StandardizedError
import com.prineren.shared.states.DataFetchState

class AcademicContentListViewModel(extra: AcademicContentListExtra) :
    BaseViewModel() {
    private val repository =
        AcademicContentListRepository(AcademicContentListDataContract.get())
    private val transformer = AcademicContentTransformer
    private val mode = extra.mode
    val title = mode.title
    /**
     * Holds the rows from the most recent successful load of either kind.
     */
    val items: MutableList<RecyclerViewListItem> = ArrayList()
    /**
     * Filled only by student loads, with the same rows as items.
     */
    val oldStudentAcademicContentItems: MutableList<RecyclerViewListItem> = ArrayList()
    /**
     * Holds the last filters passed to onFiltersApplied, but filtersExtra reuses only its day from
     * here.
     */
    private var appliedFilters: AppliedFilters? = null
    val isAllowedToUpload = getAppControllerContract().isAllowedToUpload

    // "-1" and "1900-01-1" mark a filter that has not been set
    private val listParams = AcademicContentListRequestParams(
        getAppControllerContract().userId,
        getAppControllerContract().deviceId(),
        getAppControllerContract().authenticationId,
        getAppControllerContract().schoolId,
        "Student",
        getAppControllerContract().studentId,
        "-1",
        "-1",
        "1900-01-1",
        "1900-01-1"
    )

    /**
     * Only params that differ from their placeholders are copied, so subjectFilter "7" gives
     * subjectId "7" and "-1" leaves it null. toDate is copied only together with fromDate.
     */
    val filtersExtra: AcademicContentFiltersExtra
        get() {
            val filters = AppliedFilters()
            filters.day = appliedFilters?.day
            if (listParams.subjectFilter != "-1") filters.subjectId = listParams.subjectFilter
            if (listParams.fromDate != "1900-01-1") {
                filters.fromDate = listParams.fromDate
                filters.toDate = listParams.toDate
            }
            return AcademicContentFiltersExtra(filters)
        }

    fun getAcademicContentList(stateMachine: MutableLiveData<DataFetchState>) {
        // Only Parents take the student path, and any other user type falls through to the teacher
        // path.
        if (getAppControllerContract().userType() == UserType.Parents) {
            getStudentAcademicContent(stateMachine)
        } else {
            getTeacherAcademicContent(stateMachine)
        }
    }

    fun onFiltersApplied(appliedFilters: AppliedFilters, stateMachine: MutableLiveData<DataFetchState>) {
        this.appliedFilters = appliedFilters
        // A chosen day sets dateFilter, but a date range below resets it to "-1". A range
        // therefore wins over a day when both are set.
        appliedFilters.day?.let { listParams.dateFilter = it }
        // Neither a null subjectId nor the text "null" changes the subject filter.
        if (appliedFilters.subjectId != null && appliedFilters.subjectId != "null") {
            listParams.subjectFilter = appliedFilters.subjectId!!
        }
        if (appliedFilters.fromDate != null) {
            listParams.fromDate = appliedFilters.fromDate!!
            // toDate must be non-null whenever fromDate is, or this !! throws.
            listParams.toDate = appliedFilters.toDate!!
            listParams.dateFilter = "-1"
        }

        // Filtering reloads the list that getAcademicContentList loads for this user type.
        getAcademicContentList(stateMachine)
    }

    private fun getStudentAcademicContent(stateMachine: MutableLiveData<DataFetchState>) {
        // Cleared before the request so a failed or empty reload leaves no stale rows in either list.
        items.clear()
        oldStudentAcademicContentItems.clear()
        stateMachine.postValue(DataFetchState.Loading)
        // optMode has to be set on every request because the student and teacher paths share the
        // same listParams object.
        listParams.optMode = "Student"
        repository.getStudentAcademicContent(
            listParams,
            object : ApiResponseCallBack<StudentAcademicContentListApiModel> {
                override fun onSuccess(response: StudentAcademicContentListApiModel?) {
                    // A null response or an empty table is reported as an Error carrying the "not
                    // found" message, not as Success with an empty list.
                    if (response == null || response.table.isEmpty()) {
                        stateMachine.postValue(DataFetchState.Error(getNoAcademicContentError()))
                    } else {
                        // Every transformed row goes into both lists, which keeps them the same
                        // size after a student load.
                        transformer.transformAcademicContentApiModelToItem(
                            response.table,
                            mode.mode
                        )
                            .forEach {
                                oldStudentAcademicContentItems.add(it)
                                items.add(it)
                            }
                        stateMachine.postValue(DataFetchState.Success)
                    }
                }

                override fun onError(standardizedError: StandardizedError) {
                    stateMachine.postValue(DataFetchState.Error(standardizedError))
                }
            }
        )
    }

    private fun getTeacherAcademicContent(stateMachine: MutableLiveData<DataFetchState>) {
        // Only items is cleared here, so oldStudentAcademicContentItems keeps whatever the last
        // student load put in it.
        items.clear()
        stateMachine.postValue(DataFetchState.Loading)
        listParams.optMode = "Teacher"
        repository.getTeacherAcademicContent(
            listParams,
            object : ApiResponseCallBack<TeacherAcademicContentListApiModel> {
                override fun onSuccess(response: TeacherAcademicContentListApiModel?) {
                    if (response == null || response.table.isEmpty()) {
                        stateMachine.postValue(DataFetchState.Error(getNoAcademicContentError()))
                    } else {

                        transformer.transformApiModelToTeacherAcademicContentListItems(
                            response.table,
                            mode.mode
                        ).forEach { items.add(it) }
                        stateMachine.postValue(DataFetchState.Success)

                    }
                }

                override fun onError(standardizedError: StandardizedError) {
                    stateMachine.postValue(DataFetchState.Error(standardizedError))
                }
            }
        )
    }

    /**
     * With a title of "Homework", the message would read "No Homework Found...".
     */
    private fun getNoAcademicContentError() =
        StandardizedError(message = "No ${mode.title} Found...")

    fun onStudentItemSelected(contentId: String, callBack: (Segue) -> Unit) {
        // The current mode goes along with the content id so the detail screen works with the same
        // mode as this list.
        val extra = StudentAcademicContentDetailExtra(contentId = contentId, mode = mode)
        callBack(Segue.AcademicContentDetail(extra))
    }

    fun onTeacherItemSelected(recordId: String, callBack: (Segue) -> Unit) {
        // The teacher's recordId is passed as contentId in the detail extra.
        val extra = TeacherAcademicContentDetailExtra(contentId = recordId, mode = mode)
        callBack(Segue.TeacherAcademicContentDetail(extra))
    }

    fun onAddButtonTapped(callBack: (Segue) -> Unit) {
        // Only the mode is forwarded to the upload screen.
        callBack(Segue.UploadAcademicContent(UploadAcademicContentListExtra(mode)))
    }
}
