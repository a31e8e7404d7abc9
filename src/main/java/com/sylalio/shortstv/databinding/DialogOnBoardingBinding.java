/*
 * Declares the binding type for the onboarding dialog layout. It exposes two buttons and two text
 * views as final fields and holds two bindable variables, an OnBoardingViewModel and a
 * DialogConfig. A subclass implements their abstract setters to refresh the views. The static
 * inflate and bind methods create or attach a binding for R.layout.dialog_on_boarding and cast the
 * result, and the overloads without a component use DataBindingUtil's default one.
 */
package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylalio.shortstv.R;
import com.sylalio.shortstv.registerModule.onboarding.dialog.DialogConfig;
import com.sylalio.shortstv.viewModel.OnBoardingViewModel;

public abstract class DialogOnBoardingBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCallback;

  @NonNull
  public final Button buttonTryAgain;

  @NonNull
  public final TextView textviewDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set through setVm. The subclass reads its stateRegister for display and its
   * onSubscriptionDialog function on each click.
   */
  @Bindable
  protected OnBoardingViewModel mVm;

  /**
   * Supplies the title, the callback button's pair and the positive action. In the subclass a null
   * config makes the title fall back to a string resource.
   */
  @Bindable
  protected DialogConfig mConfig;

  /**
   * The views arrive already looked up from the layout, and the local field count is the number of
   * observable slots the base class tracks.
   */
  protected DialogOnBoardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonCallback, Button buttonTryAgain, TextView textviewDescription,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCallback = buttonCallback;
    this.buttonTryAgain = buttonTryAgain;
    this.textviewDescription = textviewDescription;
    this.tvTitle = tvTitle;
  }

  public abstract void setVm(@Nullable OnBoardingViewModel vm);

  @Nullable
  public OnBoardingViewModel getVm() {
    return mVm;
  }

  public abstract void setConfig(@Nullable DialogConfig config);

  @Nullable
  public DialogConfig getConfig() {
    return mConfig;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static DialogOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogOnBoardingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_on_boarding, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the root view gets no layout parameters from a parent.
    return (DialogOnBoardingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_on_boarding, null, false, component);
  }

  @NonNull
  public static DialogOnBoardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOnBoardingBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from dialog_on_boarding, and the cast depends on that
    // layout.
    return (DialogOnBoardingBinding)bind(component, view, R.layout.dialog_on_boarding);
  }
}
