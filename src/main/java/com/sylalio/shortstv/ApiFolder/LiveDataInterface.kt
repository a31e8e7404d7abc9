/*
 * Mirrors the Call-based endpoints of ApiInterface as methods returning LiveData, so observers
 * receive each result instead of executing a Call. Parameters and result types match their
 * ApiInterface counterparts, although several names differ. The suspend endpoints for onboarding,
 * purchases and the URL probe have no counterpart here, and neither does the Int-paged myShortsTV.
 */
package com.sylalio.shortstv.ApiFolder

import androidx.lifecycle.LiveData
import com.google.gson.JsonElement
import com.sylalio.shortstv.pojo.BasicPojo
import com.sylalio.shortstv.pojo.DirectTvAuthenticate

interface LiveDataInterface {
    /**
     * This matches ApiInterface.home, with the BasicPojo result delivered through LiveData.
     */
    fun home(): LiveData<BasicPojo>
    /**
     * page is passed through as the page query value.
     */
    fun continueWatching(page: Int): LiveData<BasicPojo>

    fun recentVideos(page: Int): LiveData<BasicPojo>

    fun lastChanceVideos(page: Int): LiveData<BasicPojo>

    fun mostWatched(page: Int): LiveData<BasicPojo>

    fun trendingVideo(page: Int): LiveData<BasicPojo>

    fun editorsPick(page: Int): LiveData<BasicPojo>
    /**
     * editorsPickId becomes a path segment and page a query value.
     */
    fun editorsPickListVideos(editorsPickId: String, page: Int): LiveData<BasicPojo>

    fun promoVideo(): LiveData<BasicPojo>

    fun search(searchText: String): LiveData<BasicPojo>
    fun lastSearch(): LiveData<BasicPojo>
    /**
     * The terms and privacy results stay as raw JsonElement, matching termsOfUse and privacyPolicy
     * in ApiInterface.
     */
    fun termsOfUse(): LiveData<JsonElement>
    fun privacyPolicy(): LiveData<JsonElement>

    // Pin
    fun forgotPin(): LiveData<BasicPojo>
    /**
     * The map becomes the JSON body of the PUT to reset-pin.
     */
    fun resetPin(hashMap: HashMap<String, Any>): LiveData<BasicPojo>
    /**
     * The pin ends up in the URL path of verify/pin/{pin}.
     */
    fun verifyPin(pin: String): LiveData<BasicPojo>

    // Password
    fun forgotPassword(hashMap: HashMap<String, Any>): LiveData<BasicPojo>
    fun changePassword(hashMap: HashMap<String, Any>): LiveData<BasicPojo>

    fun getOperators(): LiveData<BasicPojo>
    fun switchProfile(hashMap: HashMap<String, Any>): LiveData<BasicPojo>
    fun toggleParentalControl(hashMap: HashMap<String, Any>): LiveData<BasicPojo>

    // User Profile
    fun getUserProfile(): LiveData<BasicPojo>
    /**
     * These four share the "user" path in ApiInterface and differ only by HTTP method.
     */
    fun updateUserProfile(hashMap: HashMap<String, Any>): LiveData<BasicPojo>
    fun deleteUser(hashMap: HashMap<String, Any>): LiveData<BasicPojo>
    fun createUserProfile(hashMap: HashMap<String, Any>): LiveData<BasicPojo>
    fun createUserProfileInputData(): LiveData<BasicPojo>

    fun library(): LiveData<BasicPojo>
    fun libraryWatchHistory(): LiveData<BasicPojo>
    fun libraryWatchLater(): LiveData<BasicPojo>
    fun libraryMyFavourite(): LiveData<BasicPojo>
    fun deleteMyFavourite(hashMap: HashMap<String, Any>): LiveData<BasicPojo>
    fun deleteWatchLater(hashMap: HashMap<String, Any>): LiveData<BasicPojo>
    /**
     * videoId fills {videoId} in recently-watched/{videoId}.
     */
    fun deleteWatchHistory(videoId: String): LiveData<BasicPojo>
    /**
     * videoId fills {videoId} in continue-watching/{videoId}.
     */
    fun deleteContinueWatching(videoId: String): LiveData<BasicPojo>

    /**
     * This matches ApiInterface.myChannelList, which reads my-play-list.
     */
    fun myChannelLists(): LiveData<BasicPojo>
    /**
     * This matches createChannelInputList; all four values go out as query parameters,
     * chanelLanguage under the key "language".
     */
    fun createChannelInput(genre: String, subGenre: String,
                           mood: String, chanelLanguage: String): LiveData<BasicPojo>

    fun createChannel(hashMap: HashMap<String, Any>): LiveData<BasicPojo>
    fun deleteChannelPlaylist(hashMap: HashMap<String, Any>): LiveData<BasicPojo>

    fun makeChannelFav(hashMap: HashMap<String, Any>): LiveData<BasicPojo>
    fun doVideoLike(hashMap: HashMap<String, Any>): LiveData<BasicPojo>
    fun doVideoWatchLater(hashMap: HashMap<String, Any>): LiveData<BasicPojo>
    fun doVideoFavourite(hashMap: HashMap<String, Any>): LiveData<BasicPojo>
    fun videoAnalytics(hashMap: HashMap<String, Any>): LiveData<BasicPojo>
    fun getVideoById(hashMap: HashMap<String, Any>): LiveData<BasicPojo>
    /**
     * page is a String here, matching getVideoByChannelId.
     */
    fun getVideoByChannelId(channelId: String, page: String): LiveData<BasicPojo>

    // Logout
    fun logoutAllDevices(): LiveData<BasicPojo>
    /**
     * This matches ApiInterface.logout; logoutType fills {logout_type}.
     */
    fun logoutUser(logoutType: String): LiveData<BasicPojo>

    // Register
    fun dtvRegister(hashMap: HashMap<String, Any>): LiveData<BasicPojo>

    /**
     * This posts the map to the same LOGIN path that directTvLogin uses.
     */
    fun login(hashMap: HashMap<String, Any>): LiveData<BasicPojo>
    /**
     * Unlike the other calls here, this takes a typed DirectTvAuthenticate body, not a map.
     */
    fun directTvLogin(directTvAuthenticate: DirectTvAuthenticate): LiveData<BasicPojo>
    /**
     * This matches ApiInterface.activateUser.
     */
    fun activateUserProfile(hashMap: HashMap<String, Any>): LiveData<BasicPojo>

    /**
     * This matches getMyShortsTvData, whose page is a String, rather than the Int-paged
     * myShortsTV.
     */
    fun getMyShortsTv(page: String): LiveData<BasicPojo>

}
