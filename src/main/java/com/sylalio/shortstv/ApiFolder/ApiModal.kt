/*
 * Turns each backend request declared in ApiInterface into a LiveData that a caller can observe.
 * Every method follows the same path. It builds a fresh ApiInterface proxy from one of two
 * Retrofit adapters, starts the call asynchronously with enqueue, and returns a new
 * MutableLiveData at once, before any answer arrives. When the call ends, the callback writes the
 * converted body into that LiveData, or null on failure, so one null value covers network errors,
 * unreadable bodies and non-success HTTP statuses. The methods share no state; the main difference
 * between them is which adapter builds the call, APIRetrofitWithExtraHeaders for operators, terms,
 * privacy, forgotten password, promo video, both logins, activation and dtvRegister, and
 * APIRetrofitWithHeaders for the rest.
 */
package com.sylalio.shortstv.ApiFolder

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonElement
import com.sylalio.shortstv.pojo.BasicPojo
import com.sylalio.shortstv.pojo.DirectTvAuthenticate
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

/**
 * Holds no fields, so every instance behaves the same and each method call stands alone; the
 * result of one request never feeds into another, and any ordering between requests has to be
 * arranged by the caller.
 */
class ApiModal : LiveDataInterface {
    override fun getOperators(): LiveData<BasicPojo> {
        // Created with no initial value, so an observer sees nothing until the callback below
        // fires; a new instance per call means the results of two calls, even to the same
        // endpoint, never share a LiveData.
        val data = MutableLiveData<BasicPojo>()
        // getAdapter() and create() run on every call, so a fresh ApiInterface proxy is built each
        // time rather than kept; the Call itself is not stored anywhere, so once started, a
        // request cannot be cancelled through this class.
        val call: Call<BasicPojo> = APIRetrofitWithExtraHeaders.getAdapter().create(ApiInterface::class.java).getOperators()
        // enqueue returns at once and later invokes exactly one of onResponse or onFailure;
        // assigning data.value needs the main thread, so these callbacks rely on Retrofit's
        // callback executor delivering there, which is its default on Android.
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                // response.body() holds the converted body only for a successful HTTP status; for
                // a 4xx or 5xx reply it is null and the payload sits in errorBody(), which is not
                // read here. Example: a 401 reply posts null, the same value a timeout would post.
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                // The Throwable is dropped, so an observer cannot tell a network failure from an
                // error status; both arrive as null, and every observer of these LiveData objects
                // has to null-check the value.
                data.value = null
            }
        })
        // Returned before the request completes, so reading value right away gives null; callers
        // get the result only by observing.
        return data
    }

    /**
     * Same pattern as getOperators but typed as a raw Gson JsonElement, so the caller walks the
     * JSON tree itself instead of getting a BasicPojo.
     */
    override fun termsOfUse(): LiveData<JsonElement> {
        val data = MutableLiveData<JsonElement>()
        val call: Call<JsonElement> = APIRetrofitWithExtraHeaders.getAdapter().create(ApiInterface::class.java).termsOfUse()
        call.enqueue(object : Callback<JsonElement> {
            override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                // A body that is valid JSON of any shape, object, array or primitive, is accepted
                // here, since JsonElement covers all of them.
                data.value = response.body()
            }

            override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * Mirrors termsOfUse, including the ExtraHeaders adapter and the untyped JsonElement result.
     */
    override fun privacyPolicy(): LiveData<JsonElement> {
        val data = MutableLiveData<JsonElement>()
        val call: Call<JsonElement> = APIRetrofitWithExtraHeaders.getAdapter().create(ApiInterface::class.java).privacyPolicy()
        call.enqueue(object : Callback<JsonElement> {
            override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * The map is handed to ApiInterface.forgotPassword as is; keys and value types are not checked
     * here, so a missing or misspelled key only shows up as the server's reply or a null value.
     */
    override fun forgotPassword(hashMap: HashMap<String, Any>): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> = APIRetrofitWithExtraHeaders.getAdapter().create(ApiInterface::class.java).forgotPassword(hashMap)
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * Uses the ExtraHeaders adapter like the requests around it; switching to the other adapter
     * changes which client configuration sends the request.
     */
    override fun promoVideo(): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> = APIRetrofitWithExtraHeaders.getAdapter().create(ApiInterface::class.java).promoVideo()
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * The map is passed through unchanged. How its values are encoded depends on
     * ApiInterface.login.
     */
    override fun login(hashMap: HashMap<String, Any>): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        // Also built from APIRetrofitWithExtraHeaders, as are all the requests in this class
        // before home().
        val call: Call<BasicPojo> = APIRetrofitWithExtraHeaders.getAdapter().create(ApiInterface::class.java).login(hashMap)
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * The DirectTvAuthenticate body goes to ApiInterface.directTvLogin as is.
     */
    override fun directTvLogin(directTvAuthenticate: DirectTvAuthenticate): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        // Sent through the ExtraHeaders adapter as well; the returned LiveData carries a
        // BasicPojo, not the DirectTvAuthenticate type that was sent.
        val call: Call<BasicPojo> = APIRetrofitWithExtraHeaders.getAdapter().create(ApiInterface::class.java).directTvLogin(directTvAuthenticate)
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * From here on most methods use APIRetrofitWithHeaders; the only later methods that go back to
     * APIRetrofitWithExtraHeaders are activateUserProfile and dtvRegister.
     */
    override fun home(): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> = APIRetrofitWithHeaders.getAdapter().create(ApiInterface::class.java).home()
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * page is forwarded as an Int with no bounds check; which page comes next is tracked by the
     * caller, because this class keeps nothing between calls.
     */
    override fun continueWatching(page: Int): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> = APIRetrofitWithHeaders.getAdapter().create(ApiInterface::class.java).continueWatching(page)
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * Same paging contract as continueWatching: loading pages 1, 2 and 3 gives three separate
     * LiveData objects, and the caller has to merge their results itself.
     */
    override fun trendingVideo(page: Int): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> = APIRetrofitWithHeaders.getAdapter().create(ApiInterface::class.java).trendingVideo(page)
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * Paged like the methods above, with the Int page passed straight to ApiInterface.editorsPick.
     */
    override fun editorsPick(page: Int): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> = APIRetrofitWithHeaders.getAdapter().create(ApiInterface::class.java).editorsPick(page)
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * Same body as trendingVideo except for the interface method it calls; a change to the shared
     * request pattern has to be repeated in every one of these copies.
     */
    override fun mostWatched(page: Int): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> = APIRetrofitWithHeaders.getAdapter().create(ApiInterface::class.java).mostWatched(page)
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * page goes through unchanged; whatever the server returns for a page past the end reaches the
     * observer as the body, and it is not turned into null here.
     */
    override fun recentVideos(page: Int): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> = APIRetrofitWithHeaders.getAdapter().create(ApiInterface::class.java).recentVideos(page)
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * Another single-page request; two calls with the same page run as two separate network
     * requests, since nothing here caches responses.
     */
    override fun lastChanceVideos(page: Int): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> = APIRetrofitWithHeaders.getAdapter().create(ApiInterface::class.java).lastChanceVideos(page)
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * The interface method is myChannelList, singular, not myChannelLists; look for that name in
     * ApiInterface when changing the endpoint.
     */
    override fun myChannelLists(): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> = APIRetrofitWithHeaders.getAdapter().create(ApiInterface::class.java).myChannelList()
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * The four strings go to createChannelInputList by position, so their order here must match
     * the order of its parameters; because all four are Strings, swapping subGenre and mood would
     * still compile and quietly send each value in the other's place.
     */
    override fun createChannelInput(
        genre: String,
        subGenre: String,
        mood: String,
        chanelLanguage: String
    ): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> = APIRetrofitWithHeaders.getAdapter().create(ApiInterface::class.java).createChannelInputList(genre, subGenre, mood, chanelLanguage)
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * Unlike the paged methods above, page is a String here and reaches getVideoByChannelId
     * unchanged, so no number parsing happens on this path.
     */
    override fun getVideoByChannelId(channelId: String, page: String): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> = APIRetrofitWithHeaders.getAdapter().create(ApiInterface::class.java).getVideoByChannelId(channelId, page)
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    override fun getMyShortsTv(page: String): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        // Integer.parseInt runs before the request is built: page "3" becomes 3, while a
        // non-numeric value such as "abc" throws NumberFormatException out of this method, and no
        // request is made and no LiveData is returned.
        val call: Call<BasicPojo> = APIRetrofitWithHeaders.getAdapter().create(ApiInterface::class.java).myShortsTV(Integer.parseInt(page))
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * One of several methods driven by a HashMap; the expected keys are set by ApiInterface and
     * the server, and nothing here checks them.
     */
    override fun getVideoById(hashMap: HashMap<String, Any>): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> = APIRetrofitWithHeaders.getAdapter().create(ApiInterface::class.java).getVideoById(hashMap)
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * The same map-in, BasicPojo-out pattern; the request is sent even if no one ever observes the
     * returned LiveData, because enqueue starts it regardless of observers.
     */
    override fun doVideoFavourite(hashMap: HashMap<String, Any>): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> = APIRetrofitWithHeaders.getAdapter().create(ApiInterface::class.java).doVideoFavourite(hashMap)
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * Each call starts its own request, so two quick calls run at the same time and their LiveData
     * objects complete in whatever order the server answers.
     */
    override fun doVideoLike(hashMap: HashMap<String, Any>): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> = APIRetrofitWithHeaders.getAdapter().create(ApiInterface::class.java).doVideoLike(hashMap)
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * The map goes through unchanged to doVideoWatchLater; the result is delivered only through
     * the returned LiveData.
     */
    override fun doVideoWatchLater(hashMap: HashMap<String, Any>): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> = APIRetrofitWithHeaders.getAdapter().create(ApiInterface::class.java).doVideoWatchLater(hashMap)
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * As with the other delete requests that take a map, the map's contents decide what the server
     * removes; an empty map is still sent.
     */
    override fun deleteChannelPlaylist(hashMap: HashMap<String, Any>): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> = APIRetrofitWithHeaders.getAdapter().create(ApiInterface::class.java).deleteChannelPlaylist(hashMap)
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * Takes the whole form as a map, unlike createChannelInput, which sends four separate strings.
     */
    override fun createChannel(hashMap: HashMap<String, Any>): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> = APIRetrofitWithHeaders.getAdapter().create(ApiInterface::class.java).createChannel(hashMap)
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * The reply arrives through the returned LiveData like every other request here, though a
     * caller may choose not to observe it; the request runs either way.
     */
    override fun videoAnalytics(hashMap: HashMap<String, Any>): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> = APIRetrofitWithHeaders.getAdapter().create(ApiInterface::class.java).videoAnalytics(hashMap)
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * Takes both an id String and an Int page and forwards them in that order to
     * editorsPickListVideos.
     */
    override fun editorsPickListVideos(editorsPickId: String, page: Int): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> = APIRetrofitWithHeaders.getAdapter().create(ApiInterface::class.java).editorsPickListVideos(editorsPickId, page)
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * No argument is passed, and no user or profile id comes from this class; the request carries
     * only what the adapter adds.
     */
    override fun library(): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> = APIRetrofitWithHeaders.getAdapter().create(ApiInterface::class.java).library()
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * The call expression is wrapped onto a second line, but it is the same request pattern as
     * library().
     */
    override fun libraryMyFavourite(): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> =
            APIRetrofitWithHeaders.getAdapter().create(ApiInterface::class.java).libraryMyFavourite()
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * Same no-argument pattern as libraryMyFavourite, calling libraryWatchLater on the interface.
     */
    override fun libraryWatchLater(): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> = APIRetrofitWithHeaders.getAdapter().create(ApiInterface::class.java).libraryWatchLater()
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * Watch history is fetched here in one request with no page argument, unlike the paged lists
     * above.
     */
    override fun libraryWatchHistory(): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> = APIRetrofitWithHeaders.getAdapter().create(ApiInterface::class.java).libraryWatchHistory()
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * Removes by map, as deleteWatchLater does; deleteWatchHistory and deleteContinueWatching take
     * a single videoId instead.
     */
    override fun deleteMyFavourite(hashMap: HashMap<String, Any>): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> = APIRetrofitWithHeaders.getAdapter().create(ApiInterface::class.java).deleteMyFavourite(hashMap)
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * The map is forwarded unchanged; the success or failure of the removal is known only from the
     * body the observer receives.
     */
    override fun deleteWatchLater(hashMap: HashMap<String, Any>): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> = APIRetrofitWithHeaders.getAdapter().create(ApiInterface::class.java).deleteWatchLater(hashMap)
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * Takes a single videoId string rather than a map; the value is not checked for emptiness
     * before it is sent.
     */
    override fun deleteWatchHistory(videoId: String): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> = APIRetrofitWithHeaders.getAdapter().create(ApiInterface::class.java).deleteWatchHistory(videoId)
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * Same single-id form as deleteWatchHistory, calling deleteContinueWatching on the interface.
     */
    override fun deleteContinueWatching(videoId: String): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> = APIRetrofitWithHeaders.getAdapter().create(ApiInterface::class.java).deleteContinueWatching(videoId)
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * searchText is passed through raw; any URL encoding depends on how ApiInterface.search
     * declares the parameter, not on this method.
     */
    override fun search(searchText: String): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> = APIRetrofitWithHeaders.getAdapter().create(ApiInterface::class.java).search(searchText)
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * Needs no input and returns whatever the server keeps as the last search.
     */
    override fun lastSearch(): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> = APIRetrofitWithHeaders.getAdapter().create(ApiInterface::class.java).lastSearch()
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * Wraps ApiInterface.userProfile; the names differ, so search for userProfile when changing
     * this endpoint.
     */
    override fun getUserProfile(): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> = APIRetrofitWithHeaders.getAdapter().create(ApiInterface::class.java).userProfile()
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * Wraps ApiInterface.inputDataToCreateUserProfile; nothing here requires it to be called
     * before createUserProfile, so any such order has to be kept by the caller.
     */
    override fun createUserProfileInputData(): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> = APIRetrofitWithHeaders.getAdapter().create(ApiInterface::class.java).inputDataToCreateUserProfile()
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * Sends the profile form as a map; the fields are assembled by the caller.
     */
    override fun createUserProfile(hashMap: HashMap<String, Any>): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> = APIRetrofitWithHeaders.getAdapter().create(ApiInterface::class.java).createUserProfile(hashMap)
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * The map goes to changePassword as is; no check on its values happens in this class.
     */
    override fun changePassword(hashMap: HashMap<String, Any>): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> = APIRetrofitWithHeaders.getAdapter().create(ApiInterface::class.java).changePassword(hashMap)
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * Forwards the map to switchProfile; later requests in this class pass no profile id, so they
     * depend on whatever the adapter sends.
     */
    override fun switchProfile(hashMap: HashMap<String, Any>): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> = APIRetrofitWithHeaders.getAdapter().create(ApiInterface::class.java).switchProfile(hashMap)
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * The pin string is forwarded as given, with no length or digit check here, so validation is
     * left to the caller or the server.
     */
    override fun verifyPin(pin: String): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> = APIRetrofitWithHeaders.getAdapter().create(ApiInterface::class.java).verifyPin(pin)
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * Forwards the map to toggleParentalControl; its value comes back only through the observed
     * body.
     */
    override fun toggleParentalControl(hashMap: HashMap<String, Any>): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> = APIRetrofitWithHeaders.getAdapter().create(ApiInterface::class.java).toggleParentalControl(hashMap)
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * Takes no input; the reply body alone tells the caller what happened.
     */
    override fun forgotPin(): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> = APIRetrofitWithHeaders.getAdapter().create(ApiInterface::class.java).forgotPin()
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    override fun resetPin(hashMap: HashMap<String, Any>): LiveData<BasicPojo> {
        Log.e("Debug--", "4444")
        val data = MutableLiveData<BasicPojo>()
        // Same request pattern as its neighbours, forwarding the map to resetPin.
        val call: Call<BasicPojo> = APIRetrofitWithHeaders.getAdapter().create(ApiInterface::class.java).resetPin(hashMap)
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        // Runs right after enqueue and before any response, since enqueue does not wait; the
        // LiveData returned next is still empty.
        Log.e("Debug--", "8888")
        return data
    }

    /**
     * Built from APIRetrofitWithHeaders, unlike activateUserProfile just below, which uses the
     * ExtraHeaders adapter.
     */
    override fun updateUserProfile(hashMap: HashMap<String, Any>): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> = APIRetrofitWithHeaders.getAdapter().create(ApiInterface::class.java).updateUserProfile(hashMap)
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * Switches back to APIRetrofitWithExtraHeaders and calls ApiInterface.activateUser, whose name
     * differs from this method's.
     */
    override fun activateUserProfile(hashMap: HashMap<String, Any>): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> = APIRetrofitWithExtraHeaders.getAdapter().create(ApiInterface::class.java).activateUser(hashMap)
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * Also uses the ExtraHeaders adapter, the last method in this class to do so.
     */
    override fun dtvRegister(hashMap: HashMap<String, Any>): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> = APIRetrofitWithExtraHeaders.getAdapter().create(ApiInterface::class.java).dtvRegister(hashMap)
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * logoutType is forwarded to ApiInterface.logout without being checked against any fixed set
     * of values.
     */
    override fun logoutUser(logoutType: String): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> = APIRetrofitWithHeaders.getAdapter().create(ApiInterface::class.java).logout(logoutType)
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * Takes no argument; which session is logged out of everywhere depends on what the adapter
     * sends.
     */
    override fun logoutAllDevices(): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> = APIRetrofitWithHeaders.getAdapter().create(ApiInterface::class.java).logoutAllDevices()
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * The map goes through unchanged to deleteUser; as elsewhere, a failed request and an error
     * status both reach the observer as null.
     */
    override fun deleteUser(hashMap: HashMap<String, Any>): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> = APIRetrofitWithHeaders.getAdapter().create(ApiInterface::class.java).deleteUser(hashMap)
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * Last of the map-driven requests; like every method here, it returns at once and posts a
     * single value, body or null, when the call ends.
     */
    override fun makeChannelFav(hashMap: HashMap<String, Any>): LiveData<BasicPojo> {
        val data = MutableLiveData<BasicPojo>()
        val call: Call<BasicPojo> = APIRetrofitWithHeaders.getAdapter().create(ApiInterface::class.java).makeChannelFav(hashMap)
        call.enqueue(object : Callback<BasicPojo> {
            override fun onResponse(call: Call<BasicPojo>, response: Response<BasicPojo>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<BasicPojo>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }
}
