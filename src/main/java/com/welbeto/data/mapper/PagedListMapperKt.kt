/*
 * Wraps a list and its page cursors into a PagedList.
 */
package com.welbeto.data.mapper

import com.welbeto.data.location9.CursorFragment
import com.welbeto.domain.data.PagedList

/**
 * reified lets toTypedArray create an Array<T> at runtime.
 */
inline fun <reified T : Any> List<T>.toPagedList(cursor: CursorFragment): PagedList<T> {
    val nextCursor = cursor.next
    val previousCursor = cursor.previous

    return PagedList(nextCursor, previousCursor, toTypedArray())
}
