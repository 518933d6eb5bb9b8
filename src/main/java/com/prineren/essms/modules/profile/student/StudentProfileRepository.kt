/*
 * Asks for a student profile and hands the answer, or a StandardizedError, to the callback on the
 * main thread through deliverTo.
 */
package com.prineren.essms.modules.profile.student

import com.prineren.essms.modules.profile.model.StudentProfileApiModel
import com.prineren.essms.modules.profile.model.StudentProfileGetRequestParam
import com.prineren.remote.ApiResponseCallBack
import com.prineren.remote.deliverTo

class StudentProfileRepository(private val dataContract: StudentProfileDataContract) {
    fun getProfile(params: StudentProfileGetRequestParam, callBack: ApiResponseCallBack<StudentProfileApiModel>) =
        dataContract.getProfile(params).deliverTo(callBack)
}
