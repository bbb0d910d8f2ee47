/*
 * Lists idioms by their built name and opens IdiomActivity with the chosen idiom when the row's
 * toIdiomDetail image is tapped. The list is only read, never modified.
 */
package com.branevan.page_mksj.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.branevan.page_mksj.R
import com.branevan.page_mksj.activity.IdiomActivity
import com.branevan.page_mksj.bean.Idiom
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.StringDecoder

class IdiomViewAdapter(private val idioms: List<Idiom>) : RecyclerView.Adapter<IdiomViewAdapter.IdiomViewHolder>() {

    override fun getItemCount(): Int = idioms.size


    override fun onBindViewHolder(viewHolder: IdiomViewHolder, position: Int) {
        val idiom = idioms[position]

        viewHolder.name.text = idiom.buildName()
        // Only toIdiomDetail gets a listener, so taps elsewhere on the row do nothing here. The
        // listener is reset on each bind so a recycled row opens its current idiom, passed as a
        // Serializable extra under the key IdiomActivity reads.
        viewHolder.toIdiomDetail.setOnClickListener {
            val intent = Intent(it.context, IdiomActivity::class.java)
            intent.putExtra(StringDecoder.huren(""), idiom)
            it.context.startActivity(intent)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IdiomViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.item_idiom, parent, false)
        return IdiomViewHolder(rootView)
    }

    /**
     * Caches the name text view and the toIdiomDetail image found in item_idiom for reuse across
     * binds.
     */
    class IdiomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val name: TextView = itemView.findViewById(R.id.name)
        val toIdiomDetail: ImageView = itemView.findViewById(R.id.to_idiom_detail)

    }

}
