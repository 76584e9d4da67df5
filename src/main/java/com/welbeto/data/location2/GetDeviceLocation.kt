/*
 * Reports whether location is enabled on the device, as given by the provider's isLocationEnabled.
 * The params argument is ignored, so any value, including null, gives the same result.
 */
package com.welbeto.data.location2

import com.welbeto.data.location.DeviceLocationProvider
import com.welbeto.data.session2.BaseUseCase

class GetDeviceLocation(
    private val deviceLocationRepository: DeviceLocationProvider
) : BaseUseCase<Boolean, Any?>() {

    override val name: String get() = "GetDeviceLocation"

    override suspend fun executeActual(params: Any?): Boolean {
        return deviceLocationRepository.isLocationEnabled()
    }
}
