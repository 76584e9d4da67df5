/*
 * Enumerates the kinds of redemption action: Default, Phone, Url or Unknown.
 */
package com.welbeto.domain.data

enum class RedemptionAction {
    Default,
    Phone,
    Url,
    Unknown
}
