/*
 * Asks for the staff profile. deliverTo hands the answer, or a StandardizedError, to the callback
 * on the main thread.
 */
package com.prineren.essms.modules.profile.teacher

import com.prineren.essms.modules.profile.model.StaffProfileApiModel
import com.prineren.essms.modules.profile.model.StaffProfileParams
import com.prineren.remote.ApiResponseCallBack
import com.prineren.remote.deliverTo

class StaffProfileRepository(private val dataContract: StaffProfileDataContract) {
    fun getStaffProfile(params: StaffProfileParams, callBack: ApiResponseCallBack<StaffProfileApiModel>) =
        dataContract.getStaffProfile(params).deliverTo(callBack)
}
