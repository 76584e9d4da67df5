/*
 * Carries a result or an error; each secondary constructor nulls the other.
 */
package com.welbeto.data.location6

class LocationResult2<out T>(
    val result: T?,
    val error: Throwable?
) {

    constructor(result: T) : this(result, null)
    constructor(error: Throwable) : this(null, error)
}
