/*
 * Abstract data-binding holder for the plan selection layout. It exposes a Button, a RecyclerView,
 * three Guidelines, two LinearLayouts and a TextView, along with a bindable OnBoardingViewModel. A
 * subclass implements setVm and the binding pass, while this class supplies the static factories.
 * The inflate overloads reach inflateInternal with R.layout.fragment_plan_selection, and bind
 * attaches to a view already inflated from that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalio.shortstv.R;
import com.sylalio.shortstv.viewModel.OnBoardingViewModel;

public abstract class FragmentPlanSelectionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCreateAccount;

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

  @NonNull
  public final LinearLayout rvPlans;

  @NonNull
  public final TextView txtShortstvPlans;

  /**
   * Read by getVm; it stays null until the subclass stores a value in setVm.
   */
  @Bindable
  protected OnBoardingViewModel mVm;

  protected FragmentPlanSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCreateAccount, Guideline btnGuideline,
      RecyclerView containerPlans, Guideline guideline, Guideline guideline2, LinearLayout header,
      LinearLayout rvPlans, TextView txtShortstvPlans) {
    // The subclass passes 0 as the local field count, because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateAccount = btnCreateAccount;
    this.btnGuideline = btnGuideline;
    this.containerPlans = containerPlans;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.header = header;
    this.rvPlans = rvPlans;
    this.txtShortstvPlans = txtShortstvPlans;
  }

  public abstract void setVm(@Nullable OnBoardingViewModel vm);

  @Nullable
  public OnBoardingViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentPlanSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlanSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; the component is forwarded to the
    // binding lookup.
    return ViewDataBinding.<FragmentPlanSelectionBinding>inflateInternal(inflater, R.layout.fragment_plan_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlanSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlanSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place the returned root view in a container.
    return ViewDataBinding.<FragmentPlanSelectionBinding>inflateInternal(inflater, R.layout.fragment_plan_selection, null, false, component);
  }

  public static FragmentPlanSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlanSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for fragment_plan_selection; the cast fails if view belongs to another
    // layout's binding.
    return (FragmentPlanSelectionBinding)bind(component, view, R.layout.fragment_plan_selection);
  }
}
