/*
 * A fragment that shows a vertical list of seasons and, once its view exists, reloads the shared
 * FantasticAssistant.flowers list from JSON on a background thread.
 */
package com.branevan.page_mksj.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.branevan.page_mksj.R
import com.branevan.page_mksj.adapter.SeasonViewAdapter
import com.branevan.page_mksj.helper.FantasticAssistant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Fragment1 : Fragment(R.layout.fragment1) {
    private fun update(context: Context) {
        val ioScope = CoroutineScope(Dispatchers.IO)
        ioScope.launch {
            // The JSON is read on an IO thread. The list is cleared there, but it is refilled on
            // the main thread, so for a short while the main thread can see it empty.
            val flowerList = FantasticAssistant.getFlowersFromJson(context)

            FantasticAssistant.flowers.clear()
            withContext(Dispatchers.Main) {
                FantasticAssistant.flowers.addAll(flowerList)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val seasonRecyclerView = view.findViewById<RecyclerView>(R.id.seasonRecyclerView)
        seasonRecyclerView.layoutManager = LinearLayoutManager(view.context)
        seasonRecyclerView.adapter = SeasonViewAdapter(view.context)

        // Runs after the season adapter is set, so the list appears before the flower data has
        // loaded.
        update(view.context)
    }
}
