package com.welbeto.domain.data.params

const val DEFAULT_LIST_LIMIT = 30

interface ListRequestParams<T : ListRequestParams<T, B>, B : ListRequestParamsBuilder<B, T>> :
    RequestParams<T, B> {
    fun id(): String

    /**
     * Limit the count of items to get per list
     **/
    var limit: Int

    /**
     * Fetch more items as offset identifier
     **/
    val cursor: String?

    fun withCursor(cursor: String?): T {
        // Makes a copy of these params through the builder, changing only the cursor.
        return builder().withCursor(cursor).build()
    }

}
