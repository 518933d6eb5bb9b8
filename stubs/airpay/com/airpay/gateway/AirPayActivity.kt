// Stand-in for the AirPay payment gateway's screen (a billing service, not rebuilt here). It shows the
// order it is started with and always answers unpaid (RESULT_CANCELED); a paid answer can only come from
// a test's own call.
package com.airpay.gateway

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.prineren.essms.paymentGateway.airpay.PaymentParams

class AirPayActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val params = intent.getSerializableExtra(EXTRA_PAYMENT) as PaymentParams
        setResult(RESULT_CANCELED)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = "AirPay stand-in: order ${params.orderId}, ${params.amount} ${params.currency}, not paid" })
            addView(Button(context).apply {
                text = "Close"
                setOnClickListener { finish() }
            })
        })
    }

    companion object {
        const val EXTRA_PAYMENT = "payment"
    }
}
