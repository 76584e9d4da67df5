/*
 * Gets the device location from the provider's getCachedDeviceLocation, using default
 * GetDeviceLocationParams when params is null. A LocationException becomes a null result unless
 * the caller set errorAsNull to false.
 */
package com.welbeto.data.location2

import com.welbeto.common.exceptions.LocationException
import com.welbeto.data.location.DeviceLocationProvider
import com.welbeto.data.session2.BaseUseCase
import com.welbeto.domain.data.GeoLocation
import com.welbeto.domain.data.params.GetDeviceLocationParams

class GetCurrentDeviceLocation(
    private val deviceLocationRepository: DeviceLocationProvider
) : BaseUseCase<GeoLocation?, GetDeviceLocationParams?>() {

    override val name: String get() = "GetCurrentDeviceLocation"

    override suspend fun executeActual(params: GetDeviceLocationParams?): GeoLocation? {

        try {
            return deviceLocationRepository.getCachedDeviceLocation(params = params ?: GetDeviceLocationParams())
        } catch (ex: LocationException) {
            // Without params the error is swallowed as well
            if (params?.errorAsNull != false) return null
            // Only an explicit errorAsNull = false gets here, so the caller sees the original
            // exception.
            throw ex
        }
    }


}
