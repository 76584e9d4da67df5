/*
 * Tile row contract carrying flags with optional overline, headline, subheadline and image.
 */
package com.welbeto.ui.base.item

import com.welbeto.ui.data.FlaggedItem
import com.welbeto.ui.data.LMGListItem
import com.welbeto.ui.databinding.BindingString

interface TileListItem : LMGListItem, FlaggedItem {
    /**
     * Whether the overline is shown, kept separate from the nullable overline text itself.
     */
    val showTileOverline: Boolean
    val tileOverline: String?
    val tileSubHeadline: BindingString?
    val tileHeadline: String?
    val tileImage: String?
}
