/*
 * Holds typed references to the views of one search result row in item_search_video_list: a
 * thumbnail, an overflow icon, two inner RelativeLayouts and three text labels for duration, tag
 * and title. Inflation follows the usual path, with the inflater never attaching and the root
 * added to the parent only on request. bind then resolves all seven children in a fixed order.
 * Construction is all or nothing: either every field is non-null or bind throws before any holder
 * exists, so callers never see a partly filled instance.
 */
package com.sylalio.shortstv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalio.shortstv.R;

public final class ItemSearchVideoListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgChannelVideo;

  @NonNull
  public final ImageView ivChannelvideoThreedots;

  /**
   * Like every other field, this is found by searching below the root, so it must be a descendant
   * and can never be the root view itself.
   */
  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rlVideoListItem;

  @NonNull
  public final TextView tvChannelvideoDuration;

  @NonNull
  public final TextView tvChannelvideoTag;

  @NonNull
  public final TextView tvChannelvideoTitle;

  private ItemSearchVideoListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgChannelVideo, @NonNull ImageView ivChannelvideoThreedots,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rlVideoListItem,
      @NonNull TextView tvChannelvideoDuration, @NonNull TextView tvChannelvideoTag,
      @NonNull TextView tvChannelvideoTitle) {
    this.rootView = rootView;
    this.imgChannelVideo = imgChannelVideo;
    this.ivChannelvideoThreedots = ivChannelvideoThreedots;
    this.rl1 = rl1;
    this.rlVideoListItem = rlVideoListItem;
    this.tvChannelvideoDuration = tvChannelvideoDuration;
    this.tvChannelvideoTag = tvChannelvideoTag;
    this.tvChannelvideoTitle = tvChannelvideoTitle;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent adds the row immediately; RecyclerView adapters must pass false,
    // because the list attaches rows itself.
    View root = inflater.inflate(R.layout.item_search_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchVideoListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first null. If both the tag and title views were
    // missing, the error names only tv_channelvideo_tag, because it is checked earlier.
    missingId: {
      id = R.id.img_channel_video;
      ImageView imgChannelVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgChannelVideo == null) {
        break missingId;
      }

      id = R.id.iv_channelvideo_threedots;
      ImageView ivChannelvideoThreedots = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelvideoThreedots == null) {
        break missingId;
      }

      // rl1 is looked up by ID like the other views; it is not assumed to be the root, which is
      // cast separately below.
      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_video_list_item;
      RelativeLayout rlVideoListItem = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoListItem == null) {
        break missingId;
      }

      id = R.id.tv_channelvideo_duration;
      TextView tvChannelvideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelvideoDuration == null) {
        break missingId;
      }

      id = R.id.tv_channelvideo_tag;
      TextView tvChannelvideoTag = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelvideoTag == null) {
        break missingId;
      }

      id = R.id.tv_channelvideo_title;
      TextView tvChannelvideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelvideoTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly, because the two
      // ImageViews, the two RelativeLayouts and the three TextViews share types and a swap would
      // still compile.
      return new ItemSearchVideoListBinding((RelativeLayout) rootView, imgChannelVideo,
          ivChannelvideoThreedots, rl1, rlVideoListItem, tvChannelvideoDuration, tvChannelvideoTag,
          tvChannelvideoTitle);
    }
    // At this point id is the ID of the view whose lookup failed, and it is turned into a readable
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
