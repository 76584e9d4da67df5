/*
 * Holds the parameters for fetching one entity's details and converts them to and from a nested
 * Builder. builder() seeds a Builder with the entity id and copies the shared fields through the
 * base initWithParams. Callers then change fields and call build() to get a new instance. id()
 * gives a string key built from the class name and the field contents.
 */
package com.welbeto.domain.data.params

import com.welbeto.common.model.LatLng

data class DetailsRequestParams(
    val entityId: String,
    override var contextArea: List<LatLng>?,
    override val useDeviceLocation: Boolean,
    override val forceReload: Boolean,
    override val originPoint: LatLng?,
    override val orderingPoint: LatLng?,
    override val ignoreContextArea: Boolean,
) : RequestParams<DetailsRequestParams, DetailsRequestParams.Builder> {

    fun id(): String {
        // forceReload is left out of the key, so two requests that differ only in forceReload get
        // the same id; the value is a hash, so different params can still collide.
        return this::class.simpleName + arrayOf(
            entityId,
            contextArea,
            useDeviceLocation,
            originPoint,
            orderingPoint,
            ignoreContextArea,
        ).contentDeepHashCode()
    }

    /**
     * entityId goes in through the constructor because the Builder keeps it private and fixed, and
     * initWithParams copies the remaining fields.
     */
    override fun builder() = Builder(entityId).initWithParams(this)

    class Builder(private val entityId: String) :
        RequestParamsBuilder<Builder, DetailsRequestParams>() {

        override fun applyThis(
            block: Builder.() -> Unit
        ): Builder = apply { block(this) }

        override fun build(): DetailsRequestParams {
            return DetailsRequestParams(
                entityId = entityId,
                contextArea = contextArea,
                useDeviceLocation = useDeviceLocation,
                forceReload = forceReload,
                originPoint = originPoint,
                orderingPoint = orderingPoint,
                ignoreContextArea = ignoreContextArea,
            )
        }

        internal override fun initWithParams(params: DetailsRequestParams): Builder {
            super.initWithParams(params)

            return this
        }
    }

}
