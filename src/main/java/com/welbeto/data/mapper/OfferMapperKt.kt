package com.welbeto.data.mapper

import com.welbeto.data.location9.OfferDetailsFragment
import com.welbeto.data.location9.OfferListItemFragment
import com.welbeto.domain.data.Business
import com.welbeto.domain.data.Location
import com.welbeto.domain.data.Offer

/**
 * List items have no details, legal text or promo code. Details is empty text, legal and
 * promo are null, and locations stays null when none are passed.
 */
fun OfferListItemFragment.toOffer(locations: List<Location>? = null, business: Business? = null): Offer {
    return Offer(
        id = id,
        headline = headline,
        subHeadline = subhead,
        details = "",
        legal = null,
        images = heroImages.map { it.url }.toTypedArray(),
        promo = null,
        locations = locations?.toTypedArray(),
        schedules = schedules.toTypedArray(),
        business = business,
        flags = toFlags(flags)?.toTypedArray(),
        isBookmarked = isBookmarked,
        shareUrl = shareUrl,
        stateMeta = stateMeta?.fragments?.offerStateMetaFragment?.toOfferStateMeta()
    )
}

/**
 * An empty promo code becomes null, so promo is either null or non-empty. Flags are null
 * when no known tag is present.
 */
fun OfferDetailsFragment.toOffer(locations: List<Location>, business: Business): Offer {
    return Offer(
        id = id,
        headline = headline,
        subHeadline = subhead,
        details = details,
        legal = legal,
        images = heroImages.map { it.url }.toTypedArray(),
        promo = promoCode?.takeIf { it.isNotEmpty() },
        locations = locations.toTypedArray(),
        schedules = schedules.toTypedArray(),
        business = business,
        flags = toFlags(flags)?.toTypedArray(),
        isBookmarked = isBookmarked,
        shareUrl = shareUrl,
        stateMeta = stateMeta?.fragments()?.offerStateMetaFragment?.toOfferStateMeta()
    )
}
