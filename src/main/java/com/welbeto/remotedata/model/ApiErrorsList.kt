package com.welbeto.remotedata.model

import com.welbeto.common.exceptions.InvalidIntegrationKeyException
import com.welbeto.common.exceptions.LmgApiException
import com.welbeto.common.exceptions.SessionExpiredException
import com.welbeto.common.exceptions.UnknownApiException
import com.welbeto.data.mapper.toDomainClass
import com.welbeto.data.mapper.MappingException

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class ApiErrorsList(val errors: List<ApiError>) {
    // Derived from errors; not part of the serialized form
    @Transient
    private val exceptions = errors.map { it.toDomainClass() }
    
    /**
     * Only the first error picks the type and message. The other entries reach the result only
     * through exceptions, which SessionExpiredException does not receive. An empty list throws
     * MappingException.
     */
    @Throws(MappingException::class)
    fun toLmgApiException(cause: Throwable): LmgApiException =
        errors.firstOrNull()?.let {
            // For example, "09-65-002" gives a SessionExpiredException with the first message and
            // the given cause. Any messageId that matches no case gives an UnknownApiException.
            when (it.messageId) {
                "09-65-005" -> InvalidIntegrationKeyException(
                    msg = it.message,
                    cause = cause,
                    apiErrors = exceptions,
                )
                "09-65-002" -> SessionExpiredException(
                    msg = it.message,
                    cause = cause
                )

                else -> UnknownApiException(
                    msg = it.message,
                    cause = cause,
                    apiErrors = exceptions,
                )
            }
        } ?: throw MappingException("No ApiErrors were found")
}
