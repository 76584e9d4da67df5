/*
 * Builds sample domain objects as top-level values and factory functions over the builder helpers,
 * for use wherever fixed example data is needed. Top-level values initialize in file order, so
 * each one draws only on values above it: addresses on geo points, locations on addresses, and
 * derived redemption states on the two defaults. Offer and business factories set fixed sample
 * fields, then pass the builder to an optional extras lambda. createBusiness combines the rest,
 * copying contact details from mainLocation and choosing location and offer lists by integer
 * selectors.
 */
package com.welbeto.data.builders

import com.welbeto.common.contentfilter.ContentFilter
import com.welbeto.common.model.LatLng
import com.welbeto.domain.data.Collection
import com.welbeto.domain.data.Flag
import com.welbeto.domain.data.OfferStateMeta
import com.welbeto.domain.data.RedemptionAction
import com.welbeto.domain.data.RedemptionState
import com.welbeto.domain.data.RedemptionStateType

val foodCategory = createCategory("category_food", "Food") { }
val shoppingCategory = createCategory("category_shopping", "Shopping") { }
val wineCategory = createCategory("category_wine", "Wine") { }

val downtownGeoLocation = createGeoLocation(49.88758, -119.49843) { }
val waterfrontGeoLocation = createGeoLocation(49.8919, -119.4922) { }

/**
 * Sited at the waterfront point, while testAddress uses the downtown point; both geo values must
 * be declared above these addresses.
 */
val mainAddress = createAddress {
    setHouseNumber("100")
    setStreet("Sample Ave")
    setCity("Kelowna")
    setRegion("BC")
    setPostalCode("A1A 1A1")
    setCountry("Canada")
    setLocation(waterfrontGeoLocation)
}

val testAddress = createAddress {
    setHouseNumber("200")
    setStreet("Example Way")
    setCity("Kelowna")
    setRegion("BC")
    setPostalCode("A1A 2B2")
    setCountry("Canada")
    setLocation(downtownGeoLocation)
}

/**
 * Uses the explicit id "location_offerhub", unlike testLocation, which takes createLocation's
 * default id "locationId".
 */
val mainLocation = buildLocation("location_offerhub") {
    this.setPhone("+1 555-010-0100")
    this.setUrl("http://offerhub.example")
    this.setName("Offer Hub on Sample")
    this.setAddress(mainAddress)
}

val testLocation = createLocation {

}

/**
 * The empty trailing lambda binds to extras, so the id stays "sample offer rental".
 */
val testOffer = createRentalOffer {

}

/**
 * Both selectors default to 0, so this business has no locations or offers but still gets the wine
 * category.
 */
val testBusiness = createBusiness {

}

val testCollection = createCollection {

}

val testContentFilter = createContentFilter {

}

val defaultOfferStateMeta = createOfferStateMeta { }
val defaultRedemptionState = createRedemptionState {  }

/**
 * copy keeps every other field of the default state and swaps only type and meta, with the meta's
 * stateType set to match, because createRedemptionState does not align the two.
 */
val progressRedemptionState = defaultRedemptionState.copy(
    type = RedemptionStateType.Progress,
    meta = defaultOfferStateMeta.copy(
        stateType = RedemptionStateType.Progress
    )
)

val readyRedemptionState = defaultRedemptionState.copy(
    type = RedemptionStateType.Ready,
    meta = defaultOfferStateMeta.copy(
        stateType = RedemptionStateType.Ready
    )
)

val redeemedRedemptionState = defaultRedemptionState.copy(
    type = RedemptionStateType.Redeemed,
    meta = defaultOfferStateMeta.copy(
        stateType = RedemptionStateType.Redeemed
    )
)

val unknownRedemptionState = defaultRedemptionState.copy(
    type = RedemptionStateType.Unknown,
    meta = defaultOfferStateMeta.copy(
        stateType = RedemptionStateType.Unknown
    )
)

/**
 * The id is fixed, so every full offer shares "TEST_OFFER_FULL_2"; extras has no default and must
 * be passed, even as null.
 */
fun createFullOffer(extras: ((OfferBuilder) -> Unit)?) = buildOffer("TEST_OFFER_FULL_2") {
    this.setName("Save up to $6")
    this.setSubtitle("Classic Menu Item & Drink")
    this.setDescription("Enjoy any item from the Classics Menu & enjoy a 16oz FSH Lager or 6oz House Red or White with your meal. Offer Hub members can save up to $6.")
    this.setTerms("Drink is with Purchase of Classic Menu Item. Offer is valid only Sunday through Thursday.")
    this.setPromoCode("PROMO12")
    this.setFlags(arrayOf(Flag.Limited))

    // Runs after the sample setters, so a caller's setter calls come after these values.
    extras?.invoke(this)
}

fun createSimpleOffer(extras: ((OfferBuilder) -> Unit)?) = buildOffer("sample_offer_simple") {
    this.setName("Burger & Beer for $18")
    this.setSubtitle("Great food for a great price")
    this.setDescription("Hungry? The perfect combination awaits, stop by The Grill and enjoy a burger and a beer for only $18")

    extras?.invoke(this)
}

/**
 * Name, phone, url and the downtown-sited testAddress are fixed; only the id varies between calls.
 */
fun createLocation(id: String = "locationId", extras: ((OfferBuilder) -> Unit)? = null) = buildLocation(id) {
    this.setPhone("555-010-0199")
    this.setName("Test Location In Kelowna")
    this.setUrl("http://google.ca")
    this.setAddress(testAddress)
}

fun createRentalOffer(id: String = "sample offer rental", extras: ((OfferBuilder) -> Unit)? = null) = buildOffer(id) {
    this.setName("40% Off Rentals")
    this.setSubtitle("Save 40% on long-term rentals")
    this.setDescription("This offer is for the freelancer, retired or someone needing an extended holiday. 40% off monthly rentals on the famous Seaside Cove suites in Tofino. Different size accommodation ranging from 1-3 bedrooms. You won't regret snagging this deal!")
    this.setPromoCode("CODE25")
    this.setTerms("Limit 1 per person per week. This offer is subject to availability. Some terms and conditions apply. Other standard fees apply. Call office to book & for pricing 1-555-010-0142.")
    this.setFlags(arrayOf(Flag.Exclusive))

    extras?.invoke(this)
}

fun createBusiness(
    id: String = "offerhub",
    locationSet: Int = 0,
    offerSet: Int = 0,
    extras: ((BusinessBuilder) -> Unit)?
) = buildBusiness(id) {
    this.setName("Offer Hub")
    this.setShortName("OH")
    this.setTagline("Your Offers Platform")
    this.setDescription("Discover exclusive offers and unique experiences from our business partners across Canada. Get started today!")
    // The business phone and url always come from mainLocation, even when locationSet leaves that
    // location out.
    this.setPhone(mainLocation.phone)
    this.setUrl(mainLocation.url)

    // 1: main location only, 2: main and test locations, anything else: none
    when (locationSet) {
        1 -> { this.buildLocations { this.addLocation(mainLocation) } }
        2 -> {
            this.buildLocations {
                this.addLocation(mainLocation)
                this.addLocation(testLocation)
            }
        }
    }

    // 1 to 3: that many sample offers, anything else: none
    when (offerSet) {
        // The offer factories are called again on each createBusiness call with their default ids,
        // so offers in different sample businesses share ids.
        1 -> { this.buildOffers { this.addOffer(createRentalOffer { }) } }
        2 -> {
            this.buildOffers {
                this.addOffer(createRentalOffer { })
                this.addOffer(createFullOffer { })
            }
        }
        3 -> {
            this.buildOffers {
                this.addOffer(createRentalOffer { })
                this.addOffer(createFullOffer { })
                this.addOffer(createSimpleOffer { })
            }
        }
    }

    // Added whatever the two selectors are.
    this.buildCategories { this.addCategory(wineCategory) }

    // Runs last, so for createBusiness(locationSet = 2, offerSet = 3) { ... } the caller sees a
    // builder already holding two locations, three offers and the wine category.
    extras?.invoke(this)
}

/**
 * The geo area is centred on the downtown point, with a radius argument of 25000.0.
 */
fun createContentFilter(id: String = "collectionId", extras: ((OfferBuilder) -> Unit)? = null) = ContentFilter.Builder()
    .setContextGeoArea(LatLng(downtownGeoLocation.lat, downtownGeoLocation.long), 25000.0)
    .build()

/**
 * Only the id varies; the names are fixed and the other fields are null.
 */
fun createCollection(id: String = "collectionId", extras: ((OfferBuilder) -> Unit)? = null) = Collection(id, null, "collectionName", "shortName", null, null, null)

/**
 * Progress defaults to 0 of 0, and the action is always RedemptionAction.Default.
 */
fun createOfferStateMeta(currentProgress: Int = 0, totalProgress: Int = 0, type: RedemptionStateType = RedemptionStateType.Default, args: (() -> Unit)?)
    = OfferStateMeta(RedemptionAction.Default, "", currentProgress, totalProgress, type)

/**
 * The type goes straight through, but a default stateMeta keeps stateType Default, so a
 * non-default type also needs a matching meta.
 */
fun createRedemptionState(type: RedemptionStateType = RedemptionStateType.Default, stateMeta: OfferStateMeta = defaultOfferStateMeta, args: (() -> Unit)?)
    = RedemptionState("", type, 0, 0, 0, stateMeta, emptyArray(), null, null, null, false)
