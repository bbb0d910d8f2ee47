/*
 * Shows idiom recorders in a ViewPager2. Once the view exists, update loads the recorder list on
 * an IO coroutine. Back on the main thread, it replaces the contents of the list the adapter was
 * built with and tells the adapter to redraw.
 */
package com.branevan.page_mksj.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.branevan.page_mksj.R
import com.branevan.page_mksj.adapter.IdiomRecorderViewAdapter
import com.branevan.page_mksj.bean.IdiomRecorder
import com.branevan.page_mksj.helper.FantasticAssistant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Fragment3 : Fragment(R.layout.fragment3) {
    private val idiomRecorders = mutableListOf<IdiomRecorder>()
    /**
     * The adapter holds this same list instance, so changing idiomRecorders is what changes the
     * pages.
     */
    private val idiomRecorderViewAdapter = IdiomRecorderViewAdapter(idiomRecorders)

    private fun update(context: Context) {
        val ioScope = CoroutineScope(Dispatchers.IO)
        ioScope.launch {
            val recorderList = FantasticAssistant.getIdiomRecordersFromJson(context)

            // Clearing first makes a repeat call replace the pages instead of appending to them.
            // The list is changed only on the main thread, where the adapter reads it.
            withContext(Dispatchers.Main) {
                idiomRecorders.clear()
                idiomRecorders.addAll(recorderList)
                idiomRecorderViewAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewPager2 = view.findViewById<ViewPager2>(R.id.viewpager2)
        viewPager2.adapter = idiomRecorderViewAdapter

        update(view.context)
    }
}
