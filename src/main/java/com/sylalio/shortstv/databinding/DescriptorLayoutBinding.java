package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylalio.shortstv.R;

/**
 * Generated-style data binding for layout descriptor_layout.
 * Parental-rating descriptor: rating icon, a divider line and the descriptor text. Included by the
 * player screens.
 */
public abstract class DescriptorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutDescriptor;

  @NonNull
  public final View lineDescriptor;

  @NonNull
  public final ImageView parentalRating;

  @NonNull
  public final TextView txtDescriptor;

  /**
   * Parameters are positional, in the alphabetical order of the fields; the Impl passes its
   * bindings[] slots in the same order. _localFieldCount is 0: nothing observable is tracked.
   */
  protected DescriptorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutDescriptor, View lineDescriptor, ImageView parentalRating,
      TextView txtDescriptor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDescriptor = layoutDescriptor;
    this.lineDescriptor = lineDescriptor;
    this.parentalRating = parentalRating;
    this.txtDescriptor = txtDescriptor;
  }

  @NonNull
  public static DescriptorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DescriptorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DescriptorLayoutBinding>inflateInternal(inflater, R.layout.descriptor_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DescriptorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DescriptorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DescriptorLayoutBinding>inflateInternal(inflater, R.layout.descriptor_layout, null, false, component);
  }

  /**
   * view must be the root of an inflated descriptor_layout layout.
   */
  public static DescriptorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DescriptorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DescriptorLayoutBinding)bind(component, view, R.layout.descriptor_layout);
  }
}
