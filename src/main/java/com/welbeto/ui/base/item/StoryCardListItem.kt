/*
 * Story-card row contract that mixes flags and punch-card progress with optional overline,
 * headline, subheadline, secondary info and image text, plus an optional Int action icon.
 */
package com.welbeto.ui.base.item

import com.welbeto.ui.data.FlaggedItem
import com.welbeto.ui.data.LMGListItem
import com.welbeto.ui.databinding.BindingString
import com.welbeto.ui.punchcard.PunchCardProgress

interface StoryCardListItem : LMGListItem, FlaggedItem, PunchCardProgress {
    val storyCardOverline: String?
    val storyCardHeadline: String?
    val storyCardSubHeadline: BindingString?
    val storyCardSecondaryInfo: String?
    val storyCardImage: String?

    val actionIcon: Int?
}
