package com.welbeto.data.session2

import com.welbeto.common.bus.LogEvent
import com.welbeto.common.bus.post
import com.welbeto.common.exceptions.SessionExpiredException
import com.welbeto.common.exceptions.SessionRefreshException
import com.welbeto.data.usecase.RestartSessionUseCase
import com.welbeto.domain.data.AppState
import com.welbeto.domain.data.Session
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Base class encapsulating the use case that needs an authorized session.
 * It will automatically fetch a valid session and attempts to renew it if necessary.
 * @param T type of the result
 * @param Params Parameters necessary for the use case to be executed
 */
abstract class AuthorizedUseCase<T, Params>(
    private val getSession: GetSessionUseCase,
    private val refreshSession: RefreshSessionUseCase,
    private val restartSession: RestartSessionUseCase
): BaseUseCase<T, Params>() {

    open val singleThreadDispatcher: CoroutineDispatcher = com.welbeto.common.singleThreadDispatcher
    open val multiThreadDispatcher: CoroutineDispatcher = com.welbeto.common.multiThreadsDispatcher

    final override suspend fun executeActual(params: Params?): T {
        // Get saved Session
        var session = getSession.execute()
        // The restart gives an uninitialized app a session before validateAppState checks it.
        if (session.appState == AppState.Uninitialized) {
            /* If the app state is uninitialized,
             * do restart to generate app session */
            session = restartSession.execute(session)
        }
        session.validateAppState() // Checks if App can run or not
        // Lets cancellation take effect before the authorized call starts.
        yield()
        try {
            // If we have a recent authorization use it
            return executeAuthorized(session, params)
        } catch (e: SessionExpiredException) {
            post(LogEvent(name, "Sdk authorization expired, attempting to renew", LogEvent.LogLevel.Info))
            withContext(singleThreadDispatcher) {
                refreshMutex.withLock {
                    // Ensure only one refresh session job executes at any time
                    if (refreshJob?.isActive == true) {
                        post(LogEvent(name, "Refresh session is running", LogEvent.LogLevel.Info))
                    } else {
                        post(LogEvent(name, "Refresh session job is not running", LogEvent.LogLevel.Info))
                        // If not running, dispatch new refresh job
                        refreshJob = async(NonCancellable) {
                            // A SessionRefreshException falls back to a restart using the session
                            // this caller loaded. Any other failure is rethrown and reaches every
                            // caller through await.
                            val sessionRefreshed = try {
                                refreshSession.execute()
                            } catch (e: SessionRefreshException) {
                                // If refreshing fails, restart the current session
                                val result = restartSession.execute(session)
                                post(LogEvent(name, "SessionRefreshException --> Restart session", LogEvent.LogLevel.Info))
                                result
                            } catch (e: Throwable) {
                                // Any exception different than SessionRefreshException
                                post(LogEvent(name, "Exception --> Unable to refresh the current authorization", LogEvent.LogLevel.Warning))
                                throw e
                            }
                            yield()
                            sessionRefreshed
                        }
                    }
                }
            }
            // Rethrows the failure of the refresh job, if any
            val refreshedSession = refreshJob!!.await()
            post(LogEvent(name, "Refreshed authorization", LogEvent.LogLevel.Info))
            // There is only one retry. A SessionExpiredException thrown here is not caught again
            // and reaches the caller.
            return withContext(coroutineContext) {
                yield()
                post(LogEvent(name, "Retrying UseCase with refreshed session", LogEvent.LogLevel.Info))
                executeAuthorized(refreshedSession, params)
            }
        }
    }

    abstract suspend fun executeAuthorized(session: Session, params: Params?): T

    companion object {
        /**
         * Shared by every AuthorizedUseCase instance and subclass, so concurrent expiries across
         * use cases share one refresh. refreshJob is only assigned while holding refreshMutex on
         * the single-thread dispatcher.
         */
        private val refreshMutex = Mutex()
        private var refreshJob: Deferred<Session>? = null
    }
}
