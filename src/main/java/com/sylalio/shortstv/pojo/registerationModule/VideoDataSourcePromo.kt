/*
 * Holds a promo stream source and its key systems' license URLs.
 */
package com.sylalio.shortstv.pojo.registerationModule

import com.google.gson.annotations.SerializedName

data class VideoDataSourcePromo(@SerializedName(value = "src") val src: String? = null, @SerializedName(value = "key_systems")
val keys_systems: List<Key>) {

    /**
     * Being inner, every Key holds a reference to an outer instance.
     */
    inner class Key(@SerializedName(value = "license_url") val license: String? = null)
}
