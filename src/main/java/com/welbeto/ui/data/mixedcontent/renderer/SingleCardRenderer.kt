/*
 * Turns a section's data list into at most one single-card item, built from the first element that
 * fits the renderer's content kind, and routes card clicks to the section listener by item type.
 * Overline and description from the render config are copied onto the item when present. Page size
 * and item cap are both one.
 */
package com.welbeto.ui.data.mixedcontent.renderer

import android.view.View
import com.welbeto.domain.data.Business
import com.welbeto.domain.data.Collection
import com.welbeto.ui.adapter.delegate.SingleCardDelegate
import com.welbeto.ui.data.LMGListItem
import com.welbeto.ui.data.mixedcontent.MixedContentSection
import com.welbeto.ui.data.viewmodel.SingleCardBusinessListItem
import com.welbeto.ui.data.viewmodel.SingleCardCollectionListItem
import com.welbeto.ui.data.viewmodel.SingleCardOfferListItem

class SingleCardRenderer(private val content: Content) : MixedContentSection.Renderer(SingleCardDelegate()) {
  init {
    (delegate as SingleCardDelegate).itemClickListener = { view: View, item, _ ->
      when (item) {
        is SingleCardCollectionListItem -> {
          listener?.onCollectionSelected(view, item.collection)
        }
        is SingleCardBusinessListItem -> {
          listener?.onBusinessSelected(view, item.business)
        }
        is SingleCardOfferListItem -> {
          listener?.onOfferSelected(view, item.offer)
        }
      }
    }
  }

  override var maxItemsCount: Int? = 1

  override var dataPageSize: Int? = 1

  override fun convertToItemsList(data: List<*>): List<LMGListItem> {
    // Unfit elements are skipped via return@forEach, and the first fit returns from the whole
    // function; in Offer mode, [offerlessBusiness, businessWithOffers] yields one card for the
    // second.
    data.forEach { item ->
      when (content) {
        Content.Collection -> {
          if (item !is Collection) return@forEach
          val collectionItem = SingleCardCollectionListItem(item)
          renderConfig?.overline?.also { collectionItem.overline = it }
          renderConfig?.description?.also { collectionItem.description = it }
          return listOf(collectionItem)
        }

        Content.Business -> {
          if (item !is Business) return@forEach
          val businessItem = SingleCardBusinessListItem(item)
          renderConfig?.overline?.also { businessItem.overline = it }
          renderConfig?.description?.also { businessItem.description = it }
          return listOf(businessItem)
        }

        Content.Offer -> {
          // Offer cards come from businesses: the business's first offer is used, and a business
          // with no offers is skipped.
          if (item !is Business) return@forEach
          item.offers.firstOrNull()?.also { offer ->
            val offerItem = SingleCardOfferListItem(offer, item)
            renderConfig?.overline?.also { offerItem.overline = it }
            renderConfig?.description?.also { offerItem.description = it }
            return listOf(offerItem)
          }
        }

      }
    }
    // Reached for empty data or when no element fits.
    return listOf()
  }

  enum class Content {
    Collection,
    Business,
    Offer
  }

}
