/*
 * Declares a string-valued annotation kept at runtime for reflection.
 */
package com.welbeto.data.util

@Retention(AnnotationRetention.RUNTIME)
annotation class Named(val name: String)
