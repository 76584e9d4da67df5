/*
 * Holds coordinates, accuracy and a millisecond timestamp, and derives an age in seconds from a
 * stored value or from now minus the timestamp.
 */
package com.welbeto.domain.data

data class GeoLocation(
    val lat: Double,
    val long: Double,
    val accuracy: Double,
    val timestamp: Long,
) {

    /**
     * Longitude comes first, so lat 52.5 and long 13.4 give "[13.4,52.5]".
     */
    val geoPoint: String = "[${this.long},${this.lat}]"
    /**
     * Declared outside the primary constructor, so equals, hashCode and copy ignore it.
     */
    var age: Long? = null
        get() {
            // A stored age goes through the same drift handling as a computed one
            val age = field ?: run {
                val ts1 = com.welbeto.domain.data.Date().time / 1000L
                val ts2 = this.timestamp / 1000L
                ts1 - ts2
            }
            // With the 600-second limit, an age of -300 becomes 0 and -700 becomes null.
            return if (age >= -MAX_DRIFT_TIME_FOR_AGE && age < 0L) {
                0L
            } else if (age < -MAX_DRIFT_TIME_FOR_AGE) {
                null
            } else {
                age
            }
        }

    companion object {

        const val MAX_DRIFT_TIME_FOR_AGE: Int = 10 * 60 // 10 minutes
    }

    constructor(lat: Double, long: Double) : this(lat, long, 0.0, 0L)

    constructor(
        lat: Double,
        long: Double,
        accuracy: Double,
        timestamp: Long,
        age: Long?
    ) : this(lat, long, accuracy, timestamp) {
        this.age = age
    }
}
