/*
 * Shows a web page in a full-screen WebView, taking the URL, headline and subheadline from intent
 * extras. It also gives a toolbar with a close button and an overflow menu that reloads the page.
 * onCreate applies the theme and binds the layout. It then wires the toolbar, puts the error
 * fragment in its container, hands the view model to the binding and gives the WebView the view
 * model's page and chrome clients. startLoad seeds the view model's page data before loadUrl
 * starts, so later page callbacks find the headline and URL already there. Back steps through the
 * WebView history first and closes the screen only when no history is left.
 */
package com.welbeto.ui.browser

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.widget.PopupMenu
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.welbeto.ui.LMGClientViewModelFactory
import com.welbeto.ui.LMGClientViewModelFactoryImpl
import com.welbeto.ui.R
import com.welbeto.ui.common.ErrorFragment
import com.welbeto.ui.common.HasLMGClientViewModelFactory
import com.welbeto.ui.databinding.LmgActivityBrowserBinding
import com.welbeto.ui.util.ThemeUtils

class BrowserActivity : AppCompatActivity(), HasLMGClientViewModelFactory, ErrorFragment.RetryListener {
    private lateinit var binding: LmgActivityBrowserBinding
    /**
     * This can be swapped through HasLMGClientViewModelFactory, but onCreate reads it for the
     * theme and the lazy viewModel reads it on first access, so any replacement must be set before
     * onCreate runs.
     */
    override var viewModelFactory: LMGClientViewModelFactory = LMGClientViewModelFactoryImpl
    private val viewModel: BrowserViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(BrowserViewModel::class.java)
    }

    /**
     * Each extra is read once, on first access, and is null when the intent has no extras or lacks
     * that key.
     */
    private val url by lazy { intent.extras?.getString(EXTRA_URL) }

    private val headline by lazy { intent.extras?.getString(EXTRA_HEADLINE) }

    private val subheadline by lazy { intent.extras?.getString(EXTRA_SUBHEADLINE) }

    private fun showErrorFragment() {
        supportFragmentManager.beginTransaction().apply {
            // The error fragment gets the load-error text and the flag true. Replace keeps at most
            // one fragment in the container, even on recreation, and the fragment's retry reaches
            // this activity through RetryListener.
            replace(R.id.lmg_error_container, ErrorFragment.newInstance(getString(R.string.lmg_browser_error_load), true), "ErrorFragment")
        }.commit()
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.lmg_toolbar))
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // If the action bar is missing, let passes null, which leaves no up indicator drawable.
        supportActionBar?.setHomeAsUpIndicator(supportActionBar?.let { ThemeUtils.getTintedDrawable(it, R.drawable.lmg_ic_close_app_bar) })
        binding.lmgBrowserClose.setOnClickListener { onBackPressed() }
        binding.lmgBrowserMore.setOnClickListener { showMoreMenu() }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() = binding.lmgBrowserWebview.run {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = viewModel.pageClient
        webChromeClient = viewModel.chromeClient
    }

    private fun reloadPage() = binding.lmgBrowserWebview.reload()

    private fun showMoreMenu() {
        PopupMenu(this, binding.lmgBrowserMore).apply {
            menuInflater.inflate(R.menu.lmg_menu_browser, menu)
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.lmg_menu_refresh -> {
                        reloadPage()
                        true
                    }
                    else -> false
                }
            }
            show()
        }
    }

    /**
     * While the WebView has history, back only moves one page back; the screen closes only when no
     * history is left.
     */
    override fun onBackPressed() = binding.lmgBrowserWebview.run {
        // Pop Back State
        if (binding.lmgBrowserWebview.canGoBack()) goBack()
        // Close Browser
        else {
            super.onBackPressed()
            // Plays the slide-out exit animation after the activity finishes.
            overridePendingTransition(R.anim.lmg_hold, R.anim.lmg_slide_out_bottom)
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeUtils.applyTheme(this, viewModelFactory.client)
        // binding must be assigned here, before setupToolbar and setupWebView read it, or the
        // lateinit access throws.
        binding = DataBindingUtil.setContentView(this, R.layout.lmg_activity_browser)

        setupToolbar()
        showErrorFragment()

        binding.lifecycleOwner = this
        binding.viewmodel = viewModel
        setupWebView()
        // Without the URL extra the activity throws during onCreate. Clearing history before the
        // first load keeps canGoBack false on that page, so the first back press closes the
        // screen.
        url?.also {
            viewModel.startLoad(headline, subheadline, it)
            binding.lmgBrowserWebview.clearCache(true)
            binding.lmgBrowserWebview.clearHistory()
            binding.lmgBrowserWebview.loadUrl(it)
        } ?: run {
            throw RuntimeException("A valid URL is required")
        }
    }

    override fun onErrorFragmentRetryPressed() {
        reloadPage()
    }

    override fun onStop() {
        super.onStop()
        // BrowserViewModel.cancel has an empty body, so this call currently changes no state.
        viewModel.cancel()
    }

    /**
     * The toolbar up arrow acts like back and returns true to mark the event handled.
     */
    override fun onSupportNavigateUp() = let { onBackPressed(); true }

    companion object {
        const val EXTRA_URL = "com.welbeto.browser.url"
        const val EXTRA_HEADLINE = "com.welbeto.browser.headline"
        const val EXTRA_SUBHEADLINE = "com.welbeto.browser.subheadline"

        @JvmStatic
        fun createIntent(context: Context, url: String, headline: String? = null, subheadline: String? = null): Intent {
            return Intent(context, BrowserActivity::class.java).putExtra(EXTRA_URL, url)
                .also { if (headline != null) it.putExtra(EXTRA_HEADLINE, headline) }
                .also { if (subheadline != null) it.putExtra(EXTRA_SUBHEADLINE, subheadline) }
        }
    }
}
