/*
 * Returns the default locale as a lowercase string: the full language tag on Lollipop and later,
 * only the language code before that.
 */
package com.welbeto.data.util

import android.os.Build
import java.util.Locale

object LocaleHelper {

    fun getLanguageCode(): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            /**
             * For example, `en-US` becomes `en-us`.
             */
            Locale.getDefault().toLanguageTag().lowercase(Locale.getDefault())
        else
            Locale.getDefault().language.lowercase(Locale.getDefault())
}
