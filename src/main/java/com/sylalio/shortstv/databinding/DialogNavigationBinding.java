/*
 * Declares the binding type for the navigation dialog layout. It holds that layout's four views as
 * final fields and two bindable variables: a view model and a click callback. Subclasses implement
 * their abstract setters so that a new value leads to a rebind. The static inflate and bind
 * methods create or attach a binding for R.layout.dialog_navigation and cast the base-class result
 * to this type. The overloads without a component pass DataBindingUtil's default component.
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
import com.sylalio.shortstv.common.dialog.view.NavigationDialog;
import com.sylalio.shortstv.common.dialog.viewModel.NavigationDialogViewModel;

/**
 * Callers use this abstract type, and the instance behind it is the subclass that applies values
 * to the views.
 */
public abstract class DialogNavigationBinding extends ViewDataBinding {
  @NonNull
  public final TextView body;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView title;

  /**
   * Written only through setViewModel, which in the subclass marks the texts dirty and requests a
   * rebind, so assigning the field directly would not refresh the views.
   */
  @Bindable
  protected NavigationDialogViewModel mViewModel;

  /**
   * The subclass reads this field on each click rather than when binding, so a later change takes
   * effect on the next click.
   */
  @Bindable
  protected NavigationDialog.NavigationDialogCallback mListener;

  /**
   * The views arrive already looked up from the layout. The local field count tells the base class
   * how many observable slots it may track.
   */
  protected DialogNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView body, Button negativeButton, Button positiveButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable NavigationDialogViewModel viewModel);

  @Nullable
  public NavigationDialogViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable NavigationDialog.NavigationDialogCallback listener);

  @Nullable
  public NavigationDialog.NavigationDialogCallback getListener() {
    return mListener;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static DialogNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogNavigationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_navigation, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the root view gets no layout parameters from a parent.
    return (DialogNavigationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_navigation, null, false, component);
  }

  @NonNull
  public static DialogNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNavigationBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from dialog_navigation, and the cast depends on that
    // layout.
    return (DialogNavigationBinding)bind(component, view, R.layout.dialog_navigation);
  }
}
