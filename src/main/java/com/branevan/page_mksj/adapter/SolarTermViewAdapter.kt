/*
 * Lists solar terms as card_solar_term cards, each showing a term's name and introduction. The
 * list is fixed when the adapter is built, so the item count and the data bound at each position
 * come straight from it.
 */
package com.branevan.page_mksj.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.branevan.page_mksj.R
import com.branevan.page_mksj.bean.SolarTerm

class SolarTermViewAdapter(private val solarTerms: List<SolarTerm>) : RecyclerView.Adapter<SolarTermViewAdapter.SolarTermViewHolder>() {

    override fun getItemCount(): Int {
        return solarTerms.size
    }

    /**
     * Only name and introduction are shown; the term's season field is not read here.
     */
    override fun onBindViewHolder(holder: SolarTermViewHolder, position: Int) {
        val item = solarTerms[position]
        holder.name.text = item.name
        holder.introduction.text = item.introduction
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SolarTermViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.card_solar_term, parent, false)
        return SolarTermViewHolder(root)
    }

    /**
     * Child views are found once, when the card is inflated, and reused on every later bind.
     */
    class SolarTermViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.name)
        val introduction: TextView = itemView.findViewById(R.id.introduction)
    }
}
