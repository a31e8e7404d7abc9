/*
 * Gson type token that captures HomePojo as a type.
 */
package com.sylalio.shortstv.DashboardModule

import com.google.gson.reflect.TypeToken
import com.sylalio.shortstv.pojo.DashboardModule.HomePojo

class HomeRefreshListType : TypeToken<HomePojo>()
