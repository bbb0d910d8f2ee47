/*
 * Holds one idiom parsed by Gson. Its name and pinyin arrive as lists of pieces, and the JSON key
 * explain maps to description.
 */
package com.branevan.page_mksj.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class Idiom : Serializable {

    @SerializedName("name")
    var name: List<String> = ArrayList()

    @SerializedName("pinyin")
    var pinyin: List<String> = ArrayList()

    @SerializedName("explain")
    var description = ""

    @SerializedName("source")
    var source = ""

    @SerializedName("example")
    var example = ""

    /**
     * Concatenates the name pieces in order without separators, so ["A","B","C","D"] becomes
     * "ABCD"; pinyin is not joined here.
     */
    fun buildName(): String {
        val builder = StringBuilder()
        name.forEach {
            builder.append(it)
        }
        val result = builder.toString()
        builder.clear()
        return result
    }
}
