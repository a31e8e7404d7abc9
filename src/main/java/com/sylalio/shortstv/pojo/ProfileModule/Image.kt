/*
 * Holds three server base URLs from the "image" object of CommonSettings; each stays null when its
 * key is absent.
 */
package com.sylalio.shortstv.pojo.ProfileModule

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Image {

    @SerializedName("cdnUrl")
    @Expose
    var cdnUrl: String? = null
    @SerializedName("serverUrl")
    @Expose
    var serverUrl: String? = null
    @SerializedName("editorServerUrl")
    @Expose
    var editorServerUrl: String? = null
}
