/*
 * Walks FeesActivity's four tabs after a parent signs in. Each tab's fragment fills its list from
 * the test server. Paying the first due starts AirPayActivity for a result, carrying its order id,
 * amount and currency. A gateway that finishes with no result leaves the tabs alone, while
 * RESULT_OK switches to Fee Paid and reloads its list, which shows up as a new adapter.
 */
package com.prineren.essms.modules.fees

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.ListView
import com.airpay.gateway.AirPayActivity
import com.google.android.material.tabs.TabLayout
import com.prineren.essms.R
import com.prineren.essms.ServerTest
import com.prineren.essms.modules.fees.examFees.ExamFeeDuesFragment
import com.prineren.essms.modules.fees.feeDues.FeeDuesFragment
import com.prineren.essms.modules.fees.feePaid.FeePaidFragment
import com.prineren.essms.modules.fees.feeSummary.FeeSummaryFragment
import com.prineren.essms.paymentGateway.airpay.AirPay
import com.prineren.essms.paymentGateway.airpay.PaymentParams
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeesActivityTest : ServerTest() {
    @Test
    fun tabsAreFilledFromTheServerAndOnlyAPaidAnswerMovesToTheReloadedFeePaidTab() {
        signIn("parent", "parent123")
        val fees = Robolectric.buildActivity(FeesActivity::class.java).setup().get()
        val tabs = fees.findViewById<TabLayout>(R.id.fees_tabLayout)
        assertEquals(listOf("Fee Dues", "Fee Paid", "Fee Summary", "Exam Fees"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        val fragments = fees.supportFragmentManager.fragments
        // Each helper picks the one fragment of the given type, so the order of tabs does not
        // matter.
        fun list(type: Class<*>) = fragments.single { type.isInstance(it) }.requireView().findViewById<ListView>(R.id.fees_list)
        fun rows(type: Class<*>) = list(type).adapter.let { adapter -> (0 until adapter.count).map { adapter.getItem(it).toString() } }
        // Waits until every fragment's list has an adapter, the sign that its answer has arrived.
        idleUntil { fragments.all { it.requireView().findViewById<ListView>(R.id.fees_list).adapter != null } }

        val dues = list(FeeDuesFragment::class.java)
        // Rows show invoice and due date, then base + fine = total; the total 4650.50 is the
        // amount paid below.
        assertEquals(listOf("INV-9001  due 10 Oct 2026\n4500 + fine 150.50 = 4650.50", "INV-9002  due 10 Jan 2027\n4500 + fine 0 = 4500"), rows(FeeDuesFragment::class.java))
        // Only the first due can be selected here.
        assertEquals(listOf(true, false), listOf(dues.adapter.isEnabled(0), dues.adapter.isEnabled(1)))
        assertEquals(2, rows(FeePaidFragment::class.java).size)
        assertEquals("Total receivable 18000\nreceived 9000, outstanding 9000", rows(FeeSummaryFragment::class.java)[0])
        assertEquals(5, rows(FeeSummaryFragment::class.java).size)
        assertEquals(listOf("Mathematics  2026-11-01\n300 (Yes) Unpaid", "English  2026-11-01\n200 (No) Unpaid"), rows(ExamFeeDuesFragment::class.java))

        // Pay may start the gateway only after more looper work, so the test waits for that start.
        dues.performItemClick(null, 0, 0)
        fragments.single { it is FeeDuesFragment }.requireView().findViewById<Button>(R.id.fees_pay).performClick()
        idleUntil { shadowOf(fees).peekNextStartedActivityForResult() != null }
        val started = shadowOf(fees).nextStartedActivityForResult
        assertEquals(AirPay.REQUEST_CODE, started.requestCode)
        val params = started.intent.getSerializableExtra(AirPayActivity.EXTRA_PAYMENT) as PaymentParams
        // The amount is the first due's total, 4650.50, passed as a string.
        assertEquals(listOf("ORD-9001", "4650.50", "INR"), listOf(params.orderId, params.amount, params.isoCurrency))

        val gateway = Robolectric.buildActivity(AirPayActivity::class.java, started.intent).setup().get()
        gateway.finish()
        // The gateway finished without setting a result, so the cancelled code comes back and the
        // tabs stay on Fee Dues.
        shadowOf(fees).receiveResult(started.intent, shadowOf(gateway).resultCode, shadowOf(gateway).resultIntent)
        assertEquals(0, tabs.selectedTabPosition)

        val paidBefore = list(FeePaidFragment::class.java).adapter
        shadowOf(fees).receiveResult(started.intent, Activity.RESULT_OK, Intent())
        assertEquals(1, tabs.selectedTabPosition)
        // The reload is detected by the Fee Paid list getting a new adapter object; identity is
        // compared, not content.
        idleUntil { list(FeePaidFragment::class.java).adapter !== paidBefore }
        assertEquals(2, rows(FeePaidFragment::class.java).size)
    }
}
