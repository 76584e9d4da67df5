/*
 * A list item group whose elements must all be story cards.
 */
package com.welbeto.ui.base.item

interface GroupedListItems<I : StoryCardListItem> : ListItemGroup<I>
