/*
 * Generic suspending operation that returns T and takes optional params, which default to null.
 */
package com.welbeto.domain.usecase

import com.welbeto.data.util.Named

interface UseCase<T, Params> {

    @Named(name = "execute")
    suspend fun execute(
        params: Params? = null
    ): T
    val name: String
}
