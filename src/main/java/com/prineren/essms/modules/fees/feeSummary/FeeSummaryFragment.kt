/*
 * Shows the fee summary. load asks the view model for it, and describe renders both kinds of row
 * that come back.
 */
package com.prineren.essms.modules.fees.feeSummary

import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.calendar.CalendarUtils
import com.prineren.essms.modules.fees.FeeListFragment
import com.prineren.essms.modules.fees.model.FeeSummaryHeaderItem
import com.prineren.essms.modules.fees.model.FeeSummaryItem

/** The totals first, then each instalment. */
class FeeSummaryFragment : FeeListFragment() {
    override val title = "Fee Summary"

    override fun load() = viewModel.getFeeSummary(stateMachine)

    /**
     * A FeeSummaryHeaderItem gives the three totals. Every other item is cast to FeeSummaryItem,
     * and its instalment date is formatted as "dd MMM yyyy".
     */
    override fun describe(item: RecyclerViewListItem) =
        when (item) {
            is FeeSummaryHeaderItem -> item.run { "Total receivable $totalReceivable\nreceived $totalReceived, outstanding $totalOutstanding" }
            else -> (item as FeeSummaryItem).run { "Instalment ${CalendarUtils.dateFormatter(installmentDate, "dd MMM yyyy")}\nreceivable $receivable, received $received, outstanding $outstanding" }
        }
}
