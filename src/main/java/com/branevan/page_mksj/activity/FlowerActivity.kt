/*
 * Shows the detail page for one flower handed over by the launching intent. It reads the
 * serialized Flower extra, loads the flower's image from the network into the rounded image view,
 * and fills the name, description and introduction text views. The back icon closes the page.
 */
package com.branevan.page_mksj.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.branevan.custom.RoundImageView
import com.branevan.page_common.uitls.CommonAssistant
import com.branevan.page_mksj.R
import com.branevan.page_mksj.bean.Flower
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.StringDecoder

class FlowerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_flower)

        val name = findViewById<TextView>(R.id.name)
        val backView = findViewById<ImageView>(R.id.back)
        val image = findViewById<RoundImageView>(R.id.image)
        val descriptions = findViewById<TextView>(R.id.descriptions)
        val introduction = findViewById<TextView>(R.id.introduction)

        backView.setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Precondition: the intent must carry a Flower under this key, which is how
        // FlowerViewAdapter launches this page; the cast throws if the extra is absent or of
        // another type.
        val flower = intent.getSerializableExtra(StringDecoder.huren("")) as Flower

        CommonAssistant.showNetworkImage(image, flower.image)
        name.text = flower.name
        descriptions.text = flower.buildDescriptions()
        introduction.text = flower.introduction

    }

}
