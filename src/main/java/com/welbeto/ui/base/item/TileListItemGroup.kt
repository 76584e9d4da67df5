/*
 * A list item group whose elements must all be tiles.
 */
package com.welbeto.ui.base.item

interface TileListItemGroup<I : TileListItem> : ListItemGroup<I>
