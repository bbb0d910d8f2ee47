/*
 * Holds one solar term as parsed by Gson: its name, its introduction text and the season it
 * belongs to.
 */
package com.branevan.page_mksj.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class SolarTerm : Serializable {

    @SerializedName("name")
    var name = ""

    @SerializedName("introduction")
    var introduction = ""

    @SerializedName("season")
    var season = ""
}
