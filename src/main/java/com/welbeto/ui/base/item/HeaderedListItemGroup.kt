/*
 * A story-card group that also carries a header of a caller-chosen type.
 */
package com.welbeto.ui.base.item

interface HeaderedListItemGroup<I : StoryCardListItem, H> : GroupedListItems<I> {
    val header: H
}
