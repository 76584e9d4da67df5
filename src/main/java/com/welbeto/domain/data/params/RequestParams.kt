/*
 * The shared shape of request parameters. Each with- method takes a builder from builder(),
 * changes one value and builds a new T from it.
 */
package com.welbeto.domain.data.params

import com.welbeto.common.model.LatLng

interface RequestParams<T : RequestParams<T, B>, B : RequestParamsBuilder<B, T>> {

    fun builder(): B

    var contextArea: List<LatLng>?

    val useDeviceLocation: Boolean

    val forceReload: Boolean

    val originPoint: LatLng?

    val orderingPoint: LatLng?

    val ignoreContextArea: Boolean

    fun withContextArea(contextArea: List<LatLng>?): T {
        return builder().contextArea(contextArea).build()
    }

    fun withOrderingPoint(orderingPoint: LatLng?): T {
        return builder().orderingPoint(orderingPoint).build()
    }

    fun withOriginPoint(originPoint: LatLng?): T {
        val b = builder().originPoint(originPoint)
        // The ordering point follows the new origin only when none is set yet; for example, with
        // no ordering point, withOriginPoint(p) sets both points to p.
        if(orderingPoint == null) {
            b.orderingPoint(originPoint)
        }
        return b.build()
    }

    fun forceReload(forceReload: Boolean): T {
        return builder().forceReload(forceReload).build()
    }
}
