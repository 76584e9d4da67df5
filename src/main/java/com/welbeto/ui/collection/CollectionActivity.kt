/*
 * Hosts the collection screen. It reads the collection id and branding from saved state or the
 * intent, and the full collection from a JSON intent extra. It applies the theme, inflates a
 * data-bound layout and adds a CollectionFragment on first creation. A lazily created
 * CollectionViewModel receives the collection and its id, and its state drives the progress bar
 * and the empty message. onCreate must call restoreState before setupLayout, because setupLayout
 * reads branding and collection. onStart and onStop forward to the view model's live reloading
 * hooks, and the companion builds the launching intents.
 */
package com.welbeto.ui.collection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.welbeto.domain.data.Collection
import com.welbeto.ui.LMGClientViewModelFactory
import com.welbeto.ui.LMGClientViewModelFactoryImpl
import com.welbeto.ui.R
import com.welbeto.ui.common.HasLMGClientViewModelFactory
import com.welbeto.ui.databinding.LmgActivityCollectionBinding
import com.welbeto.ui.util.ThemeUtils
import com.welbeto.ui.util.TitleFadeListener
import kotlinx.android.synthetic.main.lmg_activity_collection.*

class CollectionActivity : AppCompatActivity(), HasLMGClientViewModelFactory {
    /*
        Member variables
     */
    private var collectionId: String? = null
    // Read only from the intent's JSON extra in restoreState and never written to the saved
    // bundle; on recreation it comes from the intent again.
    private var collection: Collection? = null
    private lateinit var binding: LmgActivityCollectionBinding
    // Drives the toolbar layout in setupLayout and is bound to the layout.
    private var branding: CollectionBranding? = null

    override var viewModelFactory: LMGClientViewModelFactory = LMGClientViewModelFactoryImpl
    // Created on first access, which is the binding in setupLayout. The same ViewModel instance
    // survives configuration changes, and apply re-reads the background reload flag from the
    // intent each time the activity is created (default false).
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[CollectionViewModel::class.java].apply {
            enableBackgroundReloading = intent.getBooleanExtra(EXTRA_ENABLE_BACKGROUND_RELOAD, false)
        }
    }

    // Falls back to back navigation when the superclass cannot navigate up, and always reports the
    // event as handled.
    override fun onSupportNavigateUp(): Boolean {
        if (!super.onSupportNavigateUp()) {
            onBackPressed()
        }

        return true
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStartView()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStopView()
    }

    // Only the id and branding are saved, and each only when non-null.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        collectionId?.let {
            outState.putString(EXTRA_COLLECTION_ID, it)
        }

        branding?.let {
            outState.putParcelable(EXTRA_COLLECTION_BRANDING, it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before setupLayout, because setupLayout reads branding and collection.
        restoreState(savedInstanceState)
        setupLayout()

        viewModel.collectionId = collectionId

        binding.branding = branding

        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, so adding again would create a duplicate.
        if (savedInstanceState == null) {
            val fragment = CollectionFragment.newInstance(collectionId)
            // Branding is put under the plain key "COLLECTION_BRANDING", not the EXTRA constant,
            // and is skipped if newInstance left the fragment without an arguments bundle.
            branding?.let { fragment.arguments?.putParcelable("COLLECTION_BRANDING", it) }

            supportFragmentManager.beginTransaction().also {
                it.add(R.id.lmg_collection_content, fragment)
            }.commit()
        }

        /*
           Observe state changes from the view model
        */
        viewModel.state.observe(this, Observer { state ->
            val businesses = viewModel.items.value

            // The spinner shows only during InitialFetch while no items exist. Example:
            // InitialFetch with items already present keeps it GONE.
            lmg_collection_activity_progress_bar.visibility = when {
                state == CollectionViewModel.State.InitialFetch && (businesses.isNullOrEmpty()) -> View.VISIBLE
                else -> View.GONE
            }

            when {
                // Any state other than Empty hides the background message.
                state == CollectionViewModel.State.Empty -> showEmptyMessage()
                else -> hideBackgroundMessage()
            }
        })
    }

    //region inner workings

    private fun showEmptyMessage() {
        // Uses an empty name when the view model has no collection yet.
        val collectionName = viewModel.collection.get()?.name ?: ""

        lmg_collection_activity_background_message.text = getString(R.string.lmg_collection_empty_message, collectionName)
        lmg_collection_activity_background_message.visibility = View.VISIBLE
    }

    private fun hideBackgroundMessage() {
        lmg_collection_activity_background_message.visibility = View.GONE
    }

    private fun setupLayout() {
        // Applied before setContentView so the layout inflates with the theme.
        ThemeUtils.applyTheme(this, viewModelFactory.client)

        binding = DataBindingUtil.setContentView(this, R.layout.lmg_activity_collection)
        binding.viewmodel = viewModel

        // Setup toolbar
        setSupportActionBar(lmg_toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // If we have branding setup
        if (branding?.logo != null) {
            // With a logo, the toolbar and collapsing titles are hidden and TitleFadeListener
            // takes over, reacting to app bar offset changes.
            supportActionBar?.setDisplayShowTitleEnabled(false)
            lmg_collapsing_toolbar.setTitleEnabled(false)

            lmg_app_bar.addOnOffsetChangedListener(TitleFadeListener(
                    lmg_toolbar,
                    lmg_collapsing_toolbar
            ))
        }

        // Set the collection on the view model.
        viewModel.collection.set(collection)
    }

    // Saved state wins over the intent for branding and id; each falls back to the intent's extra
    // when missing from the bundle.
    private fun restoreState(savedInstanceState: Bundle?) {
        // Restore the provided collection branding, if it is available.
        this.branding = savedInstanceState?.getParcelable(EXTRA_COLLECTION_BRANDING)
                ?: intent.getParcelableExtra(EXTRA_COLLECTION_BRANDING)

        // Restore the collection id, if it is available.
        this.collectionId = savedInstanceState?.getString(EXTRA_COLLECTION_ID)
                ?: intent.getStringExtra(EXTRA_COLLECTION_ID)

        // Read the collection from its JSON form, if it was supplied.
        if (intent.hasExtra(EXTRA_COLLECTION)) {
            // If the extra exists but holds no string, collection stays null.
            this.collection = intent.getStringExtra(EXTRA_COLLECTION)?.let {
                Collection.fromJson(it)
            }
        }
    }

    //endregion inner workings

    companion object {
        /*
            Extras
         */
        const val EXTRA_COLLECTION = "com.welbeto.ui.COLLECTION"
        const val EXTRA_COLLECTION_ID = "com.welbeto.ui.COLLECTION_ID"
        const val EXTRA_COLLECTION_BRANDING = "com.welbeto.ui.COLLECTION_BRANDING"
        const val EXTRA_ENABLE_BACKGROUND_RELOAD = "com.welbeto.ui.ENABLE_BACKGROUND_RELOAD"

        /**
         * Creates an intent for the collection view with the supplied collection id.
         */
        @JvmStatic
        fun createIntent(context: Context, collectionId: String?): Intent {
            // Defaults to no background reloading and no branding.
            return createIntent(context, collectionId, false, null)
        }

        /**
         * Creates an intent for the collection view with the supplied collection id.
         */
        @JvmStatic
        fun createIntent(context: Context, collectionId: String?, enableBackgroundReloading: Boolean, collectionBranding: CollectionBranding? = null): Intent {
            // A null collectionId or branding is still written as an extra, so restoreState reads
            // null for it.
            return Intent(context, CollectionActivity::class.java)
                    .putExtra(EXTRA_COLLECTION_ID, collectionId)
                    .putExtra(EXTRA_COLLECTION_BRANDING, collectionBranding)
                    .putExtra(EXTRA_ENABLE_BACKGROUND_RELOAD, enableBackgroundReloading)
        }

        /**
         * Creates an intent for the collection view with the supplied collection (and
         * its id).
         */
        @JvmStatic
        fun createIntent(context: Context, collection: Collection): Intent {
            // Defaults to no background reloading and no branding.
            return createIntent(context, collection, false, null)
        }

        /**
         * Creates an intent for the collection view with the supplied collection (and
         * its id).
         */
        @JvmStatic
        fun createIntent(context: Context, collection: Collection, enableBackgroundReloading: Boolean, collectionBranding: CollectionBranding? = null): Intent {
            // The id is written alongside the JSON so it can be saved and restored on its own by
            // onSaveInstanceState.
            return Intent(context, CollectionActivity::class.java)
                    .putExtra(EXTRA_COLLECTION, Collection.toJson(collection))
                    .putExtra(EXTRA_COLLECTION_ID, collection.id)
                    .putExtra(EXTRA_COLLECTION_BRANDING, collectionBranding)
                    .putExtra(EXTRA_ENABLE_BACKGROUND_RELOAD, enableBackgroundReloading)
        }
    }
}
