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

/**
 * Retrofit service for the backend. Endpoints returning Call are enqueued by callers. Suspend
 * endpoints return DefaultResponse, which parses correctly only for the payload types registered
 * in GsonCreator.
 */
interface ApiInterface {

    @POST(Constants.REGISTER)
    fun dtvRegister(@Body hashMap: HashMap<String, Any>): Call<BasicPojo>

    @POST(Constants.LOGIN)
    fun login(@Body hashMap: HashMap<String, Any>): Call<BasicPojo>

    /**
     * The DefaultResponse<StartPojo> return type needs its type adapter in GsonCreator. Any new
     * DefaultResponse<X> return type needs a matching entry there too.
     */
    @GET("users/start")
    suspend fun getStart(@Query("device_type") deviceType: Int): DefaultResponse<StartPojo>

    @GET
    suspend fun getGooglePing(@Url url: String): Response<ResponseBody>

    @GET("policy")
    fun privacyPolicy(): Call<JsonElement>

    @GET("term")
    fun termsOfUse(): Call<JsonElement>

    /**
     * logoutType fills {logout_type} in the path "logout/{logout_type}".
     */
    @GET(Constants.USER_LOGOUT)
    fun logout(@Path("logout_type") logoutType: String): Call<BasicPojo>

    @GET(Constants.USER_LOGOUT_ALL_DEVICES)
    fun logoutAllDevices( ): Call<BasicPojo>

    @POST("forgot-password")
    fun forgotPassword(@Body hashMap: HashMap<String, Any>): Call<BasicPojo>

    @PUT("forgot-pin")
    fun forgotPin( ): Call<BasicPojo>

    @PUT("reset-pin")
    fun resetPin(@Body hashMap: HashMap<String, Any>): Call<BasicPojo>

    @POST("change-password")
    fun changePassword(@Body hashMap: HashMap<String, Any>): Call<BasicPojo>

    /**
     * The pin is sent as a path segment of the URL, not in a body.
     */
    @GET("verify/pin/{pin}")
    fun verifyPin(@Path("pin") pin: String): Call<BasicPojo>

    @POST("toggle-parental-control")
    fun toggleParentalControl(@Body hashMap: HashMap<String, Any>): Call<BasicPojo>

    @GET("operator")
    fun getOperators(): Call<BasicPojo>

    @POST("switch-user")
    fun switchProfile(@Body hashMap: HashMap<String, Any>): Call<BasicPojo>

    @GET(Constants.HOME)
    fun home(): Call<BasicPojo>

    @GET(Constants.CONTINUE_WATCHING)
    fun continueWatching(@Query("page") page: Int): Call<BasicPojo>

    // User Profile

    @GET(Constants.USER_PROFILE)
    fun userProfile(): Call<BasicPojo>

    @PUT(Constants.USER_PROFILE)
    fun updateUserProfile(@Body hashMap: HashMap<String, Any>): Call<BasicPojo>

    @HTTP(method = "DELETE", path = Constants.USER_PROFILE, hasBody = true)
    fun deleteUser(@Body hashMap: HashMap<String, Any>): Call<BasicPojo>

    @GET(Constants.USER_PROFILE_CREATE_INPUT_DATA)
    fun inputDataToCreateUserProfile(): Call<BasicPojo>

    @POST(Constants.USER_PROFILE)
    fun createUserProfile(@Body hashMap: HashMap<String, Any>): Call<BasicPojo>

    /**
     * This is the same POST path as doVideoFavourite. Only the body map differs between the two
     * calls.
     */
    @POST(Constants.LIBRARY_MY_FAVOURITE)
    fun deleteMyFavourite(@Body deleteMyFavouriteHashMap: HashMap<String, Any>): Call<BasicPojo>

    /**
     * This is the same POST path as doVideoWatchLater. Only the body map differs between the two
     * calls.
     */
    @POST(Constants.LIBRARY_WATCH_LATER)
    fun deleteWatchLater(@Body deleteWatchLaterHashMap: HashMap<String, Any>): Call<BasicPojo>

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

    @GET("last-search")
    fun lastSearch(): Call<BasicPojo>

    @GET("my-play-list")
    fun myChannelList(): Call<BasicPojo>

    @GET("play-list")
    fun createChannelInputList(
        @Query("genre") genre: String, @Query("subGenre") subGenre: String,
        @Query("mood") mood: String, @Query("language") chanelLanguage: String
    ): Call<BasicPojo>

    @POST("play-list")
    fun createChannel(@Body hashMap: HashMap<String, Any>): Call<BasicPojo>

    @HTTP(method = "DELETE", path = Constants.MY_PLAYLIST, hasBody = true)
    fun deleteChannelPlaylist(@Body hashMap: HashMap<String, Any>): Call<BasicPojo>

    @POST("my-channel")
    fun makeChannelFav(@Body hashMap: HashMap<String, Any>): Call<BasicPojo>

    @POST("like-video")
    fun doVideoLike(@Body hashMap: HashMap<String, Any>): Call<BasicPojo>

    @POST("my-watch-later-list")
    fun doVideoWatchLater(@Body hashMap: HashMap<String, Any>): Call<BasicPojo>

    @POST("my-favourite-list")
    fun doVideoFavourite(@Body hashMap: HashMap<String, Any>): Call<BasicPojo>

    @POST("video-analytics")
    fun videoAnalytics(@Body hashMap: HashMap<String, Any>): Call<BasicPojo>

    @POST("get-video")
    fun getVideoById(@Body hashMap: HashMap<String, Any>): Call<BasicPojo>

    /**
     * The parameter named genre is sent as the "page" query value.
     */
    @GET("my-channel/{channelId}")
    fun getVideoByChannelId(
        @Path("channelId") channelId: String,
        @Query("page") genre: String
    ): Call<BasicPojo>

    @GET("trending-video")
    fun trendingVideo(@Query("page") page: Int): Call<BasicPojo>

    @GET("recent-videos")
    fun recentVideos(@Query("page") page: Int): Call<BasicPojo>

    @GET("last-chance-videos")
    fun lastChanceVideos(@Query("page") page: Int): Call<BasicPojo>

    @GET("editors-pick")
    fun editorsPick(@Query("page") page: Int): Call<BasicPojo>

    @GET("editors-pick/{editorsPickId}")
    fun editorsPickListVideos(@Path("editorsPickId") editorsPickId: String, @Query("page") page: Int): Call<BasicPojo>

    @GET("promo-video")
    fun promoVideo(): Call<BasicPojo>

    @GET("search")
    fun search(@Query("searchText") searchText: String): Call<BasicPojo>

    /**
     * This posts to the same "authenticate" path as login, but with a typed body instead of a map.
     */
    @POST("authenticate")
    fun directTvLogin(@Body data: DirectTvAuthenticate): Call<BasicPojo>

    @GET("my-shorts-tv")
    fun myShortsTV(@Query("page") page: Int): Call<BasicPojo>

    @POST("activate")
    fun activateUser(@Body hashMap: HashMap<String, Any>): Call<BasicPojo>

    /**
     * The path and query are the same as myShortsTV, but page is passed as a String here.
     */
    @GET("my-shorts-tv")
    fun getMyShortsTvData(@Query("page") genre: String): Call<BasicPojo>

    @GET("most-watched")
    fun mostWatched(@Query("page") page: Int): Call<BasicPojo>

    @POST("users/register-potential")
    suspend fun postSendEmail(@Body hashMap: HashMap<String, String>): DefaultResponse<RegisterPojo>

    @POST("users/register")
    suspend fun postRegister(@Body hashMap: HashMap<String, Any>): DefaultResponse<RegisterPojo>

    /**
     * This explicit token is kept as is, because HeadersInterceptor adds the stored Authorization
     * only when a request has none.
     */
    @POST(Constants.CHECK_SUBSCRIPTION_STATUS)
    suspend fun checkSubscriptionStatus(@Header("Authorization") token: String): DefaultResponse<IAPPojo>

    /**
     * Key names for the verifyPurchase body map.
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
     * The Authorization header set here takes precedence over the stored token, for the same
     * reason as in checkSubscriptionStatus.
     */
    @POST(Constants.VERIFY_PURCHASE)
    suspend fun verifyPurchase(
        @Body hashMap: HashMap<String, Any>,
        @Header("Authorization") authorizationToken: String
    ): DefaultResponse<IAPPojo>
}
