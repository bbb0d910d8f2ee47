/*
 * Provides app content: a fixed list of four seasons, each with decoded text around a drawable,
 * and three loaders that parse JSON assets into typed lists with Gson. Each loader opens its
 * asset, parses it and closes the reader on every call, so callers that need the data again should
 * keep the result. The loaders share no state with each other or with the season list.
 */
package com.branevan.page_mksj.helper

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.branevan.page_mksj.R
import com.branevan.page_mksj.bean.Flower
import com.branevan.page_mksj.bean.IdiomRecorder
import com.branevan.page_mksj.bean.Season
import com.branevan.page_mksj.bean.SolarTerm
import java.io.InputStreamReader
import unnamed.StringDecoder

object FantasticAssistant {

    /**
     * The entries are ordered spring, summer, autumn, winter by their drawables, so a position in
     * this list always refers to the same season.
     */
    val seasons = mutableListOf(
        Season(
            StringDecoder.decode(""),
            R.drawable.image_spring,
            StringDecoder.decode("")
        ),
        Season(
            StringDecoder.decode(""),
            R.drawable.image_summer,
            StringDecoder.decode("")
        ),
        Season(
            StringDecoder.decode(""),
            R.drawable.image_autumn,
            StringDecoder.decode("")
        ),
        Season(
            StringDecoder.decode(""),
            R.drawable.image_winter, StringDecoder.decode("")
        )
    )
    val flowers = mutableListOf<Flower>()

    fun getFlowersFromJson(context: Context): List<Flower> {
        val inputStream = context.assets.open(StringDecoder.decode(""))
        val gson = Gson()
        val reader = InputStreamReader(inputStream)
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds Flower
        // objects rather than untyped maps.
        val type = object : TypeToken<List<Flower>>() {}.type
        val flowerList: List<Flower> = gson.fromJson(reader, type)

        // Closing the InputStreamReader also closes the asset stream it wraps.
        reader.close()

        return flowerList
    }

    /**
     * Works the same way as getFlowersFromJson, with a different asset and element type.
     */
    fun getIdiomRecordersFromJson(context: Context): List<IdiomRecorder> {
        val inputStream = context.assets.open(StringDecoder.decode(""))
        val gson = Gson()
        val reader = InputStreamReader(inputStream)
        val type = object : TypeToken<List<IdiomRecorder>>() {}.type
        val idiomRecorders: List<IdiomRecorder> = gson.fromJson(reader, type)

        reader.close()

        return idiomRecorders
    }

    /**
     * Works the same way as the other loaders, producing SolarTerm objects.
     */
    fun getSolarTermsFromJson(context: Context): List<SolarTerm> {
        val inputStream = context.assets.open(StringDecoder.decode(""))
        val gson = Gson()
        val reader = InputStreamReader(inputStream)
        val type = object : TypeToken<List<SolarTerm>>() {}.type
        val solarTerms: List<SolarTerm> = gson.fromJson(reader, type)

        reader.close()

        return solarTerms
    }
}
