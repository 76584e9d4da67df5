/*
 * Maps Gender to and from its lowercase wire string.
 */
package com.welbeto.data.mapper

import com.welbeto.domain.data.Gender

private const val maleTag = "male"
private const val femaleTag = "female"
private const val otherTag = "other"
private const val preferNotToSayTag = "pnts"

fun Gender.toWireValue(): String {
    return when (this) {
        Gender.Male -> maleTag
        Gender.Female -> femaleTag
        Gender.Other -> otherTag
        Gender.PreferNotToSay -> preferNotToSayTag
    }
}

/**
 * Any unknown value falls back to PreferNotToSay, so only the four known tags round-trip exactly.
 */
fun fromWireValue(value: String): Gender {
    return when (value) {
        maleTag -> Gender.Male
        femaleTag -> Gender.Female
        otherTag -> Gender.Other
        else -> Gender.PreferNotToSay
    }
}
