/*
 * Converts fused-client results into domain values: a location task is waited on and wrapped with
 * either its result or its error, and a Location becomes a GeoLocation carrying its fix age.
 */
package com.welbeto.data.location6

import android.location.Location
import android.os.SystemClock
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.welbeto.domain.data.GeoLocation

object LocationMapper {
    fun fromTask(task: Task<Location>): LocationResult2<Location> = awaitTaskResult(task)

    /**
     * Fix age uses integer division, so a fix 2.7e9 ns old gives 2 seconds.
     */
    fun fromLocation(location: Location): GeoLocation =
            location.toGeolocation()

    // Last argument is the age of the fix in seconds
    private fun Location.toGeolocation(): GeoLocation =
        GeoLocation(
            latitude,
            longitude,
            accuracy.toDouble(),
            time,
            (SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos) / 1000000000
        )

    /**
     * Blocks until the task ends. Any Throwable, including a failed task's exception, is returned
     * wrapped instead of thrown.
     */
    private fun <T> awaitTaskResult(task: Task<T>): LocationResult2<T> =
        try {
            LocationResult2(Tasks.await(task))
        } catch (exp: Throwable) {
            LocationResult2(exp)
        }
}
