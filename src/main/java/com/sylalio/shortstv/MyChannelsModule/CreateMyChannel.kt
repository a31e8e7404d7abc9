/*
 * Builds a channel-creation screen where the user picks one genre, up to three subgenres, one mood
 * and one language from four horizontal lists, then submits these picks to create a channel.
 * Option data comes from getCreateChannelInputData. It runs once 100 ms after the view is created,
 * then again after every selection change, each time passing the current picks. Picks are kept in
 * the fragment's fields as id strings plus position markers. The response observer rebuilds only
 * those lists whose category has no pick, so a chosen row stays where it is. Submitting sends the
 * same strings to the create-channel API, and onDestroy broadcasts a channel-refresh-event.
 */
package com.sylalio.shortstv.MyChannelsModule

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.sylalio.shortstv.Adapter.MyCreateChannelGenreAdapter
import com.sylalio.shortstv.Adapter.MyCreateChannelLanguageAdapter
import com.sylalio.shortstv.Adapter.MyCreateChannelMoodAdapter
import com.sylalio.shortstv.Adapter.MyCreateChannelSubgenreAdapter
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.DashboardModule.MyChannelsFragment
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentCreateMyChannelBinding
import com.sylalio.shortstv.pojo.BasicPojo
import com.sylalio.shortstv.pojo.MyChannel.CreateChannelInputDataItemPojo
import com.sylalio.shortstv.pojo.MyChannel.CreateChannelInputDataPojo
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.RecyclerItemClickListenr
import com.sylalio.shortstv.utils.ShortsTvPreferences
import org.json.JSONObject

/**
 * Implements View.OnClickListener only for the submit button. The cancel button and the four lists
 * set their own listeners in onViewCreated.
 */
class CreateMyChannel : Fragment(), View.OnClickListener {

    val TAG = "CreateChannel"
    lateinit var mContext: Context
    /**
     * Starts empty and is replaced by responseCloudIO on each successful response. Every adapter
     * built afterwards gets the latest value, including the adapters rebuilt when a row is
     * deselected.
     */
    private var cloudIoBase = ""
    /**
     * Used only for the submit request. createChannel makes a fresh instance on every call.
     */
    private lateinit var createChannelViewModel: ApiViewModel

    private lateinit var binding: FragmentCreateMyChannelBinding
    lateinit var gson: Gson

    private var mShimLayoutHook: View? = null
    private var mWelcomeProgress: ShimmerFrameLayout? = null
    private var authorizationToken: String? = null
    private lateinit var shortsTvPreferences: ShortsTvPreferences
    /**
     * Reassigned to a new ApiViewModel on every getCreateChannelInputData call, so each request
     * has its own response LiveData and observer.
     */
    lateinit var apiViewModel: ApiViewModel

    lateinit var myCreateChannelGenreAdapter: MyCreateChannelGenreAdapter
    lateinit var myCreateChannelSubgenreAdapter: MyCreateChannelSubgenreAdapter
    lateinit var myCreateChannelMoodAdapter: MyCreateChannelMoodAdapter
    lateinit var myCreateChannelLanguageAdapter: MyCreateChannelLanguageAdapter

    /**
     * Each list is set only from a successful response whose array is non-empty. The click
     * listeners index into them, so they must not be read before the first such response.
     */
    lateinit var genreList: List<CreateChannelInputDataItemPojo>
    lateinit var subGenreList: List<CreateChannelInputDataItemPojo>
    lateinit var moodList: List<CreateChannelInputDataItemPojo>
    lateinit var languageList: List<CreateChannelInputDataItemPojo>

    /**
     * Index of the chosen row for the single-choice categories, or null when nothing is chosen.
     * While one is set, a click on any other row of that list is ignored.
     */
    var selectedGenrePosition : Int? =null
    var selectedLanguagePosition : Int? =null
    var selectedMoodPosition : Int? =null

    /**
     * Id of the chosen genre, or empty when there is none. It is sent as-is to both APIs, and the
     * response observer checks it to decide whether to replace genreList.
     */
    var selectedGenre = ""
    var selectGenreList: List<String> = ArrayList()


    var selectSubGenre = ""
    /**
     * Holds up to three subgenre ids in click order, and selectSubGenre is always reassigned to
     * its comma-joined form right after each change. For example, ids 4 and 9 give "4,9".
     */
    var selectSubGenreList: MutableList<String> = ArrayList()

    /**
     * Id of the chosen mood, or empty. It follows the same rules as selectedGenre.
     */
    var selectedMood = ""
    var selectedMoodList: List<String> = ArrayList()

    /**
     * Id of the chosen language, or empty. It is also cleared by the observer when a response has
     * no channelLanguage array.
     */
    var selectedLanguage = ""
    var selectedLanguageList: List<String> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The context is taken from the container, so a null container throws here.
        mContext = container!!.context
        gson = Gson()

        //Set App Language
        CommonUtils.changeAppLanguage(ShortsTvPreferences(mContext).getAppLanguage().toString(),mContext)

        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_create_my_channel,
            container,
            false
        )
        return binding.root
    }

    @SuppressLint("WrongConstant")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The shimmer placeholders stay visible until a response arrives. The observer in
        // getCreateChannelInputData hides them after each response.
        binding.channelProgress.visibility = View.VISIBLE
        binding.flShimmerLayout.visibility = View.VISIBLE

        // All four lists scroll horizontally. Each needs its layout manager before an adapter can
        // lay out rows.
        binding.rvCreateChannelGenreInput.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        binding.rvCreateChannelSubgenreInput.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        binding.rvCreateChannelMoodInput.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        binding.rvCreateChannelLanguageInput.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)

        //Cancel Channel
        binding.cancelCreateChannel.setOnClickListener {
            activity?.onBackPressed()
        }

        //To show shimmer
        binding.channelProgress.startShimmer()

        shortsTvPreferences = ShortsTvPreferences(mContext)
        authorizationToken = shortsTvPreferences.authorizationToken.toString()

        // Posted to the main looper and run 100 ms after onViewCreated returns. All four filters
        // are empty, so the first request carries no picks.
        Handler().postDelayed({
            getCreateChannelInputData("","","","")
        }, 100)

        //submit button
        binding.tvCreateChannelSubmit.setOnClickListener(this)

        // Genre is single-choice. The first click highlights the row, stores its id, sets the
        // counter to 1/1 and reloads with only the genre filled in; subgenre, mood and language
        // are sent as empty strings. For example, clicking row 2 sets selectedGenre to
        // genreList[2].id. Clicking row 2 again resets the counter to 0/1 and reloads with all
        // filters empty. Clicking row 5 while row 2 is chosen does nothing.
        binding.rvCreateChannelGenreInput.addOnItemTouchListener(RecyclerItemClickListenr(mContext, binding.rvCreateChannelGenreInput, object :
            RecyclerItemClickListenr.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {

                if (genreList.isNotEmpty()){
                   if (selectedGenrePosition==null){
                       myCreateChannelGenreAdapter.refreshList(position)
                       Log.e("genre", genreList[position].id.toString())

                       selectedGenre = genreList[position].id.toString()
                       selectedGenrePosition = position
                       binding.tvNoGenreSelect.text = "1/1"

                       getCreateChannelInputData(selectedGenre,"","","")

                   }else if (selectedGenrePosition!=null && selectedGenrePosition == position){
                       Log.e("genre_same", " position clicked")
                       // The highlight is cleared by building a new adapter from the same
                       // genreList, which draws every row unselected.
                       myCreateChannelGenreAdapter = MyCreateChannelGenreAdapter(mContext, genreList, cloudIoBase)
                       binding.rvCreateChannelGenreInput.adapter = myCreateChannelGenreAdapter
                       binding.tvNoGenreSelect.text = "0/1"
                       selectedGenrePosition = null
                       selectedGenre = ""

                       getCreateChannelInputData(selectedGenre,"","","")

                   }else{
                       Log.e("genre_not_same", " position clicked, No Click allow")
                   }

                }

            }
            override fun onItemLongClick(view: View, position: Int) {
                Log.e("Action", "Not Implemented")
            }

        }))

        // Subgenre is multi-choice, capped at three. Clicking an id already held removes it
        // through deSelect. Clicking a new id appends it only while fewer than three are held.
        // Every change reloads with all current picks. For example, holding [4, 9, 12], clicking
        // id 9 leaves [4, 12] and shows 2/3, while clicking a new id 7 changes nothing.
        binding.rvCreateChannelSubgenreInput.addOnItemTouchListener(RecyclerItemClickListenr(mContext, binding.rvCreateChannelSubgenreInput, object :
            RecyclerItemClickListenr.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                if (subGenreList.isNotEmpty()){

                    Log.e("subgenre", subGenreList[position].id.toString())
                    if(selectSubGenreList.isEmpty()){
                        myCreateChannelSubgenreAdapter.refreshList(position, true)
                        selectSubGenreList.add(subGenreList[position].id.toString())
                        selectSubGenre = selectSubGenreList.joinToString(",")
                        binding.tvNoSubgenreSelect.text = "${selectSubGenreList.size}/3"

                        getCreateChannelInputData(selectedGenre,selectSubGenre,selectedMood,selectedLanguage)
                    }else if (selectSubGenreList.contains(subGenreList[position].id.toString())){
                        myCreateChannelSubgenreAdapter.deSelect(position, false)
                        selectSubGenreList.remove(subGenreList[position].id.toString())
                        selectSubGenre = selectSubGenreList.joinToString(",")
                        binding.tvNoSubgenreSelect.text = "${selectSubGenreList.size}/3"

                        getCreateChannelInputData(selectedGenre,selectSubGenre,selectedMood,selectedLanguage)
                    }else if(selectSubGenreList.size < 3){
                        myCreateChannelSubgenreAdapter.refreshList(position, true)
                        selectSubGenreList.add(subGenreList[position].id.toString())
                        selectSubGenre = selectSubGenreList.joinToString(",")
                        binding.tvNoSubgenreSelect.text = "${selectSubGenreList.size}/3"

                        getCreateChannelInputData(selectedGenre,selectSubGenre,selectedMood,selectedLanguage)
                    }else{
                        Log.e("addition","No More Dear")
                    }
                    Log.e("subgenreSizeAfter", "${selectSubGenreList.size}")

                }

            }
            override fun onItemLongClick(view: View, position: Int) {
                Log.e("Action", "Not Implemented")
            }

        }))

        // Mood uses the same single-choice rule as genre. Its reloads, however, pass every current
        // pick, with subgenres joined from selectSubGenreList; that gives the same text as
        // selectSubGenre because both are updated together.
        binding.rvCreateChannelMoodInput.addOnItemTouchListener(RecyclerItemClickListenr(mContext, binding.rvCreateChannelGenreInput, object :
            RecyclerItemClickListenr.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {

                if (moodList.isNotEmpty()){
                    if (selectedMoodPosition==null){
                        Log.e("mood", moodList[position].id.toString())
                        myCreateChannelMoodAdapter.refreshList(position)

                        selectedMood = moodList[position].id.toString()
                        binding.tvNoMoodSelect.text = "1/1"
                        selectedMoodPosition = position

                        getCreateChannelInputData(selectedGenre,selectSubGenreList.joinToString(","),selectedMood,selectedLanguage)

                    }else if (selectedMoodPosition!=null && selectedMoodPosition == position){
                        Log.e("mood_same", " position clicked")
                        myCreateChannelMoodAdapter = MyCreateChannelMoodAdapter(mContext, moodList, cloudIoBase)
                        binding.rvCreateChannelMoodInput.adapter = myCreateChannelMoodAdapter
                        binding.tvNoMoodSelect.text = "0/1"
                        selectedMoodPosition = null
                        selectedMood = ""

                        getCreateChannelInputData(selectedGenre,selectSubGenreList.joinToString(","),selectedMood,selectedLanguage)

                    }else{
                        Log.e("moood_not_same", " position clicked, No Click allow")
                    }

                }

            }
            override fun onItemLongClick(view: View, position: Int) {
                Log.e("Action", "Not Implemented")
            }

        }))

        // Language uses the same single-choice rule as mood. Unlike the others it logs when
        // languageList is empty, which happens after a response without channelLanguage has
        // emptied the list.
        binding.rvCreateChannelLanguageInput.addOnItemTouchListener(RecyclerItemClickListenr(mContext, binding.rvCreateChannelGenreInput, object :
            RecyclerItemClickListenr.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {

                if (languageList.isNotEmpty()){
                    if (selectedLanguagePosition== null){
                        myCreateChannelLanguageAdapter.refreshList(position)
                        Log.e("language", languageList[position].id.toString())

                        selectedLanguage = languageList[position].id.toString()
                        binding.tvNoLanguageSelect.text = "1/1"
                        selectedLanguagePosition = position

                        getCreateChannelInputData(selectedGenre,selectSubGenreList.joinToString(","),selectedMood,selectedLanguage)

                    }else if (selectedLanguagePosition!=null && selectedLanguagePosition == position){
                        Log.e("language_same", " position clicked")

                        myCreateChannelLanguageAdapter = MyCreateChannelLanguageAdapter(mContext, languageList, cloudIoBase)
                        binding.rvCreateChannelLanguageInput.adapter = myCreateChannelLanguageAdapter
                        binding.tvNoLanguageSelect.text = "0/1"
                        selectedLanguagePosition = null
                        selectedLanguage = ""

                        getCreateChannelInputData(selectedGenre,selectSubGenreList.joinToString(","),selectedMood,selectedLanguage)

                    }else{
                        Log.e("language_not_same", " position clicked, No Click allow")
                    }

                }else{
                    Log.e("languageList","Emptyyyyyy")
                }

            }
            override fun onItemLongClick(view: View, position: Int) {
                Log.e("Action", "Not Implemented")
            }

        }))

    }

    /**
     * An empty argument means no pick for that category, and subGenre is a comma-separated list of
     * ids. Each call starts a request on a new ApiViewModel and attaches a new observer bound to
     * viewLifecycleOwner. The observer fires only while the view exists and is removed when the
     * view is destroyed.
     */
    fun getCreateChannelInputData(genre: String, subGenre: String, mood: String, chanelLanguage: String) {
        apiViewModel = ApiViewModel()
        apiViewModel.callCreateChannelInputDataApi(genre, subGenre, mood, chanelLanguage)

        apiViewModel.createChannelInputDataApiResponse().observe(viewLifecycleOwner, object : Observer<BasicPojo> {
            override fun onChanged(basicPojo: BasicPojo) {
                // The response is serialised back to JSON only so its ResponseCode and the
                // presence of ResponseData can be read. getInt throws if the serialised form has
                // no ResponseCode key.
                val json = Gson().toJson(basicPojo)
                val jsonObject = JSONObject(json.toString())
                val responseCode = jsonObject.getInt("ResponseCode")
                if (responseCode == 200) {
                    // Gson leaves null fields out by default, so this check is false when
                    // responseData is null.
                    if (jsonObject.has("ResponseData")) {
                        cloudIoBase = basicPojo.responseCloudIO.toString()
                        // Parsed with the fragment's shared gson into four optional arrays: genre,
                        // subGenre, mood and channelLanguage.
                        val createChannelInputDataPojo: CreateChannelInputDataPojo = gson.fromJson(
                            basicPojo.responseData,
                            CreateChannelInputDataPojo::class.java
                        )

                        //Genre
                        if(createChannelInputDataPojo.genre != null){
                            // A missing or empty genre array leaves the current list and its label
                            // untouched.
                            if(createChannelInputDataPojo.genre!!.size != 0){
                                binding.tvGenre.text = mContext.resources.getString(R.string.genre)
                                // A list is replaced only when its category has no pick, so the
                                // chosen row and its stored position stay valid. For example,
                                // after a genre is picked the genre list is kept, while subgenre,
                                // mood and language are rebuilt from the filtered response as long
                                // as they have no picks.
                                if (selectedGenre.isEmpty()){
                                    genreList = createChannelInputDataPojo.genre!!
                                    myCreateChannelGenreAdapter = MyCreateChannelGenreAdapter(mContext, genreList, cloudIoBase)
                                    binding.rvCreateChannelGenreInput.adapter = myCreateChannelGenreAdapter
                                }
                            }
                        }

                        //SubGenre
                        if(createChannelInputDataPojo.subGenre != null){
                            if(createChannelInputDataPojo.subGenre!!.size != 0){
                                binding.tvSubgenre.text = mContext.resources.getString(R.string.sub_genre)
                                if (selectSubGenre.isEmpty()){
                                    subGenreList = createChannelInputDataPojo.subGenre!!
                                    myCreateChannelSubgenreAdapter = MyCreateChannelSubgenreAdapter(mContext, subGenreList, cloudIoBase)
                                    binding.rvCreateChannelSubgenreInput.adapter = myCreateChannelSubgenreAdapter
                                }
                            }
                        }

                        //Mood
                        if(createChannelInputDataPojo.mood != null){
                            if(createChannelInputDataPojo.mood!!.size != 0){
                                binding.tvMood.text = mContext.resources.getString(R.string.mood)
                                if (selectedMood.isEmpty()){
                                    moodList = createChannelInputDataPojo.mood!!
                                    myCreateChannelMoodAdapter = MyCreateChannelMoodAdapter(mContext, moodList, cloudIoBase)
                                    binding.rvCreateChannelMoodInput.adapter = myCreateChannelMoodAdapter
                                }
                            }
                        }

                        //Language
                        if(createChannelInputDataPojo.channelLanguage != null){
                            if(createChannelInputDataPojo.channelLanguage!!.size != 0){
                                binding.tvLanguage.text = mContext.resources.getString(R.string.language)
                                if (selectedLanguage.isEmpty()){
                                    languageList = createChannelInputDataPojo.channelLanguage!!
                                    myCreateChannelLanguageAdapter = MyCreateChannelLanguageAdapter(mContext, languageList, cloudIoBase)
                                    binding.rvCreateChannelLanguageInput.adapter = myCreateChannelLanguageAdapter
                                }
                            }
                        }else{
                            //for emptying already created list
                            languageList = emptyList()
                            // Clearing the pick here means a later submit no longer sends a
                            // language. A null genre, subgenre or mood array leaves that
                            // category's list and pick as they were.
                            selectedLanguage = ""
                            selectedLanguagePosition = null
                            binding.tvNoLanguageSelect.text = "0/1"
                            myCreateChannelLanguageAdapter = MyCreateChannelLanguageAdapter(mContext, languageList, cloudIoBase)
                            binding.rvCreateChannelLanguageInput.adapter = myCreateChannelLanguageAdapter
                        }

                    } else {
                        // A 200 without ResponseData shows the server's message in a dialog and
                        // leaves the lists unchanged.
                        CommonUtils.emptyDialog(
                            mContext,
                            basicPojo.responseMessage.toString()
                        )
                        Log.e(TAG, "empty")
                        Log.e("Signout", "From 200 --> empty")
                    }
                } else {
                    // Read from basicPojo rather than the JSON copy. A 403 opens the sign-out
                    // dialog, and every other non-200 code shows the message in a plain dialog.
                    when (basicPojo.responseCode) {
                        403 -> {
                            CommonUtils.signOutDialog(
                                mContext,
                                basicPojo.responseMessage.toString()
                            )
                            Log.e(TAG, "error")
                        }
                        else -> {
                            CommonUtils.emptyDialog(
                                mContext,
                                basicPojo.responseMessage.toString()
                            )
                            Log.e(TAG, "empty")
                        }
                    }
                }
                // Runs after every response, whatever its code, so the placeholders also disappear
                // on errors. The submit button is made visible right away, so it stays hidden
                // until the first response.
                Handler().postDelayed(
                    {
                        binding.channelProgress.stopShimmer()
                        binding.shimLayoutHook.root.visibility = View.GONE
                        binding.flShimmerLayout.visibility = View.GONE
                    }, 100)
                binding.tvCreateChannelSubmit.visibility = View.VISIBLE
            }

        })

    }

    /**
     * Reacts to the app-language-event local broadcast registered in onResume. It re-reads labels
     * and rebinds the four lists; any exception is printed and dropped.
     */
    private val appLangugageChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                refreshDataOnLangChange()
                Log.e(TAG, "---refresh")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The receiver is unregistered before it is registered, so repeated onResume calls leave
        // exactly one registration. LocalBroadcastManager ignores a request to unregister a
        // receiver that is not registered.
        try {
            //listen for app language change
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(appLangugageChangeReceiver)
            LocalBroadcastManager.getInstance(mContext).registerReceiver(appLangugageChangeReceiver, IntentFilter("app-language-event"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The channel-refresh-event is sent on every destroy, whether or not a channel was created.
     * The receiver is unregistered only here, so it stays registered while the fragment is paused.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            refreshChannelData()
            //unregister receiver
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(appLangugageChangeReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun refreshChannelData() {
        //send event to update channel
        val intent = Intent("channel-refresh-event")
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }

    /**
     * Only the submit button is routed here, through setOnClickListener(this) in onViewCreated.
     */
    override fun onClick(v: View?) {
        if (v == binding.tvCreateChannelSubmit) {
            if(performCheck()){
               createChannel()
            }else{
                val msg = mContext.resources.getString(R.string.create_channel_validation)
                CommonUtils.infoDialog(mContext,msg)
            }
        }
    }


    /**
     * Returns true when at least one of the four categories has a pick, so a single mood is
     * enough; only all four being empty returns false. These fields are non-null strings, so
     * isNullOrEmpty behaves like isEmpty.
     */
    fun performCheck() : Boolean {
        if (!selectedGenre.isNullOrEmpty() || !selectSubGenre.isNullOrEmpty() || !selectedMood.isNullOrEmpty()|| !selectedLanguage.isNullOrEmpty()){
            return true
        }
        return false
    }


    /**
     * Sends the current picks with action "S", using empty strings for categories with no pick and
     * the comma-joined ids for subGenre. The animation started on the submit button is ended by
     * stopAnimation on a 200 and by revertAnimation otherwise.
     */
    private fun createChannel(){
        binding.tvCreateChannelSubmit.startAnimation();

        createChannelViewModel = ApiViewModel()
        val apiParams = HashMap<String, Any>()
        apiParams["action"] = "S"
        apiParams["subGenre"] = selectSubGenre
        apiParams["genre"] = selectedGenre
        apiParams["mood"] = selectedMood
        apiParams["language"] = selectedLanguage

        createChannelViewModel.callCreateChannelApi(apiParams)
        createChannelViewModel.getCreateChannelApiResponse().observe(
            viewLifecycleOwner,
            object : Observer<BasicPojo?> {
                override fun onChanged(basicPojo: BasicPojo?) {
                    if (basicPojo != null) {
                        // Only a 200 shows the message and leaves this screen. Any other code reverts
                        // the button and shows the message in a dialog.
                        if (basicPojo.responseCode == 200) {
                            binding.tvCreateChannelSubmit.stopAnimation()
                            // requireView throws if the view is gone. The observer is bound to
                            // viewLifecycleOwner, though, so it fires only while the view exists.
                            val bar = Snackbar.make(requireView(),basicPojo.responseMessage.toString(),Snackbar.LENGTH_LONG)
                            bar.setActionTextColor(Color.YELLOW)
                            bar.show()

                            //remove current fragments from stack
                            activity!!.supportFragmentManager.popBackStack()
                            // Together with the pop above, this removes two back-stack entries.
                            // popBackStack is asynchronous, so the pops are queued and run before
                            // the add transaction committed below.
                            activity!!.supportFragmentManager.popBackStack()
                            // MyChannelsFragment is added into mychannels_container and recorded
                            // on the back stack, so back navigation can undo the add.
                            activity!!
                                .supportFragmentManager.beginTransaction().addToBackStack(null)
                                .add(R.id.mychannels_container, MyChannelsFragment()).commit()
                        } else {
                            binding.tvCreateChannelSubmit.revertAnimation()
                            CommonUtils.emptyDialog(
                                mContext,
                                basicPojo.responseMessage.toString()
                            )
                        }
                    } else {
                        // A null response only restores the button and shows no message.
                        binding.tvCreateChannelSubmit.revertAnimation()
                    }
                }
            })
    }

    //notify data on language change
    fun refreshDataOnLangChange() {
        // The adapters and lists are lateinit and stay unset until the first successful response.
        // Adapters that were never built are skipped.
        try {
            // Labels are read from resources again so they follow the new app language.
            binding.titleMyChannels.text = mContext.resources.getString(R.string.my_channels)
            binding.tvCreateChannels.text = mContext.resources.getString(R.string.create_a_channel)
            binding.tvGenre.text = mContext.resources.getString(R.string.genre)
            binding.tvSubgenre.text = mContext.resources.getString(R.string.sub_genre)
            binding.tvMood.text = mContext.resources.getString(R.string.mood)
            binding.tvLanguage.text = mContext.resources.getString(R.string.language)

            binding.tvCreateChannelSubmit.text = mContext.resources.getString(R.string.create_channel)
            // Each list is assigned just before its adapter is built, so an initialised adapter
            // means its list is set too. The range call covers indices 0 to size minus one, for
            // example 0 to 4 for five genres.
            if (this::myCreateChannelGenreAdapter.isInitialized) {
                myCreateChannelGenreAdapter.notifyDataSetChanged()
                myCreateChannelGenreAdapter.notifyItemRangeChanged(
                    0,
                    genreList.size
                )
            }
            // Same rebinding for subgenres. Selection highlights live in the adapter, so rebinding
            // keeps the picked rows.
            if (this::myCreateChannelSubgenreAdapter.isInitialized) {
                myCreateChannelSubgenreAdapter.notifyDataSetChanged()
                myCreateChannelSubgenreAdapter.notifyItemRangeChanged(
                    0,
                    subGenreList.size
                )
            }
            // Same rebinding for moods, guarded the same way as the adapters above.
            if (this::myCreateChannelMoodAdapter.isInitialized) {
                myCreateChannelMoodAdapter.notifyDataSetChanged()
                myCreateChannelMoodAdapter.notifyItemRangeChanged(
                    0,
                    moodList.size
                )
            }
            // After a response without channelLanguage this adapter wraps an empty list, so the
            // range call covers zero items.
            if (this::myCreateChannelLanguageAdapter.isInitialized) {
                myCreateChannelLanguageAdapter.notifyDataSetChanged()
                myCreateChannelLanguageAdapter.notifyItemRangeChanged(
                    0,
                    languageList.size
                )
            }
        } catch (e: Exception) {
        }



    }
}
