package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylalio.shortstv.R;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout appLanguageLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout copyrightLayout;

  @NonNull
  public final RelativeLayout privacyLayout;

  @NonNull
  public final RelativeLayout subtitleLanguageLayout;

  @NonNull
  public final RelativeLayout termsOfUseLayout;

  @NonNull
  public final TextView textAppLanguage;

  @NonNull
  public final TextView textCopyright;

  @NonNull
  public final TextView textPrivacy;

  @NonNull
  public final TextView textSubtitlesLanguage;

  @NonNull
  public final TextView textTermsOfUse;

  @NonNull
  public final TextView tvSubtitleLangugae;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Seven TextView and five RelativeLayout parameters are assigned by position. A caller that
   * swaps two of the same type still compiles but binds the wrong view, for example privacyLayout
   * and termsOfUseLayout.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout appLanguageLayout, ImageView backButton, RelativeLayout copyrightLayout,
      RelativeLayout privacyLayout, RelativeLayout subtitleLanguageLayout,
      RelativeLayout termsOfUseLayout, TextView textAppLanguage, TextView textCopyright,
      TextView textPrivacy, TextView textSubtitlesLanguage, TextView textTermsOfUse,
      TextView tvSubtitleLangugae, TextView tvVersionName) {
    // _localFieldCount sizes the base class's table of observed fields and is passed through
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.appLanguageLayout = appLanguageLayout;
    this.backButton = backButton;
    this.copyrightLayout = copyrightLayout;
    this.privacyLayout = privacyLayout;
    this.subtitleLanguageLayout = subtitleLanguageLayout;
    this.termsOfUseLayout = termsOfUseLayout;
    this.textAppLanguage = textAppLanguage;
    this.textCopyright = textCopyright;
    this.textPrivacy = textPrivacy;
    this.textSubtitlesLanguage = textSubtitlesLanguage;
    this.textTermsOfUse = textTermsOfUse;
    this.tvSubtitleLangugae = tvSubtitleLangugae;
    this.tvVersionName = tvVersionName;
  }

  /**
   * Inflates with the default component. With attachToRoot false, the parent only supplies layout
   * parameters and the caller adds the view.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit binding component and inflates
   * R.layout.fragment_settings through inflateInternal.
   */
  @Deprecated
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view is not attached and its XML layout parameters are not resolved
   * against a container.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null and false, so the view is created detached regardless of the component supplied.
   */
  @Deprecated
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_settings, using the default component.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the binding for this layout id as ViewDataBinding, hence the cast.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
