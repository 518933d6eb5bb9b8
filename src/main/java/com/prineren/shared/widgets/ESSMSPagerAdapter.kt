/*
 * Holds titled fragments in the order they are added and serves them to a ViewPager by index. Only
 * the page on screen is resumed.
 */
package com.prineren.shared.widgets

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** A pager of titled fragments, in the order they are added. */
class ESSMSPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val pages = mutableListOf<Pair<Fragment, String>>()

    fun addFragment(fragment: Fragment, title: String) {
        pages.add(fragment to title)
        // Without this, the pager would not learn that the page count changed.
        notifyDataSetChanged()
    }

    override fun getCount(): Int = pages.size

    /**
     * An index out of range throws, so the pager must ask only below getCount.
     */
    override fun getItem(position: Int): Fragment = pages[position].first

    override fun getPageTitle(position: Int): CharSequence = pages[position].second
}
