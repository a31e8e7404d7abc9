/*
 * Concrete binding for fragment_my_shortstv that finds every view in one pass and owns the refresh
 * cycle. At class load it builds two tables: the slot that holds the included descriptor_layout
 * binding, and the slot of a 54-entry array that belongs to each resource id. The public
 * constructor has mapBindings walk the inflated tree to fill that array. The private constructor
 * then casts each slot into the base-class fields, registers the included binding as a child and
 * marks everything dirty. invalidateAll, hasPendingBindings and executeBindings work on this
 * binding's single dirty flag; they and setLifecycleOwner also forward to the included descriptor
 * binding.
 */
package com.sylalio.shortstv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMyShortstvBindingImpl extends FragmentMyShortstvBinding {

    /**
     * Tells mapBindings where includes sit; its size 54 matches the array length passed in the
     * public constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root view; the descriptor_layout include inside it gets its binding stored
        // at slot 3, which the constructor reads as mboundView01.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(54);
        sIncludes.setIncludes(0, 
            new String[] {"descriptor_layout"},
            new int[] {3},
            new int[] {com.sylalio.shortstv.R.layout.descriptor_layout});
        // Maps each view id to an array slot from 4 to 53. Slots 0 to 3 are filled otherwise: the
        // root, two views without id entries, and the include. Example: header_imageview maps to
        // 6, and the constructor passes bindings[6] as headerImageview.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sylalio.shortstv.R.id.rl_video_payer, 4);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.pv_video_player, 5);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.header_imageview, 6);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.iv_video_buffer_gif, 7);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.player_control_view, 8);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.icon_play, 9);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.icon_forward_video, 10);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.view_video_seperator, 11);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.videoView2, 12);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.rl_player_events_mst, 13);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.img_back_mst, 14);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.img_favorite_mst, 15);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.img_like_mst, 16);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.img_watch_later_mst, 17);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.rl_logo_brands, 18);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.img_shortstv_logo, 19);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.img_othertv_logo, 20);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.nestedScrollview, 21);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.ll_video_player_detail, 22);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.rl_video_details, 23);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.tv_video_title, 24);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.tv_video_info, 25);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.tv_video_info_details, 26);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.tv_video_cast_more_info, 27);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.view_videodetail_seperator, 28);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.ll_video_cast, 29);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.tv_video_cast, 30);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.tv_video_cast_details, 31);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.ll_video_director, 32);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.tv_video_director, 33);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.tv_video_director_detail, 34);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.ll_video_country, 35);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.tv_video_country, 36);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.tv_video_country_detail, 37);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.ll_video_year, 38);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.tv_video_year, 39);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.tv_video_year_detail, 40);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.ll_parental_rating, 41);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.tv_video_parental_rating, 42);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.tv_parental_rating_detail, 43);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.tv_more, 44);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.view_video_details_seperator, 45);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.rl_autoplay, 46);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.tv_autoplay_text, 47);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.txt_autoplay, 48);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.switch_autoplay, 49);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.rv_channel_videolist, 50);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.shim_layout_hook, 51);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.pagination_view, 52);
        sViewsWithIds.put(com.sylalio.shortstv.R.id.imageview_pagination, 53);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Binding of the included descriptor_layout, registered as a contained binding so that its
     * refresh runs inside this one.
     */
    @NonNull
    private final com.sylalio.shortstv.databinding.DescriptorLayoutBinding mboundView01;
    /**
     * Nullable because slot 2 may be empty after mapping. Unlike mboundView01 it is not registered
     * as contained, so invalidateAll, hasPendingBindings and executeBindings here never touch it.
     */
    @Nullable
    private final com.sylalio.shortstv.databinding.LayShimmerVideoplayerBinding mboundView1;

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x1; any
     * non-zero value means a rebind is pending, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root once and fills a 54-slot array; a slot whose view is not found stays
     * null, and the private constructor reads the slots.
     */
    public FragmentMyShortstvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private FragmentMyShortstvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing is observed. The casts follow the base
        // constructor's parameter order, and each index comes from sViewsWithIds (bindings[53] is
        // imageview_pagination, passed as imageviewPagination). If the layout changes a view's
        // type, its cast throws ClassCastException when the binding is created.
        super(bindingComponent, root, 0
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[38]
            , (androidx.core.widget.NestedScrollView) bindings[21]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (android.widget.FrameLayout) bindings[51]
            , (androidx.appcompat.widget.SwitchCompat) bindings[49]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[44]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[48]
            , (android.widget.VideoView) bindings[12]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[28]
            );
        // Clears the tag left on this view after mapping; the root's tag is cleared next and then
        // replaced by setRootTag.
        this.channelProgress.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.sylalio.shortstv.databinding.DescriptorLayoutBinding) bindings[3];
        // Makes this binding the container of the included one, so the library treats it as a
        // child binding.
        setContainedBinding(this.mboundView01);
        // Checks slot 2 for null before binding it, so a layout without that view yields a null
        // field instead of an exception.
        this.mboundView1 = (bindings[2] != null) ? com.sylalio.shortstv.databinding.LayShimmerVideoplayerBinding.bind((android.view.View) bindings[2]) : null;
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        // Marks this binding and the included one dirty so the first pass after creation runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is guarded by the same lock that hasPendingBindings and executeBindings use,
        // since rebind requests can come from other threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The included binding is invalidated too, before the rebind is requested, so the next
        // executeBindings pass refreshes both.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included binding observes with the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding sets no view values itself; its only work is running the included binding's
        // pending bindings.
        executeBindingsOn(mboundView01);
    }
}
