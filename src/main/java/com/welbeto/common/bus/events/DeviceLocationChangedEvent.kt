/*
 * Carries a device location fix with accuracy and a timestamp; age is nullable, so it may be
 * unknown.
 */
package com.welbeto.common.bus.events

import com.welbeto.common.bus.Event

class DeviceLocationChangedEvent(
    val lat: Double,
    val lng: Double,
    val accuracy: Double,
    val timestamp: Long,
    val age: Long?
) : Event
