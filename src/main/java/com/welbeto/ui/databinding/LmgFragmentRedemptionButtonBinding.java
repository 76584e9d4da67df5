/*
 * Declares the typed view fields and the two bindable view models for the redemption-button
 * layout, together with static inflate and bind factories. The view fields are fixed once by the
 * constructor from views a subclass passes in. The setters are abstract, and the getters return
 * whatever the subclass has stored. Every factory ends in inflateInternal or bind with
 * R.layout.lmg_fragment_redemption_button, and falls back to the default binding component when
 * none is given.
 */
package com.welbeto.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbeto.ui.R;
import com.welbeto.ui.common.AutoTextContentButton;
import com.welbeto.ui.redemption.RedemptionSharedViewModel;
import com.welbeto.ui.redemption.RedemptionViewModel;

public abstract class LmgFragmentRedemptionButtonBinding extends ViewDataBinding {
    @NonNull
    public final AutoTextContentButton lmgJoinRewardsButton;

    @NonNull
    public final Button lmgRedemptionButton;

    @NonNull
    public final RelativeLayout lmgRedemptionButtonContainer;

    @NonNull
    public final Button lmgRedemptionButtonLoading;

    @NonNull
    public final ProgressBar lmgRedemptionButtonProgress;

    @NonNull
    public final TextView lmgRedemptionCaption;

    /**
     * Observable binding properties. They stay null until a subclass setter stores a value.
     */
    @Bindable
    protected RedemptionSharedViewModel mSharedViewModel;

    @Bindable
    protected RedemptionViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable sources the subclass tracks. The views are
     * stored as given, in parameter order.
     */
    protected LmgFragmentRedemptionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AutoTextContentButton lmgJoinRewardsButton, Button lmgRedemptionButton,
        RelativeLayout lmgRedemptionButtonContainer, Button lmgRedemptionButtonLoading,
        ProgressBar lmgRedemptionButtonProgress, TextView lmgRedemptionCaption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lmgJoinRewardsButton = lmgJoinRewardsButton;
        this.lmgRedemptionButton = lmgRedemptionButton;
        this.lmgRedemptionButtonContainer = lmgRedemptionButtonContainer;
        this.lmgRedemptionButtonLoading = lmgRedemptionButtonLoading;
        this.lmgRedemptionButtonProgress = lmgRedemptionButtonProgress;
        this.lmgRedemptionCaption = lmgRedemptionCaption;
    }

    public abstract void setSharedViewModel(@Nullable RedemptionSharedViewModel sharedViewModel);

    /**
     * Returns the last value stored by the subclass, or null before any set.
     */
    @Nullable
    public RedemptionSharedViewModel getSharedViewModel() {
        return mSharedViewModel;
    }

    public abstract void setViewModel(@Nullable RedemptionViewModel viewModel);

    @Nullable
    public RedemptionViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true, the inflated root is added to root. With false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static LmgFragmentRedemptionButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LmgFragmentRedemptionButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LmgFragmentRedemptionButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LmgFragmentRedemptionButtonBinding>inflateInternal(inflater, R.layout.lmg_fragment_redemption_button, null, false, component);
    }

    @NonNull
    @Deprecated
    public static LmgFragmentRedemptionButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LmgFragmentRedemptionButtonBinding>inflateInternal(inflater, R.layout.lmg_fragment_redemption_button, root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one, using the
     * default component.
     */
    @NonNull
    public static LmgFragmentRedemptionButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LmgFragmentRedemptionButtonBinding bind(@NonNull View view, @Nullable Object component) {
        return (LmgFragmentRedemptionButtonBinding)bind(component, view, R.layout.lmg_fragment_redemption_button);
    }
}
