/*
 * Degree-radian conversions; for example, 180 degrees becomes π radians.
 */
package com.welbeto.common.utils

fun toDegrees(radians: Double): Double = radians * 180 / Math.PI

fun toRadians(degrees: Double): Double = degrees * Math.PI / 180
