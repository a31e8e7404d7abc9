package com.sylalio.shortstv.DashboardModule

import androidx.lifecycle.Observer

import com.sylalio.shortstv.pojo.BasicPojo

/**
 * Accepts null responses. No response value changes any state.
 */
class VideoAnalyticsObserver : Observer<BasicPojo> {
    override fun onChanged(response: BasicPojo?) {
        // The response code is read, but no action is taken on it
        response?.responseCode
    }

}
