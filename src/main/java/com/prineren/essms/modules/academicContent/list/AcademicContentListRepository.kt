/*
 * Forwards each content-list request to its AcademicContentListDataContract call and hands the
 * Call to deliverTo with the caller's callback. It keeps no state.
 */
package com.prineren.essms.modules.academicContent.list

import com.prineren.essms.modules.academicContent.models.AcademicContentListRequestParams
import com.prineren.essms.modules.academicContent.models.StudentAcademicContentListApiModel
import com.prineren.essms.modules.academicContent.models.TeacherAcademicContentListApiModel
import com.prineren.remote.ApiResponseCallBack
import com.prineren.remote.deliverTo

/**
 * The contract is injected, so any implementation of it can be used here.
 */
class AcademicContentListRepository(private val dataContract: AcademicContentListDataContract) {
    fun getStudentAcademicContent(params: AcademicContentListRequestParams, callBack: ApiResponseCallBack<StudentAcademicContentListApiModel>) =
        dataContract.getStudentAcademicContent(params).deliverTo(callBack)

    fun getTeacherAcademicContent(params: AcademicContentListRequestParams, callBack: ApiResponseCallBack<TeacherAcademicContentListApiModel>) =
        dataContract.getTeacherAcademicContent(params).deliverTo(callBack)
}
