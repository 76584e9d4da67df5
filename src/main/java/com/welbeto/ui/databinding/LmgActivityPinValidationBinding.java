/*
 * Declares the abstract binding for the PIN validation screen: public final references to its six
 * views, a protected view model field read back by getViewModel, and static factories that inflate
 * or bind the lmg_activity_pin_validation layout. Each factory without a component argument passes
 * DataBindingUtil's default component to its deprecated overload, which does the work.
 */
package com.welbeto.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.welbeto.ui.R;
import com.welbeto.ui.pin.PinValidationViewModel;

public abstract class LmgActivityPinValidationBinding extends ViewDataBinding {
    public final TextView lmgPinValidationDescription;
    public final TextInputEditText lmgPinValidationInput;
    public final ProgressBar lmgPinValidationProgress;
    public final Button lmgPinValidationSubmit;
    public final TextView lmgPinValidationTitle;
    public final Toolbar lmgPinValidationToolbar;
    protected PinValidationViewModel mViewModel;

    /**
     * Subclasses pass in the views already found in the layout. _localFieldCount is handed
     * straight to ViewDataBinding.
     */
    protected LmgActivityPinValidationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView lmgPinValidationDescription, TextInputEditText lmgPinValidationInput, ProgressBar lmgPinValidationProgress, Button lmgPinValidationSubmit, TextView lmgPinValidationTitle, Toolbar lmgPinValidationToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lmgPinValidationDescription = lmgPinValidationDescription;
        this.lmgPinValidationInput = lmgPinValidationInput;
        this.lmgPinValidationProgress = lmgPinValidationProgress;
        this.lmgPinValidationSubmit = lmgPinValidationSubmit;
        this.lmgPinValidationTitle = lmgPinValidationTitle;
        this.lmgPinValidationToolbar = lmgPinValidationToolbar;
    }

    /**
     * getViewModel returns mViewModel, which stays null until a subclass assigns it.
     */
    public abstract void setViewModel(PinValidationViewModel viewModel);

    public PinValidationViewModel getViewModel() {
        return mViewModel;
    }

    public static LmgActivityPinValidationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LmgActivityPinValidationBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and does not attach, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<LmgActivityPinValidationBinding>inflateInternal(inflater, R.layout.lmg_activity_pin_validation, null, false, component);
    }

    public static LmgActivityPinValidationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LmgActivityPinValidationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true, the inflated tree is added to root.
        return ViewDataBinding.<LmgActivityPinValidationBinding>inflateInternal(inflater, R.layout.lmg_activity_pin_validation, root, attachToRoot, component);
    }

    public static LmgActivityPinValidationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LmgActivityPinValidationBinding bind(View view, Object component) {
        // Binds an existing view, which must come from lmg_activity_pin_validation; the result is
        // cast to this type.
        return (LmgActivityPinValidationBinding)bind(component, view, R.layout.lmg_activity_pin_validation);
    }
}
