/*
 * Shows each entry of FantasticAssistant.seasons as a row inflated from item_season, with an image
 * background, a name and a description. Tapping the row's to_detail area opens SeasonActivity.
 * getItemCount and onBindViewHolder both read the same shared list, so its size must not change
 * between them unless the adapter is told.
 */
package com.branevan.page_mksj.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.branevan.page_mksj.R
import com.branevan.page_mksj.activity.SeasonActivity
import com.branevan.page_mksj.helper.FantasticAssistant
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.StringDecoder

class SeasonViewAdapter(private val context: Context) : RecyclerView.Adapter<SeasonViewAdapter.SeasonViewHolder>() {

    override fun getItemCount(): Int {
        return FantasticAssistant.seasons.size
    }

    override fun onBindViewHolder(holder: SeasonViewHolder, position: Int) {
        val item = FantasticAssistant.seasons[position]
        // item.image is used as a drawable resource id, and it is set as the view's background
        // rather than its image source.
        holder.image.background = context.resources.getDrawable(item.image)
        holder.name.text = item.name
        holder.description.text = item.description
        // The click starts SeasonActivity through the adapter's context rather than the clicked
        // view's. It passes the entry's name under the key from StringDecoder.huren, and then
        // reports the tap to SensorsDataAutoTrackHelper.
        holder.toDetail.setOnClickListener { view ->
            val intent = Intent(view.context, SeasonActivity::class.java)
            intent.putExtra(StringDecoder.huren(""), item.name)
            context.startActivity(intent)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.item_season, parent, false)
        return SeasonViewHolder(root)
    }

    /**
     * The four child views are looked up once per inflated row, so every later bind reuses them.
     */
    class SeasonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.image)
        val name: TextView = itemView.findViewById(R.id.name)
        val description: TextView = itemView.findViewById(R.id.description)
        val toDetail: LinearLayout = itemView.findViewById(R.id.to_detail)
    }
}
