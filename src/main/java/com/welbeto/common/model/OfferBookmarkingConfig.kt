/*
 * Bookmarking setting with three states: Enabled, Disabled or VerifiedOnly.
 */
package com.welbeto.common.model

enum class OfferBookmarkingConfig {
    Enabled,
    Disabled,
    VerifiedOnly;
}
