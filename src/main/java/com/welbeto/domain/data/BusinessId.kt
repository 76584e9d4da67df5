/*
 * Business identifiers are plain strings; the alias adds no type safety.
 */
package com.welbeto.domain.data

typealias BusinessId = String
