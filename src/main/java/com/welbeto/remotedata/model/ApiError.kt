/*
 * Holds one serializable API error entry with its message, name, message id and status code.
 */
package com.welbeto.remotedata.model

import kotlinx.serialization.Serializable

@Serializable
class ApiError(
    val message: String,
    val name: String,
    val messageId: String,
    val statusCode: Int
)
