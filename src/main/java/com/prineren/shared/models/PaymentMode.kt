/*
 * Which payment route applies: none, or AirPay.
 */
package com.prineren.shared.models

enum class PaymentMode {
    None,
    AirPay
}
