/*
 * Contract for list items exposing an optional, possibly null, Flag.
 */
package com.welbeto.ui.data

import com.welbeto.domain.data.Flag

interface FlaggedItem {

    val flag: Flag?
}
