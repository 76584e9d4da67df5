/*
 * Runs the redemption button for an offer. It connects a fragment-scoped RedemptionViewModel and
 * an activity-scoped RedemptionSharedViewModel to the data-binding layout, then reacts to their
 * streams. Prompts open a confirmation dialog or the PIN screen, and the user's answer goes back
 * through the prompt's resolver. Navigation commands go to RedemptionNavigator, and errors become
 * snackbars or dialogs. The lifecycle sets things up in order: onCreate creates viewModel,
 * onCreateView inflates the binding, onViewCreated wires the binding and clicks, and
 * onActivityCreated adds the shared view model and starts observing.
 */
package com.welbeto.ui.redemption

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.snackbar.Snackbar
import com.welbeto.WelbeTo
import com.welbeto.domain.data.Offer
import com.welbeto.domain.data.RedemptionAction
import com.welbeto.domain.data.RedemptionStateType
import com.welbeto.domain.data.TransitionArgType
import com.welbeto.redemption.RedemptionExceptionReason
import com.welbeto.ui.LMGClientViewModelFactory
import com.welbeto.ui.LMGClientViewModelFactoryImpl
import com.welbeto.ui.R
import com.welbeto.ui.common.AutoTextContentButton
import com.welbeto.ui.common.HasLMGClientViewModelFactory
import com.welbeto.ui.databinding.LmgFragmentRedemptionButtonBinding
import com.welbeto.ui.pin.PinValidationActivity
import com.welbeto.ui.util.SnackbarQueue
import com.welbeto.ui.util.observeLatest

class RedemptionButtonFragment : Fragment(), HasLMGClientViewModelFactory {
	/**
	 * Used in onCreate and onActivityCreated to build both view models, so a replacement only
	 * takes effect if it is assigned before those callbacks run.
	 */
	override var viewModelFactory: LMGClientViewModelFactory = LMGClientViewModelFactoryImpl
	/**
	 * Scoped to this fragment through ViewModelProviders.of(this) and created in onCreate.
	 */
	private var viewModel : RedemptionViewModel? = null
	/**
	 * Scoped to the host activity, so any other component asking that activity for this class gets
	 * the same instance.
	 */
	private var sharedViewModel : RedemptionSharedViewModel? = null
	/**
	 * Null until onCreateView inflates it.
	 */
	private var binding : LmgFragmentRedemptionButtonBinding? = null

	private val navigator = RedemptionNavigator(this)

	/**
	 * These observers are held as fields so the same instances are passed to observeLatest each
	 * time observeViewModels runs.
	 */
	private val commandObserver = Observer<PromptCommand> { command -> handleCommand(command) }
	private val actionObserver = Observer<RedeemedCommand> { command -> handleAction(command) }
	private val errorObserver = Observer<RedemptionExceptionReason?> { error -> handleError(error) }
	private val snackbarHolder = SnackbarQueue()

	/**
	 * The shared view model needs the activity, and the binding already exists here because
	 * onCreateView has run. Observation starts only after both view models are assigned.
	 */
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		sharedViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(RedemptionSharedViewModel::class.java)
		binding?.sharedViewModel = sharedViewModel
		observeViewModels()

	}

	/**
	 * Finishes a PIN prompt. The pin is passed to the resolver saved in handleCommand only when
	 * the result is RESULT_OK and both the data and its extra are non-null. Otherwise the resolver
	 * is never invoked.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (requestCode == REQUEST_PIN && resultCode == Activity.RESULT_OK && data != null) {
			val pin = data.getStringExtra("com.welbeto.ui.pin.RESULT")
			if (pin != null) {
				viewModel?.promptResolver?.invoke(pin)
				// Reset follows the resolver call.
				viewModel?.reset()
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		viewModel = ViewModelProviders.of(this, viewModelFactory).get(RedemptionViewModel::class.java)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = LmgFragmentRedemptionButtonBinding.inflate(inflater, container, false)
		return binding!!.root
	}

	override fun onStart() {
		super.onStart()
	}

	override fun onStop() {
		// Pending redemption work is cancelled before the superclass stops the fragment.
		viewModel?.cancel()
		super.onStop()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Binding needs a lifecycle owner so that LiveData bound in the layout updates the views.
		binding?.lifecycleOwner = this
		binding?.viewModel = viewModel
		// getView() is non-null here because onViewCreated receives the view that onCreateView
		// just returned.
		getView()!!.findViewById<Button>(R.id.lmg_redemption_button).setOnClickListener { onRedeemClicked(it) }
		getView()!!.findViewById<AutoTextContentButton>(R.id.lmg_join_rewards_button).setOnClickListener { onJoinRewardsClicked(it) }
	}

	/**
	 * Called from outside and by the retry snackbar action, so queued snackbars are cleared before
	 * the view model reloads.
	 */
	fun refresh() {
		snackbarHolder.dismissAll()
		viewModel?.refresh()
	}

	private fun onRedeemClicked(view: View) {
		viewModel?.continueRedemption()
	}

	private fun onJoinRewardsClicked(view: View) {
		sharedViewModel?.joinRewards()
	}

	private fun onRetryClicked(view: View) {
		refresh()
	}

	private fun showRedemptionButton() {
		// Returns without redeeming or revealing the container while the offer or business is
		// missing. The selected location is passed as it stands and may be null.
		val offer = sharedViewModel?.offer?.value ?: return
		val business = sharedViewModel?.business ?: return
		viewModel?.redeem(sharedViewModel!!.offer.value!!.id, sharedViewModel!!.business!!.id, sharedViewModel!!.selectedLocation.value)
		getView()?.findViewById<View>(R.id.lmg_redemption_button_container)?.visibility = View.VISIBLE
	}

	private fun showInvalidLocationDialog() {
		val business = sharedViewModel?.business ?: return
		// Uses the current button text as the label in the prompt, or the default redeem label
		// when no display text is available.
		var buttonLabel = viewModel?.displayState?.value?.text?.value?.getString(context!!)
		if (buttonLabel == null) {
			buttonLabel = getString(R.string.lmg_redeem_button_label_default)
		}

		val dialog = AlertDialog.Builder(context!!)
		dialog.setTitle(context?.getString(R.string.lmg_offer_transition_error_invalid_location_prompt_title, business.shortName))
		dialog.setMessage(context?.getString(R.string.lmg_offer_transition_error_invalid_location_prompt_message, business.shortName, buttonLabel))
		dialog.setPositiveButton(getString(R.string.lmg_action_ok)) { dialog, which -> dismissDialog(dialog, which) }
		dialog.setCancelable(true)
		dialog.show()
	}

	private fun showConfirmationDialog(command: PromptCommand) {
		// Only the first transition of the current state is used. A Progress target gets the punch
		// message naming the business and location, and any other target gets the generic redeem
		// message.
		val transition = viewModel?.displayState?.value?.state?.transitions?.firstOrNull()
		val business = sharedViewModel?.business ?: return
		// When no transition text exists, the title and positive button both fall back to the
		// confirm string.
		val actionText = transition?.actionText ?: context?.getString(R.string.lmg_redemption_confirmation_prompt_action_confirm)
		val message : String? = if (transition?.targetType == RedemptionStateType.Progress) {
			context?.getString(R.string.lmg_redemption_confirmation_prompt_punch_message, business.shortName, command.locationName)
		} else {
			context?.getString(R.string.lmg_redemption_confirmation_prompt_redeem_message)
		}

		val dialog = AlertDialog.Builder(context!!)
		dialog.setTitle(context?.getString(R.string.lmg_redemption_confirmation_prompt_title, actionText, business.shortName, command.locationName))
		dialog.setMessage(message)
		// The positive button resolves true. The negative button and a cancel by back press or
		// outside touch resolve false, so each way of closing the dialog answers the prompt once.
		dialog.setPositiveButton(actionText) { dialog, which -> onCommandConfirmed(command, dialog, which) }
		dialog.setNegativeButton(R.string.lmg_redemption_confirmation_prompt_action_cancel) { dialog, which -> onCommandDeclined(command, dialog, which) }
		dialog.setCancelable(true)
		dialog.setOnCancelListener { dialog -> onCommandCancelled(command, dialog) }
		dialog.show()
	}

	private fun dismissDialog(dialog: DialogInterface, which: Int) {
		dialog.dismiss()
	}

	private fun onCommandConfirmed(command: PromptCommand, dialog: DialogInterface, which: Int) {
		command.resolver.invoke(true)
	}

	private fun onCommandCancelled(command: PromptCommand, dialog: DialogInterface) {
		command.resolver.invoke(false)
	}

	private fun onCommandDeclined(command: PromptCommand, dialog: DialogInterface, which: Int) {
		command.resolver.invoke(false)
	}

	/**
	 * Null commands are ignored. Types other than Prompt and PIN are dropped without invoking
	 * their resolver.
	 */
	private fun handleCommand(command: PromptCommand?) {
		if (command == null) {
			return
		}

		when (command.type) {
			TransitionArgType.Prompt -> showConfirmationDialog(command)
			TransitionArgType.PIN -> {
				// The resolver is kept on the view model because the answer only arrives later in
				// onActivityResult.
				viewModel?.promptResolver = command.resolver
				startActivityForResult(PinValidationActivity.createIntent(activity!!), REQUEST_PIN)
				activity?.overridePendingTransition(R.anim.lmg_slide_in_bottom, R.anim.lmg_hold)
			}
			else -> {}
		}
	}

	private fun handleAction(command: RedeemedCommand?) {
		if (command == null) {
			return
		}

		when (command.action) {
			// Url navigation also passes the offer headline and the current state's promo code,
			// and either may be null.
			RedemptionAction.Default -> navigator.openRedemption(command.offerId, command.locationId, command.isAlreadyRedeemed)
			RedemptionAction.Phone -> navigator.dialPhone(command.offerId, command.locationId, command.target)
			RedemptionAction.Url -> navigator.openUrl(command.offerId, command.locationId, command.target, sharedViewModel?.offer?.value?.headline, viewModel?.displayState?.value?.state?.promoCode)
			else -> {}
		}
	}

	private fun handleError(reason: RedemptionExceptionReason?) {
		if (reason == null) {
			return
		}

		// Branches are keyed by the ordinal of the reason
		when (reason.ordinal) {
			5 -> {
				// Hands control to the client's authentication listener when one is registered,
				// and does nothing otherwise.
				WelbeTo.client().authenticationListener?.onUserAuthenticationRequired()
			}
			0 -> {
				// Shows an indefinite snackbar whose retry action calls refresh, and disables the
				// redemption button.
				view?.let { view ->
					val snackbar = Snackbar.make(view, R.string.lmg_redemption_error_refresh, Snackbar.LENGTH_INDEFINITE)
							.setAction(R.string.lmg_action_retry) { onRetryClicked(it) }
					snackbarHolder.enqueue(snackbar)

					val button = view.findViewById<Button>(R.id.lmg_redemption_button)
					button?.isEnabled = false
				}
			}
			// These ordinals share one long failure snackbar, enqueued only while the view exists.
			15, 3, 1 -> {
				view?.let { view ->
					val snackbar = Snackbar.make(view, R.string.lmg_redemption_error_failed, Snackbar.LENGTH_LONG)
					snackbarHolder.enqueue(snackbar)
				}
			}
			4 -> showInvalidLocationDialog()
			6 -> showErrorDialog(R.string.lmg_redemption_error_invalid_location_age_title, R.string.lmg_redemption_error_invalid_location_age_message)
			7 -> showErrorDialog(R.string.lmg_location_service_disabled_title, R.string.lmg_location_service_disabled_message)
			9 -> showErrorDialog(R.string.lmg_location_service_low_accuracy_title, R.string.lmg_location_service_low_accuracy_message)
			// Both ordinals show the same location-failure dialog, and unlisted ordinals are
			// ignored.
			11, 10 -> showErrorDialog(R.string.lmg_location_service_failed_title, R.string.lmg_location_service_failed_message)
			14 -> showErrorDialog(R.string.lmg_pin_validation_error_title, R.string.lmg_pin_validation_error_description)
			else -> {}
		}
	}

	private fun observeViewModels() {
		viewModel?.prompts?.observeLatest(this, commandObserver)
		viewModel?.navigation?.observeLatest(this, actionObserver)
		viewModel?.errors?.observeLatest(this, errorObserver)
		// Display state and offer are observed with the view's lifecycle, while prompts,
		// navigation and errors use the fragment itself as owner.
		viewModel?.displayState?.observe(viewLifecycleOwner) { forwardState(it) }
		sharedViewModel?.offer?.observe(viewLifecycleOwner) { onOfferChanged(it) }
	}

	private fun forwardState(state: RedemptionStateDisplayModel?) {
		sharedViewModel?.onStateChanged(state)
	}

	private fun onOfferChanged(offer: Offer?) {
		// A new offer starts redemption only when the shared view model allows a state change.
		if (sharedViewModel?.canChangeState == true) {
			showRedemptionButton()
		}
	}

	/**
	 * Shows a cancelable dialog whose OK button only dismisses it.
	 */
	private fun showErrorDialog(@StringRes title: Int, @StringRes message: Int) {
		val dialog = AlertDialog.Builder(context!!)
		dialog.setTitle(title)
		dialog.setMessage(message)
		dialog.setPositiveButton(getString(R.string.lmg_action_ok)) { dialog, which -> dismissAlert(dialog, which) }
		dialog.setCancelable(true)
		dialog.show()
	}

	private fun dismissAlert(dialog: DialogInterface, which: Int) {
		dialog.dismiss()
	}

	companion object {
		/**
		 * Request code matched in onActivityResult to recognise the PIN result.
		 */
		private const val REQUEST_PIN = 808
		private const val ARG_OFFER_ID = "OfferId"

		@JvmStatic
		fun newInstance(offerId: String): RedemptionButtonFragment {
			val args = Bundle()
			args.putString(ARG_OFFER_ID, offerId)
			val fragment = RedemptionButtonFragment()
			fragment.arguments = args
			return fragment
		}
	}
}
