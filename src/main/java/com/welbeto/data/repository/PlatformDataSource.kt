/*
 * Contract for loading the Platform, suspending until it is available.
 */
package com.welbeto.data.repository

import com.welbeto.domain.data.Platform

interface PlatformDataSource {

    suspend fun getPlatform() : Platform

}
