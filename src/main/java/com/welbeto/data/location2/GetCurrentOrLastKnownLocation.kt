/*
 * Tries GetCurrentDeviceLocation first and falls back to GetLastKnownDeviceLocation only when the
 * first returns null, passing the same params to both. A LocationException follows the same
 * errorAsNull rule as the two use cases it calls.
 */
package com.welbeto.data.location2

import com.welbeto.common.exceptions.LocationException
import com.welbeto.data.session2.BaseUseCase
import com.welbeto.domain.data.GeoLocation
import com.welbeto.domain.data.params.GetDeviceLocationParams

class GetCurrentOrLastKnownLocation(
    private val getCurrentDeviceLocation: GetCurrentDeviceLocation,
    private val getLastKnownDeviceLocation: GetLastKnownDeviceLocation
) : BaseUseCase<GeoLocation?, GetDeviceLocationParams?>() {

    override val name: String get() = "GetCurrentOrLastKnownLocation"

    override suspend fun executeActual(params: GetDeviceLocationParams?): GeoLocation? {
        try {
            // If the first call throws, the fallback is skipped and the exception goes straight to
            // the catch below.
            return getCurrentDeviceLocation.execute(params = params) ?: getLastKnownDeviceLocation.execute(params = params)
        } catch (ex: LocationException) {
            // Without params the error is swallowed as well
            if (params?.errorAsNull != false) return null
            throw ex
        }
    }
}
