/*
 * Binds the item_home_playlist layout, whose LinearLayout root holds a title TextView, a "more"
 * TextView and a RecyclerView. inflate produces the tree and passes its root to bind. bind finds
 * the three children in that order and throws NullPointerException naming the first one missing.
 * Only this binding holds a RecyclerView, so its adapter and layout manager are left to the
 * caller.
 */
package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalio.shortstv.R;

/**
 * Immutable once built; getRoot hands back the LinearLayout root.
 */
public final class ItemHomePlaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView playlistTitle;

  @NonNull
  public final TextView textviewMore;

  /**
   * Exposed so the caller can set up the list; this binding attaches no adapter.
   */
  @NonNull
  public final RecyclerView videoRecyclerview;

  private ItemHomePlaylistBinding(@NonNull LinearLayout rootView, @NonNull TextView playlistTitle,
      @NonNull TextView textviewMore, @NonNull RecyclerView videoRecyclerview) {
    this.rootView = rootView;
    this.playlistTitle = playlistTitle;
    this.textviewMore = textviewMore;
    this.videoRecyclerview = videoRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the playlist root come back, so bind sees the
    // LinearLayout.
    View root = inflater.inflate(R.layout.item_home_playlist, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePlaylistBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Lookups run title, more, recycler; for example, with only the RecyclerView missing, id ends
    // as video_recyclerview and that name is reported.
    missingId: {
      id = R.id.playlist_title;
      TextView playlistTitle = ViewBindings.findChildViewById(rootView, id);
      if (playlistTitle == null) {
        break missingId;
      }

      id = R.id.textview_more;
      TextView textviewMore = ViewBindings.findChildViewById(rootView, id);
      if (textviewMore == null) {
        break missingId;
      }

      id = R.id.video_recyclerview;
      // findChildViewById returns the view at this id as a RecyclerView, so a different view type
      // under this id fails when it is assigned.
      RecyclerView videoRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (videoRecyclerview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemHomePlaylistBinding((LinearLayout) rootView, playlistTitle, textviewMore,
          videoRecyclerview);
    }
    // Only the first missing view is named, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
