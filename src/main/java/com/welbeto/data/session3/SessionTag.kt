/*
 * Marker interface with no members, extended by both session source interfaces.
 */
package com.welbeto.data.session3

interface SessionTag
