/*
 * Converts Apollo GraphQL errors into LmgApiException subtypes, one per error and in the same
 * order. Each error is keyed on the messageId found under extensions.exception in its custom
 * attributes. Errors whose messageId marks a validation failure are refined further by the
 * validator and errorCodes found under extensions.exception.context.
 */
package com.welbeto.data.graphql

import com.apollographql.apollo.api.Error
import com.welbeto.common.exceptions.LmgApiException
import com.welbeto.common.exceptions.TransitionStateChangedException
import com.welbeto.common.exceptions.TransitionValidationFailureException
import com.welbeto.common.exceptions.TransitionValidationLocationFailureException
import com.welbeto.common.exceptions.TransitionValidationLocationLowAccuracyException
import com.welbeto.common.exceptions.TransitionValidationPinFailureException
import com.welbeto.common.exceptions.UnknownApiException

// Map graphql error type to LMG api exception type.
fun mapErrors(errors: List<Error>): List<LmgApiException> {
    val exs = mutableListOf<LmgApiException>()
    errors.forEach {
        // A missing messageId, an unmatched messageId, or any level of the path that is absent or
        // has the wrong type falls through to UnknownApiException.
        when (it.getMessageId()) {
            "18-67-002" -> exs.add(TransitionStateChangedException(it.message()))
            "18-67-003", "18-67-004", "18-67-006", "18-67-007" -> exs.add(TransitionValidationFailureException(it.message()))
            "18-67-005" -> exs.add(it.toValidationFailure())
            else -> {
                exs.add(UnknownApiException(it.message()))
            }
        }
    }
    return exs
}

private fun Error.getErrorCodes(): List<String?>? {
    // Each safe cast yields null at the first missing or mistyped level, so every caller treats
    // null as absent rather than failing.
    return (((customAttributes()["extensions"] as? Map<*, *>)?.get("exception") as? Map<*, *>)?.get("context") as? Map<*, *>)?.get("errorCodes") as? List<String?>
}

private fun Error.getMessageId(): String? {
    return ((customAttributes()["extensions"] as? Map<*, *>)?.get("exception") as? Map<*, *>)?.get("messageId") as? String
}

private fun Error.getValidator(): String? {
    return (((customAttributes()["extensions"] as? Map<*, *>)?.get("exception") as? Map<*, *>)?.get("context") as? Map<*, *>)?.get("validator") as? String
}

// Creates the appropriate subclass of TransitionValidationFailure from an Apollo Error
private fun Error.toValidationFailure(): LmgApiException {
    // Example: validator "location:nearby" with errorCodes containing "07-01-01" gives the
    // low-accuracy exception, and other location errors give the plain location failure.
    // "pin:valid" gives the pin failure, and any other or null validator gives the generic
    // validation failure.
    return when (getValidator()) {
        "location:nearby" -> if (getErrorCodes()?.contains("07-01-01") == true) {
            TransitionValidationLocationLowAccuracyException(message())
        } else {
            TransitionValidationLocationFailureException(message())
        }
        "pin:valid" -> TransitionValidationPinFailureException(message())
        else -> TransitionValidationFailureException(message())
    }
}
