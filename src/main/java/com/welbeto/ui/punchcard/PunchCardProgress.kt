/*
 * Exposes whether punch card progress shows, plus its nullable counts.
 */
package com.welbeto.ui.punchcard

interface PunchCardProgress {

    val displayPunchCardProgress: Boolean

    val punchCardProgressCurrent: Int?

    val punchCardProgressTotal: Int?
}
