package com.sylalio.shortstv.utils

/** Row taps and deletes in the "other channels" list of My channels. */
interface OtherChannelItemClickListener {
    fun onOtherChannelItemClick(postion: Int)
    fun onOtherChannelDeleteClick(postion: Int)
}

/** Row taps and deletes in the favourite channels list of My channels. */
interface FavChannelItemClickListener {
    fun onFavChannelItemClick(postion: Int)
    fun onFavChannelDeleteClick(postion: Int)
}
