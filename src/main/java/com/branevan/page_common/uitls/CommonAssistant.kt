/*
 * Shared helpers for date strings, JSON assets, Glide image loading and Snackbar messages. Both
 * date methods use the same decoded pattern, and each call makes a fresh SimpleDateFormat.
 */
package com.branevan.page_common.uitls

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.IOException
import java.io.InputStreamReader
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.abs

import unnamed.ImageOptions
import unnamed.StringDecoder

object CommonAssistant {
    private fun getSDF() = SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault())
    private const val ONEDAY_MILLISECONDS = 24 * 60 * 60 * 1000

    /**
     * 计算两个日期之间的天数
     */
    @Throws(ParseException::class)
    fun calculateNumberOfDaysBetweenDates(first: String, second: String): Long {
        val sdf = getSDF()
        val oneLong = sdf.parse(first)?.time
        val anotherLong = sdf.parse(second)?.time
        // Returns 0 when a parse yields no date; text that cannot be parsed throws ParseException
        // instead.
        if (oneLong == null || anotherLong == null) {
            return 0L
        }
        // Integer division drops partial days, and abs makes the order of the arguments
        // irrelevant: dates 3.5 days apart give 302,400,000 / 86,400,000 = 3.
        return abs((anotherLong - oneLong) / ONEDAY_MILLISECONDS)
    }

    /**
     * 获取今日日期
     */
    fun getDateToday(): String = getSDF().format(Date())

    inline fun <reified T> getObjectsFromJson(context: Context, fileName: String): List<T> {
        try {
            val jsonReader = InputStreamReader(context.assets.open(fileName))
            // The reified T lets the anonymous TypeToken keep the element type, so Gson knows at
            // runtime which type to build for each list entry.
            val objectsList: List<T> = Gson().fromJson(jsonReader, object : TypeToken<List<T>>() {}.type)
            jsonReader.close()
            return objectsList
        } catch (e: IOException) {
            throw e
        }
    }

    /**
     * 显示网络图片
     * @param imageView 展示的ImageView
     * @param address 图片地址
     */
    fun showNetworkImage(imageView: ImageView, address: String) {
        // Shows ImageOptions.defaultImage until the load finishes and skips the memory cache, so
        // repeated calls do not reuse an in-memory copy of the image.
        Glide.with(imageView)
            .load(address)
            .placeholder(ImageOptions.defaultImage)
            .skipMemoryCache(true)
            .into(imageView)
    }

    fun showSnackBar(it: View, content: String) {
        // The Snackbar is anchored above the same view it was made from, stays for the long
        // duration and fades in and out.
        val snackBar = Snackbar.make(it, content, Snackbar.LENGTH_LONG)
        snackBar.setAnchorView(it)
        snackBar.setAnimationMode(Snackbar.ANIMATION_MODE_FADE)
        snackBar.show()
    }
}
