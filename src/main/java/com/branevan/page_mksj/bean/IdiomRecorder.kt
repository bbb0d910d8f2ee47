/*
 * Groups idioms under one season, read by Gson from the JSON keys name and list.
 */
package com.branevan.page_mksj.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class IdiomRecorder : Serializable {
    @SerializedName("name")
    var season = ""

    @SerializedName("list")
    var idioms: List<Idiom> = ArrayList()
}
