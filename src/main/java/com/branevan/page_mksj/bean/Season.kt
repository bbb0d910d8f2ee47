/*
 * Holds a season's display name, drawable resource id and text. toString joins the three fields
 * between pieces from StringDecoder.huren and ends with a closing parenthesis.
 */
package com.branevan.page_mksj.bean

import unnamed.StringDecoder

data class Season(
    var name: String = "",
    var image: Int = 0,
    var description: String = ""
) {
    override fun toString(): String {
        return StringDecoder.huren("") + name + StringDecoder.huren("") + image + StringDecoder.huren("") + description + ")"
    }
}
