/*
 * Maps fee API response models into the item classes the fee screens show, one stateless function
 * per response type. List functions keep the input order and return an empty list for empty input.
 * The only outside state read is ClientConstants.paymentMode, when building due items.
 */
package com.prineren.essms.modules.fees

import com.google.gson.Gson
import com.prineren.essms.common.ClientConstants
import com.prineren.essms.modules.fees.model.ExamFeeDuesApiModel
import com.prineren.essms.modules.fees.model.ExamsFeeDuesItems
import com.prineren.essms.modules.fees.model.FeeDuesApiModel
import com.prineren.essms.modules.fees.model.FeeDuesItem
import com.prineren.essms.modules.fees.model.FeePaidApiModel
import com.prineren.essms.modules.fees.model.FeePaidItem
import com.prineren.essms.modules.fees.model.FeeSummaryApiModel
import com.prineren.essms.modules.fees.model.FeeSummaryHeaderItem
import com.prineren.essms.modules.fees.model.FeeSummaryItem
import com.prineren.essms.modules.fees.model.PayTMMessageResponse
import com.prineren.essms.modules.fees.model.PaymentDetailApiModel
import com.prineren.essms.paymentGateway.airpay.PaymentParams
import com.prineren.shared.models.PaymentMode
import java.math.BigDecimal

object FeeTransformer {
  /**
   * Only the receipt ID is converted, to its string form as the last argument; every other field
   * passes through unchanged.
   */
  fun transformFeeApiModelToItem(items: List<FeePaidApiModel.FeesDetail>): List<FeePaidItem> {
    return items.map { feePaidApiModel ->
      FeePaidItem(feePaidApiModel.feeReceiptNo, feePaidApiModel.receivedAmount,
          feePaidApiModel.modeofpayment, feePaidApiModel.monthName, feePaidApiModel.feeReceiptDate,
          feePaidApiModel.feeReceiptID.toString())
    }
  }

  fun transformedSummaryHeaderItem(item: FeeSummaryApiModel.TotalFeeDetail): FeeSummaryHeaderItem {
    return FeeSummaryHeaderItem(item.totalReceivable, item.totalReceived, item.totalNetoutstandingamount)
  }

  fun transformedSummaryItem(items: List<FeeSummaryApiModel.FeeDetail>): List<FeeSummaryItem> {
    return items.map {
      FeeSummaryItem(it.receivable, it.received, it.netoutstandingamount, it.installmentDate)
    }
  }

  fun transformedFeeItem(items: List<FeeDuesApiModel.Dues>): MutableList<FeeDuesItem> {
    val feeDues = items.map {
      // Total is fine plus dueAmount added as BigDecimal and rendered with toString, so a fine of
      // 50.00 on a due of 1000.00 gives 1050.00; the seventh argument is true only when
      // ClientConstants.paymentMode is PaymentMode.None, and the eighth starts false.
      FeeDuesItem(it.invoiceId, it.invoiceNo, it.dueDate, it.dueAmount, it.fine, (BigDecimal(it.fine) + BigDecimal(it.dueAmount)).toString(), ClientConstants.paymentMode == PaymentMode.None, false)
    }
    // Only the first due in the returned order gets enabled set to true; on an empty list
    // firstOrNull is null and nothing is set.
    feeDues.firstOrNull()?.enabled = true
    return feeDues as MutableList<FeeDuesItem>
  }

  fun preparePaymentParams(model: PaymentDetailApiModel.PaymentInfo): PaymentParams {
    // The message field, when non-null, is parsed as JSON into PayTMMessageResponse with Gson,
    // which throws on malformed JSON; a null message gives a null last argument.
    return PaymentParams(model.APIKey, model.userName, model.password, model.buyerEmail,
        model.buyerPhone, model.buyerFirstName, model.buyerLastName, model.buyerAddress,
        model.buyerCity, model.buyerState, model.buyerCountry, model.buyerPinCode, model.orderid,
        model.amount, model.mercid, model.returnURL, model.admissionNo,model.currency,model.isocurrency
        ,model.privatekey, if (model.message != null) Gson().fromJson(model.message, PayTMMessageResponse::class.java) else null)
  }

  fun transformedExamFeeDuesItems(items: List<ExamFeeDuesApiModel.ExamFeeDetail>): List<ExamsFeeDuesItems> {
    return items.map {
      ExamsFeeDuesItems(it.subjectName, it.installmentDate, it.mandatory, it.amount, it.paymentStatus)
    }
  }
}
