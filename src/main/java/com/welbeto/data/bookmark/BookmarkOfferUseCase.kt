/*
 * Bookmarks or unbookmarks an offer through the offer data source, running as an authorized use
 * case that receives a session. It first checks the session against the data source's bookmarking
 * config, then passes the params to bookmarkOffer. Only when that call returns true does it post
 * an analytics event, and the event's kind follows params.isBookmarked. The data source's boolean
 * is returned unchanged.
 */
package com.welbeto.data.bookmark

import com.welbeto.common.bus.EventBus
import com.welbeto.common.bus.events.OfferBookmarkedAnalyticsEvent
import com.welbeto.common.bus.events.OfferUnBookmarkedAnalyticsEvent
import com.welbeto.common.model.OfferBookmarkingConfig
import com.welbeto.data.guard.requireIdentified
import com.welbeto.data.guard.requireVerified
import com.welbeto.data.repository.OfferDataSource
import com.welbeto.data.usecase.RestartSessionUseCase
import com.welbeto.data.session2.AuthorizedUseCase
import com.welbeto.data.session2.GetSessionUseCase
import com.welbeto.data.session2.RefreshSessionUseCase
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.BookmarkOfferParams

class BookmarkOfferUseCase(
    private val offerRepository: OfferDataSource,
    private val eventBus: EventBus,
    getSession: GetSessionUseCase,
    refreshSession: RefreshSessionUseCase,
    restartSession: RestartSessionUseCase
) : AuthorizedUseCase<Boolean, BookmarkOfferParams>(
    getSession,
    refreshSession,
    restartSession
) {
    override val name: String = "BookmarkOffer"

    override suspend fun executeAuthorized(session: Session, params: BookmarkOfferParams?): Boolean {
        val config = offerRepository.offerBookmarkingConfig
        // Only Enabled (identified session needed) and VerifiedOnly (verified session needed) gate
        // the call; any other config value skips the session check entirely.
        when (config) {
            OfferBookmarkingConfig.Enabled -> requireIdentified(session) {
                "An offer cannot be bookmarked without an identified session"
            }
            OfferBookmarkingConfig.VerifiedOnly -> requireVerified(session) {
                "An offer cannot be bookmarked without a verified session"
            }
            else -> {
            }
        }
        // Params are checked after the session gate, so null params fail with
        // IllegalArgumentException only once the session check has passed.
        val paramsNotNull = requireNotNull(params)
        val isSuccess = offerRepository.bookmarkOffer(session, paramsNotNull)
        // A false result posts nothing, so analytics events reflect only changes the data source
        // reported as done.
        if (isSuccess) {
            // One params type carries both directions: true records a bookmark, false an
            // unbookmark, each with the same offer, business and location ids.
            if (paramsNotNull.isBookmarked) {
                eventBus.post(
                    OfferBookmarkedAnalyticsEvent(
                        paramsNotNull.offerId,
                        paramsNotNull.businessId,
                        paramsNotNull.locationIds
                    )
                )
            } else {
                eventBus.post(
                    OfferUnBookmarkedAnalyticsEvent(
                        paramsNotNull.offerId,
                        paramsNotNull.businessId,
                        paramsNotNull.locationIds
                    )
                )
            }
        }
        return isSuccess
    }
}
