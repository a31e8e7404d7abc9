/*
 * Gives typed access to the views of the item_plan layout: a discount card, its text, a plan title
 * and a radio button. A concrete subclass fills these four final fields from an inflated tree.
 * Every static inflate and bind method ends in ViewDataBinding, which inflates or binds
 * R.layout.item_plan and returns the subclass registered for that layout. The overloads that take
 * no component pass DataBindingUtil's default one, so callers normally never supply a component.
 */
package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylalio.shortstv.R;

public abstract class ItemPlanBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvDiscount;

  @NonNull
  public final TextView cvDiscountText;

  @NonNull
  public final TextView planTitle;

  @NonNull
  public final RadioButton radioButton;

  /**
   * _localFieldCount tells the base class how many observable fields to watch; the subclass passes
   * 0 because this layout observes none.
   */
  protected ItemPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvDiscount, TextView cvDiscountText, TextView planTitle, RadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvDiscount = cvDiscount;
    this.cvDiscountText = cvDiscountText;
    this.planTitle = planTitle;
    this.radioButton = radioButton;
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to the inflater, so with true the row joins root at once; list
    // adapters normally pass false and let the list attach it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's XML layout params are not resolved against any container until
    // something adds the view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_plan, null, false, component);
  }

  @NonNull
  public static ItemPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.item_plan, so the view passed in must be the root of an
    // inflated item_plan layout.
    return (ItemPlanBinding)bind(component, view, R.layout.item_plan);
  }
}
