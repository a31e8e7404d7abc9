/*
 * Gson type token for a nullable ArrayList of nullable SortedList items.
 */
package com.sylalio.shortstv.MyChannelsModule

import com.google.gson.reflect.TypeToken
import com.sylalio.shortstv.pojo.DashboardModule.SortedList

import java.util.ArrayList

class SortedListTypeToken : TypeToken<ArrayList<SortedList?>?>()
