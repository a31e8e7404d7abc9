/*
 * Turns each navigation destination change into one JSON object and passes it to NavTrackerLog.
 * onDestinationChanged records the resource entry names of the new destination and the graph's
 * start destination. It also adds the arguments bundle converted by bundleToJson, and whether the
 * saved state registries of the current and previous back stack entries were restored. The JSON
 * keys come from the companion constants.
 */
package com.sylalio.shortstv.test

import android.content.Context
import android.os.Bundle

import androidx.navigation.NavController
import androidx.navigation.NavDestination

import org.json.JSONObject

/**
 * Logs each navigation destination change as JSON through [NavTrackerLog].
 */
class NavTracker(private val context: Context, private val navTrackerLog: NavTrackerLog) :
    NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // getResourceEntryName throws Resources.NotFoundException for an id with no resource name.
        // A missing back stack entry stores the string "null" instead of a boolean.
        val destinationData = JSONObject()
            .put(
                KEY_DESTINATION,
                context.resources.getResourceEntryName(destination.id)
            )
            .put(
                KEY_START_DESTINATION,
                context.resources.getResourceEntryName(controller.graph.startDestination)
            )
            .put(
                KEY_BUNDLE_DATA_JSON,
                arguments?.let { bundleToJson(it) } ?: JSONObject()
            )
            .put(
                KEY_AVENUE_NAVIGATION_CURRENT_STATE,
                controller.currentBackStackEntry?.savedStateRegistry?.isRestored ?: "null"
            )
            .put(
                KEY_AVENUE_NAVIGATION_PREVIOUS_STATE,
                controller.previousBackStackEntry?.savedStateRegistry?.isRestored ?: "null"
            )
        navTrackerLog.log(destinationData)
    }

    private fun bundleToJson(bundle: Bundle): JSONObject {
        val json = JSONObject()
        val keys = bundle.keySet()
        for (key in keys) {
            // JSONObject.wrap converts arrays, collections, maps and primitives. A value it cannot
            // wrap comes back null, and put with a null value drops that key.
            json.put(key, JSONObject.wrap(bundle[key]))
        }
        return json
    }

    companion object {
        private const val KEY_DESTINATION = "destination"
        private const val KEY_START_DESTINATION = "startDestination"
        private const val KEY_BUNDLE_DATA_JSON = "bundleJsonData"
        private const val KEY_AVENUE_NAVIGATION_CURRENT_STATE = "currentBackStackEntry"
        private const val KEY_AVENUE_NAVIGATION_PREVIOUS_STATE = "previousBackStackEntry"
    }

}
