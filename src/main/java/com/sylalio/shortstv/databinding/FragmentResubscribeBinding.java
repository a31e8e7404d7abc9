/*
 * Holds references to the views of fragment_resubscribe and offers static factories that inflate
 * or bind that layout. The views are a continue button, three ConstraintLayout guidelines, a
 * RecyclerView for plans, two LinearLayouts and a title text. The abstract class only stores what
 * its constructor receives, and a concrete subclass supplies the views after mapping the inflated
 * tree. Callers inflate it in a fragment or bind it to an existing view, then read the public
 * fields.
 */
package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalio.shortstv.R;

public abstract class FragmentResubscribeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Guideline btnGuideline;

  @NonNull
  public final RecyclerView containerPlans;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final LinearLayout header;

  /**
   * Typed as a LinearLayout, not a list; the RecyclerView is containerPlans.
   */
  @NonNull
  public final LinearLayout rvPlans;

  @NonNull
  public final TextView txtShortstvPlans;

  /**
   * Arguments are assigned by position. The three Guideline parameters share a type, so swapping
   * them in a caller still compiles but binds the wrong guideline.
   */
  protected FragmentResubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue, Guideline btnGuideline, RecyclerView containerPlans, Guideline guideline,
      Guideline guideline2, LinearLayout header, LinearLayout rvPlans,
      TextView txtShortstvPlans) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnGuideline = btnGuideline;
    this.containerPlans = containerPlans;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.header = header;
    this.rvPlans = rvPlans;
    this.txtShortstvPlans = txtShortstvPlans;
  }

  /**
   * Inflates with the default component. With attachToRoot false, the parent only supplies layout
   * parameters and the caller adds the view.
   */
  @NonNull
  public static FragmentResubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit binding component and inflates
   * R.layout.fragment_resubscribe through inflateInternal.
   */
  @Deprecated
  @NonNull
  public static FragmentResubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentResubscribeBinding>inflateInternal(inflater, R.layout.fragment_resubscribe, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view is not attached and its XML layout parameters are not resolved
   * against a container.
   */
  @NonNull
  public static FragmentResubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentResubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentResubscribeBinding>inflateInternal(inflater, R.layout.fragment_resubscribe, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_resubscribe, using the default component.
   */
  @NonNull
  public static FragmentResubscribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentResubscribeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the binding for this layout id as ViewDataBinding, hence the cast.
    return (FragmentResubscribeBinding)bind(component, view, R.layout.fragment_resubscribe);
  }
}
