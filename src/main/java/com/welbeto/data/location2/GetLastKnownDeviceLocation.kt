/*
 * Reads the device location from the provider's getDeviceLocation, using default
 * GetDeviceLocationParams when params is null. A LocationException yields null unless errorAsNull
 * is explicitly false.
 */
package com.welbeto.data.location2

import com.welbeto.common.exceptions.LocationException
import com.welbeto.data.location.DeviceLocationProvider
import com.welbeto.data.session2.BaseUseCase
import com.welbeto.domain.data.GeoLocation
import com.welbeto.domain.data.params.GetDeviceLocationParams

class GetLastKnownDeviceLocation(
    private val deviceLocationRepository: DeviceLocationProvider
) : BaseUseCase<GeoLocation?, GetDeviceLocationParams?>() {

    override val name: String get() = "GetLastKnownDeviceLocation"

    override suspend fun executeActual(params: GetDeviceLocationParams?): GeoLocation? {

        try {
            return deviceLocationRepository.getDeviceLocation(params = params ?: GetDeviceLocationParams())
        } catch (ex: LocationException) {
            // Without params the error is swallowed as well
            if (params?.errorAsNull != false) return null
            // Reached only for errorAsNull = false; when errorAsNull is true, the method returns
            // null above instead.
            throw ex
        }
    }

    /**
     * executeActual does not read this type; the errorAsNull it checks comes from
     * GetDeviceLocationParams.
     */
    data class Params(
        val errorAsNull: Boolean = true
    )
}
