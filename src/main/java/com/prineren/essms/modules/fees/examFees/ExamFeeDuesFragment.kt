/*
 * Shows the exam fee dues, read only. load asks the shared view model for them, and describe turns
 * each item into two lines: subject and instalment date, then the amount, the mandatory value in
 * brackets and the payment status.
 */
package com.prineren.essms.modules.fees.examFees

import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.modules.fees.FeeListFragment
import com.prineren.essms.modules.fees.model.ExamsFeeDuesItems

class ExamFeeDuesFragment : FeeListFragment() {
    override val title = "Exam Fees"

    override fun load() = viewModel.getExamFeeDues(stateMachine)

    override fun describe(item: RecyclerViewListItem) =
        (item as ExamsFeeDuesItems).run { "$subjectName  $installmentDate\n$amount ($mandatory) $paymentStatus" }
}
