/*
 * Fluent base builder for request parameters. Each setter changes one field and returns the
 * concrete builder type B through applyThis, so calls chain without casts. initWithParams copies
 * the six shared fields from an existing params object, letting a subclass start from earlier
 * params, and subclasses supply build().
 */
package com.welbeto.domain.data.params

import com.welbeto.common.model.LatLng

/**
 * The self-referential bounds make builder and params name each other's concrete type.
 */
abstract class RequestParamsBuilder<B : RequestParamsBuilder<B, T>, T : RequestParams<T, B>> {
    var useDeviceLocation = true
    var forceReload = false
    var originPoint: LatLng? = null
    var orderingPoint: LatLng? = null
    var contextArea: List<LatLng>? = null
    var ignoreContextArea = false

    /**
     * All setters and initWithParams return this method's result, so chained calls act on
     * whichever builder it returns.
     */
    abstract fun applyThis(block: B.() -> Unit): B

    internal open fun initWithParams(params: T): B {
        return applyThis {
            useDeviceLocation = params.useDeviceLocation
            forceReload = params.forceReload
            originPoint = params.originPoint
            orderingPoint = params.orderingPoint
            contextArea = params.contextArea
            ignoreContextArea = params.ignoreContextArea
        }
    }
    fun useDeviceLocation(useDeviceLocation: Boolean): B {
        return applyThis {
            this.useDeviceLocation = useDeviceLocation
        }
    }

    fun forceReload(forceReload: Boolean): B {
        return applyThis {
            this.forceReload = forceReload
        }
    }

    fun originPoint(point: LatLng?): B {
        return applyThis {
            originPoint = point
        }
    }

    fun orderingPoint(point: LatLng?): B {
        return applyThis {
            orderingPoint = point
        }
    }

    fun contextArea(area: List<LatLng>?): B {
        return applyThis {
            contextArea = area
        }
    }

    fun ignoreContextArea(ignoreContextArea: Boolean): B {
        return applyThis { this.ignoreContextArea = ignoreContextArea }
    }

    abstract fun build(): T
}
