package com.sylalio.shortstv.MyChannelsModule

import com.sylalio.shortstv.pojo.BasicPojo

/**
 * Handles the analytics response; a null response or code reaches the same empty branch.
 */
internal object VideoAnalyticsCallback : (BasicPojo?) -> Unit {
    override fun invoke(pojo: BasicPojo?) {
        // The response code is read but no outcome is acted upon.
        when (pojo?.responseCode?.toInt()) {
            else -> {
            }
        }
    }

}
