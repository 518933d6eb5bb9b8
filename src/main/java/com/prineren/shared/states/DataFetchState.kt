package com.prineren.shared.states

import com.prineren.shared.error.StandardizedError

/**
 * A fetch is either loading, has succeeded, or has failed with a StandardizedError.
 */
sealed class DataFetchState {
    object Loading : DataFetchState()

    object Success : DataFetchState()

    data class Error(val error: StandardizedError) : DataFetchState()
}
