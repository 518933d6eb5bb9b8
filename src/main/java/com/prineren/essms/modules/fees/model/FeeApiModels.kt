/*
 * Gson shapes of the fee server's JSON answers, plus the request body that the fee calls send.
 * Each answer holds its rows in arrays under keys such as Table and Table1, and SerializedName
 * ties each Kotlin field to its JSON key. Amounts and dates arrive as text, and the list items in
 * FeeItems keep them as text too. PaymentInfo carries the same fields, in the same order, as the
 * PaymentParams that AirPay is started with.
 */
package com.prineren.essms.modules.fees.model

import com.google.gson.annotations.SerializedName

/**
 * The dues answer, with one Dues row per invoice under Table.
 */
data class FeeDuesApiModel(
    @SerializedName("Table")
    val dues: List<Dues>
) {
    /**
     * Both invoiceId and invoiceNo are kept. FeeDuesItem holds both, and FeeRequestParams sends an
     * invoice id when payment details are asked for.
     */
    data class Dues(
        @SerializedName("InvoiceId")
        val invoiceId: String,
        @SerializedName("InvoiceNo")
        val invoiceNo: String,
        @SerializedName("DueDate")
        val dueDate: String,
        @SerializedName("DueAmount")
        val dueAmount: String,
        @SerializedName("Fine")
        val fine: String
    )
}

/**
 * The paid-fees answer, with one FeesDetail row per receipt under Table.
 */
data class FeePaidApiModel(
    @SerializedName("Table")
    val feesDetail: List<FeesDetail>
) {
    /**
     * feeReceiptID is the only number here, while FeePaidItem holds its receipt id as text.
     */
    data class FeesDetail(
        @SerializedName("FeeReceiptNo")
        val feeReceiptNo: String,
        @SerializedName("ReceivedAmount")
        val receivedAmount: String,
        @SerializedName("Modeofpayment")
        val modeofpayment: String,
        @SerializedName("MonthName")
        val monthName: String,
        @SerializedName("FeeReceiptDate")
        val feeReceiptDate: String,
        @SerializedName("FeeReceiptID")
        val feeReceiptID: Int
    )
}

/**
 * The summary answer has two arrays: the totals under Table and the instalments under Table1.
 */
data class FeeSummaryApiModel(
    @SerializedName("Table")
    val totalFeeDetail: List<TotalFeeDetail>,
    @SerializedName("Table1")
    val feeDetail: List<FeeDetail>
) {
    /**
     * Its three values match, by name, the fields that FeeSummaryHeaderItem shows.
     */
    data class TotalFeeDetail(
        @SerializedName("TotalReceivable")
        val totalReceivable: String,
        @SerializedName("TotalReceived")
        val totalReceived: String,
        @SerializedName("TotalNetoutstandingamount")
        val totalNetoutstandingamount: String
    )

    /**
     * One instalment: the amounts receivable, received and outstanding, with the instalment's
     * date.
     */
    data class FeeDetail(
        @SerializedName("Receivable")
        val receivable: String,
        @SerializedName("Received")
        val received: String,
        @SerializedName("Netoutstandingamount")
        val netoutstandingamount: String,
        @SerializedName("InstallmentDate")
        val installmentDate: String
    )
}

/**
 * The exam fee dues answer, with ExamFeeDetail rows under Table.
 */
data class ExamFeeDuesApiModel(
    @SerializedName("Table")
    val examFeeDetail: List<ExamFeeDetail>
) {
    /**
     * Every field is text, including mandatory and payment status, just as ExamsFeeDuesItems holds
     * them.
     */
    data class ExamFeeDetail(
        @SerializedName("SubjectName")
        val subjectName: String,
        @SerializedName("InstallmentDate")
        val installmentDate: String,
        @SerializedName("Mandatory")
        val mandatory: String,
        @SerializedName("Amount")
        val amount: String,
        @SerializedName("PaymentStatus")
        val paymentStatus: String
    )
}

/**
 * The payment details answer. Its rows under Table hold what the gateway is started with.
 */
data class PaymentDetailApiModel(
    @SerializedName("Table")
    val paymentInfo: List<PaymentInfo>
) {
    /**
     * Message is the only field that may be null. The other keys map one to one onto
     * PaymentParams, where APIKey, Orderid, Mercid, Isocurrency and Privatekey are renamed.
     */
    data class PaymentInfo(
        @SerializedName("APIKey")
        val APIKey: String,
        @SerializedName("UserName")
        val userName: String,
        @SerializedName("Password")
        val password: String,
        @SerializedName("BuyerEmail")
        val buyerEmail: String,
        @SerializedName("BuyerPhone")
        val buyerPhone: String,
        @SerializedName("BuyerFirstName")
        val buyerFirstName: String,
        @SerializedName("BuyerLastName")
        val buyerLastName: String,
        @SerializedName("BuyerAddress")
        val buyerAddress: String,
        @SerializedName("BuyerCity")
        val buyerCity: String,
        @SerializedName("BuyerState")
        val buyerState: String,
        @SerializedName("BuyerCountry")
        val buyerCountry: String,
        @SerializedName("BuyerPinCode")
        val buyerPinCode: String,
        @SerializedName("Orderid")
        val orderid: String,
        @SerializedName("Amount")
        val amount: String,
        @SerializedName("Mercid")
        val mercid: String,
        @SerializedName("ReturnURL")
        val returnURL: String,
        @SerializedName("AdmissionNo")
        val admissionNo: String,
        @SerializedName("Currency")
        val currency: String,
        @SerializedName("Isocurrency")
        val isocurrency: String,
        @SerializedName("Privatekey")
        val privatekey: String,
        @SerializedName("Message")
        val message: String?
    )
}

/** The gateway message that a payment detail may carry as JSON text. */
class PayTMMessageResponse : java.io.Serializable

/** What FeesDataContract's calls send: the signed-in user's ids and, for payment details, the dues being paid. */
data class FeeRequestParams(
    @SerializedName("StudentId")
    val studentId: String,
    @SerializedName("SchoolId")
    val schoolId: String,
    @SerializedName("UserId")
    val userId: String,
    @SerializedName("AuthenticationId")
    val authenticationId: String,
    @SerializedName("DeviceId")
    val deviceId: String,
    @SerializedName("InvoiceId")
    val invoiceId: String? = null
)
