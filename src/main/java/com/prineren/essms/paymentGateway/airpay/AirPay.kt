package com.prineren.essms.paymentGateway.airpay

import android.app.Activity
import android.content.Intent
import com.airpay.gateway.AirPayActivity

/** Starts the AirPay gateway; its answer comes back to the activity's onActivityResult with REQUEST_CODE. */
object AirPay {
    /**
     * This is the code that FeeDuesFragment checks in onActivityResult to recognise the gateway's
     * answer.
     */
    const val REQUEST_CODE = 501

    fun pay(activity: Activity, params: PaymentParams) =
        activity.startActivityForResult(Intent(activity, AirPayActivity::class.java).putExtra(AirPayActivity.EXTRA_PAYMENT, params), REQUEST_CODE)
}
