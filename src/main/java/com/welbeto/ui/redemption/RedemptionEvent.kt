package com.welbeto.ui.redemption

/**
 * Enumerate the available events that fire from an offer redemption.
 */
enum class RedemptionEvent {

    /**
     * The user has joined rewards and is able to earn punches now.
     */
    JOINED_TO_REWARDS,

    /**
     * The user has earned a new punch.
     */
    PUNCH_EARNED,

    /**
     * The user has unlocked rewards.
     */
    REWARDS_UNLOCKED

}
