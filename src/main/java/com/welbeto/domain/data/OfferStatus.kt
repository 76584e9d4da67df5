/*
 * Marks an offer as either still live or already expired.
 */
package com.welbeto.domain.data

enum class OfferStatus {
    Live,
    Expired,
}
