/*
 * Calls a GraphQL API to move an offer's redemption to another state or to read its current state,
 * and maps each answer to a RedemptionState. Both requests send supportedArgNames as their
 * supported list. transitionState also packs the caller's transition args into a JSON string. An
 * empty answer raises EmptyApiResponseException instead of returning null.
 */
package com.welbeto.data.redemption2

import com.welbeto.common.exceptions.EmptyApiResponseException
import com.welbeto.data.collection6.RedeemOfferMutation
import com.welbeto.data.collection6.RedeemStateQuery
import com.welbeto.data.graphql.ApiClient
import com.welbeto.data.graphql.ApiClientFactory
import com.welbeto.data.mapper.toRedemptionState
import com.welbeto.data.redemption.RedemptionRemote
import com.welbeto.domain.data.RedemptionState
import com.welbeto.domain.data.RedemptionStateRequestParams
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.TransitionStateRequestParams
import org.json.JSONArray
import org.json.JSONObject

class RedemptionStateRepository(val client: ApiClient) : RedemptionRemote {

  /**
   * Without an explicit client, one is built by ApiClientFactory.
   */
  constructor() : this(ApiClientFactory.create())

  /**
   * The same list is sent as the supported value in both the mutation and the query.
   */
  private val supportedArgNames = listOf(
    "state.default",
    "state.progress",
    "state.progress.flag.expiresAfter",
    "state.progress.flag.unfrozenAfter",
    "state.ready",
    "state.ready.flag.expiresAfter",
    "state.ready.flag.unfrozenAfter",
    "state.redeemed",
    "state.redeemed.flag.expiresAfter",
    "state.redeemed.flag.unfrozenAfter",
    "arg.deviceGeoPoint=geo_point",
    "arg.deviceGeoPointAccuracy=integer",
    "arg.deviceGeoPointAge=integer",
    "arg.confirmPromptDisplayed=boolean",
    "arg.pin=regex"
  )

  override suspend fun transitionState(
    session: Session,
    transitionParams: TransitionStateRequestParams
  ): RedemptionState {
    // Booleans, Longs and Ints use the typed put overloads, arrays and lists are wrapped in
    // JSONArray, and any other value goes to put unchanged. For example, pin="1234" and
    // confirmPromptDisplayed=true give {"pin":"1234","confirmPromptDisplayed":true}.
    val clientArgs = JSONObject().also { json ->
      transitionParams.args.forEach {
        when (it.value) {
          is Boolean -> json.put(it.name, it.value as Boolean)
          is Long -> json.put(it.name, it.value as Long)
          is Int -> json.put(it.name, it.value as Int)
          is Array<*> -> json.put(it.name, JSONArray(it.value))
          is List<*> -> json.put(it.name, JSONArray(it.value as List<*>))
          else -> json.put(it.name, it.value)
        }
      }
    }

    // The current state goes out by its name, the transition by its index, and the args as JSON
    // text.
    val mutation = RedeemOfferMutation
      .builder()
      .setTransitionIndex(transitionParams.transition.index)
      .setOfferId(transitionParams.offerId)
      .setLocationId(transitionParams.locationId)
      .setClientArgs(clientArgs.toString())
      .setCurrentState(transitionParams.state.name)
      .setSupported(supportedArgNames)
      .build()

    // A null response or a missing transitionOfferState both throw. Only the state fragment is
    // mapped; status, promo code and schedules stay null.
    return client.executeMutation(mutation, session)?.transitionOfferState?.let {
      toRedemptionState(it.fragments.redeemStateFragment, null, null, null)
    } ?: run {
      throw EmptyApiResponseException(
        "Received an unexpected api response when transition a redemption state."
      )
    }
  }

  override suspend fun fetchState(
    session: Session,
    stateParams: RedemptionStateRequestParams
  ): RedemptionState {
    // The query takes only the offer, the location and the supported list; no client args are
    // sent.
    val query = RedeemStateQuery
      .newBuilder()
      .offerId(stateParams.offerId)
      .locationId(stateParams.locationId)
      .supported(supportedArgNames)
      .build()

    // A null response throws. Unlike transitionState, the result also carries status, promo code
    // and schedules.
    return client.executeQuery(query, session)?.let {
      toRedemptionState(
        state = it.offerState().fragments().redeemStateFragment(),
        status = it.offerStatus().fragments().offerStatusFragment(),
        promoCode = it.offer().promoCode(),
        schedules = it.offer().schedules()
      )
    } ?: run {
      throw EmptyApiResponseException(
        "Received an empty response when getting the the redeem state with params: $stateParams"
      )
    }
  }
}
