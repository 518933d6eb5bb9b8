package com.prineren.essms.paymentGateway.airpay

import com.prineren.essms.modules.fees.model.PayTMMessageResponse
import java.io.Serializable

/** What the AirPay gateway is started with for one payment. */
data class PaymentParams(
    val apiKey: String,
    val userName: String,
    val password: String,
    val buyerEmail: String,
    val buyerPhone: String,
    val buyerFirstName: String,
    val buyerLastName: String,
    val buyerAddress: String,
    val buyerCity: String,
    val buyerState: String,
    val buyerCountry: String,
    val buyerPinCode: String,
    val orderId: String,
    val amount: String,
    val merchantId: String,
    val returnUrl: String,
    val admissionNo: String,
    val currency: String,
    val isoCurrency: String,
    val privateKey: String,
    val message: PayTMMessageResponse?
) : Serializable
