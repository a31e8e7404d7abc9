/*
 * Declares the data-bound holder for item_subscription, a row with a subscribe button and a
 * subtitle text driven by one SubscriptionPojo variable named item. A concrete subclass supplies
 * setItem, which stores the value and schedules a rebind that copies data into the views. The
 * static inflate and bind overloads delegate to ViewDataBinding, which picks the subclass
 * registered for R.layout.item_subscription. The overloads without a component use
 * DataBindingUtil's default. getItem returns the last value given to setItem.
 */
package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylalio.shortstv.R;
import com.sylalio.shortstv.pojo.onboardingModule.SubscriptionPojo;

public abstract class ItemSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSubscribe;

  @NonNull
  public final AppCompatTextView btnSubtitle;

  @Bindable
  protected SubscriptionPojo mItem;

  protected ItemSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSubscribe, AppCompatTextView btnSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubscribe = btnSubscribe;
    this.btnSubtitle = btnSubtitle;
  }

  /**
   * Null is accepted; the subclass then binds null text to the button instead of throwing.
   */
  public abstract void setItem(@Nullable SubscriptionPojo item);

  @Nullable
  public SubscriptionPojo getItem() {
    // Returns the value last passed to setItem, or null if setItem has never been called; edits
    // made directly to the views are not reflected here.
    return mItem;
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root during inflation, which a RecyclerView
    // forbids for its item views.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_subscription, null, false, component);
  }

  @NonNull
  public static ItemSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_subscription layout, because the binding class
    // is chosen by that layout ID.
    return (ItemSubscriptionBinding)bind(component, view, R.layout.item_subscription);
  }
}
