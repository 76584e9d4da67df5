/*
 * Enumerates the reasons a redemption may be unavailable, including None and global or per-profile
 * limits, each with a per-window variant.
 */
package com.welbeto.domain.data

enum class RedemptionDisabilityReason {
    None,
    Disabled,
    Redeemed,
    LimitReachedGlobal,
    LimitReachedGlobalPerWindow,
    LimitReachedPerProfile,
    LimitReachedPerProfilePerWindow,
    ScheduleNotUsable,
    ScheduleNotVisible,
    NotSupported,
    Frozen,
    AuthenticationRequired
}
