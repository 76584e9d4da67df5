package com.welbeto.domain.data.params

/**
 * Base builder for list requests that adds limit and cursor to the shared fields. initWithParams
 * copies both fields, which lets ListRequestParams.withCursor rebuild a copy.
 */
abstract class ListRequestParamsBuilder<B : ListRequestParamsBuilder<B, T>, T : ListRequestParams<T, B>> :
    RequestParamsBuilder<B, T>() {

    var limit: Int = DEFAULT_LIST_LIMIT
    var cursor: String? = null

    fun limit(limit: Int?) = applyThis {
        // Passing null restores the default of 30.
        this.limit = limit ?: DEFAULT_LIST_LIMIT
    }

    fun withCursor(cursor: String?) = applyThis {
        this.cursor = cursor
    }

    override fun initWithParams(params: T): B {
        return applyThis {
            // The shared fields are copied first, then the list fields.
            super.initWithParams(params)
            limit = params.limit
            this.cursor = params.cursor
        }
    }
}
