/*
 * Redemption audience setting: Identified, Verified or None.
 */
package com.welbeto.common.model

enum class RedemptionAudienceConfig {
    Identified,
    Verified,
    None;
}
