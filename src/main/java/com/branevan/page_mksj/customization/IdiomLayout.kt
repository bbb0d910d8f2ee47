/*
 * Wraps an inflated layout holding a vertical RecyclerView of Idiom items, so callers hand a list
 * to update instead of touching the adapter. All constructors funnel into the three-argument one,
 * which calls init once to build the adapter over the idioms list.
 */
package com.branevan.page_mksj.customization

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.branevan.page_mksj.R
import com.branevan.page_mksj.adapter.IdiomViewAdapter
import com.branevan.page_mksj.bean.Idiom

class IdiomLayout : ConstraintLayout {
    private val idioms: MutableList<Idiom> = mutableListOf()
    private lateinit var idiomViewAdapter: IdiomViewAdapter

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context, attributeSet, defStyleAttr
    ) {
        init()
    }

    private fun init() {
        val view = LayoutInflater.from(context).inflate(R.layout.idiom_recyclerview_wrapper, this, true)

        val recyclerview = view.findViewById<RecyclerView>(R.id.idiom_recyclerview)
        recyclerview.setLayoutManager(LinearLayoutManager(context))

        idiomViewAdapter = IdiomViewAdapter(idioms)
        recyclerview.setAdapter(idiomViewAdapter)
    }

    fun update(idiomList: List<Idiom>) {
        // The list is refilled in place, not replaced, because it is the same object given to the
        // adapter in init; the adapter is then told to redraw everything.
        idioms.clear()
        idioms.addAll(idiomList)
        idiomViewAdapter.notifyDataSetChanged()
    }
}
