/*
 * Hosts the fee screens as tabs over a ViewPager: dues, paid and summary, plus exam fee dues when
 * ClientConstants.isAllowedToPayExamFees is set. onCreate sets the layout before init looks up the
 * pager and tab views, and both must exist before the listener and adapter are wired. The dues
 * fragment gets this activity as its FeesListeners, and didMoveToNextPage then moves to the paid
 * tab and reloads it. Activity results are forwarded to refreshFragment.
 */
package com.prineren.essms.modules.fees

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.prineren.core.BaseActivity
import com.prineren.essms.R
import com.prineren.essms.common.ClientConstants
import com.prineren.essms.modules.fees.examFees.ExamFeeDuesFragment
import com.prineren.essms.modules.fees.feeDues.FeeDuesFragment
import com.prineren.essms.modules.fees.feePaid.FeePaidFragment
import com.prineren.essms.modules.fees.feeSummary.FeeSummaryFragment
import com.prineren.shared.utils.refreshFragment
import com.prineren.shared.widgets.ESSMSPagerAdapter
import com.prineren.shared.widgets.ESSMSToolbar

class FeesActivity : BaseActivity(), FeesListeners {
  private lateinit var tabLayout: TabLayout
  private lateinit var viewPager: ViewPager
  /**
   * Kept so didMoveToNextPage can ask the paid tab to reload; set in setStateAdapter.
   */
  private var feePaidTab : FeePaidFragment? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_fees)
    init()
    initToolbar()
  }

  private fun init() {
    viewPager = findViewById(R.id.fees_viewpager)
    tabLayout = findViewById(R.id.fees_tabLayout)
    initTabLayout()
    setStateAdapter()
  }

  private fun initToolbar() {
    val config = ESSMSToolbar.ToolbarConfig("Fee Detail", true, View.OnClickListener {
      super.onBackPressed()
    })
    findViewById<ESSMSToolbar>(R.id.fees_toolbar).initialize(config)
  }

  private fun initTabLayout() {
    tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
      override fun onTabSelected(tab: TabLayout.Tab) {
        viewPager.currentItem = tab.position
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // Selecting a tab pops at most one back-stack entry, so a fragment pushed over the pager
        // is dismissed when the user switches tabs.
        if (supportFragmentManager.backStackEntryCount >= 1) {
          supportFragmentManager.popBackStack()
        }
        fragmentTransaction.commit()
      }

      override fun onTabUnselected(tab: TabLayout.Tab) {
      }

      override fun onTabReselected(tab: TabLayout.Tab) {
      }

    })
  }

  private fun setStateAdapter() {
    val examFeeDues = ExamFeeDuesFragment()
    val feeDues = FeeDuesFragment.get(this)
    feePaidTab = FeePaidFragment()
    val feeSummary = FeeSummaryFragment()

    val adapter = ESSMSPagerAdapter(supportFragmentManager)
    adapter.addFragment(feeDues, feeDues.title)
    adapter.addFragment(feePaidTab!!, feePaidTab!!.title)
    adapter.addFragment(feeSummary, feeSummary.title)
    if (ClientConstants.isAllowedToPayExamFees) adapter.addFragment(examFeeDues, examFeeDues.title)
    // The off-screen limit equals the number of tabs added, 4 with exam fees and 3 without, so
    // every tab's fragment stays alive while switching.
    viewPager.offscreenPageLimit = if (ClientConstants.isAllowedToPayExamFees) 4 else 3
    viewPager.adapter = adapter
    // Runs after the selection listener is added, with autoRefresh true so the tabs are rebuilt
    // from the adapter's titles whenever its data changes.
    tabLayout.setupWithViewPager(viewPager, true)
  }

  override fun didMoveToNextPage() {
    // The Fee Paid tab is index 1 whether or not exam fees are allowed, since setStateAdapter adds
    // the exam fee tab last.
    val tab = tabLayout.getTabAt(1)
    tab?.select()
    // Reloads the paid list; feePaidTab is null only before setStateAdapter has run.
    feePaidTab?.getPaidFees()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // The same request and result codes and data are handed to refreshFragment after the base
    // class has handled them.
    refreshFragment(supportFragmentManager, requestCode, resultCode, data)
  }
}
