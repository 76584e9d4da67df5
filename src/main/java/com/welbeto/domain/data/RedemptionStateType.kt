/*
 * Enumerates the five redemption state kinds used by states and transition targets.
 */
package com.welbeto.domain.data

enum class RedemptionStateType {
    Default, Redeemed, Progress, Ready, Unknown
}
