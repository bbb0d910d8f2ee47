/*
 * Shows groups of solar terms, one group per item, each drawn by a SolarTermView built in code.
 * getItemCount counts groups, not single terms.
 */
package com.branevan.page_mksj.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.branevan.page_mksj.bean.SolarTerm
import com.branevan.page_mksj.customization.SolarTermView

class SolarTermHorizontalAdapter(private val seasons: List<List<SolarTerm>>) : RecyclerView.Adapter<SolarTermHorizontalAdapter.SolarTermHorizontalHolder>() {

    override fun getItemCount(): Int {
        return seasons.size
    }

    override fun onBindViewHolder(holder: SolarTermHorizontalHolder, position: Int) {
        val solarTerms = seasons[position]
        // The whole group at this position goes to the view in one call to update.
        holder.solarTermView.update(solarTerms)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SolarTermHorizontalHolder {
        // The view is not inflated, so it gets no layout params from XML; the explicit
        // MATCH_PARENT params make each item fill the RecyclerView.
        val solarTermView = SolarTermView(parent.context)
        solarTermView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return SolarTermHorizontalHolder(solarTermView)
    }

    class SolarTermHorizontalHolder(val solarTermView: SolarTermView) : RecyclerView.ViewHolder(solarTermView)
}
