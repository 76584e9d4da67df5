/*
 * Contract shared by offer detail models such as InitialOfferDetails. It covers id, texts and
 * image, two InlineBanner slots, lists of locations and additional offers, and a mutable
 * viewingLocation that can change after creation.
 */
package com.welbeto.ui.data.viewmodel

import com.welbeto.domain.data.Location
import com.welbeto.ui.base.item.PunchCardListItem
import com.welbeto.ui.data.BusinessOfferViewModel
import com.welbeto.ui.data.FlaggedItem

interface OfferDetails : FlaggedItem {
    val id: String
    val headline: String?
    val subHeadline: String?
    val businessName: String?
    val legal: String?
    val details: String?
    val image: String?
    val promo: InlineBanner
    val schedule: InlineBanner
    val locations: List<LocationListItem>
    val businessHeader: PunchCardListItem?
    val businessDescription: String?
    val additionalOffers: List<BusinessOfferViewModel>
    val phone: String?
    val website: String?
    var viewingLocation: Location?
    val promoCode: String?
}
