/*
 * Holds one page of results with optional string cursors to the next and previous pages. The next
 * cursor and the result array can be reassigned in place.
 */
package com.welbeto.domain.data

data class PagedList<T: Any>(var next: String?, val prev: String?, var result: Array<out T>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as PagedList<*>
        if (next != other.next) return false
        if (prev != other.prev) return false
        // Arrays compare by identity by default, so the contents are compared element by element,
        // and the hash uses contentHashCode to match.
        if (!result.contentEquals(other.result)) return false
        return true
    }

    override fun hashCode(): Int {
        var hash = next?.hashCode() ?: 0
        hash = 31 * hash + (prev?.hashCode() ?: 0)
        hash = 31 * hash + result.contentHashCode()
        return hash
    }
}
