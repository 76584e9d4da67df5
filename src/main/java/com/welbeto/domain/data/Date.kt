/*
 * Wraps a java.util.Date fixed at construction, either now or a millisecond count; equality
 * compares only the millisecond time.
 */
package com.welbeto.domain.data

class Date {

    val date: java.util.Date

    constructor() {
        date = java.util.Date()
    }

    constructor(time: Number) {
        // toLong truncates fractions, so 1500.9 becomes 1500 ms.
        date = java.util.Date(time.toLong())
    }

    val time: Long get() = date.time

    override fun equals(other: Any?): Boolean = other is Date && date.time == other.time

    override fun hashCode(): Int = date.hashCode()

    override fun toString(): String = date.toString()
}
