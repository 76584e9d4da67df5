package com.welbeto.common

import java.util.Locale

/**
 * Gives the language of the device's current locale, such as "en".
 */
object LocaleProvider {
    fun get(): String? = Locale.getDefault().language
}
