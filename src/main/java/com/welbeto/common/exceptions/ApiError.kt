/*
 * Data class holding one error entry reported by the API, with its message text, name, messageId
 * code and statusCode; equals, hashCode and copy come from the data class.
 */
package com.welbeto.common.exceptions

data class ApiError(
    val message: String,
    val name: String,
    val messageId: String,
    val statusCode: Int
) {
    /**
     * Known messageId values; several match the codes in the Transition exception KDoc, so an
     * ApiError's messageId can be compared with these to choose an exception type.
     */
    companion object {
        const val INVALID_INTEGRATION_KEY = "09-65-005"
        const val EXPIRED_SESSION_TOKEN = "09-65-002"

        const val TRANSITION_STATE_CHANGED = "18-67-002"

        const val TRANSITION_UNKNOWN_STATE = "18-67-001"
        const val TRANSITION_INVALID_INDEX = "18-67-003"
        const val TRANSITION_INVALID_ARGS = "18-67-004"
        const val TRANSITION_VALIDATION_FAILURE = "18-67-005"
        const val TRANSITION_ARGS_NOT_ALLOWED = "18-67-006"
        const val TRANSITION_REQUIRED_ARGS_MISSING = "18-67-007"
        const val TRANSITION_DISABLED = "18-67-008"

        const val TRANSITION_VALIDATION_PIN_FAILURE = "pin:valid"
        const val TRANSITION_VALIDATION_LOCATION_FAILURE = "location:nearby"
        const val TRANSITION_VALIDATION_LOCATION_LOW_ACCURACY = "07-01-01"
    }
}
