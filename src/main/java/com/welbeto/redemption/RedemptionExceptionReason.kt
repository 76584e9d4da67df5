/*
 * Lists the reasons a redemption can fail, covering refresh, redemption, prompts, location,
 * authentication, PIN entry and unknown transitions.
 */
package com.welbeto.redemption

enum class RedemptionExceptionReason {
    RefreshFailed,
    RedemptionFailed,
    PromptRequired,
    LocationRequired,
    LocationInvalid,
    AuthenticationRequired,
    InvalidLocationAge,
    LocationDisabled,
    LocationRestricted,
    LocationLowAccuracy,
    LocationTimeout,
    LocationFailed,
    PreciseLocationDisabled,
    PINRequired,
    PINFailed,
    UnknownTransition
}
