/*
 * Sends login requests and hands the answer, or a StandardizedError, to the callback on the main
 * thread.
 */
package com.prineren.essms.modules.login

import com.prineren.remote.ApiResponseCallBack
import com.prineren.remote.deliverTo

class LoginRepository(private val dataContract: LoginDataContract) {
    fun login(params: LoginParams, callBack: ApiResponseCallBack<LoginApiModel>) =
        dataContract.login(params).deliverTo(callBack)
}
