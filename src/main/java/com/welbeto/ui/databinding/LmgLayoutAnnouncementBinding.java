/*
 * Declares the typed handle for the announcement layout: one label TextView and a nullable
 * Announcement item, whose setter is left to a subclass. The factories without a component
 * argument look up DataBindingUtil's default component and pass it to the deprecated overloads.
 * Those overloads inflate or bind the lmg_layout_announcement resource through ViewDataBinding.
 */
package com.welbeto.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbeto.ui.R;
import com.welbeto.ui.data.viewmodel.Announcement;

public abstract class LmgLayoutAnnouncementBinding extends ViewDataBinding {
  @NonNull
  public final TextView lmgInlineBannerLabel;

  /**
   * Returned as-is by getItem, so an implementation of setItem has to store the value here for the
   * getter to see it. It stays null until an item is set.
   */
  protected Announcement mItem;

  protected LmgLayoutAnnouncementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lmgInlineBannerLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lmgInlineBannerLabel = lmgInlineBannerLabel;
  }

  public abstract void setItem(@Nullable Announcement item);

  @Nullable
  public Announcement getItem() {
    return mItem;
  }

  @NonNull
  public static LmgLayoutAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LmgLayoutAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LmgLayoutAnnouncementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LmgLayoutAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LmgLayoutAnnouncementBinding>inflateInternal(inflater, R.layout.lmg_layout_announcement, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LmgLayoutAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and without attaching, so the caller must add the returned
    // root view to a hierarchy itself.
    return ViewDataBinding.<LmgLayoutAnnouncementBinding>inflateInternal(inflater, R.layout.lmg_layout_announcement, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LmgLayoutAnnouncementBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout resource on the given view and casts it to this type.
    return (LmgLayoutAnnouncementBinding)bind(component, view, R.layout.lmg_layout_announcement);
  }
}
