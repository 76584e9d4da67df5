/*
 * Punch-card row contract that combines headline and meta text, flags and punch-card progress, and
 * adds optional secondary info, subheadline and image. By default its getters hide progress and
 * report null counts.
 */
package com.welbeto.ui.base.item

import com.welbeto.ui.data.FlaggedItem
import com.welbeto.ui.databinding.BindingString
import com.welbeto.ui.punchcard.PunchCardProgress

interface PunchCardListItem : HeadlineMetaListItem, PunchCardProgress, FlaggedItem {
    val listItemSecondaryInfo: BindingString?
    val listItemSubheadline: BindingString?
    val listItemImage: String?

    override val displayPunchCardProgress: Boolean
        get() = false

    override val punchCardProgressCurrent: Int?
        get() = null

    override val punchCardProgressTotal: Int?
        get() = null
}
