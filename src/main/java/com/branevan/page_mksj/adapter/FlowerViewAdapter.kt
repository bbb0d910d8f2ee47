/*
 * Binds a list of flowers to grid cells showing a rounded image, a name and an alternative name,
 * and opens FlowerActivity for the tapped flower. The list is only read, never modified, so the
 * caller owns its contents and must notify the adapter if they change.
 */
package com.branevan.page_mksj.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.branevan.custom.RoundImageView
import com.branevan.page_common.uitls.CommonAssistant
import com.branevan.page_mksj.R
import com.branevan.page_mksj.activity.FlowerActivity
import com.branevan.page_mksj.bean.Flower
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.StringDecoder

class FlowerViewAdapter(private val flowers: List<Flower>) : RecyclerView.Adapter<FlowerViewAdapter.FlowerViewHolder>() {

    override fun getItemCount(): Int = flowers.size


    override fun onBindViewHolder(viewHolder: FlowerViewHolder, position: Int) {
        val flower = flowers[position]

        // The corner radius is set on every bind because holders are reused.
        viewHolder.image.setBorderRadius(32)
        CommonAssistant.showNetworkImage(viewHolder.image, flower.image)
        viewHolder.name.text = flower.name
        // An empty otherName is replaced by a fallback text. In either case a fixed prefix is put
        // in front before display.
        viewHolder.otherName.text = let {
            var otherName = ""
            if (flower.otherName == "") {
                otherName = StringDecoder.huren("")
            } else {
                otherName = flower.otherName
            }
            "${StringDecoder.huren("")}${otherName}"
        }

        // The listener is replaced on each bind so a recycled cell opens the flower it currently
        // shows. The flower is passed as a Serializable extra under the key FlowerActivity reads.
        viewHolder.itemView.setOnClickListener {
            val intent = Intent(it.context, FlowerActivity::class.java)
            intent.putExtra(StringDecoder.huren(""), flower)
            it.context.startActivity(intent)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlowerViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.item_flower, parent, false)
        return FlowerViewHolder(rootView)
    }

    /**
     * Looks up the three child views once per inflated cell so that binding avoids repeated
     * findViewById calls.
     */
    class FlowerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val image: RoundImageView = itemView.findViewById(R.id.image)
        val name: TextView = itemView.findViewById(R.id.name)
        val otherName: TextView = itemView.findViewById(R.id.other_name)

    }

}
