/*
 * Turns GraphQL collection query results into domain Collection objects and the list feed's cursor
 * fragment by walking each response down to its generated fragment and converting it.
 */
package com.welbeto.data.collection2

import com.welbeto.data.location9.CursorFragment
import com.welbeto.data.mapper.toCollection
import com.welbeto.data.collection6.CollectionDetailsQuery
import com.welbeto.data.collection6.CollectionListQuery
import com.welbeto.domain.data.Collection

internal object CollectionMapper {
    fun toCursor(data: CollectionListQuery.Data) = extractCursor(data)
    fun toCollectionList(
        data: CollectionListQuery.CollectionFeed
    ): List<Collection> = extractCollections(data)

    fun toCollection(data: CollectionDetailsQuery.Data) = extractCollection(data)

    private fun extractCollections(feed: CollectionListQuery.CollectionFeed): List<Collection> {
        // Keeps the feed's order and size, so an empty feed gives an empty list.
        return feed.collections().map { collection ->
            collection.fragments().collectionFragment().toCollection()
        }
    }

    private fun extractCollection(data: CollectionDetailsQuery.Data): Collection {
        return data.collection
            .fragments
            .collectionFragment
            .toCollection()
    }

    /**
     * Callers read next and previous from the returned fragment for paging.
     */
    private fun extractCursor(data: CollectionListQuery.Data): CursorFragment {
        return data.collectionFeed()
            .cursor()
            .fragments()
            .cursorFragment()
    }
}
