/*
 * Gson type token keeping the generic type ArrayList of JsonObject.
 */
package com.sylalio.shortstv.DashboardModule

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class HomeDashboardPlaylistList :TypeToken<ArrayList<JsonObject>>()
