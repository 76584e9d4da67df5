/*
 * Shows the loaded coupon by binding its layout to the RedeemCouponViewModel instance the host
 * activity uses, obtained with the activity as scope. Any host other than RedeemCouponActivity
 * makes the fragment throw on attach. It starts the view model's expiry timer on each start and
 * cancels on each stop; the host activity closes itself once the state becomes Expired.
 */
package com.welbeto.ui.redeemcoupon

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.welbeto.ui.LMGClientViewModelFactory
import com.welbeto.ui.LMGClientViewModelFactoryImpl
import com.welbeto.ui.common.HasLMGClientViewModelFactory
import com.welbeto.ui.databinding.LmgFragmentRedeemCouponBinding

/**
 * Fragment used to show the redeem coupon UI
 */
class RedeemCouponFragment : Fragment(), HasLMGClientViewModelFactory {

    companion object {
        /**
         * Create an instance of the [RedeemCouponFragment]
         */
        fun newInstance() = RedeemCouponFragment()
    }

    override var viewModelFactory: LMGClientViewModelFactory =
        LMGClientViewModelFactoryImpl

    private val viewModel: RedeemCouponViewModel by lazy {
        // The activity must be attached; the first access comes in onViewCreated or onStart, after
        // onAttach.
        ViewModelProviders.of(activity!!, viewModelFactory).get(RedeemCouponViewModel::class.java)
    }

    private lateinit var binding: LmgFragmentRedeemCouponBinding

    /**
     * @hide
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws rather than running against a host that would not share this view model.
        if(context !is RedeemCouponActivity) {
            throw RuntimeException("The RedeemCouponFragment must be hosted in a RedeemCouponActivity")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached here; the fragment manager adds it to the container itself.
        binding = LmgFragmentRedeemCouponBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The timer stops in onStop through cancel, the same call the activity makes in its own
        // onStop.
        viewModel.startExpiryTimer()
    }

    override fun onStop() {
        super.onStop()
        viewModel.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A lifecycle owner lets LiveData expressions in the layout update the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
    }
}
