/*
 * Shows a list of locations handed in through the launching intent and returns the tapped one's id
 * to the caller. createIntent turns each Location into a parcelable LocationSelectorListItem and
 * stores the list as an extra. In onCreate, restoreState passes that list, or the copy saved in
 * the instance-state bundle, to the view model. Its LiveData observer then submits the list to the
 * adapter. A tap on a row goes through the delegate's click listener to returnResult, which sets
 * RESULT_OK with the id and finishes the activity.
 */
package com.welbeto.ui.location.selector

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager
import com.welbeto.domain.data.Location
import com.welbeto.ui.LMGClientViewModelFactory
import com.welbeto.ui.LMGClientViewModelFactoryImpl
import com.welbeto.ui.R
import com.welbeto.ui.adapter.delegate.LocationListItemDelegate
import com.welbeto.ui.common.HasLMGClientViewModelFactory
import com.welbeto.ui.list.DelegateListAdapter
import com.welbeto.ui.base.item.PunchCardListItem
import com.welbeto.ui.util.LocationUtils
import com.welbeto.ui.util.ThemeUtils
import com.welbeto.ui.util.formatFullAddress

class LocationSelectorActivity : AppCompatActivity(), HasLMGClientViewModelFactory {
    private var viewModel: LocationSelectorViewModel? = null
    /**
     * Rows are rendered through this manager; the adapter below dispatches each item to whichever
     * registered delegate handles it.
     */
    private val manager = AdapterDelegatesManager<List<PunchCardListItem>>()
    /**
     * Renders LocationSelectorListItem rows; its click listener is assigned in initViews.
     */
    private val delegate = LocationListItemDelegate<LocationSelectorListItem, PunchCardListItem>(LocationSelectorListItem::class.java)
    private val adapter = DelegateListAdapter(manager)

    init {
        // The delegate is registered at construction, so the adapter can render rows before any
        // list arrives.
        manager.addDelegate(delegate)
    }

    /**
     * Read once in initViews, so a replacement factory has to be set before onCreate runs.
     */
    override var viewModelFactory: LMGClientViewModelFactory = LMGClientViewModelFactoryImpl

    companion object {
        private const val locationsExtra = "com.welbeto.ui.location.locations"
        private const val locationIdExtra = "com.welbeto.ui.location.location_id"

        /**
         * Each location becomes one item: its id, its formatted full address as the headline, and
         * its formatted distance as the subheadline. An empty array yields an empty list extra.
         */
        fun createIntent(context: Context, locations: Array<Location>): Intent {
            val locationSelectorListItems = arrayListOf<LocationSelectorListItem>().apply {
                locations.forEach {
                    add(
                        LocationSelectorListItem(it.id, it.address.formatFullAddress(), LocationUtils.formatDistance(it))
                    )
                }
            }

            return Intent(context, LocationSelectorActivity::class.java)
                .putParcelableArrayListExtra(locationsExtra, locationSelectorListItems)
        }

        /**
         * Key under which returnResult puts the chosen id; callers read the result intent with it.
         */
        val EXTRA_LOCATION_ID: String
            get() = locationIdExtra
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ThemeUtils.applyTheme(this)
        setContentView(R.layout.lmg_activity_location_selector)
        // Must run before restoreState: it creates the view model and registers the observer that
        // setLocations relies on.
        initViews()
        setSupportActionBar(findViewById(R.id.lmg_location_selector_toolbar))
        supportActionBar?.title = getString(R.string.lmg_label_nearby_locations)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        // Has to follow setSupportActionBar, because before that supportActionBar is null and no
        // icon would be set.
        updateHomeIcon()
        restoreState(savedInstanceState)
    }

    private fun initViews() {
        // The provider returns the same view model after a configuration change, so the posted
        // list is still held there.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(LocationSelectorViewModel::class.java)
        findViewById<RecyclerView>(R.id.lmg_location_selector_list).apply {
            layoutManager = LinearLayoutManager(this@LocationSelectorActivity)
            isNestedScrollingEnabled = false
            adapter = this@LocationSelectorActivity.adapter
        }
        // A tap ends the selection immediately with the tapped item's id.
        delegate.itemClickListener = { _, item, _ ->
            returnResult(item.id)
        }
        // The observer is bound to this activity's lifecycle, and a null list is skipped.
        viewModel?.locations?.observe(this) { locationSelectorListItems ->
            locationSelectorListItems?.apply {
                showLocations(this)
            }
        }
    }

    private fun updateHomeIcon() {
        val icon = supportActionBar?.let {
            ThemeUtils.getTintedDrawable(
                it,
                R.drawable.lmg_ic_close_app_bar
            )
        }
        supportActionBar?.setHomeAsUpIndicator(icon)
    }

    override fun onBackPressed() {
        // The exit animation is set after super finishes the activity. Going back sets no result,
        // so the caller receives RESULT_CANCELED.
        super.onBackPressed()
        overridePendingTransition(R.anim.lmg_hold, R.anim.lmg_slide_out_bottom)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation takes the same path as back, including the close animation.
        onBackPressed()
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copied into an ArrayList for the bundle and stored under the same key as the intent
        // extra, so restoreState can read both in the same way.
        viewModel?.locations?.value!!.let {
            outState.putParcelableArrayList(locationsExtra, ArrayList(it))
        }
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        // A saved bundle takes priority over the intent, so the list held at save time is reused
        // instead of the original extra.
        if (savedInstanceState != null) {
            savedInstanceState.getParcelableArrayList<LocationSelectorListItem>(locationsExtra)?.apply {
                viewModel?.setLocations(this)
            }
        } else if (intent.hasExtra(locationsExtra)) {
            intent.getParcelableArrayListExtra<LocationSelectorListItem>(locationsExtra)?.apply {
                viewModel?.setLocations(this)
            }
        }
    }

    private fun showLocations(locationSelectorListItems: List<PunchCardListItem>) {
        adapter.submitList(locationSelectorListItems)
    }

    private fun returnResult(id: String) {
        // The result intent carries only the id string, under the EXTRA_LOCATION_ID key.
        setResult(Activity.RESULT_OK, Intent().putExtra(locationIdExtra, id))
        finish()
    }
}
