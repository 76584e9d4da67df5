/*
 * Bus event for an offer being shown, in which both business and locations may be null.
 */
package com.welbeto.domain.event

import com.welbeto.common.bus.Event
import com.welbeto.domain.data.Business
import com.welbeto.domain.data.Location
import com.welbeto.domain.data.Offer

class OfferShownEvent(
    val offer: Offer,
    val business: Business?,
    val locations: Array<Location>?,
): Event
