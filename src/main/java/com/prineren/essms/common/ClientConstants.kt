package com.prineren.essms.common

import com.prineren.shared.models.PaymentMode

/** What this client's build of the app offers. */
object ClientConstants {
    /**
     * Both are fixed values of this build, not settings read at run time.
     */
    val paymentMode = PaymentMode.AirPay
    val isAllowedToPayExamFees = true
}
