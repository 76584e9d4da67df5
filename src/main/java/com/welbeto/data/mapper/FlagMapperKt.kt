/*
 * Turns wire tag strings into Flag values.
 */
package com.welbeto.data.mapper

import com.welbeto.domain.data.Flag

private const val featuredTag = "featured"
private const val limitedTag = "limited"
private const val exclusiveTag = "exclusive"
private const val punchcardTag = "punchcard"

fun toFlags(flags: List<String>): List<Flag>? {
    // Unknown tags are skipped, and if nothing matches, including empty input, null is returned
    // instead of an empty list; for example, ["limited","new"] gives [Limited].
    return flags.mapNotNull {
        when (it) {
            featuredTag -> Flag.Featured
            limitedTag -> Flag.Limited
            exclusiveTag -> Flag.Exclusive
            punchcardTag -> Flag.PunchCard
            else -> null
        }
    }.let { if (it.isEmpty()) null else it }
}
