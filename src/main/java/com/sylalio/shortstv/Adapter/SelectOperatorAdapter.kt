/*
 * Shows operator logos as a selectable list. Each logo is loaded through Glide from
 * CommonUtils.baseURLForImage() plus a fixed size and quality path and the item's logoUrl.
 * currentSelected starts at the selectedPosition passed in. refreshAdapter moves currentSelected
 * and redraws all rows so that only the matching row gets the selected background.
 */
package com.sylalio.shortstv.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.sylalio.shortstv.R
import com.sylalio.shortstv.pojo.registerationModule.SelectOperatorDataList
import com.sylalio.shortstv.utils.CommonUtils

class SelectOperatorAdapter(

    context: Context,
    dataList: List<SelectOperatorDataList>,
    showAdd: Boolean,
    selectedPosition: Int

) : RecyclerView.Adapter<SelectOperatorAdapter.ViewHolder>() {

    val dataList = dataList
    var selectedPosition = selectedPosition
    /**
     * The value -1 matches no row; the init block replaces it with the constructor's
     * selectedPosition.
     */
    private var currentSelected = -1
    var mContext: Context? = context
    var mDataList: List<SelectOperatorDataList> = dataList
    var mShowAddProfile = showAdd

    init {
        // Initializers run in declaration order, so selectedPosition is already assigned when this
        // block runs.
        currentSelected = this.selectedPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_select_operator, parent, false)
        return ViewHolder(view)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val baseImage = CommonUtils.baseURLForImage() + "width/300/q80/"
      // If logoUrl is null, toString() yields "null", which ends up at the end of the URL.
      val url = baseImage +   mDataList[position].logoUrl.toString()

        Glide.with(mContext!!).setDefaultRequestOptions(CommonUtils.getPlayerGlideRequestOptions()).load(url)
            .priority(Priority.HIGH)
            .into(holder.imgOperator)

        // Both branches set a background, so a reused holder does not keep the selected look from
        // another row.
        if (currentSelected == position)
            holder.bgOperator.background = mContext!!.resources.getDrawable(R.drawable.button_tv_provider_selected)
        else  holder.bgOperator.background = mContext!!.resources.getDrawable(R.drawable.button_tv_provider_unselected)
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }


    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }


    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var imgOperator = v.findViewById<ImageView>(R.id.img_operator_item)
        var bgOperator = v.findViewById<RelativeLayout>(R.id.rl_login_type)
    }


    //Function to pass the current selection and refresh from there
    fun refreshAdapter(postion: Int) {
        // notifyDataSetChanged rebinds every row, so the row that was selected before goes back to
        // the unselected background.
        currentSelected = postion
        notifyDataSetChanged()
    }


    /**
     * Each position is its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {

        return position
    }

}
