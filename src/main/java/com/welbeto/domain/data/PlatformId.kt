/*
 * Platform identifiers are plain Int values under this alias.
 */
package com.welbeto.domain.data

typealias PlatformId = Int
