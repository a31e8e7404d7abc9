/*
 * Reacts to the result of a logout call started from ProfileFragment. It first stops the progress
 * animation on the dialog button that matches the logout type ("only" or "all"). It then reads the
 * response code: 200 makes the fragment wipe preferences and open onboarding, 403 shows a sign-out
 * dialog, and any other code shows a message dialog.
 */
package com.sylalio.shortstv.LibraryModule.Profile

import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.sylalio.shortstv.pojo.BasicPojo
import com.sylalio.shortstv.utils.CommonUtils
import org.json.JSONObject

class LogoutUserObserver (private val logoutType: String, private val fragment: ProfileFragment) : Observer<BasicPojo?> {
        override fun onChanged(basicPojo: BasicPojo?) {

            if (logoutType == "only") {
                fragment.btnSignoutThisDevice.revertAnimation()
            } else if (logoutType == "all") {
                fragment.btnSignoutAllDevice.revertAnimation()
            }

            val gson = Gson()
            // The response is round-tripped through Gson so the code can be read by its JSON key;
            // a null response throws here.
            val jsonInString: String = gson.toJson(basicPojo!!).toString()
            val obj = JSONObject(jsonInString)
            val responseCode = obj.getInt("ResponseCode")
            if (responseCode == 200) {
                if (obj.has("ResponseData")) {
                    fragment.clearData("${basicPojo.responseMessage}")
                } else {
                    fragment.clearData("${basicPojo.responseMessage}")
                }
            } else {
                if (obj.getInt("ResponseCode") == 403) {
                    CommonUtils.signOutDialog(fragment.mContext, "${basicPojo.responseMessage}")
                } else {
                    CommonUtils.emptyDialog(fragment.mContext, "${basicPojo.responseMessage}")
                }
            }
        }
}
