/*
 * Builds its view in code: a ViewPager2 whose pages are Fragment1, Fragment2 and Fragment3, in
 * that order, at positions 0 to 2.
 */
package com.branevan.page_mksj.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.branevan.page_common.adapter.ViewPager2Adapter

class MainFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewPager2 = ViewPager2(inflater.context)
        // This fragment is the pages' host, and PagesTest looks the pages up in its child fragment
        // manager.
        viewPager2.adapter = ViewPager2Adapter(this, listOf(Fragment1(), Fragment2(), Fragment3()))
        return viewPager2
    }
}
