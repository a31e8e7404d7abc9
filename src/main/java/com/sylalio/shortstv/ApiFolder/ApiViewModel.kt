/*
 * Connects the request methods of ApiModal to the LiveData objects that screens observe. For most
 * endpoints there are three parts: a MediatorLiveData field that holds the latest response, a
 * getter that hands that field out typed as read-only LiveData, and a call method. The call method
 * asks apiModal for a new LiveData, adds it as a source, and copies its first delivered value into
 * the field. A screen observes the getter's result and fires the call method, in either order,
 * because the mediator keeps its last value. Responses are forwarded only while the mediator has
 * an active observer.
 */
package com.sylalio.shortstv.ApiFolder

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.google.gson.JsonElement
import com.sylalio.shortstv.pojo.BasicPojo
import com.sylalio.shortstv.pojo.DirectTvAuthenticate
import java.util.HashMap

/**
 * As a ViewModel, one instance lives for the scope of its ViewModelStoreOwner and survives
 * configuration changes. Every mediator below outlives a rotated or recreated screen, together
 * with its last value and any source still attached.
 */
class ApiViewModel : ViewModel()
{
    /**
     * Each call method reads this field when it runs. Assigning a new ApiModal affects only later
     * calls, and sources already attached from the old one keep feeding their mediators.
     */
    var apiModal: ApiModal= ApiModal()
    /**
     * Terms-of-use and privacy-policy responses are carried as an untyped Gson JsonElement; every
     * other mediator in this class carries BasicPojo.
     */
    var termsOfUseMediatorLiveData: MediatorLiveData<JsonElement> = MediatorLiveData()
    /**
     * The mediators are public vars. If a field is reassigned, a screen that already observes it
     * keeps observing the old object. A caller can also set values on a field directly instead of
     * going through the read-only getter.
     */
    var getOperatorsMediatorLiveData:MediatorLiveData<BasicPojo> = MediatorLiveData()
    var privacyPolicyMediatorLiveData: MediatorLiveData<JsonElement> = MediatorLiveData()
    var forgotPasswordMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var promoVideoMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var loginMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    /**
     * Kept apart from loginMediatorLiveData, so a result of the DirectTvAuthenticate sign-in never
     * reaches observers of the plain login response.
     */
    var directTvLoginMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var homeMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var continueWatchingMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var trendingVideoMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var editorsPicMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var mostWatchedMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var recentVideosMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var lastChanceVideosMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var myChannelListMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var editoresPickListVideosMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var libraryMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var createChannelInputDataMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var libraryMyFavouriteMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var libraryWatchLaterMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var libraryWatchHistoryMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var getVideoByChannelIdMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var getMyShortsTvMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var getVideoByIdMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var getDoVideoFavoriteMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var getDoVideoLikeMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var getDoVideoWatchLaterMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var getDeleteChannelPlaylistMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var getCreateChannelMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var getVideoAnalyticsMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var deleteMyFavouriteMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var deleteWatchLaterMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var deleteWatchHistoryMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var deleteContinueWatchingMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var searchMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var lastSearchMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var userProfileMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var createUserProfileInputDataMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var createUserProfileMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var changePasswordMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var switchUserProfileMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var verifyPinMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var toggleParentalControlMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var forgotPinMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var resetPinMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var updateUserProfileMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var logoutUserMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var logoutAllMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var activateUserMediatorLiveData: MediatorLiveData<BasicPojo> = MediatorLiveData()
    var activateUserProfileMediatorLiveData:MediatorLiveData<BasicPojo> = MediatorLiveData()
    var dtvRegisterMediatorLiveData:MediatorLiveData<BasicPojo> = MediatorLiveData()
    var getDeleteUserMediatorLiveData:MediatorLiveData<BasicPojo> = MediatorLiveData()
    var getMakeChannelFavMediatorLiveData:MediatorLiveData<BasicPojo> = MediatorLiveData()

    /**
     * Returns the same mediator object on each call. Observing it with a LifecycleOwner that is at
     * least STARTED makes the mediator active and lets source values through.
     */
    fun getOperatorsApiResponse():LiveData<BasicPojo>{
        return getOperatorsMediatorLiveData
    }
    /**
     * Each call adds the LiveData returned by apiModal.getOperators() as a new source with a fresh
     * observer object. If that LiveData is already attached and not yet removed,
     * MediatorLiveData.addSource throws IllegalArgumentException because the observer differs. If
     * it already holds a value and the mediator is active, onChanged runs before addSource
     * returns.
     */
    fun callOperatorsApi(){
        val data = apiModal.getOperators()
        getOperatorsMediatorLiveData.addSource(data,object : Observer<BasicPojo>{
            override fun onChanged(t: BasicPojo?) {
                // A mediator passes source values on only while it is active, so this check holds
                // whenever onChanged runs here. The source is therefore removed after its first
                // delivered value, and any later emission from that same LiveData is ignored.
                if (getOperatorsMediatorLiveData.hasActiveObservers()){
                    getOperatorsMediatorLiveData.removeSource(data)
                }
                // LiveData invokes observers on the main thread, which makes this direct value
                // assignment legal. The parameter is nullable, so a null from the source reaches
                // observers as a null value.
                getOperatorsMediatorLiveData.value = t

            }
        })
    }

    /**
     * Hands out termsOfUseMediatorLiveData typed as LiveData, so code that only uses this getter
     * cannot write into it.
     */
    fun termsOfUseApiResponse():LiveData<JsonElement>{
        return termsOfUseMediatorLiveData
    }
    /**
     * Calling this twice before any answer attaches two sources. Each observer removes only the
     * LiveData it captured, so both answers are forwarded in the order they arrive, and the later
     * one stays as the value.
     */
    fun callTermsOfUseApi(){
        val termsOfUseLiveData = apiModal.termsOfUse()
        termsOfUseMediatorLiveData.addSource(termsOfUseLiveData,object : Observer<JsonElement>{
            // The parameter is declared non-null. If the source ever delivers null, Kotlin's
            // generated parameter check throws NullPointerException before this body runs.
            override fun onChanged(jsonElement: JsonElement) {
                // hasObservers also counts inactive observers, unlike the hasActiveObservers check
                // in the operators call. Since onChanged only runs while the mediator is active,
                // either check passes here.
                if (termsOfUseMediatorLiveData.hasObservers()){
                    termsOfUseMediatorLiveData.removeSource(termsOfUseLiveData)
                }
                // The mediator keeps this value. A screen that starts observing later, for example
                // after rotation, receives the same terms-of-use JSON at once without a new call.
                termsOfUseMediatorLiveData.value = jsonElement
            }
        })
    }
    fun privacyPolicyApiResponse():LiveData<JsonElement>{
        return privacyPolicyMediatorLiveData
    }
    fun callPrivacyPolicyApi(){
        val privacyPolicyLiveData = apiModal.privacyPolicy()
        privacyPolicyMediatorLiveData.addSource(privacyPolicyLiveData,object : Observer<JsonElement>{
            // Unlike the terms-of-use observer, this parameter is nullable, so a null
            // privacy-policy response is forwarded rather than rejected by a parameter check.
            override fun onChanged(t: JsonElement?) {
                if (privacyPolicyMediatorLiveData.hasObservers()){
                    privacyPolicyMediatorLiveData.removeSource(privacyPolicyLiveData)
                }
                privacyPolicyMediatorLiveData.value = t
            }
        })
    }


    fun forgotPasswordApiResponse():LiveData<BasicPojo>{
        return forgotPasswordMediatorLiveData
    }
    /**
     * The map is handed to apiModal.forgotPassword as it is. This class does not check which keys
     * or values it holds.
     */
    fun callForgotPasswordApi(hashMap: HashMap<String,Any>){
        val forgotPasswordLiveData = apiModal.forgotPassword(hashMap)
        forgotPasswordMediatorLiveData.addSource(forgotPasswordLiveData,object : Observer<BasicPojo>{
            override fun onChanged(basicPojo: BasicPojo) {
                if (forgotPasswordMediatorLiveData.hasObservers()){
                    forgotPasswordMediatorLiveData.removeSource(forgotPasswordLiveData)
                }
                forgotPasswordMediatorLiveData.value = basicPojo
            }
        })
    }

    fun promoVideoApiResponse():LiveData<BasicPojo>{
        return promoVideoMediatorLiveData
    }
    /**
     * Takes no arguments, so repeated calls differ only in timing. Each call still adds its own
     * source, and whichever response arrives last becomes the retained value.
     */
    fun callPromoVideo(){
        val promoVideoLivedata = apiModal.promoVideo()
        promoVideoMediatorLiveData.addSource(promoVideoLivedata,object : Observer<BasicPojo>{
            override fun onChanged(basicPojo: BasicPojo) {
                if (promoVideoMediatorLiveData.hasObservers()){
                    promoVideoMediatorLiveData.removeSource(promoVideoLivedata)
                }
                promoVideoMediatorLiveData.value = basicPojo
            }

        })
    }
    /**
     * Because the ViewModel outlives its screen, a recreated screen that observes this getter
     * immediately receives the earlier login result again. Observers can therefore see the same
     * result more than once.
     */
    fun loginApiResponse():LiveData<BasicPojo>{
        return loginMediatorLiveData
    }
    /**
     * Worked order: observe loginApiResponse(), then call this. apiModal.login(map) gives source
     * S, the first value from S lands in loginMediatorLiveData, and S is detached. Another attempt
     * needs another call.
     */
    fun callLoginApi(hashMap: HashMap<String, Any>){
        val loginLiveData = apiModal.login(hashMap)
        loginMediatorLiveData.addSource(loginLiveData,object :Observer<BasicPojo>{
            override fun onChanged(basicPojo: BasicPojo) {
                if (loginMediatorLiveData.hasObservers()){
                    loginMediatorLiveData.removeSource(loginLiveData)
                }
                loginMediatorLiveData.value = basicPojo
            }
        })
    }
    fun directTvLoginApiResponse():LiveData<BasicPojo>{
        return directTvLoginMediatorLiveData
    }
    /**
     * Takes a DirectTvAuthenticate object instead of a map. The local is named loginLiveData, as
     * in callLoginApi, but it is attached only to directTvLoginMediatorLiveData.
     */
    fun calldirectTvLoginApi(directTvAuthenticate: DirectTvAuthenticate){
        val loginLiveData = apiModal.directTvLogin(directTvAuthenticate)
        directTvLoginMediatorLiveData.addSource(loginLiveData,object :Observer<BasicPojo>{
            override fun onChanged(basicPojo: BasicPojo) {
                if (directTvLoginMediatorLiveData.hasObservers()){
                    directTvLoginMediatorLiveData.removeSource(loginLiveData)
                }
                directTvLoginMediatorLiveData.value = basicPojo
            }
        })
    }


    fun homeApiResponse():LiveData<BasicPojo>{
        return homeMediatorLiveData
    }
    /**
     * Home takes no page argument, unlike the row feeds below, which pass an Int page straight to
     * apiModal.
     */
    fun callHomeApi(){
        val homeLiveData = apiModal.home()
        homeMediatorLiveData.addSource(homeLiveData,object : Observer<BasicPojo>{
            override fun onChanged(basicPojo: BasicPojo) {
                if (homeMediatorLiveData.hasObservers()){
                    homeMediatorLiveData.removeSource(homeLiveData)
                }
                homeMediatorLiveData.value = basicPojo
            }
        })
    }

    fun continueWatchingApiResponse():LiveData<BasicPojo>{
        return continueWatchingMediatorLiveData
    }
    /**
     * Worked example: calls with page 1 and then page 2 add sources S1 and S2. If S2 answers
     * first, observers get page 2 and then page 1, and page 1 remains the value. This class does
     * not tag a response with the page it asked for.
     */
    fun callContinueWatchingApi(page:Int){
        val continueWatchingLiveData = apiModal.continueWatching(page)
        continueWatchingMediatorLiveData.addSource(continueWatchingLiveData,object : Observer<BasicPojo>{
            override fun onChanged(basicPojo: BasicPojo) {
                if (continueWatchingMediatorLiveData.hasObservers()){
                    continueWatchingMediatorLiveData.removeSource(continueWatchingLiveData)
                }
                continueWatchingMediatorLiveData.value = basicPojo
            }
        })
    }

    fun trendingVideoApiResponse():LiveData<BasicPojo>{
        return trendingVideoMediatorLiveData
    }
    /**
     * The page Int is forwarded as given. No range check is applied here, so 0 or a negative page
     * reaches apiModal.trendingVideo unchanged.
     */
    fun callTrendingVideoApi(page:Int){
        val trendingVideoLiveDta = apiModal.trendingVideo(page)
        trendingVideoMediatorLiveData.addSource(trendingVideoLiveDta,object :Observer<BasicPojo>{
            override fun onChanged(basicPojo: BasicPojo) {
                if (trendingVideoMediatorLiveData.hasObservers()){
                    trendingVideoMediatorLiveData.removeSource(trendingVideoLiveDta)
                }
                trendingVideoMediatorLiveData.value = basicPojo

            }
        })
    }

    fun editorPicApiResponse() : LiveData<BasicPojo>{
        return editorsPicMediatorLiveData
    }
    /**
     * Results of apiModal.editorsPick(page) land in editorsPicMediatorLiveData. Results of
     * apiModal.editorsPickListVideos go to editoresPickListVideosMediatorLiveData, so the two
     * never overwrite each other.
     */
    fun callEditorsPicApi(page: Int){
        val editoresPicLiveData = apiModal.editorsPick(page)
        editorsPicMediatorLiveData.addSource(editoresPicLiveData,object :Observer<BasicPojo>{
            override fun onChanged(basicPojo: BasicPojo) {
                if (editorsPicMediatorLiveData.hasObservers()){
                    editorsPicMediatorLiveData.removeSource(editoresPicLiveData)
                }
                editorsPicMediatorLiveData.value = basicPojo
            }
        })
    }

    fun mostWatchesApiResponse():LiveData<BasicPojo>{
        return mostWatchedMediatorLiveData
    }
    /**
     * A response that arrives while the screen is stopped is held by the source. When the mediator
     * becomes active again, the source is observed once more and its unseen value is forwarded;
     * only then is the source removed.
     */
    fun callMostWatchedApi(page:Int){
        val  mostWatchedLiveData = apiModal.mostWatched(page)
        mostWatchedMediatorLiveData.addSource(mostWatchedLiveData,object : Observer<BasicPojo>{
            override fun onChanged(basicPojo: BasicPojo) {
                if (mostWatchedMediatorLiveData.hasObservers()){
                    mostWatchedMediatorLiveData.removeSource(mostWatchedLiveData)
                }
                mostWatchedMediatorLiveData.value = basicPojo

            }
        })
    }

    fun recentVideosApiResponse():LiveData<BasicPojo>{
        return recentVideosMediatorLiveData
    }
    /**
     * Removal happens only inside onChanged. If the mediator has no active observer, the source
     * from apiModal.recentVideos stays attached until the mediator does become active.
     */
    fun callrecentVideosApi(page:Int){
        val recentVideosLiveData = apiModal.recentVideos(page)
        recentVideosMediatorLiveData.addSource(recentVideosLiveData,object : Observer<BasicPojo>{
            override fun onChanged(basicPojo: BasicPojo) {
                if (recentVideosMediatorLiveData.hasObservers()){
                    recentVideosMediatorLiveData.removeSource(recentVideosLiveData)
                }
                recentVideosMediatorLiveData.value = basicPojo

            }
        })
    }

    fun lastChanceVideosApiResponse():LiveData<BasicPojo>{
        return lastChanceVideosMediatorLiveData
    }
    fun calllastChanceVideosApi(page:Int){
        val lastChanceVideosLiveData = apiModal.lastChanceVideos(page)
        lastChanceVideosMediatorLiveData.addSource(lastChanceVideosLiveData,object : Observer<BasicPojo>{
            override fun onChanged(basicPojo: BasicPojo) {
                if (lastChanceVideosMediatorLiveData.hasObservers()){
                    lastChanceVideosMediatorLiveData.removeSource(lastChanceVideosLiveData)
                }
                lastChanceVideosMediatorLiveData.value = basicPojo

            }
        })
    }
    fun myChannelListApiResponse():LiveData<BasicPojo>{
        return myChannelListMediatorLiveData
    }
    /**
     * Takes no arguments. The observer's parameter is nullable, so a null channel-list response
     * reaches observers as null.
     */
    fun callMyChannelListApi(){
        val myChannelListLiveData = apiModal.myChannelLists()
        myChannelListMediatorLiveData.addSource(myChannelListLiveData,object : Observer<BasicPojo>{
            override fun onChanged(t: BasicPojo?) {
                if (myChannelListMediatorLiveData.hasObservers()){
                    myChannelListMediatorLiveData.removeSource(myChannelListLiveData)
                }
                myChannelListMediatorLiveData.value = t
            }
        })
    }

    fun createChannelInputDataApiResponse():LiveData<BasicPojo>{
        return createChannelInputDataMediatorLiveData
    }
    /**
     * The four Strings are passed to apiModal.createChannelInput by position, in the order genre,
     * subGenre, mood, channelLanguage. Swapping two at a call site still compiles but changes the
     * request.
     */
    fun callCreateChannelInputDataApi(genre:String,subGenre:String,mood:String,channelLanguage:String){

        val createChannelInputData = apiModal.createChannelInput(genre,subGenre,mood,channelLanguage)
        createChannelInputDataMediatorLiveData.addSource(createChannelInputData,object:Observer<BasicPojo>{
            override fun onChanged(t: BasicPojo?) {
                if (createChannelInputDataMediatorLiveData.hasObservers()){
                    createChannelInputDataMediatorLiveData.removeSource(createChannelInputData)
                }
                createChannelInputDataMediatorLiveData.value = t
            }
        })
    }

    fun editorsPickListVideosApiResponse():LiveData<BasicPojo>{
        return editoresPickListVideosMediatorLiveData
    }
    /**
     * Both the pick id and the page go to apiModal.editorsPickListVideos. Responses for different
     * ids share one mediator, so the most recently arrived one becomes the value, whichever id the
     * screen now shows.
     */
    fun callEditorsPickListVideosApi(editorsPickId:String,page: Int){

        val editorsPickListVideosLivedata = apiModal.editorsPickListVideos(editorsPickId,page)
        editoresPickListVideosMediatorLiveData.addSource(editorsPickListVideosLivedata,object : Observer<BasicPojo>{
            override fun onChanged(basicPojo: BasicPojo) {
                if (editoresPickListVideosMediatorLiveData.hasObservers()){
                    editoresPickListVideosMediatorLiveData.removeSource(editorsPickListVideosLivedata)
                }
                editoresPickListVideosMediatorLiveData.value = basicPojo
            }
        })
    }
    fun libraryApiResponse():LiveData<BasicPojo>{
        return libraryMediatorLiveData
    }
    /**
     * library, libraryMyFavourite, libraryWatchLater and libraryWatchHistory each use their own
     * mediator. Refreshing one of them never replaces another's retained value.
     */
    fun callLibraryApi(){

        val libraryLivedata = apiModal.library()
        libraryMediatorLiveData.addSource(libraryLivedata,object : Observer<BasicPojo>{
            override fun onChanged(basicPojo: BasicPojo) {
                if (libraryMediatorLiveData.hasObservers()){
                    libraryMediatorLiveData.removeSource(libraryLivedata)
                }
                libraryMediatorLiveData.value = basicPojo
            }
        })
    }
    fun libraryMyFavouriteApiResponse():LiveData<BasicPojo>{
        return libraryMyFavouriteMediatorLiveData
    }
    fun callLibraryMyFavouriteApi(){

        val libraryMyFavouriteLivedata = apiModal.libraryMyFavourite()
        libraryMyFavouriteMediatorLiveData.addSource(libraryMyFavouriteLivedata,object : Observer<BasicPojo>{
            override fun onChanged(basicPojo: BasicPojo) {
                if (libraryMyFavouriteMediatorLiveData.hasObservers()){
                    libraryMyFavouriteMediatorLiveData.removeSource(libraryMyFavouriteLivedata)
                }
                libraryMyFavouriteMediatorLiveData.value = basicPojo
            }
        })
    }
    fun libraryWatchLaterApiResponse():LiveData<BasicPojo>{
        return libraryWatchLaterMediatorLiveData
    }
    fun callLibraryWatchLaterApi(){

        val libraryWatchLaterLivedata = apiModal.libraryWatchLater()
        libraryWatchLaterMediatorLiveData.addSource(libraryWatchLaterLivedata,object : Observer<BasicPojo>{
            override fun onChanged(basicPojo: BasicPojo) {
                if (libraryWatchLaterMediatorLiveData.hasObservers()){
                    libraryWatchLaterMediatorLiveData.removeSource(libraryWatchLaterLivedata)
                }
                libraryWatchLaterMediatorLiveData.value = basicPojo

            }
        })
    }
    fun libraryWatchHistoryApiResponse():LiveData<BasicPojo>{
        return libraryWatchHistoryMediatorLiveData
    }
    fun callLibraryWatchHistoryApi(){

        val libraryWatchHistoryLivedata = apiModal.libraryWatchHistory()
        libraryWatchHistoryMediatorLiveData.addSource(libraryWatchHistoryLivedata,object : Observer<BasicPojo>{
            override fun onChanged(basicPojo: BasicPojo) {
                if (libraryWatchHistoryMediatorLiveData.hasObservers()){
                    libraryWatchHistoryMediatorLiveData.removeSource(libraryWatchHistoryLivedata)
                }
                libraryWatchHistoryMediatorLiveData.value = basicPojo
            }
        })
    }


    fun getVideoByChannelIdApiResponse():LiveData<BasicPojo>{
       return getVideoByChannelIdMediatorLiveData
    }
    /**
     * page is a String here, while the row feeds above take an Int. The parameter named channeld
     * is passed first to apiModal.getVideoByChannelId.
     */
    fun callGetVideoByChannelIdApi(channeld: String,page:String){
        val getVideoByChannelId = apiModal.getVideoByChannelId(channeld, page)
        getVideoByChannelIdMediatorLiveData.addSource(getVideoByChannelId,object : Observer<BasicPojo>{
            override fun onChanged(t: BasicPojo?) {
                if (getVideoByChannelIdMediatorLiveData.hasActiveObservers()){
                    getVideoByChannelIdMediatorLiveData.removeSource(getVideoByChannelId)
                }
                getVideoByChannelIdMediatorLiveData.value = t
            }
        })

    }
    fun getMyShortsTvApiResponse():LiveData<BasicPojo>{
        return getMyShortsTvMediatorLiveData
    }
    /**
     * Also takes its page as a String and passes it unchanged to apiModal.getMyShortsTv.
     */
    fun callMyShortsTvApi(page:String){
        val getMyShortsTv = apiModal.getMyShortsTv(page)
        getMyShortsTvMediatorLiveData.addSource(getMyShortsTv,object : Observer<BasicPojo>{
            override fun onChanged(t: BasicPojo?) {
                if (getMyShortsTvMediatorLiveData.hasActiveObservers()){
                    getMyShortsTvMediatorLiveData.removeSource(getMyShortsTv)
                }
                getMyShortsTvMediatorLiveData.value = t
            }
        })
    }
    fun getVideoByIdApiResponse():LiveData<BasicPojo>{
        return getVideoByIdMediatorLiveData
    }
    /**
     * The lookup details travel in the map rather than in typed parameters. This class does not
     * check the map's keys or values before handing it to apiModal.getVideoById.
     */
    fun callGetVideoByIdApi(hashMap: HashMap<String,Any>){
        val getVideoByIdLiveData = apiModal.getVideoById(hashMap)
        getVideoByIdMediatorLiveData.addSource(getVideoByIdLiveData,object : Observer<BasicPojo>{
            override fun onChanged(basicPojo: BasicPojo) {
                if (getVideoByIdMediatorLiveData.hasObservers()){
                    getVideoByIdMediatorLiveData.removeSource(getVideoByIdLiveData)
                }
                getVideoByIdMediatorLiveData.value = basicPojo
            }
        })
    }

    fun getDoVideoFavoriteApiResponse():LiveData<BasicPojo>{
        return getDoVideoFavoriteMediatorLiveData
    }
    /**
     * Repeated taps each add a source. Every response is forwarded in arrival order, so observers
     * may see several favourite results in quick succession.
     */
    fun callGetDoVideoFavoriteApi(hashMap: HashMap<String,Any>){
        val getVideoFavouriteLiveData = apiModal.doVideoFavourite(hashMap)
        getDoVideoFavoriteMediatorLiveData.addSource(getVideoFavouriteLiveData,object : Observer<BasicPojo>{
            override fun onChanged(basicPojo: BasicPojo) {
                if (getDoVideoFavoriteMediatorLiveData.hasObservers()){
                    getDoVideoFavoriteMediatorLiveData.removeSource(getVideoFavouriteLiveData)
                }
                getDoVideoFavoriteMediatorLiveData.value = basicPojo
            }
        })
    }
    fun getDoVideoLikeApiResponse():LiveData<BasicPojo>{
        return getDoVideoLikeMediatorLiveData
    }
    /**
     * Likes have their own mediator, separate from favourites and watch-later, so a like result is
     * never delivered to a favourite observer.
     */
    fun callGetDoVideoLikeApi(hashMap: HashMap<String,Any>){
        val getVideoLikeLiveData = apiModal.doVideoLike(hashMap)
        getDoVideoLikeMediatorLiveData.addSource(getVideoLikeLiveData,object : Observer<BasicPojo>{
            override fun onChanged(basicPojo: BasicPojo) {
                if (getDoVideoLikeMediatorLiveData.hasObservers()){
                    getDoVideoLikeMediatorLiveData.removeSource(getVideoLikeLiveData)
                }
                getDoVideoLikeMediatorLiveData.value = basicPojo
            }
        })
    }
    fun getDoVideoWatchLaterApiResponse():LiveData<BasicPojo>{
        return getDoVideoWatchLaterMediatorLiveData
    }
    fun callGetDoVideoWatchLaterApi(hashMap: HashMap<String,Any>){
        val getVideoWatchLaterLiveData = apiModal.doVideoWatchLater(hashMap)
        getDoVideoWatchLaterMediatorLiveData.addSource(getVideoWatchLaterLiveData,object : Observer<BasicPojo>{
            override fun onChanged(basicPojo: BasicPojo) {
                if (getDoVideoWatchLaterMediatorLiveData.hasObservers()){
                    getDoVideoWatchLaterMediatorLiveData.removeSource(getVideoWatchLaterLiveData)
                }
                getDoVideoWatchLaterMediatorLiveData.value = basicPojo
            }
        })
    }
    fun getDeleteChannelPlaylistApiResponse():LiveData<BasicPojo>{
        return getDeleteChannelPlaylistMediatorLiveData
    }
    /**
     * The result goes to getDeleteChannelPlaylistMediatorLiveData. This method does not refresh
     * myChannelListMediatorLiveData, so a list shown from that mediator changes only when
     * callMyChannelListApi runs again.
     */
    fun callDeleteChannelPlaylistApi(hashMap: HashMap<String,Any>){
        val getDeleteChannelPlaylistLiveData =apiModal.deleteChannelPlaylist(hashMap)
        getDeleteChannelPlaylistMediatorLiveData.addSource(getDeleteChannelPlaylistLiveData,object :Observer<BasicPojo>{
            override fun onChanged(basicPojo: BasicPojo) {
                if (getDeleteChannelPlaylistMediatorLiveData.hasObservers()){
                    getDeleteChannelPlaylistMediatorLiveData.removeSource(getDeleteChannelPlaylistLiveData)
                }
                getDeleteChannelPlaylistMediatorLiveData.value = basicPojo
            }
        })

    }

    fun getCreateChannelApiResponse():LiveData<BasicPojo>{
        return getCreateChannelMediatorLiveData
    }
    /**
     * The creation result lands in getCreateChannelMediatorLiveData, which is separate from
     * createChannelInputDataMediatorLiveData filled by callCreateChannelInputDataApi.
     */
    fun callCreateChannelApi(hashMap: HashMap<String,Any>){
        val getCreateChannelLiveData = apiModal.createChannel(hashMap)
        getCreateChannelMediatorLiveData.addSource(getCreateChannelLiveData,object : Observer<BasicPojo>{
            override fun onChanged(basicPojo: BasicPojo) {
                if (getCreateChannelMediatorLiveData.hasObservers()){
                    getCreateChannelMediatorLiveData.removeSource(getCreateChannelLiveData)
                }
                getCreateChannelMediatorLiveData.value = basicPojo
            }
        })
    }

    fun getVideoAnalyticsApiResponse():LiveData<BasicPojo>{
       return getVideoAnalyticsMediatorLiveData
    }
    /**
     * If the caller never observes getVideoAnalyticsApiResponse, the mediator stays inactive and
     * the source is never consumed. Each call then leaves one more source attached.
     */
    fun callVideoAnalyticsApi(hashMap: HashMap<String,Any>){
        val getVideoAnalyticsLiveData = apiModal.videoAnalytics(hashMap)
        getVideoAnalyticsMediatorLiveData.addSource(getVideoAnalyticsLiveData,object : Observer<BasicPojo>{
            override fun onChanged(basicPojo: BasicPojo) {
                if (getVideoAnalyticsMediatorLiveData.hasObservers()){
                    getVideoAnalyticsMediatorLiveData.removeSource(getVideoAnalyticsLiveData)
                }
                getVideoAnalyticsMediatorLiveData.value = basicPojo
            }
        })
    }

    fun deleteMyFavouriteApiResponse():LiveData<BasicPojo>{
        return deleteMyFavouriteMediatorLiveData
    }
    /**
     * Favourite and watch-later deletions take a map, while the history and continue-watching
     * deletions below take a single videoId String.
     */
    fun callDeleteMyFavouriteApi(hashMap: HashMap<String,Any>){
        val deleteMyFavouriteLiveData = apiModal.deleteMyFavourite(hashMap)
        deleteMyFavouriteMediatorLiveData.addSource(deleteMyFavouriteLiveData,object : Observer<BasicPojo>{
            override fun onChanged(basicPojo: BasicPojo) {
                if (deleteMyFavouriteMediatorLiveData.hasObservers()){
                    deleteMyFavouriteMediatorLiveData.removeSource(deleteMyFavouriteLiveData)
                }
                deleteMyFavouriteMediatorLiveData.value = basicPojo
            }
        })
    }
    fun deleteWatchLaterApiResponse():LiveData<BasicPojo>{
        return deleteWatchLaterMediatorLiveData
    }
    fun callDeleteWatchLaterApi(hashMap: HashMap<String,Any>){
        val deleteWatchLaterLiveData = apiModal.deleteWatchLater(hashMap)
        deleteWatchLaterMediatorLiveData.addSource(deleteWatchLaterLiveData, object : Observer<BasicPojo>{
            override fun onChanged(basicPojo: BasicPojo) {
                if (deleteWatchLaterMediatorLiveData.hasObservers()){
                    deleteWatchLaterMediatorLiveData.removeSource(deleteWatchLaterLiveData)
                }
                deleteWatchLaterMediatorLiveData.value = basicPojo
            }
        })
    }
    fun deleteWatchHistoryApiResponse():LiveData<BasicPojo>{
        return deleteWatchHistoryMediatorLiveData
    }
    /**
     * videoId goes to apiModal.deleteWatchHistory as given. This method does not refresh
     * libraryWatchHistoryMediatorLiveData, which keeps its old value until
     * callLibraryWatchHistoryApi runs again.
     */
    fun callDeleteWatchHistoryApi(videoId:String){
        val deleteWatchHistoryLiveData = apiModal.deleteWatchHistory(videoId)
        deleteWatchHistoryMediatorLiveData.addSource(deleteWatchHistoryLiveData, object : Observer<BasicPojo>{
            override fun onChanged(basicPojo: BasicPojo) {
                if (deleteWatchHistoryMediatorLiveData.hasObservers()){
                    deleteWatchHistoryMediatorLiveData.removeSource(deleteWatchHistoryLiveData)
                }
                deleteWatchHistoryMediatorLiveData.value = basicPojo
            }
        })
    }
    fun deleteContinueWatchingApiResponse():LiveData<BasicPojo>{
        return deleteContinueWatchingMediatorLiveData
    }
    /**
     * Continue-watching deletions report on their own mediator. continueWatchingMediatorLiveData
     * keeps its retained page until callContinueWatchingApi runs again.
     */
    fun callDeleteContinueWatchingApi(videoId:String){
        val deleteContinueWatchingLiveData = apiModal.deleteContinueWatching(videoId)
        deleteContinueWatchingMediatorLiveData.addSource(deleteContinueWatchingLiveData, object : Observer<BasicPojo>{
            override fun onChanged(basicPojo: BasicPojo) {
                if (deleteContinueWatchingMediatorLiveData.hasObservers()){
                    deleteContinueWatchingMediatorLiveData.removeSource(deleteContinueWatchingLiveData)
                }
                deleteContinueWatchingMediatorLiveData.value = basicPojo
            }
        })
    }
    fun searchApiResponse():LiveData<BasicPojo>{
        return searchMediatorLiveData
    }
    /**
     * Worked example: typing "ab" and then "abc" adds two sources. If the "ab" answer arrives
     * second, observers end up holding the "ab" results even though the box shows "abc", because
     * the answer that arrives last wins.
     */
    fun callSearchApi(searchText:String){
        val searchLiveData = apiModal.search(searchText)
        searchMediatorLiveData.addSource(searchLiveData, object : Observer<BasicPojo>{
            override fun onChanged(basicPojo: BasicPojo) {
                if (searchMediatorLiveData.hasObservers()){
                    searchMediatorLiveData.removeSource(searchLiveData)
                }
                searchMediatorLiveData.value = basicPojo
            }
        })
    }
    fun lastSearchApiResponse():LiveData<BasicPojo>{
        return lastSearchMediatorLiveData
    }
    /**
     * Takes no query. Its result is kept in lastSearchMediatorLiveData, apart from
     * searchMediatorLiveData, so a live search never overwrites it.
     */
    fun callLastSearchApi(){
        val lastSearchLiveData = apiModal.lastSearch()
        lastSearchMediatorLiveData.addSource(lastSearchLiveData, object :Observer<BasicPojo>{
            override fun onChanged(basicPojo: BasicPojo) {
                if (lastSearchMediatorLiveData.hasObservers()){
                    lastSearchMediatorLiveData.removeSource(lastSearchLiveData)
                }
                lastSearchMediatorLiveData.value = basicPojo
            }
        })
    }
    fun getUserProfileApiResponse() : LiveData<BasicPojo>{
       return userProfileMediatorLiveData
    }
    /**
     * The profile response is retained, so a screen that subscribes again gets the last profile
     * immediately. To pick up changes made through callUpdateUserProfileApi or
     * callCreateUserProfileApi, which report on their own mediators, call this again.
     */
    fun callUserProfileApi(){
        val getUserProfile = apiModal.getUserProfile()
        userProfileMediatorLiveData.addSource(getUserProfile,object : Observer<BasicPojo>{
            override fun onChanged(t: BasicPojo?) {
                if (userProfileMediatorLiveData.hasActiveObservers()){
                    userProfileMediatorLiveData.removeSource(getUserProfile)
                }
                userProfileMediatorLiveData.value = t
            }
        })
    }
    fun getInputDataForCreateUserProfileApiResponse() : LiveData<BasicPojo>{
        return createUserProfileInputDataMediatorLiveData
    }
    fun callInputDataForCreateUserProfileApi(){
        val getData = apiModal.createUserProfileInputData()
        createUserProfileInputDataMediatorLiveData.addSource(getData, object :Observer<BasicPojo>{
            override fun onChanged(t: BasicPojo?) {
                if (createUserProfileInputDataMediatorLiveData.hasActiveObservers()){
                    createUserProfileInputDataMediatorLiveData.removeSource(getData)
                }
                createUserProfileInputDataMediatorLiveData.value = t
            }
        })
    }

    fun getCreateUserProfileApiResponse() : LiveData<BasicPojo>{
        return createUserProfileMediatorLiveData
    }
    fun callCreateUserProfileApi(hashMap: HashMap<String,Any>){
        val getData = apiModal.createUserProfile(hashMap)
        createUserProfileMediatorLiveData.addSource(getData, object :Observer<BasicPojo>{
            override fun onChanged(t: BasicPojo?) {
                if (createUserProfileMediatorLiveData.hasActiveObservers()){
                    createUserProfileMediatorLiveData.removeSource(getData)
                }
                createUserProfileMediatorLiveData.value = t
            }
        })
    }
    fun getChangePasswordApiResponse() : LiveData<BasicPojo>{
        return changePasswordMediatorLiveData
    }
    /**
     * The password map is passed straight to apiModal.changePassword. The response then stays in
     * the mediator, where any later observer of getChangePasswordApiResponse receives it.
     */
    fun callChangePasswordApi(hashMap: HashMap<String,Any>){
        val getData = apiModal.changePassword(hashMap)
        changePasswordMediatorLiveData.addSource(getData, object :Observer<BasicPojo>{
            override fun onChanged(t: BasicPojo?) {
                if (changePasswordMediatorLiveData.hasActiveObservers()){
                    changePasswordMediatorLiveData.removeSource(getData)
                }
                changePasswordMediatorLiveData.value = t
            }
        })
    }
    fun getSwitchUserProfileApiResponse() : LiveData<BasicPojo>{
        return switchUserProfileMediatorLiveData
    }
    /**
     * Uses apiModal.switchProfile. This method does not change userProfileMediatorLiveData, which
     * updates only through callUserProfileApi.
     */
    fun callSwitchUserProfileApi(hashMap: HashMap<String,Any>){
        val getData = apiModal.switchProfile(hashMap)
        switchUserProfileMediatorLiveData.addSource(getData, object :Observer<BasicPojo>{
            override fun onChanged(t: BasicPojo?) {
                if (switchUserProfileMediatorLiveData.hasActiveObservers()){
                    switchUserProfileMediatorLiveData.removeSource(getData)
                }
                switchUserProfileMediatorLiveData.value = t
            }
        })
    }
    fun getVerifyPinApiResponse() : LiveData<BasicPojo>{
        return verifyPinMediatorLiveData
    }
    /**
     * The pin String goes to apiModal.verifyPin unchanged; an empty string is not rejected here.
     */
    fun callVerifyPinApi(pin:String){
        val getData = apiModal.verifyPin(pin)
        verifyPinMediatorLiveData.addSource(getData, object:Observer<BasicPojo>{
            override fun onChanged(t: BasicPojo?) {
                if (verifyPinMediatorLiveData.hasActiveObservers()){
                    verifyPinMediatorLiveData.removeSource(getData)
                }
                verifyPinMediatorLiveData.value = t
            }
        })
    }
    fun getToggleParentalControlApiResponse() : LiveData<BasicPojo>{
        return toggleParentalControlMediatorLiveData
    }
    fun callToggleParentalControlApi(hashMap: HashMap<String,Any>){
        val getData = apiModal.toggleParentalControl(hashMap)
        toggleParentalControlMediatorLiveData.addSource(getData, object :Observer<BasicPojo>{
            override fun onChanged(t: BasicPojo?) {
                if (toggleParentalControlMediatorLiveData.hasActiveObservers()){
                    toggleParentalControlMediatorLiveData.removeSource(getData)
                }
                toggleParentalControlMediatorLiveData.value = t
            }
        })
    }
    fun getForgotPinApiResponse() : LiveData<BasicPojo>{
        return forgotPinMediatorLiveData
    }
    fun callForgotPinApi(){
        val getData = apiModal.forgotPin()
        forgotPinMediatorLiveData.addSource(getData, object : Observer<BasicPojo>{
            override fun onChanged(t: BasicPojo?) {
                if (forgotPinMediatorLiveData.hasActiveObservers()){
                    forgotPinMediatorLiveData.removeSource(getData)
                }
                forgotPinMediatorLiveData.value = t
            }
        })
    }
    /**
     * Writes a fixed debug marker to the error-level log each time this getter is called.
     */
    fun getResetPinApiResponse() : LiveData<BasicPojo>{
        Log.e("Debug--","1111")
        return resetPinMediatorLiveData
    }
    /**
     * Logs one marker before asking apiModal.resetPin and another each time a value is forwarded,
     * so the log shows each call and its answer. It checks hasObservers, while the neighbouring
     * profile and PIN methods check hasActiveObservers.
     */
    fun callResetPinApi(hashMap: HashMap<String,Any>){
        Log.e("Debug--","2222")
        val getData = apiModal.resetPin(hashMap)
        resetPinMediatorLiveData.addSource(getData, object : Observer<BasicPojo>{
            override fun onChanged(t: BasicPojo?) {
                if (resetPinMediatorLiveData.hasObservers()){
                    resetPinMediatorLiveData.removeSource(getData)
                }
                Log.e("Debug--","3333")
                resetPinMediatorLiveData.value = t
            }
        })
    }
    fun getUpdateUserProfileApiResponse():LiveData<BasicPojo>{
        return updateUserProfileMediatorLiveData
    }
    /**
     * The update map goes to apiModal.updateUserProfile. A null answer is forwarded to observers
     * as null because the observer's parameter is nullable.
     */
    fun callUpdateUserProfileApi(hashMap: HashMap<String,Any>){
        val getData = apiModal.updateUserProfile(hashMap)
        updateUserProfileMediatorLiveData.addSource(getData, object :Observer<BasicPojo>{
            override fun onChanged(t: BasicPojo?) {
                if (updateUserProfileMediatorLiveData.hasActiveObservers()){
                    updateUserProfileMediatorLiveData.removeSource(getData)
                }
                updateUserProfileMediatorLiveData.value= t
            }
        })
    }
    fun logoutUserApiResponse():LiveData<BasicPojo>{
        return logoutUserMediatorLiveData
    }
    /**
     * logoutType is passed through as a String, and this class places no limits on its values.
     */
    fun calllogoutUserApi(logoutType:String){
        val getData = apiModal.logoutUser(logoutType)
        logoutUserMediatorLiveData.addSource(getData, object :Observer<BasicPojo>{
            override fun onChanged(t: BasicPojo?) {
                if (logoutUserMediatorLiveData.hasActiveObservers()){
                    logoutUserMediatorLiveData.removeSource(getData)
                }
                logoutUserMediatorLiveData.value = t
            }
        })
    }
    fun logoutAllApiResponse():LiveData<BasicPojo>{
        return logoutAllMediatorLiveData
    }
    /**
     * Calls apiModal.logoutAllDevices. Its result goes to a mediator separate from
     * calllogoutUserApi's, so a screen observing one logout does not see the other.
     */
    fun calllogoutAllApi(){
        val getData = apiModal.logoutAllDevices()
        logoutAllMediatorLiveData.addSource(getData, object : Observer<BasicPojo>{
            override fun onChanged(t: BasicPojo?) {
                if (logoutAllMediatorLiveData.hasActiveObservers()){
                    logoutAllMediatorLiveData.removeSource(getData)
                }
                logoutAllMediatorLiveData.value = t
            }
        })
    }

    fun getActivateUserProfileApiResponse():LiveData<BasicPojo>{
        return activateUserProfileMediatorLiveData
    }
    /**
     * The activation map goes to apiModal.activateUserProfile, and its result lands in
     * activateUserProfileMediatorLiveData.
     */
    fun callActivateUserProfileApi(hashMap: HashMap<String,Any>){
        val getData = apiModal.activateUserProfile(hashMap)
        activateUserProfileMediatorLiveData.addSource(getData,object :Observer<BasicPojo>{
            override fun onChanged(t: BasicPojo?) {
                if (activateUserProfileMediatorLiveData.hasActiveObservers()){
                    activateUserProfileMediatorLiveData.removeSource(getData)
                }
                activateUserProfileMediatorLiveData.value = t
            }
        })
    }

    fun getDtvRegisterApiResponse():LiveData<BasicPojo>{
        return dtvRegisterMediatorLiveData
    }
    /**
     * The map goes to apiModal.dtvRegister. Its result lands in dtvRegisterMediatorLiveData,
     * separate from directTvLoginMediatorLiveData.
     */
    fun callDtvRegisterApi(hashMap: HashMap<String,Any>){
        val getData = apiModal.dtvRegister(hashMap)
        dtvRegisterMediatorLiveData.addSource(getData,object : Observer<BasicPojo>{
            override fun onChanged(t: BasicPojo?) {
                if (dtvRegisterMediatorLiveData.hasActiveObservers()){
                    dtvRegisterMediatorLiveData.removeSource(getData)
                }
                dtvRegisterMediatorLiveData.value = t
            }
        })
    }
    fun getDeleteUserApiResponse():LiveData<BasicPojo>{
        return getDeleteUserMediatorLiveData
    }
    /**
     * After a deletion, the other retained values, such as the profile and library responses, stay
     * in their mediators; this method clears none of them.
     */
    fun callDeleteUserApi(hashMap: HashMap<String,Any>){
        val getData = apiModal.deleteUser(hashMap)
        getDeleteUserMediatorLiveData.addSource(getData,object:Observer<BasicPojo>{
            override fun onChanged(t: BasicPojo?) {
                if (getDeleteUserMediatorLiveData.hasActiveObservers()){
                    getDeleteUserMediatorLiveData.removeSource(getData)
                }
                getDeleteUserMediatorLiveData.value = t
            }
        })
    }

    fun getMakeChannelFavApiResponse() : LiveData<BasicPojo>{
        return getMakeChannelFavMediatorLiveData
    }
    /**
     * Marking a channel as favourite refreshes neither myChannelListMediatorLiveData nor the
     * library mediators. Their retained values stay as they were until their own call methods run
     * again.
     */
    fun callMakeChannelFavApi(hashMap: HashMap<String,Any>){
        val getData = apiModal.makeChannelFav(hashMap)
        getMakeChannelFavMediatorLiveData.addSource(getData,object:Observer<BasicPojo>{
            override fun onChanged(t: BasicPojo?) {
                if (getMakeChannelFavMediatorLiveData.hasActiveObservers()){
                    getMakeChannelFavMediatorLiveData.removeSource(getData)
                }
                getMakeChannelFavMediatorLiveData.value = t
            }
        })
    }
    
}
