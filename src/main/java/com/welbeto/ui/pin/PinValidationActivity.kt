/*
 * Lets the user type a PIN and returns it to the calling screen as an activity result. onCreate
 * binds the layout to the view model, wires the input and submit controls, and observes the view
 * model's state. Each text change reports readiness to the view model, whose state drives the
 * submit button label. Submitting by button or keyboard action finishes only when the ready flag
 * is true, returning the typed text under EXTRA_RESULT_PIN with RESULT_OK.
 */
package com.welbeto.ui.pin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.welbeto.ui.LMGClientViewModelFactory
import com.welbeto.ui.LMGClientViewModelFactoryImpl
import com.welbeto.ui.R
import com.welbeto.ui.common.HasLMGClientViewModelFactory
import com.welbeto.ui.databinding.LmgActivityPinValidationBinding
import com.welbeto.ui.util.ThemeUtils
import kotlinx.android.synthetic.main.lmg_activity_pin_validation.*

class PinValidationActivity : AppCompatActivity(), HasLMGClientViewModelFactory {

    private lateinit var binding: LmgActivityPinValidationBinding

    // Can be replaced through HasLMGClientViewModelFactory, but only before viewModel is first
    // read in onCreate, because the lazy getter uses the factory once.
    override var viewModelFactory: LMGClientViewModelFactory = LMGClientViewModelFactoryImpl

    private val viewModel: PinValidationViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(PinValidationViewModel::class.java)
    }

    companion object {
        const val EXTRA_RESULT_PIN = "com.welbeto.ui.pin.RESULT"

        @JvmStatic
        fun createIntent(context: Context) = Intent(context, PinValidationActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.lmg_activity_pin_validation)
        // Lets LiveData used in the layout's binding expressions refresh the views while this
        // activity is active.
        binding.lifecycleOwner = this

        binding.viewModel = viewModel

        setupToolbar()

        bindListeners()

        observeState()

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            lmg_pin_validation_input.letterSpacing = 1f
        }
    }

    private fun bindListeners() {
        lmg_pin_validation_input.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Four or more characters make the state Ready: "123" reports false and sets None,
                // while "1234" reports true.
                viewModel.setReady(p0 != null && p0.length > 3)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        // Runs both when the input gains focus and when it loses it, each time taking focus back
        // and asking for the soft keyboard.
        lmg_pin_validation_input.setOnFocusChangeListener { v, hasFocus ->
            v.requestFocus()

            val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
        }

        lmg_pin_validation_submit.setOnClickListener {
            submitPin()
        }

        // Any editor action tries to submit, whatever its id or key event, and the action is
        // always reported as handled.
        lmg_pin_validation_input.setOnEditorActionListener { _, _, _ ->
            submitPin()

            true
        }
    }

    private fun observeState() {
        viewModel.state.observe(this, Observer(::onStateChanged))
    }

    private fun setupToolbar() {
        setSupportActionBar(lmg_pin_validation_toolbar)

        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayUseLogoEnabled(false)

        // Null when there is no action bar; otherwise the close icon, tinted through ThemeUtils,
        // replaces the up arrow.
        val drawable = supportActionBar?.let {
            ThemeUtils.getTintedDrawable(it, R.drawable.lmg_ic_close_app_bar)
        }

        supportActionBar?.setHomeAsUpIndicator(drawable)
    }

    // When default Up handling does nothing, falls back to onBackPressed and always returns true.
    override fun onSupportNavigateUp() = super.onSupportNavigateUp() || run {
        onBackPressed()

        true
    }

    private fun onStateChanged(pinState: PinState?) {
        // Sending blanks the button label; None, Ready and a null state all show the submit text.
        when(pinState) {
            PinState.Sending -> {
                lmg_pin_validation_submit.text = null
            }
            else -> lmg_pin_validation_submit.text = getString(R.string.lmg_action_submit)
        }
    }

    private fun submitPin() {
        // A null ready value counts as not ready, so submission is ignored until the state has
        // mapped to Ready.
        if(viewModel.ready.value == true) {
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_RESULT_PIN, lmg_pin_validation_input.text.toString()))
            finish()
        }
    }
}
