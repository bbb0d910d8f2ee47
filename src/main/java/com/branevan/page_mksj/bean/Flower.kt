/*
 * Holds one flower record whose fields Gson fills from JSON keys of the same names. Serializable
 * lets the whole record travel as Java-serialized data.
 */
package com.branevan.page_mksj.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class Flower : Serializable {

    @SerializedName("name")
    var name = ""

    @SerializedName("image")
    var image = ""

    @SerializedName("otherName")
    var otherName = ""

    @SerializedName("descriptions")
    var descriptions: List<String> = ArrayList()

    @SerializedName("introduction")
    var introduction = ""

    @SerializedName("season")
    var season = ""

    /**
     * Joins the descriptions in order with no separator, so ["Red. ", "Sweet."] gives "Red.
     * Sweet.". An empty list yields a string with no characters.
     */
    fun buildDescriptions(): String {
        val builder = StringBuilder()
        descriptions.forEach {
            builder.append(it)
        }
        val result = builder.toString()
        builder.clear()
        return result
    }
}
