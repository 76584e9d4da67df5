/*
 * Builds domain Business objects from four fetched fragment shapes, each read in its own accessor
 * style. The caller supplies the locations and offers in every case. Categories come from the
 * caller for the two list-item fragments and are mapped from the fragment itself for the details
 * and location fragments. Every mapper passes the url through normalize and uses the first profile
 * image as the logo, or null when there is none.
 */
package com.welbeto.data.mapper

import com.welbeto.data.location9.BusinessDetailsFragment
import com.welbeto.data.location9.BusinessListItemFragment
import com.welbeto.data.location9.BusinessListItemWithShareFragment
import com.welbeto.data.location9.BusinessLocationFragment
import com.welbeto.domain.data.Business
import com.welbeto.domain.data.Category
import com.welbeto.domain.data.Location
import com.welbeto.domain.data.Offer

/**
 * A plain list item carries no slogan, hero images or share link, so those are null or empty. A
 * null locations list stays null rather than becoming an empty array.
 */
fun BusinessListItemFragment.toBusiness(
    locations: List<Location>? = null,
    offers: List<Offer> = emptyList(),
    categories: List<Category> = emptyList()
) = Business(
        id = id,
        name = name,
        shortName = shortName,
        slogan = null,
        description = desc,
        categories = categories.toTypedArray(),
        url = normalize(url),
        phone = phone,
        offers = offers.toTypedArray(),
        locations = locations?.toTypedArray(),
        images = arrayOf(),
        logo = profileImages.firstOrNull()?.url,
        shareUrl = null
)

/**
 * Same as the plain list item, except that images and shareUrl are taken from the fragment.
 */
fun BusinessListItemWithShareFragment.toBusiness(
    locations: List<Location>? = null,
    offers: List<Offer> = emptyList(),
    categories: List<Category> = emptyList()
) = Business(
        id = id,
        name = name,
        shortName = shortName,
        slogan = null,
        description = desc,
        categories = categories.toTypedArray(),
        url = normalize(url),
        phone = phone,
        offers = offers.toTypedArray(),
        locations = locations?.toTypedArray(),
        images = heroStandardImages.map { it.url }.toTypedArray(),
        logo = profileImages.firstOrNull()?.url,
        shareUrl = shareUrl
)

/**
 * Locations and offers are required here, so the resulting arrays are never null. Categories are
 * converted through CategoryFragment.toCategory.
 */
fun BusinessDetailsFragment.toBusiness(
    locations: List<Location>,
    offers: List<Offer>
) = Business(
        id = id,
        name = name,
        shortName = shortName,
        slogan = slogan,
        description = desc,
        categories = categories.map { c ->
            c.fragments.categoryFragment.toCategory()
        }.toTypedArray(),
        url = normalize(url),
        phone = phone,
        offers = offers.toTypedArray(),
        locations = locations.toTypedArray(),
        images = heroStandardImages.map { it.url }.toTypedArray(),
        logo = profileImages.firstOrNull()?.url,
        shareUrl = shareUrl
)

/**
 * Reads the same fields through accessor calls rather than properties, and shareUrl is always null
 * here.
 */
fun BusinessLocationFragment.toBusiness(
    locations: List<Location>,
    offers: List<Offer>
) = Business(
        id = id(),
        name = name(),
        shortName = shortName(),
        slogan = slogan(),
        description = description(),
        categories = categories().map { c ->
            c.fragments().categoryFragment().toCategory()
        }.toTypedArray(),
        url = normalize(url()),
        phone = phone(),
        offers = offers.toTypedArray(),
        locations = locations.toTypedArray(),
        images = heroStandardImages().map { it.url() }.toTypedArray(),
        logo = profileImages().firstOrNull()?.url(),
        shareUrl = null
)
