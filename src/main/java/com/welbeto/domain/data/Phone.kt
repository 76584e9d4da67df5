/*
 * Phone numbers are passed around as plain strings under this alias.
 */
package com.welbeto.domain.data

typealias Phone = String
