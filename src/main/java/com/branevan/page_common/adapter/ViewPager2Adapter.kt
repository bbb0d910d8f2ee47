/*
 * Serves a fixed list of fragments to ViewPager2, so the page count and page order follow that
 * list exactly.
 */
package com.branevan.page_common.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPager2Adapter(
    fragment: Fragment,
    private val fragments: List<Fragment>
) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
