/*
 * List rows for the fee screens, one class for each kind of row, holding the server's values as
 * text. Only FeeDuesItem has mutable fields, and FeeDuesFragment writes them as the user checks
 * rows.
 */
package com.prineren.essms.modules.fees.model

import com.prineren.core.RecyclerViewListItem

/**
 * enabled decides whether the row can be checked. isChecked is read when the list is built and
 * updated on each click.
 */
data class FeeDuesItem(
    val invoiceId: String,
    val invoiceNo: String,
    val dueDate: String,
    val dueAmount: String,
    val fine: String,
    val total: String,
    var enabled: Boolean,
    var isChecked: Boolean
) : RecyclerViewListItem

data class FeePaidItem(
    val receiptNo: String,
    val amount: String,
    val paymentMode: String,
    val monthName: String,
    val receiptDate: String,
    val receiptId: String
) : RecyclerViewListItem

/**
 * The summary's header row, which holds the totals.
 */
data class FeeSummaryHeaderItem(val totalReceivable: String, val totalReceived: String, val totalOutstanding: String) :
    RecyclerViewListItem

data class FeeSummaryItem(val receivable: String, val received: String, val outstanding: String, val installmentDate: String) :
    RecyclerViewListItem

data class ExamsFeeDuesItems(
    val subjectName: String,
    val installmentDate: String,
    val mandatory: String,
    val amount: String,
    val paymentStatus: String
) : RecyclerViewListItem
