package com.welbeto.data.builders

/**
 * Marks the builder classes of the model DSL.
 */
@DslMarker
internal annotation class DslBuilder
