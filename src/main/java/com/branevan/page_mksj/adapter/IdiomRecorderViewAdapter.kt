/*
 * Shows each IdiomRecorder as its own IdiomLayout row, which is built in code rather than inflated
 * from XML. The recorder's idioms are handed to that layout on every bind.
 */
package com.branevan.page_mksj.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.branevan.page_mksj.bean.IdiomRecorder
import com.branevan.page_mksj.customization.IdiomLayout

class IdiomRecorderViewAdapter(private val idiomRecorders: List<IdiomRecorder>) : RecyclerView.Adapter<IdiomRecorderViewAdapter.IdiomRecorderHolder>() {

    override fun getItemCount(): Int = idiomRecorders.size

    override fun onBindViewHolder(viewHolder: IdiomRecorderHolder, position: Int) {
        val idiomRecorder = idiomRecorders[position]

        // Runs on each bind, including for recycled rows, so a row's idiom content comes from this
        // call alone.
        viewHolder.idiomLayout.update(idiomRecorder.idioms)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IdiomRecorderHolder {
        val idiomLayout = IdiomLayout(parent.context)
        // Both dimensions match the parent, so each row requests the full size of the
        // RecyclerView.
        idiomLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return IdiomRecorderHolder(idiomLayout)
    }

    class IdiomRecorderHolder(val idiomLayout: IdiomLayout) : RecyclerView.ViewHolder(idiomLayout) {

    }

}
