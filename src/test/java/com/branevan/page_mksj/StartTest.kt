/*
 * Starts MainActivity and prints its view tree. It checks that there are three pages and that the
 * four season rows carry the spring, summer, autumn and winter backgrounds, in that order.
 */
package com.branevan.page_mksj

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.branevan.page_mksj.activity.MainActivity
import com.branevan.page_mksj.adapter.SeasonViewAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The start: MainActivity under Robolectric. Prints the views on screen with their class, id and text. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class StartTest {

    @Test
    fun mainActivityShowsThePagesAndTheSeasons() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling lets the fragment transactions and the first layout run before any views are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.findViewById<ViewGroup>(android.R.id.content)
        printViews(root, "")

        val pager = root.getChildAt(0) as ViewPager2
        assertEquals(3, pager.adapter!!.itemCount)

        val seasonList = activity.findViewById<RecyclerView>(R.id.seasonRecyclerView)
        val seasonImages = listOf(R.drawable.image_spring, R.drawable.image_summer, R.drawable.image_autumn, R.drawable.image_winter)
        // All four rows exist only because the tall test screen lays them out at once.
        assertEquals(4, seasonList.childCount)
        seasonImages.forEachIndexed { position, image ->
            val holder = seasonList.findViewHolderForAdapterPosition(position) as SeasonViewAdapter.SeasonViewHolder
            assertEquals(image, shadowOf(holder.image.background).createdFromResId)
        }
    }

    /**
     * Recursive, indenting two spaces per level.
     */
    private fun printViews(view: View, indent: String) {
        // NO_ID is -1, whose top byte is 0xff, so it needs its own check. Ids with a top byte of 0
        // are generated and have no entry name to look up. A resource id such as 0x7f0a0012 has a
        // top byte of 0x7f and is printed by name.
        val id = if (view.id == View.NO_ID || view.id ushr 24 == 0) "" else " #" + view.resources.getResourceEntryName(view.id)
        val text = if (view is TextView) " \"" + view.text + "\"" else ""
        println(indent + view.javaClass.simpleName + id + text)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) printViews(view.getChildAt(i), "$indent  ")
        }
    }
}
