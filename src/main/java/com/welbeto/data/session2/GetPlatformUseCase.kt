/*
 * Returns the platform straight from the platform data source and ignores params; the repository
 * is a var, so it can be swapped after construction.
 */
package com.welbeto.data.session2

import com.welbeto.data.repository.PlatformDataSource
import com.welbeto.domain.data.Platform

class GetPlatformUseCase(var platformRepository: PlatformDataSource) : BaseUseCase<Platform, Unit>() {
    private val useCaseName = "GetPlatform"

    override val name: String = useCaseName

    override suspend fun executeActual(params: Unit?): Platform {
        return platformRepository.getPlatform()
    }
}
