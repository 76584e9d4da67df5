package com.welbeto.ui.redemption

import com.welbeto.domain.data.RedemptionAction

/**
 * Describes a redemption of an offer.
 *
 * @param action the user requested action
 * @param target redemption target (phone number, website uri, etc...)
 * @param offerId offer that was redeemed
 * @param locationId location that this offer is associated with
 * @param isAlreadyRedeemed whether this offer was already redeemed in the past (true) or just now (false)
 */
data class RedeemedCommand(val action: RedemptionAction, val target: String?,
                      val offerId:String, val locationId:String, val isAlreadyRedeemed:Boolean)
