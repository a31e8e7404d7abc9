/*
 * Writes each navigation JSON record to the debug log, tagged with NavTracker's class name.
 */
package com.sylalio.shortstv.test

import android.util.Log

import org.json.JSONObject

class NavTrackerLog {

    fun log(destinationData: JSONObject) {
        Log.d(NavTracker::class.simpleName, destinationData.toString())
    }
}
