/*
 * Lists the fee receipts already paid. load goes through getPaidFees, and describe prints the
 * receipt number, formatted date and month, then the amount and the payment mode.
 */
package com.prineren.essms.modules.fees.feePaid

import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.calendar.CalendarUtils
import com.prineren.essms.modules.fees.FeeListFragment
import com.prineren.essms.modules.fees.model.FeePaidItem

class FeePaidFragment : FeeListFragment() {
    override val title = "Fee Paid"

    override fun load() = getPaidFees()

    /**
     * Public, so the same request can be started from outside the fragment as well as by load.
     */
    fun getPaidFees() = viewModel.getPaidFees(stateMachine)

    override fun describe(item: RecyclerViewListItem) =
        (item as FeePaidItem).run { "Receipt $receiptNo  ${CalendarUtils.dateFormatter(receiptDate, "dd MMM yyyy")}  $monthName\n$amount by $paymentMode" }
}
