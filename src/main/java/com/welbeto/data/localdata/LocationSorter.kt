package com.welbeto.data.localdata

import com.welbeto.common.model.LatLng
import com.welbeto.domain.data.Location

/**
 * Sorts the locations by their distance to [point], computing each location's distance once per id.
 */
fun List<Location>.sortByDistance(point: LatLng): List<Location> {
    // Keyed by id, so locations sharing an id all sort by the first one's distance.
    val distances = mutableMapOf<String, Float>()
    // sortedBy is stable: equal distances keep their input order.
    return sortedBy {
        distances.getOrPut(it.id) {
            it.distanceFrom(point)
        }
    }
}

fun Location.distanceFrom(point: LatLng): Float {
    // distanceBetween writes the distance in metres into index 0.
    val distance = floatArrayOf(0f)
    android.location.Location.distanceBetween(
        point.latitude,
        point.longitude,
        address.center.lat,
        address.center.long,
        distance
    )
    return distance[0]
}
