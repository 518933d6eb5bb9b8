package com.prineren.remote

import com.prineren.shared.error.StandardizedError

/** Receives the answer of one server call. */
interface ApiResponseCallBack<T> {
    /**
     * response is null when a successful answer carries no body.
     */
    fun onSuccess(response: T?)

    fun onError(standardizedError: StandardizedError)
}
