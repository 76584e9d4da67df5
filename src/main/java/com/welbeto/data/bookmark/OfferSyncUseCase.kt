/*
 * Turns a join-rewards request into a bookmark request. It unpacks the join parameters, builds
 * bookmark parameters from them, and runs the bookmark use case with the session it was given,
 * returning that result.
 */
package com.welbeto.data.bookmark

import com.welbeto.data.session2.AuthorizedUseCase
import com.welbeto.data.session2.GetSessionUseCase
import com.welbeto.data.session2.RefreshSessionUseCase
import com.welbeto.data.usecase.RestartSessionUseCase
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.BookmarkOfferParams
import com.welbeto.domain.data.params.JoinRewardsParams

/**
 * Joins an offer's rewards by bookmarking it, through the bookmark use case and its session
 * checks.
 */
class OfferSyncUseCase(
    private val bookmarkOffer: BookmarkOfferUseCase,
    getSession: GetSessionUseCase,
    refreshSession: RefreshSessionUseCase,
    restartSession: RestartSessionUseCase
) : AuthorizedUseCase<Boolean, JoinRewardsParams>(
    getSession,
    refreshSession,
    restartSession
) {
    /**
     * A fixed label that differs from the class name.
     */
    override val name: String = "JoinRewards"

    override suspend fun executeAuthorized(session: Session, params: JoinRewardsParams?): Boolean {
        // requireNotNull throws IllegalArgumentException when params is null, so the call fails
        // before any bookmark request is made.
        val join = requireNotNull(params)
        // Reuses the session passed in and calls the bookmark use case's executeAuthorized
        // directly. The Boolean result passes through unchanged, and the third BookmarkOfferParams
        // argument is always true.
        return bookmarkOffer.executeAuthorized(
            session,
            BookmarkOfferParams(join.offerId, join.locationIds, true, join.businessId)
        )
    }
}
