/*
 * Pairs an integer event code with any payload; toString places both between decoded text pieces.
 */
package com.branevan.game.commongamenew.event

import unnamed.StringDecoder

data class EventData(
    val what: Int,
    val data: Any
) {
    override fun toString(): String {
        return "${StringDecoder.decode("")}$what${StringDecoder.decode("")}$data)"
    }
}
