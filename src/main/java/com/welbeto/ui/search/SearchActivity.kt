/*
 * Hosts the search screen: it applies the client theme before inflating its layout, installs the
 * toolbar as action bar with an up arrow but no title or logo, and adds a default SearchFragment
 * on first creation only.
 */
package com.welbeto.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.welbeto.WelbeTo
import com.welbeto.ui.R
import com.welbeto.ui.util.ThemeUtils

public class SearchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme must be set before setContentView so the inflated layout picks it up.
        ThemeUtils.applyTheme(this, WelbeTo.client())
        setContentView(R.layout.lmg_activity_search)
        val toolbar = findViewById<Toolbar>(R.id.lmg_toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayUseLogoEnabled(false)
        }
        // After recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.lmg_container, SearchFragment.newInstance())
                .commit()
        }
    }
    
    override fun onSupportNavigateUp(): Boolean {
        // When the parent-based up navigation is not handled, it falls back to back navigation;
        // the result is always true.
        if (!super.onSupportNavigateUp()) {
            onBackPressed()
        }
        return true
    }

    public companion object {

        /**
         * Builds an explicit intent with no extras.
         */
        @JvmStatic
        public fun createIntent(context: Context): Intent {

            return Intent(context, SearchActivity::class.java)
        }
    }
}
