/*
 * An error with a title and a body, both empty by default. The shared constants put a request for
 * a missing selection in the body only.
 */
package com.prineren.shared.error

data class StandardizedError(val message: String = "", val messageBody: String = "") {
    companion object {
        val sessionError = StandardizedError(messageBody = "Select Session first.")
        val streamError = StandardizedError(messageBody = "Select Stream first.")
        val classError = StandardizedError(messageBody = "Select Class first.")
        val sectionError = StandardizedError(messageBody = "Select Section first.")
    }
}
