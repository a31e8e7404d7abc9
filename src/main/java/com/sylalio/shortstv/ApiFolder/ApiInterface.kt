/*
 * Declares the Retrofit endpoints of the backend as paths relative to the Retrofit base URL, each
 * taken from Constants or written inline. Most methods return a Call that the caller must execute
 * or enqueue. The onboarding and in-app purchase methods are suspend functions that return
 * DefaultResponse directly, and the Gson adapters registered in GsonCreator parse those.
 * HeadersInterceptor adds the shared headers to every request, so parameters here carry only what
 * is specific to each endpoint.
 */
package com.sylalio.shortstv.ApiFolder

import com.google.gson.JsonElement
import com.sylalio.shortstv.pojo.BasicPojo
import com.sylalio.shortstv.pojo.DefaultResponse
import com.sylalio.shortstv.pojo.DirectTvAuthenticate
import com.sylalio.shortstv.pojo.StartPojo
import com.sylalio.shortstv.pojo.onboardingModule.IAPPojo
import com.sylalio.shortstv.pojo.registerationModule.RegisterPojo
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiInterface {

    /**
     * Gson serializes the HashMap body into a flat JSON object, so the caller picks the key names
     * and value types.
     */
    @POST(Constants.REGISTER)
    fun dtvRegister(@Body hashMap: HashMap<String, Any>): Call<BasicPojo>

    @POST(Constants.LOGIN)
    fun login(@Body hashMap: HashMap<String, Any>): Call<BasicPojo>

    /**
     * The result type is DefaultResponse<StartPojo>, one of the exact types GsonCreator registers,
     * so a status of 200 in the body yields success data and any other status yields an
     * ErrorResponse.
     */
    @GET(Constants.START_ONBOARDING)
    suspend fun getStart(@Query("device_type") deviceType: Int): DefaultResponse<StartPojo>

    @GET
    suspend fun getGooglePing(@Url url: String): Response<ResponseBody>

    /**
     * JsonElement leaves the body untyped, so callers read the fields themselves.
     */
    @GET(Constants.PRIVACY_POLICY)
    fun privacyPolicy(): Call<JsonElement>

    @GET(Constants.TERMS_OF_USE)
    fun termsOfUse(): Call<JsonElement>

    /**
     * logoutType fills the {logout_type} segment of USER_LOGOUT; Retrofit URL-encodes it.
     */
    @GET(Constants.USER_LOGOUT)
    fun logout(@Path("logout_type") logoutType: String): Call<BasicPojo>

    @GET(Constants.USER_LOGOUT_ALL_DEVICES)
    fun logoutAllDevices( ): Call<BasicPojo>

    @POST(Constants.FORGOT_PASSWORD)
    fun forgotPassword(@Body hashMap: HashMap<String, Any>): Call<BasicPojo>

    @PUT(Constants.FORGOT_PIN)
    fun forgotPin( ): Call<BasicPojo>

    @PUT(Constants.RESET_PIN)
    fun resetPin(@Body hashMap: HashMap<String, Any>): Call<BasicPojo>

    @POST(Constants.USER_PROFILE_CHANGE_PASSWORD)
    fun changePassword(@Body hashMap: HashMap<String, Any>): Call<BasicPojo>

    /**
     * The PIN travels as a path segment filling {pin}, not in a body.
     */
    @GET(Constants.VERIFY_PIN)
    fun verifyPin(@Path("pin") pin: String): Call<BasicPojo>

    @POST(Constants.USER_PROFILE_PARENTAL_CONTROL)
    fun toggleParentalControl(@Body hashMap: HashMap<String, Any>): Call<BasicPojo>

    @GET(Constants.GET_OPERATORS)
    fun getOperators(): Call<BasicPojo>

    @POST(Constants.SWITCH_USER_PROFILE)
    fun switchProfile(@Body hashMap: HashMap<String, Any>): Call<BasicPojo>

    @GET(Constants.HOME)
    fun home(): Call<BasicPojo>

    /**
     * page is sent as a query parameter, for example page=2 gives continue-watching?page=2.
     */
    @GET(Constants.CONTINUE_WATCHING)
    fun continueWatching(@Query("page") page: Int): Call<BasicPojo>

    // User Profile

    @GET(Constants.USER_PROFILE)
    fun userProfile(): Call<BasicPojo>

    /**
     * updateUserProfile, deleteUser, createUserProfile and userProfile share the path "user"; only
     * the HTTP method separates them.
     */
    @PUT(Constants.USER_PROFILE)
    fun updateUserProfile(@Body hashMap: HashMap<String, Any>): Call<BasicPojo>

    @HTTP(method = "DELETE", path = Constants.USER_PROFILE, hasBody = true)
    fun deleteUser(@Body hashMap: HashMap<String, Any>): Call<BasicPojo>

    @GET(Constants.USER_PROFILE_CREATE_INPUT_DATA)
    fun inputDataToCreateUserProfile(): Call<BasicPojo>

    @POST(Constants.USER_PROFILE)
    fun createUserProfile(@Body hashMap: HashMap<String, Any>): Call<BasicPojo>

    /**
     * This posts to the same path that libraryMyFavourite reads with GET, and doVideoFavourite
     * sends the same method to the same path. Only the body separates the two.
     */
    @POST(Constants.LIBRARY_MY_FAVOURITE)
    fun deleteMyFavourite(@Body deleteMyFavouriteHashMap: HashMap<String, Any>): Call<BasicPojo>

    /**
     * This uses the same method and path as doVideoWatchLater; only the map contents differ.
     */
    @POST(Constants.LIBRARY_WATCH_LATER)
    fun deleteWatchLater(@Body deleteWatchLaterHashMap: HashMap<String, Any>): Call<BasicPojo>

    /**
     * The path is inline rather than from Constants, and videoId fills {videoId}.
     */
    @DELETE("recently-watched/{videoId}")
    fun deleteWatchHistory(@Path("videoId") videoId: String): Call<BasicPojo>

    @DELETE("continue-watching/{videoId}")
    fun deleteContinueWatching(@Path("videoId") videoId: String): Call<BasicPojo>

    // library

    @GET(Constants.LIBRARY)
    fun library(): Call<BasicPojo>

    @GET(Constants.LIBRARY_WATCH_HISTORY)
    fun libraryWatchHistory(): Call<BasicPojo>

    @GET(Constants.LIBRARY_WATCH_LATER)
    fun libraryWatchLater(): Call<BasicPojo>

    @GET(Constants.LIBRARY_MY_FAVOURITE)
    fun libraryMyFavourite(): Call<BasicPojo>

    @GET(Constants.LAST_SEARCH)
    fun lastSearch(): Call<BasicPojo>

    @GET(Constants.MY_PLAYLIST)
    fun myChannelList(): Call<BasicPojo>

    /**
     * All four values are non-null Strings, so each query key is always sent, even when its value
     * is empty.
     */
    @GET(Constants.CREATE_CHANNEL_INPUTDATALIST)
    fun createChannelInputList(
        @Query("genre") genre: String, @Query("subGenre") subGenre: String,
        @Query("mood") mood: String, @Query("language") chanelLanguage: String
    ): Call<BasicPojo>

    @POST(Constants.CREATE_CHANNEL)
    fun createChannel(@Body hashMap: HashMap<String, Any>): Call<BasicPojo>

    @HTTP(method = "DELETE", path = Constants.MY_PLAYLIST, hasBody = true)
    fun deleteChannelPlaylist(@Body hashMap: HashMap<String, Any>): Call<BasicPojo>

    @POST(Constants.MAKE_CHANNEL_FAV)
    fun makeChannelFav(@Body hashMap: HashMap<String, Any>): Call<BasicPojo>

    @POST(Constants.DO_LIKE)
    fun doVideoLike(@Body hashMap: HashMap<String, Any>): Call<BasicPojo>

    @POST(Constants.DO_WATCH_LATER)
    fun doVideoWatchLater(@Body hashMap: HashMap<String, Any>): Call<BasicPojo>

    @POST(Constants.DO_FAVOURITE)
    fun doVideoFavourite(@Body hashMap: HashMap<String, Any>): Call<BasicPojo>

    @POST(Constants.VIDEO_ANALYTICS)
    fun videoAnalytics(@Body hashMap: HashMap<String, Any>): Call<BasicPojo>

    @POST(Constants.GET_VIDEODETAILS_BY_ID)
    fun getVideoById(@Body hashMap: HashMap<String, Any>): Call<BasicPojo>

    /**
     * channelId fills {channelId} in "my-channel/{channelId}", and page goes as a String query
     * value.
     */
    @GET(Constants.GET_VIDEODATA_BY_CHANNEL_ID)
    fun getVideoByChannelId(
        @Path("channelId") channelId: String,
        @Query("page") page: String
    ): Call<BasicPojo>

    @GET(Constants.TRENDING_VIDEO)
    fun trendingVideo(@Query("page") page: Int): Call<BasicPojo>

    @GET(Constants.RECENT_VIDEOS)
    fun recentVideos(@Query("page") page: Int): Call<BasicPojo>

    @GET(Constants.LAST_CHANCE_VIDEOS)
    fun lastChanceVideos(@Query("page") page: Int): Call<BasicPojo>

    @GET(Constants.EDITORS_PICK)
    fun editorsPick(@Query("page") page: Int): Call<BasicPojo>

    /**
     * The inline path takes editorsPickId as a segment; page is added as a query.
     */
    @GET("editors-pick/{editorsPickId}")
    fun editorsPickListVideos(@Path("editorsPickId") editorsPickId: String, @Query("page") page: Int): Call<BasicPojo>

    @GET(Constants.PROMO_VIDEO)
    fun promoVideo(): Call<BasicPojo>

    @GET(Constants.SEARCH)
    fun search(@Query("searchText") searchText: String): Call<BasicPojo>

    /**
     * This uses the same LOGIN path as login but sends a typed DirectTvAuthenticate body instead
     * of a map.
     */
    @POST(Constants.LOGIN)
    fun directTvLogin(@Body data: DirectTvAuthenticate): Call<BasicPojo>

    @GET(Constants.MY_SHORTSTV)
    fun myShortsTV(@Query("page") page: Int): Call<BasicPojo>

    @POST(Constants.ACTIVATE)
    fun activateUser(@Body hashMap: HashMap<String, Any>): Call<BasicPojo>

    /**
     * This hits the same path as myShortsTV; only the page parameter's type differs.
     */
    @GET(Constants.MY_SHORTSTV)
    fun getMyShortsTvData(@Query("page") page: String): Call<BasicPojo>

    @GET(Constants.MOST_WATCHED)
    fun mostWatched(@Query("page") page: Int): Call<BasicPojo>

    /**
     * This body map is typed String to String, unlike the other map bodies.
     */
    @POST(Constants.SEND_EMAIL)
    suspend fun postSendEmail(@Body hashMap: HashMap<String, String>): DefaultResponse<RegisterPojo>

    @POST(Constants.REGISTER_ONBOARDING)
    suspend fun postRegister(@Body hashMap: HashMap<String, Any>): DefaultResponse<RegisterPojo>

    /**
     * This passes Authorization explicitly. HeadersInterceptor adds its own token only when the
     * header is missing, so this token is the one sent.
     */
    @POST(Constants.CHECK_SUBSCRIPTION_STATUS)
    suspend fun checkSubscriptionStatus(@Header(HeadersInterceptor.AUTHORIZATION) token: String): DefaultResponse<IAPPojo>

    /**
     * Key names for map bodies. No method in this interface refers to them directly.
     */
    companion object Parameters {
        const val PRODUCT_ID = "productId"
        const val PACKAGE_NAME = "packageName"
        const val PURCHASE_TOKEN = "purchaseToken"
        const val DEVICE_INFO = "deviceInfo"
        const val DEVICE_MANUFACTURER = "manufacturer"
        const val DEVICE_BRAND = "brand"
        const val DEVICE_MODEL = "model"
    }

    /**
     * This sends both a map body and an explicit Authorization header, which again takes the place
     * of the stored token.
     */
    @POST(Constants.VERIFY_PURCHASE)
    suspend fun verifyPurchase(
        @Body hashMap: HashMap<String, Any>,
        @Header(HeadersInterceptor.AUTHORIZATION) authorizationToken: String
    ): DefaultResponse<IAPPojo>
}
