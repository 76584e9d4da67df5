/*
 * Marker interface with no members; EventBus only posts and subscribes types that implement it.
 */
package com.welbeto.common.bus

interface Event
