/*
 * Observes BasicPojo values; for a non-null value with a non-null responseCode, it calls toInt on
 * that code.
 */
package com.sylalio.shortstv.DashboardModule

import androidx.lifecycle.Observer

import com.sylalio.shortstv.pojo.BasicPojo

class VideoAnalyticsObserver : Observer<BasicPojo> {
    override fun onChanged(t: BasicPojo?) {
        if (t != null) {
            val responseCode = t.responseCode
            if (responseCode != null) {
                responseCode.toInt()
            }

        }
    }

}
