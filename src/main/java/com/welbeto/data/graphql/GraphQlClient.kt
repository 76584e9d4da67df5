/*
 * Wraps an Apollo client so GraphQL queries and mutations can be awaited as coroutines or run
 * blocking, and turns every failure into an LmgApiException subtype. Each call first writes the
 * given session into the shared sessionStore, then enqueues the Apollo call and suspends until
 * ApolloCallback resumes the continuation. Transport failures go through onFailure, where HTTP
 * errors are logged and 4xx bodies are decoded into API-specific exceptions. GraphQL errors in a
 * delivered response go through mapErrors, and the first mapped exception is thrown. ApiClient and
 * AuthClient subclass it and share the companion interceptors.
 */
package com.welbeto.data.graphql

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloCanceledException
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.exception.ApolloParseException
import com.welbeto.common.bus.ErrorEvent
import com.welbeto.common.bus.LogEvent
import com.welbeto.common.bus.post
import com.welbeto.common.exceptions.LmgApiException
import com.welbeto.common.exceptions.LmgCanceledException
import com.welbeto.common.exceptions.LmgHttpException
import com.welbeto.common.exceptions.LmgNetworkException
import com.welbeto.common.exceptions.LmgParseException
import com.welbeto.data.mapper.MappingException
import com.welbeto.domain.data.Session
import com.welbeto.remotedata.model.ApiErrorsList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

sealed class GraphQlClient(
    val serverUrl: String,
    httpClient: OkHttpClient,
    ) {

    companion object {
        /**
         * These interceptor instances belong to the companion, so every client shares them;
         * ApiConfig adds both to the OkHttpClient the clients run on.
         */
        val deprecationInterceptor = DeprecationInterceptor()
        val sessionStore = HeaderInterceptor()
    }

    val apolloClient: ApolloClient = ApolloClient.builder()
        .okHttpClient(httpClient)
        .serverUrl(serverUrl)
        .build()

    /**
     * Has no backing field, so reading or setting it on any client goes to the one shared
     * sessionStore and affects every client.
     */
    var session : Session?
        get() = sessionStore.getSession()
        set(value) {
            sessionStore.setSession(value)
        }



    /**
     * A convenience function to run queries synchronously.
     */
    fun <D : Operation.Data, T, V : Operation.Variables> runQuery(query: Query<D, T, V>, session: Session?):T {
        // runBlocking holds the calling thread until executeQuery resumes with data or throws the
        // mapped exception.
        return runBlocking {
            executeQuery(query, session)
        }
    }


    suspend fun <D : Operation.Data, T, V : Operation.Variables> executeQuery(query: Query<D, T, V>, session: Session?):T {
        // The session is stored before the call is enqueued, so the shared store already holds it
        // when the request goes out.
        this.session = session
        return suspendCancellableCoroutine { continuation ->
            val apolloCall = apolloClient.query(query)
            // Cancelling the awaiting coroutine cancels the in-flight Apollo call as well.
            continuation.invokeOnCancellation {
                apolloCall.cancel()
            }
            apolloCall.enqueue(ApolloCallback(continuation))
        }
    }


    fun <D : Operation.Data, T, V : Operation.Variables> runMutation(mutation: Mutation<D, T, V>, session: Session?):T {
        return runBlocking {
            executeMutation(mutation, session)
        }
    }

    suspend fun <D : Operation.Data, T, V : Operation.Variables> executeMutation(mutation: Mutation<D, T, V>, session: Session?):T {
        this.session = session
        // Uses a plain suspendCoroutine with no cancellation hook, so cancelling the coroutine
        // leaves the Apollo mutation running until its callback fires.
        return suspendCoroutine { continuation ->
            apolloClient.mutate(mutation).enqueue(ApolloCallback(continuation))
        }
    }

    /**
     * Bridges Apollo's callback API to a coroutine continuation: each callback path resumes the
     * continuation exactly once, with either data or an LmgApiException subtype.
     */
    class ApolloCallback<T>(private val continuation: Continuation<T>) :
        ApolloCall.Callback<T>() {

        /**
         * Builds an LmgHttpException carrying the status code and raw body, and always posts it as
         * an ErrorEvent. For a 4xx status with a body, it returns the exception decoded from the
         * ApiErrorsList JSON instead. Example: a 404 whose body fails to decode logs the parse
         * error and returns the LmgHttpException with code 404, while a 500 is never parsed.
         */
        private fun parseHttpError(httpException: ApolloHttpException): LmgApiException {
            // The body is read once into a string and reused for both the exception and the JSON
            // decoding, since an OkHttp response body can only be consumed once.
            val body = httpException.rawResponse()?.body?.string()
            val returnEx = LmgHttpException(
                msg = httpException.message(),
                cause = httpException,
                code = httpException.code(),
                body = body
            )

            // NOTE: currently we always log LmgHttpException errors.
            // Log the error regardless of whether we can parse it.
            post(ErrorEvent("GraphQlClient", returnEx.message, returnEx))

            // Attempt to handle known error codes as responses.
            // This provides error specific information if available.
            when (httpException.code()) {
                in 400..499 -> {
                    // Handle 4xx client errors
                    if (body != null) {
                        // Every decode or mapping failure is caught and logged so the caller still
                        // receives returnEx; the catch-all Exception clause comes last so the
                        // specific messages win.
                        try {
                            val errorBody = Json.decodeFromString(ApiErrorsList.serializer(), body)
                            // be explicit with the return
                            return errorBody.toLmgApiException(httpException)
                        } catch (e: SerializationException) {
                            post(
                                ErrorEvent(
                                    "GraphQLClient",
                                    "Unable to parse a ${httpException.code()} response: $body", e
                                )
                            )
                        } catch (e: java.lang.IllegalStateException) {
                            post(
                                ErrorEvent(
                                    "GraphQLClient",
                                    "Unable to parse a ${httpException.code()} response: $body", e
                                )
                            )
                        } catch (e: java.lang.IllegalArgumentException) {
                            post(
                                ErrorEvent(
                                    "GraphQLClient",
                                    "Unable to parse a ${httpException.code()} response: $body", e
                                )
                            )
                        } catch (e: MappingException) {
                            post(
                                ErrorEvent(
                                    "GraphQLClient",
                                    "Received an empty error state from a ${httpException.code()} response: $body", e
                                )
                            )
                        } catch (e: Exception) {
                            post(
                                ErrorEvent(
                                    "GraphQLClient",
                                    "Encountered an unexpected exception when parsing a ${httpException.code()} response: $body", e
                                )
                            )
                        }
                    }
                }
                else -> {} // do nothing
            }

            // Reached for non-4xx codes, a missing body, or any failure to decode or map the body.
            return returnEx
        }

        /**
         * Network, parse and cancel failures keep their Apollo exception as the cause, HTTP
         * failures go through parseHttpError, and any other ApolloException becomes a plain
         * LmgApiException.
         */
        override fun onFailure(e: ApolloException) {
            // Map the underlying ApolloException to an appropriate subclass.
            val ex = when (e) {
                is ApolloNetworkException -> LmgNetworkException(e.message, e)
                is ApolloParseException -> LmgParseException(e.message, e)
                is ApolloCanceledException -> LmgCanceledException(e.message, e)
                is ApolloHttpException -> parseHttpError(e)
                else ->
                    LmgApiException(e.message, e)
            }
            continuation.resumeWithException(ex)
        }

        override fun onResponse(response: Response<T>) {
            // Any GraphQL error fails the whole call, even if the response also carries data.
            if (response.hasErrors()) {
                handleErrors(response.errors())
            } else {
                // The data is handed back through an unchecked cast to T.
                continuation.resume(response.data() as T)
            }
        }

        private fun handleErrors(errors: List<Error>) {
            // mapErrors returns one exception per error in order, and this path runs only when
            // hasErrors() is true, so first() is the exception for the first error.
            mapErrors(errors).also { exceptions ->
                errors.forEach {
                    // Every error is logged as a warning with its custom attributes, even though
                    // only the first one is thrown.
                    post(LogEvent("ApiClient", "${it.message()} ${it.customAttributes()}", LogEvent.LogLevel.Warning))
                }
                continuation.resumeWithException(exceptions.first())
            }
        }
    }
}
