/*
 * Declares the typed binding for lmg_business_description, holding a nullable Business that the
 * implementing subclass writes into the layout. The static inflate and bind methods are the entry
 * points. The overloads without a component fetch DataBindingUtil's default component and forward
 * to the deprecated overloads. Those pass the layout id to ViewDataBinding, which builds the
 * binding for that layout.
 */
package com.welbeto.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbeto.domain.data.Business;
import com.welbeto.ui.R;

public abstract class LmgBusinessDescriptionBinding extends ViewDataBinding {
  @Bindable
  protected Business mBusiness;

  protected LmgBusinessDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBusiness(@Nullable Business business);

  @Nullable
  public Business getBusiness() {
    return mBusiness;
  }

  @NonNull
  public static LmgBusinessDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component the app registered with DataBindingUtil, or
    // null if none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LmgBusinessDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LmgBusinessDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LmgBusinessDescriptionBinding>inflateInternal(inflater, R.layout.lmg_business_description, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LmgBusinessDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach inflates the root detached, so the caller must add it to a
    // parent itself.
    return ViewDataBinding.<LmgBusinessDescriptionBinding>inflateInternal(inflater, R.layout.lmg_business_description, null, false, component);
  }

  public static LmgBusinessDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LmgBusinessDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated lmg_business_description; the binding found for it
    // is cast to this type.
    return (LmgBusinessDescriptionBinding)bind(component, view, R.layout.lmg_business_description);
  }
}
