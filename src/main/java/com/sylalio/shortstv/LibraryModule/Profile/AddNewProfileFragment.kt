/*
 * Runs the screen for adding a profile under the signed-in account. When the view is created it
 * requests the profile-creation settings, which include the age-range list. The user types a
 * username and picks an age range on a separate screen, and this class then posts email, age and
 * username to the create-profile endpoint. The picked range arrives through a local
 * "custom-event-name" broadcast, whose receiver reads the stored range from ShortsTvPreferences
 * into `selected`. After a successful create it refetches and stores the full profile, sends a
 * refresh broadcast and rebuilds the back stack with ProfileManage. Each of the three server
 * replies is routed by ResponseCode: 200 with data proceeds, 403 opens a sign-out dialog, and
 * anything else shows a message dialog.
 */
package com.sylalio.shortstv.LibraryModule.Profile

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.DashboardModule.LibraryActivity
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentAddNewProfileBinding
import com.sylalio.shortstv.pojo.BasicPojo
import com.sylalio.shortstv.pojo.ProfileModule.Age
import com.sylalio.shortstv.pojo.ProfileModule.InputDataToCreateUserProfile
import com.sylalio.shortstv.pojo.registerationModule.LoginSuccessFile.AssociatedUser
import com.sylalio.shortstv.pojo.registerationModule.LoginSuccessFile.LoginSuccessPojo
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.ShortsTvPreferences
import org.json.JSONObject

class AddNewProfileFragment : Fragment(), View.OnClickListener {

    val TAG = "AddNewProfileFragment"
    /**
     * Filled by the settings reply and null until that reply arrives; the age-range row does
     * nothing while it is null.
     */
    var dataObj: InputDataToCreateUserProfile? = null
    lateinit var apiViewModel: ApiViewModel
    private lateinit var shortsTvPreferences: ShortsTvPreferences
    private var authorizationToken: String? = null
    private lateinit var binding: FragmentAddNewProfileBinding
    lateinit var userData: LoginSuccessPojo
    lateinit var mApiViewModel: ApiViewModel
    lateinit var mainUser: String
    lateinit var mContext: Context
    /**
     * Value of the picked age range, set only by the broadcast receiver; while it is empty,
     * createProfile shows the empty-age-range dialog.
     */
    var selected: String = ""
    /**
     * Not assigned anywhere in this class; while it is empty, performAction skips the email format
     * check and sends "" as the email.
     */
    var mEmail: String = ""
    var mUserName: String = ""
    var isFirstTime = true
    lateinit var createProfileApiViewModel: ApiViewModel
    /**
     * Usernames of the associated users, filled in onViewCreated.
     */
    var associatedUserNameList: MutableList<String> = mutableListOf()
    var associatedUserNameList_: MutableList<AssociatedUser> = mutableListOf()
    lateinit var userAgeRangeData: Age


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fragment must be inflated into a parent container, because the context is taken from
        // it and a null container throws here.
        mContext = container!!.context
        // Only starts the settings request; the reply is handled later by its observer, after the
        // layout below has been inflated.
        getInputDataToCreateUserProfile()
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_add_new_profile,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shortsTvPreferences = ShortsTvPreferences(mContext)
        // Kotlin's toString on a null token gives the text "null", not a null value.
        authorizationToken = shortsTvPreferences.authorizationToken.toString()
        setClickListeners()
        binding.tvProfileAgerange.setText("")
        Log.e("selectedAgeRange:-", selected)
        // Parses the stored login data; associatedUser and activeUser are force-unwrapped below,
        // so both must be present in the stored JSON.
        userData =
            Gson().fromJson(shortsTvPreferences.userProfileData, LoginSuccessPojo::class.java)
        // With zero associated users the range is 0..-1 and the loop body never runs.
        for (i in 0..userData.associatedUser!!.size - 1) {
            associatedUserNameList.add(userData.associatedUser!![i].username.toString())
        }
        // A cast, not a copy: this field refers to the same list object held by userData.
        associatedUserNameList_ = userData.associatedUser!! as MutableList<AssociatedUser>
        System.out.println("userList-->" + associatedUserNameList)

        mainUser = userData.activeUser!!.username!!

        // Registered here and unregistered in onDestroy; each broadcast with this action makes the
        // receiver re-read the range from preferences.
        LocalBroadcastManager.getInstance(mContext)
            .registerReceiver(receiver, IntentFilter("custom-event-name"))
    }

    /**
     * The "_message" extra is only logged, and the range itself comes from preferences, so it must
     * be stored before the broadcast is sent. If parsing fails, for example because the stored
     * JSON is missing or malformed, the exception is printed and the label and `selected` keep
     * their old values.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val message = intent.getStringExtra("_message")
            Log.e(TAG, "register--> "+message)

            try {
                userAgeRangeData = Gson().fromJson<Age>(
                    shortsTvPreferences.getSelectedUserRange(),
                    Age::class.java
                )
                // The label shows the range's title, while `selected` keeps its value; that value
                // is what is later sent as "age".
                binding.tvProfileAgerange.text = userAgeRangeData.title
                selected = userAgeRangeData.value.toString()
                Log.e("helloResume", "Hey Fragment .....")
                Log.e("helloTitle", userAgeRangeData.title.toString())
                Log.e("helloValue", userAgeRangeData.value.toString())
                Log.e("helloResumeWhole", userAgeRangeData.toString())
                Log.e("helloResumeWholeRaw", shortsTvPreferences.getSelectedUserRange().toString())


            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    private fun setClickListeners() {
        binding.backAddNewProfile.setOnClickListener(this)
        binding.rlNewProfileUserAgerange.setOnClickListener(this)
        binding.tvProfileAddNew.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Each branch matches the tapped view against the bound views by equality.
        when (v) {
            binding.backAddNewProfile -> {
                closeKeyboard()
                activity?.supportFragmentManager?.popBackStack()
            }
            binding.tvProfileAddNew -> {
                createProfile()
                closeKeyboard()
            }
            binding.rlNewProfileUserAgerange -> {
                closeKeyboard()
                // The bundle carries the current label text and the settings' age list;
                // commonSettings is force-unwrapped, so the settings reply must include it.
                if (dataObj != null) {
                    var bundle = Bundle()
                    bundle.putBoolean("is_from_update", true)
                    bundle.putString(
                        "previous_selected_agerange",
                        binding.tvProfileAgerange.text.toString()
                    )
                    bundle.putParcelableArrayList(
                        "user_age_range_list",
                        dataObj!!.commonSettings!!.age
                    )
                    CommonUtils.addFragmentsOnLibrary(
                        mContext,
                        ProfileAgeRangeFragment(),
                        "profile_age_range",
                        bundle
                    )
                }
            }
        }
    }

    /**
     * Each reply is turned back into JSON with Gson and read as a JSONObject so ResponseCode and
     * ResponseData can be checked by key. Gson leaves out null fields by default, so a null
     * responseData means "ResponseData" is absent and the else branch runs.
     */
    private fun getInputDataToCreateUserProfile() {
        apiViewModel = ApiViewModel()
        apiViewModel.callInputDataForCreateUserProfileApi()
        apiViewModel.getInputDataForCreateUserProfileApiResponse().observe(viewLifecycleOwner,
            androidx.lifecycle.Observer<BasicPojo> { response ->
                val gson = Gson()
                val userLogin = gson.toJson(response!!).toString()
                val jsonObj = JSONObject(userLogin)
                when (jsonObj.getInt("ResponseCode")) {
                    200 -> {
                        if (jsonObj.has("ResponseData")) {
                            val gsonN = Gson()
                            // Only dataObj changes on success; the user sees nothing until they
                            // open the age-range screen.
                            dataObj = gsonN.fromJson(
                                response.responseData,
                                InputDataToCreateUserProfile::class.java
                            )
                            Log.e(TAG, "sucess")
                        } else {
                            CommonUtils.emptyDialog(mContext, response.responseMessage.toString())
                            Log.e(TAG, "empty")
                        }
                    }
                    403 -> {
                        CommonUtils.signOutDialog(mContext, response.responseMessage.toString())
                        Log.e(TAG, "error")
                    }
                    else -> {
                        CommonUtils.emptyDialog(mContext, response.responseMessage.toString())
                        Log.e(TAG, "error")
                    }
                }
            })
    }


    /**
     * The username is checked before the range, so when both are empty only the blank-username
     * dialog appears.
     */
    private fun createProfile() {
        mUserName = binding.etNewProfileUsername.text.toString()
        if (checkValidation(mUserName)) {
            if (checkValidation(selected)) {
                performAction()
            } else {
                CommonUtils.infoDialog(mContext, getString(R.string.empty_age_range))
            }
        } else {
            CommonUtils.infoDialog(mContext, getString(R.string.blank_username))
        }
    }

    /**
     * Gives true only when the string has at least one non-whitespace character: "" and "  " both
     * give false, and " a" gives true.
     */
    private fun checkValidation(str: String): Boolean {
        return if (str.isBlank() || str.isEmpty()) {
            false
        } else true
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun onStart() {
        super.onStart()
        setUserVisibleHint(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onViewCreated, so the receiver stays active until the
        // fragment itself is destroyed.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiver);
        Log.e("helloDestroy","destory-"+TAG)

    }

    fun closeKeyboard() {
        // The cast requires the hosting activity to be a LibraryActivity; any other host throws
        // here.
        val libraryActivity = getActivity() as LibraryActivity

        // this will give us the view
        // which is currently focus
        // in this layout
        val view: View? = libraryActivity.getCurrentFocus()

        // if nothing is currently
        // focus then this will protect
        // the app from crash
        if (view != null) {

            // now assign the system
            // service to InputMethodManager
            val inputManager: InputMethodManager = (libraryActivity
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)!!
            inputManager
                .hideSoftInputFromWindow(
                    view.getWindowToken(), 0
                )
        }
    }


    /**
     * Called only after a successful create; msg is the create reply's message, shown as a
     * snackbar once the profile is refetched.
     */
    private fun getUserProfileData(msg: String) {
        mApiViewModel = ApiViewModel()
        mApiViewModel.callUserProfileApi()
        mApiViewModel.getUserProfileApiResponse().observe(
            viewLifecycleOwner, androidx.lifecycle.Observer<BasicPojo> { response ->
                val gson = Gson()
                val responseJson = gson.toJson(response!!).toString()
                val jsonObj = JSONObject(responseJson)
                when (jsonObj.getInt("ResponseCode")) {
                    200 -> {
                        if (jsonObj.has("ResponseData")) {
                            val gsonN = Gson()
                            val userProfileData = gsonN.fromJson(
                                response.responseData,
                                LoginSuccessPojo::class.java
                            )
                            // Stores the full profile and its associated list, replacing the list
                            // that performAction stored just before.
                            shortsTvPreferences.setUserProfileData(userProfileData)
                            shortsTvPreferences.setAssociatedProfileData(
                                userProfileData.associatedUser!!
                            )
                            CommonUtils.showSnackBarMsg(activity!!, msg)
                            // The refresh broadcast goes out before the back stack is changed.
                            toRefreshProfile(true)
                            // Two back-stack entries are popped, then a new ProfileManage is added
                            // to library_container as a fresh back-stack entry.
                            activity!!.supportFragmentManager.popBackStack()
                            activity!!.supportFragmentManager.popBackStack()

                            activity!!.supportFragmentManager.beginTransaction()
                                .addToBackStack(null)
                                .add(R.id.library_container, ProfileManage())
                                .commit()
                        } else {
                            CommonUtils.emptyDialog(mContext, response.responseMessage.toString())
                            Log.e(TAG, "empty")
                        }
                    }
                    403 -> {
                        CommonUtils.signOutDialog(mContext, response.responseMessage.toString())
                        Log.e(TAG, "error")
                    }
                    else -> {
                        CommonUtils.emptyDialog(mContext, response.responseMessage.toString())
                        Log.e(TAG, "error")
                    }
                }
            })
    }

    /**
     * Broadcasts "profile-refresh-event" with the boolean extra "profile_refresh" set to isOn.
     */
    private fun toRefreshProfile(isOn: Boolean) {
        val intent = Intent("profile-refresh-event")
        intent.putExtra("profile_refresh", isOn)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }

    fun performAction() {
        // The email is checked only when it is non-empty: "" goes straight to the request, while a
        // non-empty value that fails isEmailValid shows the invalid-email dialog.
        if (mEmail.length != 0 && !CommonUtils.isEmailValid((mEmail))) {
            CommonUtils.infoDialog(mContext, getString(R.string.email_invalid))
        } else {
            // The button animation starts here and is reverted as soon as any reply reaches the
            // observer.
            binding.tvProfileAddNew.startAnimation()
            createProfileApiViewModel = ApiViewModel()
            // These three keys form the request body; `selected` holds the range value, not the
            // displayed title.
            val map = HashMap<String, Any>()
            map["email"] = mEmail
            map["age"] = selected
            map["username"] = mUserName
            createProfileApiViewModel.callCreateUserProfileApi(map)
            // A new view model and observer are created on each valid tap, so each tap handles
            // only its own reply.
            createProfileApiViewModel.getCreateUserProfileApiResponse().observe(
                viewLifecycleOwner,
                androidx.lifecycle.Observer<BasicPojo> { response ->
                    binding.tvProfileAddNew.revertAnimation()
                    val gson = Gson()
                    val createResp = gson.toJson(response!!).toString()
                    val createObj = JSONObject(createResp)
                    when (createObj.getInt("ResponseCode")) {
                        200 -> {
                            if (createObj.has("ResponseData")) {
                                // ResponseData is read as a string and parsed again, and the
                                // TypeToken keeps the AssociatedUser element type when Gson
                                // deserializes the "associatedUser" array.
                                val gsonObj = createObj.getString("ResponseData")
                                val objNew = JSONObject(gsonObj)
                                val listType = object :
                                    TypeToken<List<AssociatedUser?>?>() {}.type
                                var list: List<AssociatedUser> = Gson().fromJson(
                                    objNew.getString(
                                        "associatedUser"
                                    ), listType
                                )
                                shortsTvPreferences.setAssociatedProfileData(
                                    list
                                )
                                // Chains the profile fetch; navigation back to ProfileManage
                                // happens only if that fetch also succeeds.
                                getUserProfileData(response.responseMessage.toString())
                            } else {
                                CommonUtils.emptyDialog(
                                    mContext,
                                    response.responseMessage.toString()
                                )
                                Log.e(TAG, "empty")
                            }
                        }

                        403 -> {
                            CommonUtils.signOutDialog(mContext, response.responseMessage.toString())
                            Log.e(TAG, "error")
                        }

                        else -> {
                            CommonUtils.emptyDialog(mContext, response.responseMessage.toString())
                            Log.e(TAG, "empty")
                        }

                    }
                })
            // Logged right after the request starts, before any reply arrives.
            Log.e(TAG, "hello Scucess")
        }
    }


}
