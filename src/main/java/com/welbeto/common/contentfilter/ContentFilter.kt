package com.welbeto.common.contentfilter

import com.welbeto.common.model.LatLng
import com.welbeto.common.utils.toSquareWithRadius

import kotlinx.serialization.Serializable

@Serializable
data class ContentFilter(
    /**
     * The place from which content will be ordered.
     */
    val orderingPoint: LatLng?,
    /**
     * The area from which to fetch content.
     */
    val contextGeoArea: Array<LatLng>?
) {

    class Builder {
        private var orderingPoint: LatLng? = null
        private var contextGeoArea: Array<LatLng>? = null

        /**
         * Either field may still be null here; build applies no defaults.
         */
        fun build(): ContentFilter =
            ContentFilter(orderingPoint, contextGeoArea)


        fun setOrderingPoint(orderingPoint: LatLng?) =
            this.apply {
                this.orderingPoint = orderingPoint
            }

        fun setContextGeoArea(contextGeoArea: Array<LatLng>?) =
            this.apply {
                this.contextGeoArea = contextGeoArea
            }


        /**
         * Configure the context geo area as a square with the given radius, surrounding [center].
         *
         * If no ordering point has already been provided, it will be set to [center].
         */
        fun setContextGeoArea(center: LatLng, radius: Double) = apply {
            val squared = center.toSquareWithRadius(radius)
            // Only an unset ordering point takes center, so an earlier setOrderingPoint is kept
            // and a later one replaces it.
            if (this.orderingPoint == null) {
                orderingPoint = center
            }
            contextGeoArea = squared.toContextGeoArea()
        }

        /**
         * Configure the ordering point
         */
        fun setOrderingPoint(latitude: Double, longitude: Double): Builder = this.apply {
            setOrderingPoint(LatLng(latitude, longitude))
        }

        /**
         * Configure the context geo area as a square of radius [radius] centered at [latitude], [longitude]
         *
         * NOTE you may provide an ordering point in separate call using setOrderingPoint, it will not
         * be overwritten so long as you call it after this method
         */
        fun setContextGeoArea(latitude: Double, longitude: Double, radius: Double) =
            setContextGeoArea(LatLng(latitude, longitude), radius)

    }

    /**
     * Seeds a new builder with this filter's values; the same array instance is shared, not
     * copied.
     */
    fun builder(): Builder =
        Builder().apply {
            this.setOrderingPoint(this@ContentFilter.orderingPoint)
            this.setContextGeoArea(this@ContentFilter.contextGeoArea)
        }

    /**
     * Overridden because the generated data-class equals compares arrays by reference; here
     * contextGeoArea matches element by element, and two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ContentFilter

        if (orderingPoint != other.orderingPoint) return false
        if (contextGeoArea != null) {
            if (other.contextGeoArea == null) return false
            if (!contextGeoArea.contentEquals(other.contextGeoArea)) return false
        } else if (other.contextGeoArea != null) return false

        return true
    }

    /**
     * Kept consistent with equals: contentHashCode makes equal arrays hash alike, and a null part
     * adds 0.
     */
    override fun hashCode(): Int {
        var result = orderingPoint?.hashCode() ?: 0
        result = 31 * result + (contextGeoArea?.contentHashCode() ?: 0)
        return result
    }
}
