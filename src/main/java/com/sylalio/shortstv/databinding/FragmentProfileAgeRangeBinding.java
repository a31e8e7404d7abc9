package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylalio.shortstv.R;

/**
 * Generated-style data binding for layout fragment_profile_age_range.
 * Age-range picker with five radio buttons.
 */
public abstract class FragmentProfileAgeRangeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backProfileAgeRange;

  @NonNull
  public final RadioButton radiobtnAdult;

  @NonNull
  public final RadioButton radiobtnKid;

  @NonNull
  public final RadioButton radiobtnOlderkid;

  @NonNull
  public final RadioButton radiobtnTeen;

  @NonNull
  public final RadioButton radiobtnYoungadult;

  @NonNull
  public final RadioGroup rgAgeRange;

  /**
   * Parameters are positional, in the alphabetical order of the fields; the Impl passes its
   * bindings[] slots in the same order. _localFieldCount is 0: nothing observable is tracked.
   */
  protected FragmentProfileAgeRangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backProfileAgeRange, RadioButton radiobtnAdult,
      RadioButton radiobtnKid, RadioButton radiobtnOlderkid, RadioButton radiobtnTeen,
      RadioButton radiobtnYoungadult, RadioGroup rgAgeRange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backProfileAgeRange = backProfileAgeRange;
    this.radiobtnAdult = radiobtnAdult;
    this.radiobtnKid = radiobtnKid;
    this.radiobtnOlderkid = radiobtnOlderkid;
    this.radiobtnTeen = radiobtnTeen;
    this.radiobtnYoungadult = radiobtnYoungadult;
    this.rgAgeRange = rgAgeRange;
  }

  @NonNull
  public static FragmentProfileAgeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileAgeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileAgeRangeBinding>inflateInternal(inflater, R.layout.fragment_profile_age_range, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileAgeRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileAgeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileAgeRangeBinding>inflateInternal(inflater, R.layout.fragment_profile_age_range, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_profile_age_range layout.
   */
  public static FragmentProfileAgeRangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentProfileAgeRangeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileAgeRangeBinding)bind(component, view, R.layout.fragment_profile_age_range);
  }
}
