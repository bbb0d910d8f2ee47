/*
 * Shows solar terms grouped into four season pages, switched through a tab strip with custom
 * icon-and-label tabs. When the view is created, an empty list is registered per tab name, the
 * shared `seasons` list is bound to the adapter, and `update` starts loading. `update` fills the
 * per-season lists on the main thread, rebuilds `seasons` in tab order, and attaches the tabs. Tab
 * listener callbacks swap each tab's icon and text color by matching its label against `tabNames`.
 * Lifecycle overrides also forward events to the Sensors Data tracker.
 */
package com.branevan.page_mksj.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.google.android.material.tabs.TabLayoutMediator
import com.branevan.page_mksj.R
import com.branevan.page_mksj.adapter.SolarTermHorizontalAdapter
import com.branevan.page_mksj.bean.SolarTerm
import com.branevan.page_mksj.helper.FantasticAssistant
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.StringDecoder

class Fragment2 : Fragment(R.layout.fragment2), OnTabSelectedListener {
    /**
     * Highlighted icons, indexed the same way as `tabNames` and `tabUnselected`.
     */
    private val tabSelected = listOf(
        R.drawable.selected_spring,
        R.drawable.selected_summer,
        R.drawable.selected_autumn,
        R.drawable.selected_winter
    )
    val tabUnselected = listOf(
        R.drawable.unselected_spring,
        R.drawable.unselected_summer,
        R.drawable.unselected_autumn,
        R.drawable.unselected_winter
    )
    /**
     * The four tab labels; they double as the keys of `seasonMaps` and as the text matched in the
     * tab callbacks.
     */
    val tabNames = listOf(
        StringDecoder.huren(""),
        StringDecoder.huren(""),
        StringDecoder.huren(""),
        StringDecoder.huren("")
    )
    /**
     * Keyed by tab label and filled in `tabNames` order, so iterating the map yields the seasons
     * in tab order.
     */
    val seasonMaps = mutableMapOf<String, ArrayList<SolarTerm>>()
    /**
     * The same list instance the adapter holds, so it is changed in place rather than replaced.
     */
    val seasons = mutableListOf<List<SolarTerm>>()
    private lateinit var tabLayout: TabLayout


    private lateinit var viewPager2: ViewPager2
    private lateinit var solarTermHorizontalAdapter: SolarTermHorizontalAdapter


    // Loads the solar terms off the main thread, then groups them by season and binds the tabs on the main thread.
    private fun update(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            val solarTermsFromJson = FantasticAssistant.getSolarTermsFromJson(context)
            withContext(Dispatchers.Main) {
                // Clears each list instead of removing the keys, so a repeated load does not
                // duplicate terms.
                seasonMaps.forEach { (_, terms) -> terms.clear() }
                solarTermsFromJson.forEach {
                    // A term whose season matches no tab label finds no list and is dropped.
                    seasonMaps[it.season]?.add(it)
                }
                seasons.clear()
                // Rebuilds pages from the map's insertion order, so page index i matches
                // `tabNames[i]`.
                seasonMaps.forEach { (_, terms) -> seasons.add(terms) }
                if (::solarTermHorizontalAdapter.isInitialized)
                    solarTermHorizontalAdapter.notifyDataSetChanged()
                // `TabLayoutMediator` creates one tab per adapter page. Because this runs after
                // `onViewCreated` has set up `tabLayout` and `viewPager2`, their `lateinit` values
                // are ready here.
                TabLayoutMediator(tabLayout, viewPager2, false, false) { tab, position ->
                    val view = layoutInflater.inflate(R.layout.option_season_tab, null)
                    val icon = view.findViewById<ImageView>(R.id.icon)
                    val name = view.findViewById<TextView>(R.id.name)
                    // Every tab starts with its unselected icon; `onTabSelected` swaps in the
                    // highlighted one.
                    icon.setImageResource(tabUnselected[position])
                    name.text = tabNames[position]
                    tab.customView = view
                }.attach()
            }


        }
    }

    /**
     * Finds the tab's season by comparing its label with `tabNames`. A label that matches no name
     * keeps its icon but still gets the selected text color.
     */
    @SensorsDataInstrumented
    override fun onTabSelected(tab: Tab?) {
        val icon = tab?.customView?.findViewById<ImageView>(R.id.icon)
        val name = tab?.customView?.findViewById<TextView>(R.id.name)
        val text = name?.text
        if (text == tabNames[0]) {
            icon?.setImageResource(tabSelected[0])
        } else if (text == tabNames[1]) {
            icon?.setImageResource(tabSelected[1])
        } else if (text == tabNames[2]) {
            icon?.setImageResource(tabSelected[2])
        } else if (text == tabNames[3]) {
            icon?.setImageResource(tabSelected[3])
        }
        name?.setTextColor(resources.getColor(R.color.custom_black2))
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
    }

    /**
     * Mirrors `onTabSelected`, restoring the unselected icon and the gray text.
     */
    override fun onTabUnselected(tab: Tab?) {
        val icon = tab?.customView?.findViewById<ImageView>(R.id.icon)
        val name = tab?.customView?.findViewById<TextView>(R.id.name)
        val text = name?.text
        if (text == tabNames[0]) {
            icon?.setImageResource(tabUnselected[0])
        } else if (text == tabNames[1]) {
            icon?.setImageResource(tabUnselected[1])
        } else if (text == tabNames[2]) {
            icon?.setImageResource(tabUnselected[2])
        } else if (text == tabNames[3]) {
            icon?.setImageResource(tabUnselected[3])
        }
        name?.setTextColor(resources.getColor(R.color.custom_gray))
    }

    override fun onTabReselected(tab: Tab?) {}

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabLayout = view.findViewById(R.id.tab_layout)
        viewPager2 = view.findViewById(R.id.viewpager2)
        // The empty lists must exist before `update` runs, since `update` only adds to keys
        // already present.
        tabNames.forEach {
            seasonMaps[it] = arrayListOf()
        }
        solarTermHorizontalAdapter = SolarTermHorizontalAdapter(seasons)
        // Keeps all four pages alive after their first layout.
        viewPager2.offscreenPageLimit = tabNames.size
        viewPager2.adapter = solarTermHorizontalAdapter
        // Swiping is off, so pages change only through tab selection.
        viewPager2.isUserInputEnabled = false
        tabLayout.addOnTabSelectedListener(this)
        // Runs last because the coroutine uses `tabLayout`, `viewPager2` and `seasonMaps` set up
        // above.
        update(view.context)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * Each lifecycle override calls super first, then reports the event to the Sensors Data
     * tracker.
     */
    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

}
