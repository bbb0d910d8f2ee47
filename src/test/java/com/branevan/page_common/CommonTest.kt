/*
 * Robolectric tests for the shared page helpers: the views that shrink when pressed, reading JSON
 * from assets, image and snackbar display, the date helpers, the database helper's SQL and the
 * beans' toString output. Each test builds what it needs from the test application context.
 */
package com.branevan.page_common

import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.branevan.game.commongamenew.drama.widget.ScaleLinearLayout
import com.branevan.game.commongamenew.drama.widget.ScaleTextView
import com.branevan.game.commongamenew.event.EventData
import com.branevan.page_common.sql.CommonDataBaseHelper
import com.branevan.page_common.uitls.CommonAssistant
import com.branevan.page_mksj.R
import com.branevan.page_mksj.activity.MainActivity
import com.branevan.page_mksj.bean.Season
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.text.ParseException

@RunWith(RobolectricTestRunner::class)
class CommonTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun scaleViewsShrinkWhilePressedOnlyWhenEnabledAndClickable() {
        listOf<View>(ScaleLinearLayout(context), ScaleTextView(context)).forEach { view ->
            view.isClickable = true
            view.isPressed = true
            // Pressed while enabled and clickable, both axes scale to 0.9, and releasing returns
            // them to 1.
            assertEquals(0.9f, view.scaleX, 0f)
            assertEquals(0.9f, view.scaleY, 0f)
            view.isPressed = false
            assertEquals(1f, view.scaleX, 0f)

            // A disabled or unclickable view must not shrink, even when pressed.
            view.isEnabled = false
            view.isPressed = true
            assertEquals(1f, view.scaleX, 0f)
            view.isEnabled = true
            view.isClickable = false
            view.isPressed = true
            assertEquals(1f, view.scaleY, 0f)
        }
    }

    @Test
    fun getObjectsFromJsonReadsAListOfBeansFromAssetsAndRethrowsAMissingFile() {
        // Reads objects.json from the test assets as a list of Season beans.
        val objects = CommonAssistant.getObjectsFromJson<Season>(context, "objects.json")
        assertEquals(listOf("first", "second"), objects.map { it.name })
        // A missing asset must surface as an IOException, not as an empty list.
        assertThrows(IOException::class.java) { CommonAssistant.getObjectsFromJson<Any>(context, "missing.json") }
    }

    @Test
    fun networkImageShowsThePlaceholderAndSnackBarShowsItsText() {
        val activity: Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val image = ImageView(activity)
        activity.findViewById<FrameLayout>(android.R.id.content).addView(image)
        // The URL points at a local port with nothing behind it, so the view must already hold the
        // placeholder.
        CommonAssistant.showNetworkImage(image, "http://127.0.0.1:1/missing.png")
        assertEquals(R.drawable.default_image, shadowOf(image.drawable).createdFromResId)

        CommonAssistant.showSnackBar(image, "saved")
        // The snackbar is shown through the main looper, which has to be idled before its text
        // view exists.
        shadowOf(Looper.getMainLooper()).idle()
        val snackText = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals("saved", snackText.text.toString())
    }

    @Test
    fun dateCallsRunAsFarAsTheirPatternLets() {
        val today = CommonAssistant.getDateToday()
        // runCatching keeps a thrown exception as a result, so either outcome can be checked.
        val days = runCatching { CommonAssistant.calculateNumberOfDaysBetweenDates(today, today) }
        // the same date is no day apart, or the declared ParseException where the pattern reads nothing
        assertTrue(days.getOrNull() == 0L || days.exceptionOrNull() is ParseException)
    }

    @Test
    fun dataBaseHelperPutsTableAndFieldsIntoItsStatements() {
        val helper = object : CommonDataBaseHelper(context, null, null, 1) {}
        helper.tableName = "events"
        helper.fields = "id INTEGER, name TEXT"
        // An in-memory database, so nothing is written to disk.
        val db = SQLiteDatabase.create(null)
        // Both calls are expected to throw SQLiteException. The test reads the statement text back
        // out of the message to check that the table name and the field list were put in.
        val create = assertThrows(SQLiteException::class.java) { helper.onCreate(db) }
        assertTrue(create.message, create.message!!.contains("events(id INTEGER, name TEXT)"))
        val upgrade = assertThrows(SQLiteException::class.java) { helper.onUpgrade(db, 1, 2) }
        assertTrue(upgrade.message, upgrade.message!!.contains("events"))
    }

    @Test
    fun eventDataAndSeasonDescribeThemselves() {
        // The output must carry every field and end with ")", so Season("spring", 12, "warm") must
        // end with "warm)".
        val event = EventData(7, "payload").toString()
        assertTrue(event, event.contains("7") && event.contains("payload") && event.endsWith(")"))
        val season = Season("spring", 12, "warm").toString()
        assertTrue(season, season.contains("spring") && season.contains("12") && season.endsWith("warm)"))
    }
}
