/*
 * Hosts a LocationMapFragment for picking a business location, configured by a parcelable
 * LocationMapSettings. The settings come from the launching intent on first creation and from
 * saved state after recreation. If neither source has them, the activity finishes at once. The
 * fragment is added only on first creation, because after recreation the fragment manager restores
 * it. When the fragment reports a selection, the id is set as an OK result, and the activity stays
 * open.
 */
package com.welbeto.ui.location.picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.welbeto.domain.data.Business
import com.welbeto.domain.data.Location
import com.welbeto.ui.R
import com.welbeto.ui.util.ThemeUtils

class LocationMapActivity : AppCompatActivity(), LocationMapFragment.LocationSelectionListener {

    private var settings: LocationMapSettings? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeUtils.applyTheme(this)
        setContentView(R.layout.lmg_activity_location_map)
        setSupportActionBar(findViewById(R.id.lmg_toolbar))

        // Must run before settings is read below; a missing extra leaves it null and triggers
        // finish.
        restoreSettings(savedInstanceState)
        if (settings == null) {
            finish()
            return
        }

        supportActionBar?.title = settings?.name
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Skipped on recreation so the restored fragment is not added a second time.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.lmg_content, LocationMapFragment.newInstance(settings!!))
            }.commit()
        }
    }

    private fun restoreSettings(savedInstanceState: Bundle?) {
        settings = if (savedInstanceState != null) {
            savedInstanceState.getParcelable<LocationMapSettings>(EXTRA_SETTINGS)
        } else {
            intent.getParcelableExtra<LocationMapSettings>(EXTRA_SETTINGS)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Without this, restoreSettings would find nothing after recreation and the activity would
        // finish.
        outState.putParcelable(EXTRA_SETTINGS, settings)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Treats Up like Back, so the result already set is what the caller receives.
        onBackPressed()
        return true
    }

    override fun onLocationSelected(locationId: String) {
        // Does not finish; a later selection replaces this result, and the last one set is
        // returned when the user leaves.
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_LOCATION_ID, locationId))
    }

    fun onPickCancelled() {

    }

    companion object {

        private const val EXTRA_SETTINGS = "com.welbeto.ui.location.SETTINGS"
        const val EXTRA_LOCATION_ID: String = "com.welbeto.ui.location.LOCATION_ID"

        /**
         * Latitude and longitude come from the location's address center and are null when the
         * location or any part of that path is missing.
         */
        fun createIntent(context: Context, offerId: String, businessName: String, location: Location? = null): Intent {
            return Intent(context, LocationMapActivity::class.java).putExtra(
                    EXTRA_SETTINGS,
                    LocationMapSettings(offerId, 0, businessName, location?.address?.center?.lat, location?.address?.center?.long)
            )
        }

        fun createIntent(context: Context, business: Business, location: Location? = null): Intent {
            return Intent(context, LocationMapActivity::class.java).putExtra(
                    EXTRA_SETTINGS,
                    LocationMapSettings(business, location)
            )
        }
    }
}
