/*
 * Holds final, typed references to the sixteen views of the fragment_verify_pin layout: ten digit
 * keys, an EditText, a ProgressBar, a done key and three other controls. Callers get an instance
 * through the static inflate or bind methods. Each of these passes the layout id to
 * ViewDataBinding, which builds the concrete FragmentVerifyPinBindingImpl.
 */
package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylalio.shortstv.R;

/**
 * Each field is assigned once in the constructor and is final, so a reference stays fixed for the
 * life of the binding.
 */
public abstract class FragmentVerifyPinBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backPinChange;

  @NonNull
  public final ImageView done;

  @NonNull
  public final ImageView eight;

  @NonNull
  public final ImageView five;

  @NonNull
  public final ImageView four;

  @NonNull
  public final ImageView nine;

  @NonNull
  public final ImageView one;

  /**
   * otpField is the only editable view. The digit keys zero to nine and done are ImageViews.
   */
  @NonNull
  public final EditText otpField;

  @NonNull
  public final ProgressBar progress;

  /**
   * remove is typed as a TextView, while remove1 below is an ImageView. They are separate views
   * with separate ids.
   */
  @NonNull
  public final TextView remove;

  @NonNull
  public final ImageView remove1;

  @NonNull
  public final ImageView seven;

  @NonNull
  public final ImageView six;

  @NonNull
  public final ImageView three;

  @NonNull
  public final ImageView two;

  @NonNull
  public final ImageView zero;

  /**
   * _localFieldCount sizes the base class's table of observed fields, and
   * FragmentVerifyPinBindingImpl passes 0. Parameters are in field-name order, not layout order.
   */
  protected FragmentVerifyPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backPinChange, ImageView done, ImageView eight, ImageView five, ImageView four,
      ImageView nine, ImageView one, EditText otpField, ProgressBar progress, TextView remove,
      ImageView remove1, ImageView seven, ImageView six, ImageView three, ImageView two,
      ImageView zero) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backPinChange = backPinChange;
    this.done = done;
    this.eight = eight;
    this.five = five;
    this.four = four;
    this.nine = nine;
    this.one = one;
    this.otpField = otpField;
    this.progress = progress;
    this.remove = remove;
    this.remove1 = remove1;
    this.seven = seven;
    this.six = six;
    this.three = three;
    this.two = two;
    this.zero = zero;
  }

  @NonNull
  public static FragmentVerifyPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the component registered with DataBindingUtil as the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has the usual LayoutInflater meaning. When it is true, the inflated root is
    // added to root.
    return ViewDataBinding.<FragmentVerifyPinBinding>inflateInternal(inflater, R.layout.fragment_verify_pin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVerifyPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentVerifyPinBinding>inflateInternal(inflater, R.layout.fragment_verify_pin, null, false, component);
  }

  public static FragmentVerifyPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerifyPinBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from fragment_verify_pin. The cast relies on that
    // layout id producing this binding type.
    return (FragmentVerifyPinBinding)bind(component, view, R.layout.fragment_verify_pin);
  }
}
