/*
 * Lists the associated user profiles as tiles, each with a picture and a title-cased username,
 * optionally followed by one extra add-profile tile. The view type is the layout resource id
 * itself, so onCreateViewHolder inflates whichever layout getItemViewType picked. getItemCount
 * decides whether that extra position exists at all.
 */
package com.sylalio.shortstv.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.sylalio.shortstv.R
import com.sylalio.shortstv.pojo.registerationModule.LoginSuccessFile.AssociatedUser
import com.sylalio.shortstv.utils.CommonUtils

class ProfileSwitchAdapter(
    context: Context,
    val associatedUsersData: List<AssociatedUser>?,
    showAdd: Boolean
) : RecyclerView.Adapter<ProfileSwitchAdapter.ViewHolder>() {

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvProfileName = v.findViewById<TextView>(R.id.tv_item_profile_switch_name)
        var imgProfile = v.findViewById<ImageView>(R.id.img_item_profile_switch)
    }

    var mContext: Context? = context
    /**
     * The list is required: a null associatedUsersData makes the constructor throw a
     * NullPointerException.
     */
    var associatedUsers: List<AssociatedUser> = associatedUsersData!!
    var mShowAddProfile: Boolean = showAdd

    /**
     * The row after the users (position == associatedUsers.size) is the "add profile" tile.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == associatedUsers.size) R.layout.item_add_profile else R.layout.item_profile_switch
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Example: two users with showAdd true give three rows. Position 2 equals the list size,
        // so it inflates item_add_profile.
        val view: View = if (viewType == R.layout.item_profile_switch) {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_profile_switch, parent, false) //Inflating the layout
        } else {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_add_profile, parent, false) //Inflating the layout
        }
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The add-profile tile has no user data, so any position at or past the list size is left
        // as it was inflated.
        if(position < associatedUsers.size) {
            // The image address is built from the shared image base URL, then a fixed path
            // segment, then the user's profileImage value.
            val uriImage = CommonUtils.baseURLForImage() + "width/300/q80/"
            var imagePath = uriImage + associatedUsers[position].profileImage

            // mContext must be non-null here. The load uses the shared profile request options and
            // high priority.
            Glide.with(mContext!!)
                .setDefaultRequestOptions(CommonUtils.getUserProfileRequestOptions())
                .load(
                    imagePath
                )
                .priority(Priority.HIGH)
                .into(holder.imgProfile)
            holder.tvProfileName.text = CommonUtils.toTitleCase(associatedUsers[position].username.toString())
        }
    }

    override fun getItemCount(): Int {
        // When showAdd is false the count equals the number of users, so the position matching the
        // list size never appears, and neither does the add tile.
        return when (mShowAddProfile) {
            true -> {
                associatedUsers.size + 1
            }
            else -> {
                associatedUsers.size
            }
        }
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

}
