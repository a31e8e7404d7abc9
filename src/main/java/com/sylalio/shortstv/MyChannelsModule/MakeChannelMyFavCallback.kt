/*
 * Callback that takes a possibly null response and ignores it.
 */
package com.sylalio.shortstv.MyChannelsModule

import com.sylalio.shortstv.pojo.BasicPojo

internal object MakeChannelMyFavCallback : (BasicPojo?) -> Unit {
    override fun invoke(pojo: BasicPojo?) {
    }
}
