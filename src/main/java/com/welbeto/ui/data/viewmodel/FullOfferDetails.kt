/*
 * Adapts an Offer and an optional viewing location into offer details for display. Most fields
 * read the offer through getters on each access, while the promo and schedule banners, phone and
 * website are captured at construction. The business header takes its headline, category and logo
 * from the offer's business and recomputes its distance text from viewingLocation on each read, so
 * reassigning viewingLocation changes it.
 */
package com.welbeto.ui.data.viewmodel

import com.welbeto.domain.data.Flag
import com.welbeto.domain.data.Location
import com.welbeto.domain.data.Offer
import com.welbeto.ui.R
import com.welbeto.ui.data.BusinessOfferViewModel
import com.welbeto.ui.databinding.BindingString
import com.welbeto.ui.databinding.TextBindingString
import com.welbeto.ui.util.LocationUtils
import com.welbeto.ui.base.item.PunchCardListItem

data class FullOfferDetails(val offer: Offer, val location: Location?) : OfferDetails {
  override val id = offer.id
  override val image: String?
    get() = offer.images?.firstOrNull()
  override val flag
    get() = offer.flag
  override var viewingLocation: Location? = location
  override val businessName: String?
    get() = offer.business?.name
  override val businessHeader = object : PunchCardListItem {
    override val listItemSecondaryInfo: BindingString? = null
    override val flag: Flag? = null
    // Falls back to the offer id when the offer has no business.
    override val id = offer.business?.id ?: offer.id
    override val listItemHeadline = offer.business?.name ?: ""
    override val listItemSubheadline = TextBindingString(offer.business?.categories?.firstOrNull()?.name)
    override val listItemImage = offer.business?.logo
    override val listItemMeta: String?
      get() = viewingLocation?.let { LocationUtils.formatDistanceIfKnown(it) }
  }
  override val headline
    get() = offer.headline
  override val subHeadline
    get() = offer.subHeadline

  override val promo =
      InlineBanner(R.string.lmg_offer_promo_code_label, offer.promo, !offer.promo.isNullOrEmpty())
  override val promoCode = offer.promo
  /**
   * The third argument is true only for a non-null, non-empty schedules list.
   */
  override val schedule =
      InlineBanner(null as String?, offer.schedules?.firstOrNull(), !offer.schedules.isNullOrEmpty())
  override val legal
    get() = offer.legal
  override val details
    get() = offer.details

  private val businessPhone = offer.business?.phone
  override val phone: String?
    get() = businessPhone
  private val businessWebsite = offer.business?.url
  override val website: String?
    get() = businessWebsite
  override val businessDescription = offer.business?.description
  override val locations: List<LocationListItem>
    get() = offer.locations?.map { LocationListItem(it.copy(business = offer.business)) }
        ?: emptyList()
  override val additionalOffers: List<BusinessOfferViewModel>
    get() = offer.business?.offers?.map { BusinessOfferViewModel(it, offer.business!!) }
        ?: emptyList()
}
