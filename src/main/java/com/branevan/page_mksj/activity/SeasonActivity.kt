/*
 * Lists the flowers of one season in a two-column grid. The season label comes from the intent and
 * is shown as the title. matchSeason maps the label to the value stored in Flower.season, and
 * every flower in FantasticAssistant.flowers with that value is copied into seasonFlowers, which
 * backs FlowerViewAdapter. An item decoration adds column gutters and vertical spacing. It takes
 * its row count from seasonFlowers when it is built, so filtering has to finish first.
 */
package com.branevan.page_mksj.activity

import android.graphics.Rect
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.branevan.game.utils.util.DisplayUtil
import com.branevan.page_mksj.R
import com.branevan.page_mksj.adapter.FlowerViewAdapter
import com.branevan.page_mksj.bean.Flower
import com.branevan.page_mksj.helper.FantasticAssistant
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.StringDecoder
import kotlin.math.ceil

class SeasonActivity : AppCompatActivity() {

    private val seasonFlowers = mutableListOf<Flower>()

    /**
     * Translates the season label from the intent into the form compared with Flower.season; an
     * unrecognised label yields an empty string.
     */
    private fun matchSeason(season: String): String {
        return when (season) {
            StringDecoder.huren("") -> {
                StringDecoder.huren("")
            }

            StringDecoder.huren("") -> {
                StringDecoder.huren("")
            }

            StringDecoder.huren("") -> {
                StringDecoder.huren("")
            }

            StringDecoder.huren("") -> {
                StringDecoder.huren("")
            }

            else -> ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_season)

        val backView = findViewById<ImageView>(R.id.back)
        val seasonView = findViewById<TextView>(R.id.season)
        val recyclerView = findViewById<RecyclerView>(R.id.flowerRecyclerView)

        val season = intent.getStringExtra(StringDecoder.huren(""))

        seasonView.text = season
        // Cleared so the grid lists only flowers matching this launch's season.
        seasonFlowers.clear()

        // A null extra skips filtering, which leaves an empty grid under an empty title.
        season?.run {
            FantasticAssistant.flowers.forEach {
                if (it.season == matchSeason(this)) {
                    seasonFlowers.add(it)
                }
            }
        }

        backView.setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        val gridLayoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {

            // Computed once when the decoration is created; for example, 5 flowers over 2 spans
            // give ceil(2.5) = 3 rows.
            val totalRowCount = ceil(seasonFlowers.size.toDouble() / gridLayoutManager.spanCount)

            override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
                // Left-column items get a 9dp right gap and right-column items a 9dp left gap,
                // which puts 18dp between the two columns. The branch that sets both gaps applies
                // only when there are more than two spans.
                if (itemPosition % gridLayoutManager.spanCount == 0) {
                    outRect.right = DisplayUtil.dp2px(parent.context, 9)
                } else if (itemPosition % gridLayoutManager.spanCount == gridLayoutManager.spanCount - 1) {
                    outRect.left = DisplayUtil.dp2px(parent.context, 9)
                } else {
                    outRect.right = DisplayUtil.dp2px(parent.context, 9)
                    outRect.left = DisplayUtil.dp2px(parent.context, 9)
                }

                outRect.top = DisplayUtil.dp2px(parent.context, 10)
                // An item is in the last row when ceil((position + 1) / spanCount) equals the row
                // count. With 5 items, position 4 gives ceil(2.5) = 3 and gets a 10dp bottom
                // margin, while position 3 gives 2 and gets none.
                var isLastRow = ceil((itemPosition + 1).toDouble() / gridLayoutManager.spanCount) == totalRowCount
                if (isLastRow) {
                    outRect.bottom = DisplayUtil.dp2px(parent.context, 10)
                }

            }

        })
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = FlowerViewAdapter(seasonFlowers)

    }

}
