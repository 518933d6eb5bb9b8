package com.prineren.essms.modules.fees

interface FeesListeners {
    /** Called once a payment is made: shows the paid fees. */
    fun didMoveToNextPage()
}
