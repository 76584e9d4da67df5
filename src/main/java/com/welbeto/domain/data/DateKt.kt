/*
 * toJava returns the wrapped instance itself, while toLMGDate builds a new wrapper from the
 * milliseconds.
 */
@file:JvmName("DateKt")

package com.welbeto.domain.data

fun Date.toJava(): java.util.Date = this.date

fun java.util.Date.toLMGDate(): Date = Date(this.time)
