/*
 * Describes one page request for a business list: the paging limit and cursor, the area and points
 * used for location, and filters for saved businesses, offer state and a search query. It
 * implements ListRequestParams, so the shared fields come from ListRequestParamsBuilder, and the
 * nested Builder adds only its own three filters. builder() returns a Builder seeded from an
 * existing instance, so a caller can change a few fields and call build() to get a new value. id()
 * turns the fields into a string key.
 */
package com.welbeto.domain.data.params

import com.welbeto.common.model.LatLng

data class BusinessListRequestParams(
  override var limit: Int,
  override var cursor: String?,
  override var contextArea: List<LatLng>?,
  override val useDeviceLocation: Boolean,
  override val forceReload: Boolean,
  override val originPoint: LatLng?,
  override val orderingPoint: LatLng?,
  override val ignoreContextArea: Boolean,
  val limitToSaved: Boolean,
  val stateType: OfferStateType,
  val searchQuery: String?,
) :
  ListRequestParams<BusinessListRequestParams, BusinessListRequestParams.Builder> {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || BusinessListRequestParams::class != other::class) return false
    other as BusinessListRequestParams
    if (limit != other.limit) return false
    if (cursor != other.cursor) return false
    // A null contextArea equals only another null one; otherwise the two lists are compared
    // element by element, in order.
    if (contextArea != null) {
      if (other.contextArea == null) return false
      if (!contextArea!!.toTypedArray().contentEquals(other.contextArea!!.toTypedArray())) return false
    } else if (other.contextArea != null) {
      return false
    }
    if (useDeviceLocation != other.useDeviceLocation) return false
    if (forceReload != other.forceReload) return false
    if (originPoint != other.originPoint) return false
    if (orderingPoint != other.orderingPoint) return false
    if (limitToSaved != other.limitToSaved) return false
    if (stateType != other.stateType) return false
    if (searchQuery != other.searchQuery) return false
    return ignoreContextArea == other.ignoreContextArea
  }

  override fun hashCode(): Int {
    var result = limit
    result = 31 * result + (cursor?.hashCode() ?: 0)
    // Hashes the area's points in order, which matches the element-wise check in equals; a null
    // area adds 0.
    result = 31 * result + (contextArea?.toTypedArray()?.contentHashCode() ?: 0)
    result = 31 * result + useDeviceLocation.hashCode()
    result = 31 * result + forceReload.hashCode()
    result = 31 * result + (originPoint?.hashCode() ?: 0)
    result = 31 * result + (orderingPoint?.hashCode() ?: 0)
    result = 31 * result + limitToSaved.hashCode()
    result = 31 * result + stateType.hashCode()
    result = 31 * result + (searchQuery?.hashCode() ?: 0)
    result = 31 * result + ignoreContextArea.hashCode()
    return result
  }

  /**
   * The key is the class's simple name followed by a deep hash of the fields, for example
   * "BusinessListRequestParams" followed by digits, with a minus sign when the hash is negative.
   * forceReload is left out, so a forced reload of the same request gives the same key.
   */
  override fun id(): String =
    BusinessListRequestParams::class.simpleName +
      arrayOf<Any?>(
        limit,
        cursor,
        contextArea,
        useDeviceLocation,
        originPoint,
        orderingPoint,
        ignoreContextArea,
        limitToSaved,
        stateType,
        searchQuery
      )
        .contentDeepHashCode()

  override fun builder(): Builder = Builder().initWithParams(this)

  class Builder :
    ListRequestParamsBuilder<Builder, BusinessListRequestParams>() {
    private var limitToSaved = false
    private var stateType = OfferStateType.None
    private var searchQuery: String? = null

    fun limitToOfferStateType(offerStateType: OfferStateType): Builder =
      this.also { stateType = offerStateType }

    fun limitToSaved(limitToSaved: Boolean): Builder =
      this.also { this.limitToSaved = limitToSaved }

    fun searchQuery(searchQuery: String?): Builder {
      // A null or blank query keeps whatever value was set before; otherwise the trimmed text is
      // stored, so "  pizza " becomes "pizza".
      searchQuery?.trim()?.also { if (it.isNotBlank()) this.searchQuery = it }
      return this
    }

    override fun applyThis(block: Builder.() -> Unit): Builder =
      apply(block) as Builder

    override fun build(): BusinessListRequestParams {
      return BusinessListRequestParams(
        limit,
        cursor,
        contextArea,
        useDeviceLocation,
        forceReload,
        originPoint,
        orderingPoint,
        ignoreContextArea,
        limitToSaved,
        stateType,
        searchQuery,
      )
    }

    override fun initWithParams(params: BusinessListRequestParams): Builder {
      super.initWithParams(params)
      limitToSaved = params.limitToSaved
      stateType = params.stateType
      searchQuery = params.searchQuery
      return this
    }
  }

  enum class OfferStateType {
    InProgress,
    Earned,
    None,
  }
}
