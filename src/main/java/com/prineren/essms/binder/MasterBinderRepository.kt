/*
 * Gives view models one method per selection-list endpoint. Each method passes its BinderParams
 * straight to the matching MasterBinderDataContract call and hands the resulting Call to deliverTo
 * with the caller's ApiResponseCallBack. The repository keeps no state and adds no caching or
 * ordering, so it is the caller's job to fetch the session, stream and class levels in order, and
 * each result reaches the caller only through the callback.
 */
package com.prineren.essms.binder

import com.prineren.essms.binder.models.BinderApiModel
import com.prineren.essms.binder.models.BinderParams
import com.prineren.remote.ApiResponseCallBack
import com.prineren.remote.deliverTo

/**
 * The contract comes in through the constructor, so any MasterBinderDataContract implementation
 * can stand in for the one ApiClient builds.
 */
class MasterBinderRepository(private val dataContract: MasterBinderDataContract) {
    /**
     * The result reaches the caller through callBack; the function's own value is whatever
     * deliverTo returns.
     */
    fun getSessions(params: BinderParams, callBack: ApiResponseCallBack<BinderApiModel>) =
        dataContract.getSessions(params).deliverTo(callBack)

    fun getStreams(params: BinderParams, callBack: ApiResponseCallBack<BinderApiModel>) =
        dataContract.getStreams(params).deliverTo(callBack)

    fun getClasses(params: BinderParams, callBack: ApiResponseCallBack<BinderApiModel>) =
        dataContract.getClasses(params).deliverTo(callBack)

    fun getSections(params: BinderParams, callBack: ApiResponseCallBack<BinderApiModel>) =
        dataContract.getSections(params).deliverTo(callBack)

    /**
     * Diary subjects and plain subjects go to separate endpoints with identical arguments.
     */
    fun getSubjectsForDiary(params: BinderParams, callBack: ApiResponseCallBack<BinderApiModel>) =
        dataContract.getSubjectsForDiary(params).deliverTo(callBack)

    fun getSubjects(params: BinderParams, callBack: ApiResponseCallBack<BinderApiModel>) =
        dataContract.getSubjects(params).deliverTo(callBack)

    fun getGroups(params: BinderParams, callBack: ApiResponseCallBack<BinderApiModel>) =
        dataContract.getGroups(params).deliverTo(callBack)

    fun getSubjectByGroup(params: BinderParams, callBack: ApiResponseCallBack<BinderApiModel>) =
        dataContract.getSubjectByGroup(params).deliverTo(callBack)

    fun getReferredBy(params: BinderParams, callBack: ApiResponseCallBack<BinderApiModel>) =
        dataContract.getReferredBy(params).deliverTo(callBack)

    fun getStudents(params: BinderParams, callBack: ApiResponseCallBack<BinderApiModel>) =
        dataContract.getStudents(params).deliverTo(callBack)

    /**
     * Named after the endpoint path, not the page contract's getSubjectByStudent.
     */
    fun getSubjectsByStudentId(params: BinderParams, callBack: ApiResponseCallBack<BinderApiModel>) =
        dataContract.getSubjectsByStudentId(params).deliverTo(callBack)

    fun getUserWiseSubject(params: BinderParams, callBack: ApiResponseCallBack<BinderApiModel>) =
        dataContract.getUserWiseSubject(params).deliverTo(callBack)

    /**
     * The online-class and attendance methods mirror the endpoint names one for one.
     */
    fun getOnlineClassStream(params: BinderParams, callBack: ApiResponseCallBack<BinderApiModel>) =
        dataContract.getOnlineClassStream(params).deliverTo(callBack)

    fun getOnlineClassClass(params: BinderParams, callBack: ApiResponseCallBack<BinderApiModel>) =
        dataContract.getOnlineClassClass(params).deliverTo(callBack)

    fun getOnlineClassSection(params: BinderParams, callBack: ApiResponseCallBack<BinderApiModel>) =
        dataContract.getOnlineClassSection(params).deliverTo(callBack)

    fun getOnlineClassSubject(params: BinderParams, callBack: ApiResponseCallBack<BinderApiModel>) =
        dataContract.getOnlineClassSubject(params).deliverTo(callBack)

    fun getAttendanceClasses(params: BinderParams, callBack: ApiResponseCallBack<BinderApiModel>) =
        dataContract.getAttendanceClasses(params).deliverTo(callBack)

    fun getAttendanceSections(params: BinderParams, callBack: ApiResponseCallBack<BinderApiModel>) =
        dataContract.getAttendanceSections(params).deliverTo(callBack)
}
