/*
 * Shows associated user profiles as swipe-to-reveal rows. Each row shows the username in title
 * case and has a delete button and a clickable body, both of which pass the row's bound position
 * to the UserProfileItemClickListener. ViewBinderHelper remembers each row's open or closed swipe
 * state by user id and lets only one row be open at a time. removeItem swaps in a shortened copy
 * of the list and announces the removal; getData returns the current list.
 */
package com.sylalio.shortstv.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.sylalio.shortstv.R
import com.sylalio.shortstv.pojo.registerationModule.LoginSuccessFile.AssociatedUser
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.UserProfileItemClickListener

class AdditionalProfilesAdapter(
    context: Context,
   val  additionalUsersData: List<AssociatedUser>?,
    onUserProfileItemClickListener: UserProfileItemClickListener
    ) : RecyclerView.Adapter<AdditionalProfilesAdapter.ViewHolder>() {

    var mContext: Context?
    var additionalUsers: List<AssociatedUser>
    private val viewBinderHelper = ViewBinderHelper()
    private var onUserProfileItemClickListener: UserProfileItemClickListener?=null

    init {
        mContext = context
        // `!!` throws if the list is null. removeItem later replaces additionalUsers with a copy,
        // while additionalUsersData keeps the original list.
        additionalUsers = additionalUsersData!!
        // Opening one row's swipe closes any other row that is open.
        viewBinderHelper.setOpenOnlyOne(true)
        this.onUserProfileItemClickListener = onUserProfileItemClickListener

    }

    /**
     * Looks up the four row views once for each inflated item layout.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var laySwipe: SwipeRevealLayout
        var tvProfileName: TextView
        var mUserDelete: ImageButton
        var mUserProfileItem: RelativeLayout

        init {
            laySwipe = v.findViewById(R.id.lay_additional_profiles_swipe)
            tvProfileName = v.findViewById(R.id.text_profile_additional_user)
            mUserDelete = v.findViewById(R.id.user_profile_delete)
            mUserProfileItem = v.findViewById(R.id.rl_profile_additional_user)   }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_additioanl_user_profiles, parent, false)
        )
    }

    // Bind the data to each view states
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val userAdditional = additionalUsers[position]

        // to save the status of item (how the swipe item was left, open or close state)
        // Parameters are unique id and layout to handle
        viewBinderHelper.bind(holder.laySwipe, userAdditional.id.toString())

        holder.tvProfileName.text = CommonUtils.toTitleCase(additionalUsers[position].username.toString())
        holder.mUserDelete.setOnClickListener {
            // Passes the position captured when this row was bound, not one looked up at click
            // time.
            onUserProfileItemClickListener!!.UserProfileDeleteClick(position)

        }

        holder.mUserProfileItem.setOnClickListener {
            onUserProfileItemClickListener!!.UserProfileItemClick(position)
        }

    }

    override fun getItemCount(): Int {
        // Both branches give the list size; an empty list gives 0.
        return if (additionalUsers.isNotEmpty()) {
            additionalUsers.size
        } else {
            0
        }
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    fun getData(): List<AssociatedUser>{
        return additionalUsers
    }

    fun removeItem(position: Int) {
        // Copies into a new ArrayList so the list given to the constructor is not modified.
        // removeAt throws for a position outside 0 until size.
        val deleteItem: MutableList<AssociatedUser> = ArrayList(additionalUsers)
        deleteItem.removeAt(position)
        additionalUsers = deleteItem
        notifyItemRemoved(position)

    }

    override fun getItemViewType(position: Int): Int {

        // Each position becomes its own view type, so a holder is only reused for the same
        // position.
        return position
    }

}
