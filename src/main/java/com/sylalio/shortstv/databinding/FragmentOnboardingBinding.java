/*
 * Abstract data-binding holder for the onboarding layout. It exposes seven non-null view
 * references and a bindable OnBoardingViewModel, and a subclass supplies setVm and the binding
 * pass itself. Every inflate overload ends in inflateInternal with R.layout.fragment_onboarding.
 * The bind overloads attach to a view that is already inflated. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(), and getVm returns null until a view model
 * has been set.
 */
package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalio.shortstv.R;
import com.sylalio.shortstv.viewModel.OnBoardingViewModel;

public abstract class FragmentOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView rvSubscriptions;

  @NonNull
  public final AppCompatImageView shortsLogo;

  @NonNull
  public final TextView title;

  @Bindable
  protected OnBoardingViewModel mVm;

  protected FragmentOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, Guideline guideline, ImageView imageBackground, LinearLayout linearLayout,
      RecyclerView rvSubscriptions, AppCompatImageView shortsLogo, TextView title) {
    // The local field count tells the superclass how many observed-field slots to reserve; the
    // subclass passes one per LiveData it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.guideline = guideline;
    this.imageBackground = imageBackground;
    this.linearLayout = linearLayout;
    this.rvSubscriptions = rvSubscriptions;
    this.shortsLogo = shortsLogo;
    this.title = title;
  }

  /**
   * The subclass stores the value in mVm and is responsible for scheduling any rebind.
   */
  public abstract void setVm(@Nullable OnBoardingViewModel vm);

  @Nullable
  public OnBoardingViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; the default binding component
    // is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOnboardingBinding>inflateInternal(inflater, R.layout.fragment_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<FragmentOnboardingBinding>inflateInternal(inflater, R.layout.fragment_onboarding, null, false, component);
  }

  public static FragmentOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for fragment_onboarding on an already inflated view; the cast fails if
    // view was inflated from another layout.
    return (FragmentOnboardingBinding)bind(component, view, R.layout.fragment_onboarding);
  }
}
