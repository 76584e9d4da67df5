/*
 * Four limit scopes: per profile or global, each optionally per window.
 */
package com.welbeto.common.model

enum class OfferLimitType {
    PerProfile,
    PerProfilePerWindow,
    Global,
    GlobalPerWindow;
}
