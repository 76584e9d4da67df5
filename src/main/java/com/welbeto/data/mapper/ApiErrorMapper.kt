/*
 * Converts a remote API error into the domain ApiError, field by field.
 */
package com.welbeto.data.mapper

import com.welbeto.common.exceptions.ApiError
import com.welbeto.remotedata.model.ApiError as RemoteApiError

fun RemoteApiError.toDomainClass(): ApiError = ApiError(message, name, messageId, statusCode)
