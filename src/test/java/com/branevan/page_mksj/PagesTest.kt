/*
 * Walks the pages that MainActivity builds and the screens they open. page switches the main pager
 * and returns the fragment for a position, and the other helpers read text and make Flower beans.
 * Each started activity is taken from MainActivity's shadow and built from the captured intent.
 */
package com.branevan.page_mksj

import android.graphics.Rect
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.branevan.custom.RoundImageView
import com.branevan.page_mksj.activity.FlowerActivity
import com.branevan.page_mksj.activity.IdiomActivity
import com.branevan.page_mksj.activity.MainActivity
import com.branevan.page_mksj.activity.SeasonActivity
import com.branevan.page_mksj.adapter.FlowerViewAdapter
import com.branevan.page_mksj.adapter.IdiomRecorderViewAdapter
import com.branevan.page_mksj.adapter.SeasonViewAdapter
import com.branevan.page_mksj.bean.Flower
import com.branevan.page_mksj.bean.Idiom
import com.branevan.page_mksj.bean.IdiomRecorder
import com.branevan.page_mksj.bean.SolarTerm
import com.branevan.page_mksj.customization.SolarTermView
import com.branevan.page_mksj.fragment.Fragment2
import com.branevan.page_mksj.helper.FantasticAssistant
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.StringDecoder

/** The app's pages as MainActivity joins them: seasons, season screen, flowers, solar terms, idioms. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class PagesTest {
    /**
     * JUnit makes a new instance for each test, so each test starts from a fresh MainActivity. The
     * 1200dp-tall screen from the config lets the lists lay out more rows at once.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * FantasticAssistant.flowers is shared across tests and the season test fills it, so it is
     * emptied after each test.
     */
    @After
    fun clearFlowers() = FantasticAssistant.flowers.clear()

    /**
     * Runs the main looper's queued work, such as fragment transactions and posted layout.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Switches the main pager without animation and lets the page's fragment be added. It then
     * finds the fragment under MainFragment's child fragment manager by ViewPager2's tag, "f" plus
     * the item id, which here is the position: page 2 is "f2".
     */
    private fun page(position: Int): Fragment {
        val pager = activity.findViewById<FrameLayout>(android.R.id.content).getChildAt(0) as ViewPager2
        pager.setCurrentItem(position, false)
        idle()
        return activity.supportFragmentManager.fragments[0].childFragmentManager.findFragmentByTag("f$position")!!
    }

    private fun text(root: android.view.View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /**
     * descriptions has two parts, "red " and "thorny", so a screen that joins them shows "red
     * thorny".
     */
    private fun flower(name: String, season: String, otherName: String = "") = Flower().also {
        it.name = name
        it.season = season
        it.otherName = otherName
        it.descriptions = listOf("red ", "thorny")
        it.introduction = "about $name"
    }

    @Test
    fun seasonRowOpensSeasonActivityWithTheSeasonName() {
        val seasons = page(0).requireView().findViewById<RecyclerView>(R.id.seasonRecyclerView)
        // Row 1 is the second season. Clicking its detail control must start SeasonActivity with
        // that season's name as the extra.
        val holder = seasons.findViewHolderForAdapterPosition(1) as SeasonViewAdapter.SeasonViewHolder
        holder.toDetail.performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SeasonActivity::class.java.name, started.component!!.className)
        assertEquals(FantasticAssistant.seasons[1].name, started.getStringExtra(StringDecoder.huren("")))
    }

    @Test
    fun seasonActivityShowsTheMatchingFlowersInTwoSpacedColumns() {
        val season = FantasticAssistant.seasons[0].name
        // Three of the four flowers match the season, so "lotus" must be filtered out.
        FantasticAssistant.flowers.addAll(listOf(flower("rose", season), flower("lotus", "elsewhere"),
            flower("peony", season), flower("plum", season)))
        val intent = android.content.Intent(activity, SeasonActivity::class.java).putExtra(StringDecoder.huren(""), season)
        val seasonActivity = Robolectric.buildActivity(SeasonActivity::class.java, intent).setup().get()

        val grid = seasonActivity.findViewById<RecyclerView>(R.id.flowerRecyclerView)
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        // The grid's children are bound in adapter order, so the names come out in the order the
        // matching flowers were added.
        val names = (0 until grid.childCount).map { text(grid.getChildAt(it), R.id.name) }
        assertEquals(listOf("rose", "peony", "plum"), names)
        // Offsets for positions 0 to 2: every item gets top 10, the left column gets right 9 and
        // the right column gets left 9. Only position 2, alone in the last row, gets bottom 10.
        val offsets = (0 until 3).map { position -> Rect().also { grid.getItemDecorationAt(0).getItemOffsets(it, position, grid) } }
        assertEquals(listOf(Rect(0, 10, 9, 0), Rect(9, 10, 0, 0), Rect(0, 10, 9, 10)), offsets)

        // The back arrow must finish the screen.
        seasonActivity.findViewById<ImageView>(R.id.back).performClick()
        assertTrue(seasonActivity.isFinishing)
    }

    @Test
    fun flowerCardShowsItsFlowerAndOpensFlowerActivity() {
        // The adapter is driven by hand: a plain FrameLayout parent and view type 0 are enough to
        // create and bind each card.
        val adapter = FlowerViewAdapter(listOf(flower("rose", "", "briar"), flower("lotus", "")))
        val parent = FrameLayout(activity)
        val cards = (0..1).map { position ->
            adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, position) }
        }
        // A flower with another name shows it at the end of its label; a flower without one shows
        // two huren results joined.
        assertTrue(cards[0].otherName.text.endsWith("briar"))
        assertEquals(StringDecoder.huren("") + StringDecoder.huren(""), cards[1].otherName.text.toString())
        assertEquals(R.drawable.default_image, shadowOf(cards[0].image.drawable).createdFromResId)

        cards[0].itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        // The intent started by the card click builds FlowerActivity, which must show the name,
        // the joined descriptions and the introduction.
        val flowerActivity = Robolectric.buildActivity(FlowerActivity::class.java, started).setup().get()
        val screen = flowerActivity.window.decorView
        assertEquals(listOf("rose", "red thorny", "about rose"),
            listOf(text(screen, R.id.name), text(screen, R.id.descriptions), text(screen, R.id.introduction)))
        assertEquals(R.drawable.default_image,
            shadowOf(flowerActivity.findViewById<RoundImageView>(R.id.image).drawable).createdFromResId)
        flowerActivity.findViewById<ImageView>(R.id.back).performClick()
        assertTrue(flowerActivity.isFinishing)
    }

    @Test
    fun solarTermTabsSwapIconAndColourAndPagesShowTheirCards() {
        val fragment = page(1) as Fragment2
        val view = fragment.requireView()
        val tabs = view.findViewById<TabLayout>(R.id.tab_layout)
        // The tab's custom view comes from option_season_tab. Its icon and name views are kept to
        // check how selection restyles them.
        val first = tabs.newTab().setCustomView(R.layout.option_season_tab)
        first.customView!!.findViewById<TextView>(R.id.name).text = fragment.tabNames[0]
        val icon = first.customView!!.findViewById<ImageView>(R.id.icon)
        val name = first.customView!!.findViewById<TextView>(R.id.name)

        // TabLayout selects the first tab added, so that tab must show the selected spring icon
        // and custom_black2 text.
        tabs.addTab(first)
        assertEquals(R.drawable.selected_spring, shadowOf(icon.drawable).createdFromResId)
        assertEquals(ContextCompat.getColor(activity, R.color.custom_black2), name.currentTextColor)
        // Adding a second tab as selected deselects the first, which switches to the unselected
        // icon and custom_gray.
        tabs.addTab(tabs.newTab().setCustomView(R.layout.option_season_tab), true)
        assertEquals(R.drawable.unselected_spring, shadowOf(icon.drawable).createdFromResId)
        assertEquals(ContextCompat.getColor(activity, R.color.custom_gray), name.currentTextColor)

        val term = SolarTerm().also { it.name = "start of spring"; it.introduction = "the first term" }
        // One season holding one term is added to the fragment's list of term lists, and the pager
        // is told to rebind.
        fragment.seasons.add(listOf(term))
        val pager = view.findViewById<ViewPager2>(R.id.viewpager2)
        pager.adapter!!.notifyDataSetChanged()
        idle()
        // ViewPager2's only child is its RecyclerView. The first page is a SolarTermView that
        // holds its own pager of term cards.
        val seasonPage = (pager.getChildAt(0) as RecyclerView).getChildAt(0) as SolarTermView
        val card = (seasonPage.findViewById<ViewPager2>(R.id.viewpager2).getChildAt(0) as RecyclerView).getChildAt(0)
        assertEquals(listOf("start of spring", "the first term"), listOf(text(card, R.id.name), text(card, R.id.introduction)))
    }

    @Test
    fun idiomPagesListIdiomsAndTheArrowOpensIdiomActivity() {
        val idiom = Idiom().also {
            it.name = listOf("a", "b", "c", "d")
            it.pinyin = listOf("p1", "p2", "p3", "p4")
            it.description = "meaning"
            it.source = "book"
            it.example = "usage"
        }
        val pager = page(2).requireView().findViewById<ViewPager2>(R.id.viewpager2)
        // The adapter is replaced with one holding a single recorder with one idiom, so the page
        // does not depend on the JSON data.
        pager.adapter = IdiomRecorderViewAdapter(listOf(IdiomRecorder().also { it.idioms = listOf(idiom) }))
        idle()
        val list = (pager.getChildAt(0) as RecyclerView).getChildAt(0).findViewById<RecyclerView>(R.id.idiom_recyclerview)
        val row = list.getChildAt(0)
        assertEquals("abcd", text(row, R.id.name))

        row.findViewById<ImageView>(R.id.to_idiom_detail).performClick()
        // The intent started by the arrow builds IdiomActivity. It must show the joined name, each
        // character and each pinyin in its own view, then the description, source and example.
        val idiomActivity = Robolectric.buildActivity(IdiomActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val screen = idiomActivity.window.decorView
        val ids = listOf(R.id.name, R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.pinyin1, R.id.pinyin2,
            R.id.pinyin3, R.id.pinyin4, R.id.description, R.id.source, R.id.example)
        assertEquals(listOf("abcd", "a", "b", "c", "d", "p1", "p2", "p3", "p4", "meaning", "book", "usage"), ids.map { text(screen, it) })
        idiomActivity.findViewById<ImageView>(R.id.back).performClick()
        assertTrue(idiomActivity.isFinishing)
    }
}
