/*
 * Bus event carrying an offer being bookmarked, with its business and optional locations.
 */
package com.welbeto.domain.event

import com.welbeto.common.bus.Event
import com.welbeto.domain.data.Business
import com.welbeto.domain.data.Location
import com.welbeto.domain.data.Offer

class OfferBookmarkEvent(
    val offer: Offer,
    val business: Business,
    val locations: Array<Location>?,
): Event
