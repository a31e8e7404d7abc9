/*
 * Shows the associated users' names in a RecyclerView, with an optional extra "add profile" row at
 * the end. The showAdd flag decides the layout: getItemCount adds one row for it, and
 * getItemViewType gives that last position the add-profile layout id and every other position the
 * profile layout id. onCreateViewHolder and onBindViewHolder then dispatch on those ids. When the
 * flag is off, the view type is just the position, and every row gets the profile layout and a
 * ViewHolder.
 */
package com.sylalio.shortstv.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sylalio.shortstv.R
import com.sylalio.shortstv.pojo.registerationModule.LoginSuccessFile.AssociatedUser
import com.sylalio.shortstv.utils.CommonUtils

class ProfileSwitchAdapter_test(context: Context, associatedUsersData: List<AssociatedUser>?, showAdd: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var mContext: Context? = context
    /**
     * The constructor's list must be non-null, because the !! throws at construction if it is
     * null; the size and index lookups below read this list.
     */
    var associatedUsers = associatedUsersData!!
    var mShowAddProfile = showAdd


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {


        var returnHolder: RecyclerView.ViewHolder? = null
        // With the add row on, viewType is a layout id that getItemViewType returned, so it is
        // matched directly, and any other value throws.
        if (mShowAddProfile) {
            when (viewType) {
                R.layout.item_add_profile -> {
                    val es = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_add_profile, parent, false)
                    returnHolder = AddProfileViewHolder(es)

                }
                R.layout.item_profile_switch -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_profile_switch, parent, false)
                    returnHolder = ViewHolder(view)
                }
                else -> throw IllegalArgumentException("unknown view type ")
            }

        } else {
            // Without the add row, view types are positions rather than layout ids, so every type
            // gets the profile layout here.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_profile_switch, parent, false)
            returnHolder = ViewHolder(view)
        }

        return returnHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (mShowAddProfile) {
            // Any exception thrown while binding, such as a failed holder cast, is printed and
            // that row is left unbound.
            try {
                when (getItemViewType(position)) {

                    R.layout.item_add_profile // add profile item
                    ->
                        (holder as AddProfileViewHolder).bind()
                    // The string templates turn a null profileImage or username into the text
                    // "null" before bind receives it.
                    R.layout.item_profile_switch -> {

                        (holder as ViewHolder).bind("${associatedUsers[position].profileImage}", "${associatedUsers[position].username}")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // The type check keeps a holder of any other class from being cast; only ViewHolder
            // rows are bound here.
            if (holder is ViewHolder) {
                holder.bind("${associatedUsers[position].profileImage}", "${associatedUsers[position].username}")
            }

        }


    }

    override fun getItemCount(): Int {
        return if (mShowAddProfile)
            // For example, three users with the add row on give four rows, and position 3 is the
            // add entry.
            associatedUsers.size + 1
        else
            associatedUsers.size
    }


    override fun getItemViewType(position: Int): Int {

        // the extra last row is the "add profile" entry
        return if (mShowAddProfile)
            if (position == associatedUsers.size)
                R.layout.item_add_profile
            else R.layout.item_profile_switch
        else
            position
    }


    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }


    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvProfileName = v.findViewById<TextView>(R.id.tv_item_profile_switch_name)
        var imgProfile = v.findViewById<ImageView>(R.id.img_item_profile_switch)

        fun bind(img: String, name: String) {
            tvProfileName.text = CommonUtils.toTitleCase(name)


        }
    }

    class AddProfileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind() {
            itemView.setOnClickListener {


            }

        }
    }

}
