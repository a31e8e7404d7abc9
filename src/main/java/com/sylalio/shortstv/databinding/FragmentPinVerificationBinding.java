/*
 * Holds typed references to the views of the pin-verification layout: ten digit-named ImageViews,
 * an EditText named otpField, a ProgressBar, several TextViews and images with ids done and
 * remove1. inflate builds the layout and passes its root to bind. bind looks up each required
 * child by id and constructs the holder only when all twenty are found. Every field is final and
 * set once, and getRoot returns the RelativeLayout root.
 */
package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalio.shortstv.R;

public final class FragmentPinVerificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
  public final TextView numberShowText;

  @NonNull
  public final ImageView one;

  @NonNull
  public final EditText otpField;

  @NonNull
  public final ProgressBar progressPaginate;

  @NonNull
  public final TextView remove;

  @NonNull
  public final ImageView remove1;

  @NonNull
  public final ImageView seven;

  @NonNull
  public final ImageView six;

  @NonNull
  public final TextView text3;

  @NonNull
  public final ImageView three;

  @NonNull
  public final TextView tryagain;

  @NonNull
  public final TextView tryagaincode;

  @NonNull
  public final ImageView two;

  @NonNull
  public final TextView wrongverification;

  @NonNull
  public final ImageView zero;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private FragmentPinVerificationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView done,
      @NonNull ImageView eight, @NonNull ImageView five, @NonNull ImageView four,
      @NonNull ImageView nine, @NonNull TextView numberShowText, @NonNull ImageView one,
      @NonNull EditText otpField, @NonNull ProgressBar progressPaginate, @NonNull TextView remove,
      @NonNull ImageView remove1, @NonNull ImageView seven, @NonNull ImageView six,
      @NonNull TextView text3, @NonNull ImageView three, @NonNull TextView tryagain,
      @NonNull TextView tryagaincode, @NonNull ImageView two, @NonNull TextView wrongverification,
      @NonNull ImageView zero) {
    this.rootView = rootView;
    this.done = done;
    this.eight = eight;
    this.five = five;
    this.four = four;
    this.nine = nine;
    this.numberShowText = numberShowText;
    this.one = one;
    this.otpField = otpField;
    this.progressPaginate = progressPaginate;
    this.remove = remove;
    this.remove1 = remove1;
    this.seven = seven;
    this.six = six;
    this.text3 = text3;
    this.three = three;
    this.tryagain = tryagain;
    this.tryagaincode = tryagaincode;
    this.two = two;
    this.wrongverification = wrongverification;
    this.zero = zero;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays unattached and must be added to a container by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the root is added by hand below, so bind receives the layout
    // root rather than parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_pin_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinVerificationBinding bind(@NonNull View rootView) {
    // id is declared outside the block, so the exception after it can name the lookup that failed.
    int id;
    // Each lookup breaks out of this labelled block at the first missing view; reaching the return
    // means all twenty were found.
    missingId: {
      id = R.id.done;
      ImageView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.eight;
      ImageView eight = ViewBindings.findChildViewById(rootView, id);
      if (eight == null) {
        break missingId;
      }

      id = R.id.five;
      ImageView five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }

      id = R.id.four;
      ImageView four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.nine;
      ImageView nine = ViewBindings.findChildViewById(rootView, id);
      if (nine == null) {
        break missingId;
      }

      id = R.id.number_show_text;
      TextView numberShowText = ViewBindings.findChildViewById(rootView, id);
      if (numberShowText == null) {
        break missingId;
      }

      id = R.id.one;
      ImageView one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.otp_field;
      EditText otpField = ViewBindings.findChildViewById(rootView, id);
      if (otpField == null) {
        break missingId;
      }

      id = R.id.progress_paginate;
      ProgressBar progressPaginate = ViewBindings.findChildViewById(rootView, id);
      if (progressPaginate == null) {
        break missingId;
      }

      id = R.id.remove;
      TextView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.remove1;
      ImageView remove1 = ViewBindings.findChildViewById(rootView, id);
      if (remove1 == null) {
        break missingId;
      }

      id = R.id.seven;
      ImageView seven = ViewBindings.findChildViewById(rootView, id);
      if (seven == null) {
        break missingId;
      }

      id = R.id.six;
      ImageView six = ViewBindings.findChildViewById(rootView, id);
      if (six == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.three;
      ImageView three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.tryagain;
      TextView tryagain = ViewBindings.findChildViewById(rootView, id);
      if (tryagain == null) {
        break missingId;
      }

      id = R.id.tryagaincode;
      TextView tryagaincode = ViewBindings.findChildViewById(rootView, id);
      if (tryagaincode == null) {
        break missingId;
      }

      id = R.id.two;
      ImageView two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.wrongverification;
      TextView wrongverification = ViewBindings.findChildViewById(rootView, id);
      if (wrongverification == null) {
        break missingId;
      }

      id = R.id.zero;
      ImageView zero = ViewBindings.findChildViewById(rootView, id);
      if (zero == null) {
        break missingId;
      }

      // The cast assumes the root of fragment_pin_verification is a RelativeLayout; any other root
      // type throws ClassCastException.
      return new FragmentPinVerificationBinding((RelativeLayout) rootView, done, eight, five, four,
          nine, numberShowText, one, otpField, progressPaginate, remove, remove1, seven, six, text3,
          three, tryagain, tryagaincode, two, wrongverification, zero);
    }
    // For example, if every lookup up to remove succeeds but remove1 is absent, id still holds
    // R.id.remove1 and the message names that view; the views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
