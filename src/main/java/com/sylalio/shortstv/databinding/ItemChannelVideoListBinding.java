/*
 * Binds the item_channel_video_list layout, whose RelativeLayout root contains two ImageViews, two
 * nested RelativeLayouts and three TextViews. inflate produces the tree and passes its root to
 * bind. bind checks the seven child ids one by one and builds the binding only when all are found.
 * Otherwise it throws NullPointerException with the resource name of the first absent view.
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

/**
 * Final and immutable once built; every public field refers to a view inside rootView.
 */
public final class ItemChannelVideoListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgChannelVideo;

  @NonNull
  public final ImageView ivChannelvideoThreedots;

  /**
   * rl1 keeps the layout's short id as its name.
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

  private ItemChannelVideoListBinding(@NonNull RelativeLayout rootView,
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the item root comes back for bind even when a parent is
    // given.
    View root = inflater.inflate(R.layout.item_channel_video_list, parent, false);
    if (attachToParent) {
      // addView runs only on request, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelVideoListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Lookups go image, three-dots icon, rl1, rlVideoListItem, duration, tag, title; for example,
    // with both duration and title missing, the loop stops at duration and reports only it.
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

      // rl1 and rlVideoListItem are looked up as RelativeLayouts, so views of another type under
      // these ids do not fit these variables.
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

      // The duration, tag and title text views are all required; each null check leaves id
      // pointing at the view just searched for.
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

      // The cast of rootView requires a RelativeLayout root; the seven children were already
      // checked as non-null.
      return new ItemChannelVideoListBinding((RelativeLayout) rootView, imgChannelVideo,
          ivChannelvideoThreedots, rl1, rlVideoListItem, tvChannelvideoDuration, tvChannelvideoTag,
          tvChannelvideoTitle);
    }
    // The id left over from the failed lookup becomes a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
