/*
 * Shows the detail page for one idiom received as a serialized extra. The built full name goes
 * into the title. Each of four characters and its pinyin go into a separate pair of text views.
 * The description, source and example fill the remaining views, and the back icon closes the page.
 */
package com.branevan.page_mksj.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.branevan.page_mksj.R
import com.branevan.page_mksj.bean.Idiom
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.StringDecoder

class IdiomActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_idiom)

        val backView = findViewById<ImageView>(R.id.back)
        val name = findViewById<TextView>(R.id.name)
        val pinyin1 = findViewById<TextView>(R.id.pinyin1)
        val pinyin2 = findViewById<TextView>(R.id.pinyin2)
        val pinyin3 = findViewById<TextView>(R.id.pinyin3)
        val pinyin4 = findViewById<TextView>(R.id.pinyin4)
        val text1 = findViewById<TextView>(R.id.text1)
        val text2 = findViewById<TextView>(R.id.text2)
        val text3 = findViewById<TextView>(R.id.text3)
        val text4 = findViewById<TextView>(R.id.text4)
        val description = findViewById<TextView>(R.id.description)
        val source = findViewById<TextView>(R.id.source)
        val example = findViewById<TextView>(R.id.example)

        backView.setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Precondition: the extra under this key must be an Idiom, which is how IdiomViewAdapter
        // launches this page; otherwise the cast throws.
        val idiom = intent.getSerializableExtra(StringDecoder.huren("")) as Idiom

        name.text = idiom.buildName()

        // Indexes 0 to 3 are read without checks, so pinyin must hold at least four entries. Extra
        // entries are ignored, and fewer entries throw an index out-of-bounds exception.
        pinyin1.text = idiom.pinyin[0]
        pinyin2.text = idiom.pinyin[1]
        pinyin3.text = idiom.pinyin[2]
        pinyin4.text = idiom.pinyin[3]

        // The same four-slot rule applies to name. Its entries pair position by position with the
        // pinyin above, so text2 goes with pinyin2.
        text1.text = idiom.name[0]
        text2.text = idiom.name[1]
        text3.text = idiom.name[2]
        text4.text = idiom.name[3]

        description.text = idiom.description
        source.text = idiom.source
        example.text = idiom.example

    }

}
