package com.alteren.rotouch.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages are the given fragments in list order. Each one is the pattern for its page: createFragment
 * makes a new instance of its class with its arguments, as the adapter asks each time it creates
 * the page, and getFragment returns the page's fragment that the pager holds now.
 */
class ROViewPagerAdapter(private val fragmentActivity: FragmentActivity, private val fragments: List<Fragment>) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment =
        fragments[position].javaClass.getDeclaredConstructor().newInstance().apply { arguments = fragments[position].arguments }

    // FragmentStateAdapter tags each page's fragment "f" and its item id; null while the page is not made.
    fun getFragment(position: Int): Fragment? = fragmentActivity.supportFragmentManager.findFragmentByTag("f${getItemId(position)}")
}
