/*
 * Shows SolarTerm items as horizontally swipeable pages in a ViewPager2 inflated into this
 * ConstraintLayout, with update refilling the list the adapter was built on. init wires the
 * adapter and a page transformer that shrinks off-centre pages, then posts the padding setup so it
 * runs once the pager has been laid out and its width is known.
 */
package com.branevan.page_mksj.customization

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.branevan.game.utils.util.DisplayUtil
import com.branevan.page_mksj.R
import com.branevan.page_mksj.adapter.SolarTermViewAdapter
import com.branevan.page_mksj.bean.SolarTerm
import kotlin.math.abs

class SolarTermView : ConstraintLayout {
    private val seasonSolarTerms: MutableList<SolarTerm> = mutableListOf()
    private lateinit var solarTermViewAdapter: SolarTermViewAdapter

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context, attributeSet, defStyleAttr
    ) {
        init()
    }

    private fun init() {
        val view = LayoutInflater.from(context).inflate(R.layout.solar_term_viewpager2_wrapper, this, true)

        val viewPager2 = view.findViewById<ViewPager2>(R.id.viewpager2)
        viewPager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL // 设置ViewPager2的方向
        viewPager2.isUserInputEnabled = true // 是否可以滑动

        solarTermViewAdapter = SolarTermViewAdapter(seasonSolarTerms)
        viewPager2.adapter = solarTermViewAdapter

        val compositePageTransformer = CompositePageTransformer()
        compositePageTransformer.addTransformer { page, position -> // 按偏移量缩放页面：选中页position为0，相邻页为-1或1
            page.scaleX = 1.0f - abs(position) * 0.1f
            page.scaleY = 1.0f - abs(position) * 0.1f
        }
        viewPager2.setPageTransformer(compositePageTransformer)

        // 设置ViewPager2的初始化位置
        val recyclerView = viewPager2.getChildAt(0) as RecyclerView
        // Posted so that viewPager2.width is read after layout; before the first layout pass it is
        // still 0.
        recyclerView.post(Runnable {
            // With clipping off, neighbouring pages stay visible in the side padding.
            recyclerView.setClipToPadding(false)
            //设置recyclerview位置在第一个
            recyclerView.scrollToPosition(0)
            //左右留出相同边距，使300dp宽的页面居中
            val left: Int = (viewPager2.width - DisplayUtil.dp2px(context, 300)) / 2
            // For example, if the pager is 1080 px wide and 300dp converts to 900 px, left is 90
            // px on each side.
            recyclerView.setPadding(left, 0, left, 0)
        })
    }

    fun update(seasonSolarTermList: List<SolarTerm>) {
        seasonSolarTerms.clear()
        // Cleared and refilled in place because the adapter was built on this exact list.
        seasonSolarTerms.addAll(seasonSolarTermList)
        solarTermViewAdapter.notifyDataSetChanged()
    }

}
