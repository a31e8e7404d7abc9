/*
 * Builds the concrete binding for fragment_video_player. mapBindings walks the hierarchy once into
 * 54 slots, and the private constructor casts those slots into the base fields. It also binds two
 * nested layouts: descriptor is tracked as a contained child, while the shimmer layout is wrapped
 * but not tracked. Dirty-flag work is shared with descriptor: invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all forward to it, and a change reported by descriptor
 * marks this binding dirty.
 */
package com.sylalio.shortstv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylalio.shortstv.BR;
import com.sylalio.shortstv.R;

public class FragmentVideoPlayerBindingImpl extends FragmentVideoPlayerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the same 54 slots that mapBindings fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(54);
        // Under the root, slot 0, the descriptor_layout include occupies slot 3. mapBindings puts
        // a DescriptorLayoutBinding there instead of a View.
        sIncludes.setIncludes(0, 
            new String[] {"descriptor_layout"},
            new int[] {3},
            new int[] {R.layout.descriptor_layout});
        // View ids fill slots 4 to 53. Slots 1 and 2 have no id entry, so mapBindings fills them
        // from the views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_video_payer, 4);
        sViewsWithIds.put(R.id.pv_video_player, 5);
        sViewsWithIds.put(R.id.header_imageview, 6);
        sViewsWithIds.put(R.id.iv_video_buffer_gif, 7);
        sViewsWithIds.put(R.id.player_control_view, 8);
        sViewsWithIds.put(R.id.icon_play, 9);
        sViewsWithIds.put(R.id.icon_forward_video, 10);
        sViewsWithIds.put(R.id.view_video_seperator, 11);
        sViewsWithIds.put(R.id.videoView2, 12);
        sViewsWithIds.put(R.id.rl_player_events_tmp, 13);
        sViewsWithIds.put(R.id.img_back_tmp, 14);
        sViewsWithIds.put(R.id.img_favorite_tmp, 15);
        sViewsWithIds.put(R.id.img_like_tmp, 16);
        sViewsWithIds.put(R.id.img_watch_later_tmp, 17);
        sViewsWithIds.put(R.id.rl_logo_brands, 18);
        sViewsWithIds.put(R.id.img_shortstv_logo, 19);
        sViewsWithIds.put(R.id.img_othertv_logo, 20);
        sViewsWithIds.put(R.id.nestedScrollview, 21);
        sViewsWithIds.put(R.id.ll_video_player_detail, 22);
        sViewsWithIds.put(R.id.rl_video_details, 23);
        sViewsWithIds.put(R.id.tv_video_title, 24);
        sViewsWithIds.put(R.id.tv_video_info, 25);
        sViewsWithIds.put(R.id.tv_video_info_details, 26);
        sViewsWithIds.put(R.id.tv_video_cast_more_info, 27);
        sViewsWithIds.put(R.id.view_videodetail_seperator, 28);
        sViewsWithIds.put(R.id.ll_video_cast, 29);
        sViewsWithIds.put(R.id.tv_video_cast, 30);
        sViewsWithIds.put(R.id.tv_video_cast_details, 31);
        sViewsWithIds.put(R.id.ll_video_director, 32);
        sViewsWithIds.put(R.id.tv_video_director, 33);
        sViewsWithIds.put(R.id.tv_video_director_detail, 34);
        sViewsWithIds.put(R.id.ll_video_country, 35);
        sViewsWithIds.put(R.id.tv_video_country, 36);
        sViewsWithIds.put(R.id.tv_video_country_detail, 37);
        sViewsWithIds.put(R.id.ll_video_year, 38);
        sViewsWithIds.put(R.id.tv_video_year, 39);
        sViewsWithIds.put(R.id.tv_video_year_detail, 40);
        sViewsWithIds.put(R.id.ll_parental_rating, 41);
        sViewsWithIds.put(R.id.tv_video_parental_rating, 42);
        sViewsWithIds.put(R.id.tv_parental_rating_detail, 43);
        sViewsWithIds.put(R.id.tv_more, 44);
        sViewsWithIds.put(R.id.view_video_details_seperator, 45);
        sViewsWithIds.put(R.id.rl_autoplay, 46);
        sViewsWithIds.put(R.id.tv_autoplay_text, 47);
        sViewsWithIds.put(R.id.txt_autoplay, 48);
        sViewsWithIds.put(R.id.switch_autoplay, 49);
        sViewsWithIds.put(R.id.rv_channel_videolist, 50);
        sViewsWithIds.put(R.id.shim_layout_hook, 51);
        sViewsWithIds.put(R.id.pagination_view, 52);
        sViewsWithIds.put(R.id.imageview_pagination, 53);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final com.sylalio.shortstv.databinding.LayShimmerVideoplayerBinding mboundView1;

    public FragmentVideoPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 54 covers the root, the two tagged slots, the include slot and the 50 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private FragmentVideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for descriptor, matching case 0 in
        // onFieldChange. Arguments are in field-name order; for example, the sixth argument,
        // imageviewPagination, comes from slot 53.
        super(bindingComponent, root, 1
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (com.sylalio.shortstv.databinding.DescriptorLayoutBinding) bindings[3]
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
        // Clears the binding tag that mapBindings used to find this view in slot 1.
        this.channelProgress.setTag(null);
        // Links descriptor to this binding so that its rebind requests go through this one.
        setContainedBinding(this.descriptor);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The slot 2 view is wrapped in its own binding but not registered as contained, so
        // nothing here rebinds it.
        this.mboundView1 = bindings[2] != null ? com.sylalio.shortstv.databinding.LayShimmerVideoplayerBinding.bind((android.view.View) bindings[2]) : null;
        setRootTag(root);
        // Starts dirty, with flag 0x2, so the first pass runs both this binding and descriptor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag that the mapping below labels null. Setting it means there is
                // work pending.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so that the next pass rebinds the whole tree.
        descriptor.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in descriptor counts too: with flags at 0 and the child dirty, this still
        // returns true.
        if (descriptor.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and stores nothing, because no field here holds a variable.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to descriptor, because the child does not get it from the parent
        // otherwise.
        descriptor.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the only observed field, reserved for descriptor; every other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeDescriptor((com.sylalio.shortstv.databinding.DescriptorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDescriptor(com.sylalio.shortstv.databinding.DescriptorLayoutBinding Descriptor, int fieldId) {
        // Only a whole-object change, BR._all, sets flag 0x1 and returns true so a rebind is
        // requested. Other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets this binding's flags and then runs descriptor's pending bindings, so a
            // descriptor that reported 0x1 is brought up to date in the same pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(descriptor);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): descriptor
        flag 1 (0x2L): null
    flag mapping end*/
}
