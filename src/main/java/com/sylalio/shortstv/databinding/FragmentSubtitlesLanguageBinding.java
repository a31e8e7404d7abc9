/*
 * Declares the typed handle for the subtitle-language screen: four public final view fields, set
 * once by the constructor, hold an ImageView, a RadioGroup and two RadioButtons. Callers get an
 * instance from the static factories, which either inflate fragment_subtitles_language or attach
 * to a view already inflated from it. Each non-deprecated overload forwards to its deprecated twin
 * with DataBindingUtil.getDefaultComponent(), and the concrete subclass supplies the views.
 */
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

@SuppressWarnings("unchecked")
public abstract class FragmentSubtitlesLanguageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RadioButton rbSubtitleDutch;
    @NonNull
    public final RadioButton rbSubtitleEnglish;
    @NonNull
    public final RadioGroup rgSubtitle;

    /**
     * _localFieldCount is passed straight through to ViewDataBinding; the subclass passes 0
     * because it observes no fields.
     */
    protected FragmentSubtitlesLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView backButton
            , RadioButton rbSubtitleDutch
            , RadioButton rbSubtitleEnglish
            , RadioGroup rgSubtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.rbSubtitleDutch = rbSubtitleDutch;
        this.rbSubtitleEnglish = rbSubtitleEnglish;
        this.rgSubtitle = rgSubtitle;
    }

    @Nullable
    public static FragmentSubtitlesLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the caller must add
        // the returned root view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static FragmentSubtitlesLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subtitles_language, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static FragmentSubtitlesLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static FragmentSubtitlesLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the result stands alone until the caller
        // places it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subtitles_language, null, false, bindingComponent);
    }


    @Nullable
    public static FragmentSubtitlesLanguageBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_subtitles_language instead of inflating a
        // new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static FragmentSubtitlesLanguageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the library which binding class to build; the cast narrows its
        // ViewDataBinding result to this type.
        return (FragmentSubtitlesLanguageBinding)bind(bindingComponent, view, R.layout.fragment_subtitles_language);
    }
}
