/*
 * Pairs an argument type and location name with a callback for the supplied value.
 */
package com.welbeto.ui.redemption

import com.welbeto.domain.data.TransitionArgType

data class PromptCommand(
    val type: TransitionArgType,
    val locationName: String,
    val resolver: (Any) -> Unit

)
