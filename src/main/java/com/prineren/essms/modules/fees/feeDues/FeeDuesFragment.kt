/*
 * Shows the fee dues as a multiple-choice list and starts payment from it. showItems binds each
 * row to a FeeDuesItem held by the view model and copies the checked state both ways. The Pay
 * button asks the view model for payment parameters and hands them to AirPay, which opens the
 * gateway with REQUEST_CODE. When that code comes back with RESULT_OK, the listener given to get
 * is told to move to the next page.
 */
package com.prineren.essms.modules.fees.feeDues

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.calendar.CalendarUtils
import com.prineren.essms.modules.fees.FeeListFragment
import com.prineren.essms.modules.fees.FeesListeners
import com.prineren.essms.modules.fees.model.FeeDuesItem
import com.prineren.essms.paymentGateway.airpay.AirPay

/** The dues: only enabled ones can be checked; Pay sends the checked ones to the gateway. */
class FeeDuesFragment : FeeListFragment() {
    override val title = "Fee Dues"
    /**
     * Set only through get. A fragment made any other way has no listener, so a successful payment
     * then changes no page.
     */
    private var listener: FeesListeners? = null

    override fun load() = viewModel.getFeeDues(stateMachine)

    /**
     * Gives two lines per due, for example "INV-7  due 05 Mar 2021" and then "1000 + fine 50 =
     * 1050". The total is printed as the item holds it and is not summed here.
     */
    override fun describe(item: RecyclerViewListItem) =
        (item as FeeDuesItem).run { "$invoiceNo  due ${CalendarUtils.dateFormatter(dueDate, "dd MMM yyyy")}\n$dueAmount + fine $fine = $total" }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Of the fee lists shown here, only this one makes the Pay button visible.
        payButton.visibility = View.VISIBLE
        payButton.setOnClickListener {
            // The view model builds the parameters and calls back with them. AirPay.pay then
            // starts the gateway from the hosting activity.
            viewModel.getPaymentParams(stateMachine) { AirPay.pay(requireActivity(), it) }
        }
    }

    override fun showItems() {
        // Only FeeDuesItem entries are kept, so position n in dues is row n in the adapter built
        // from them. isEnabled and the click listener rely on this match.
        val dues = viewModel.items.filterIsInstance<FeeDuesItem>()
        // Multiple-choice mode makes the list keep a checked state for each row, which
        // setItemChecked and isItemChecked write and read.
        list.choiceMode = ListView.CHOICE_MODE_MULTIPLE
        list.adapter = object : ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_multiple_choice, dues.map(::describe)) {
            // A disabled row takes no clicks, so its isChecked keeps the value it was loaded with.
            override fun isEnabled(position: Int) = dues[position].enabled
        }
        // Setting a new adapter clears the list's choices, so each row is checked again from its
        // item whenever the list is rebuilt.
        dues.forEachIndexed { position, due -> list.setItemChecked(position, due.isChecked) }
        // The list has already toggled the row when this runs, so its new state is copied into the
        // item, which outlives the view.
        list.setOnItemClickListener { _, _, position, _ -> dues[position].isChecked = list.isItemChecked(position) }
    }

    @Deprecated("Deprecated in Fragment")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or result, such as a cancelled payment, leaves the page
        // unchanged.
        if (requestCode == AirPay.REQUEST_CODE && resultCode == Activity.RESULT_OK) listener?.didMoveToNextPage()
    }

    companion object {
        /**
         * The only way shown to give the fragment its listener.
         */
        fun get(listener: FeesListeners) = FeeDuesFragment().apply { this.listener = listener }
    }
}
