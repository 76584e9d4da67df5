/*
 * Declares a settable viewModelFactory that implementers must provide, along with a nested
 * defaults holder.
 */
package com.welbeto.ui.common

import com.welbeto.ui.LMGClientViewModelFactory

interface HasLMGClientViewModelFactory {
    var viewModelFactory: LMGClientViewModelFactory

    object ViewModelFactoryDefaults {
        @JvmStatic fun initDefaults() {}
    }
}
