/*
 * Lets the user edit one existing profile's username, email and age range and sends the change to
 * the server. When the view is created it fills the form from the fragment arguments and loads the
 * stored login data to get the other profiles' names for duplicate checks. It also registers a
 * local broadcast receiver, after which the newly chosen age range is read back from preferences.
 * The age-range picker opens only once the input-data request has filled dataObj with the age
 * options. Pressing update validates the fields, rejects clashing names, posts the change, stores
 * the returned profile data and replaces the screen with ProfileManage.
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
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.gson.Gson
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.DashboardModule.LibraryActivity
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentUpdateProfileBinding
import com.sylalio.shortstv.pojo.BasicPojo
import com.sylalio.shortstv.pojo.ProfileModule.Age
import com.sylalio.shortstv.pojo.ProfileModule.InputDataToCreateUserProfile
import com.sylalio.shortstv.pojo.registerationModule.LoginSuccessFile.AssociatedUser
import com.sylalio.shortstv.pojo.registerationModule.LoginSuccessFile.LoginSuccessPojo
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.ShortsTvPreferences

import java.util.HashMap

import org.json.JSONObject

class UpdateProfileFragment : Fragment(), View.OnClickListener {
    private lateinit var binding: FragmentUpdateProfileBinding
    val TAG = "ProfileUpdateFragment"
    lateinit var mContext: Context
    lateinit var userId: String
    lateinit var userName: String
    lateinit var userEmail: String
    lateinit var userAgeRange: String

    lateinit var userAgeRangeTitle: String
    lateinit var userAgeRangeData: Age
    lateinit var apiViewModel: ApiViewModel
    lateinit var inputApiViewModel: ApiViewModel
    /**
     * Stays null until the input-data request returns code 200 with ResponseData; until then
     * tapping the age-range row only closes the keyboard.
     */
    var dataObj: InputDataToCreateUserProfile? = null
    var isFromParent = true
    private lateinit var shortsTvPreferences: ShortsTvPreferences
    private var authorizationToken: String? = null
    /**
     * ageSelected is sent as "age" and ageSelectedValue as "ageValue"; both start from the
     * arguments and are overwritten by the broadcast receiver.
     */
    var ageSelected = ""
    var ageSelectedValue = ""
    var mEmail = ""
    var mUserName = ""
    lateinit var mainUser: String
    var associatedUserNameList = mutableListOf<String>()
    /**
     * Profiles checked for name clashes; the profile being edited is removed from it in
     * onViewCreated.
     */
    var associatedUserNameList_ = mutableListOf<AssociatedUser>()
    lateinit var userData: LoginSuccessPojo


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Requires a non-null container; a null container throws here.
        mContext = container?.context!!
        getInputDataToCreateUserProfile()
        // Inflate the layout for this fragment
        DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.fragment_update_profile, container, false
        )
        binding = DataBindingUtil.inflate<FragmentUpdateProfileBinding>(
            inflater,
            R.layout.fragment_update_profile,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shortsTvPreferences = ShortsTvPreferences(mContext)
        authorizationToken = shortsTvPreferences.getAuthorizationToken().toString()
        setClickListeners()
        if (arguments != null) {
            // Bundle.getString returns null for a missing key, and toString() turns that into the
            // text "null" rather than failing.
            userId = requireArguments().getString("user_id").toString()
            userName = requireArguments().getString("user_name").toString()
            userEmail = requireArguments().getString("user_email").toString()
            userAgeRange = requireArguments().getString("user_age_range").toString()
            userAgeRangeTitle = requireArguments().getString("user_age_range_data").toString()
            // The age range goes to ageSelectedValue and its title to ageSelected, so an update
            // without a new pick resends the values passed in.
            ageSelectedValue = userAgeRange
            ageSelected = userAgeRangeTitle
        }
        setProfileData()
        userData = Gson().fromJson(
            shortsTvPreferences.getUserProfileData(),
            LoginSuccessPojo::class.java
        )
        // Both loops assume the stored login data has associatedUser and activeUser set; a null in
        // either throws.
        for (i in 0 until userData.associatedUser!!.size) {
            associatedUserNameList.add(userData.associatedUser!![i].username.toString())
        }
        // This is a cast, not a copy, so removing entries from associatedUserNameList_ also
        // changes userData.associatedUser.
        associatedUserNameList_ = (userData.associatedUser as MutableList<AssociatedUser>?)!!
        mainUser = userData.activeUser!!.username!!
        println("mainUser:-" + mainUser)
        println("userList:-" + associatedUserNameList_)
        // The edited profile is removed so that keeping its own name does not count as a
        // duplicate.
        removeCurentUser()
        println("userListRemoved:-" + associatedUserNameList_)
        // Paired with the unregister in onDestroy; the receiver fires on every "custom-event-name"
        // broadcast while registered.
        LocalBroadcastManager.getInstance(mContext)
            .registerReceiver(
                receiver,
                IntentFilter("custom-event-name")
            )
    }

    private fun setProfileData() {
        binding.etEditProfileUsername.setText(userName)
        binding.etEditProfileEmail.setText(userEmail)
        binding.tvEditProfileAgerange.setText(userAgeRange)
    }

    private fun setClickListeners() {
        binding.backEditProfile.setOnClickListener(this)
        binding.tvProfileUpdate.setOnClickListener(this)
        binding.rlEditProfileAgerange.setOnClickListener(this)
        binding.layUpdateProfile.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        when (v) {
            binding.backEditProfile -> {
                requireActivity().supportFragmentManager.popBackStack()
                closeKeyboard()
            }
            binding.layUpdateProfile -> {
                closeKeyboard()
            }
            binding.tvProfileUpdate -> {
                userProfileUpdate()
                closeKeyboard()
            }
            binding.rlEditProfileAgerange -> {
                closeKeyboard()
                // The current label is passed so the picker can mark it as selected, along with
                // the age list from the input-data response.
                dataObj?.let {
                    val bundle = Bundle()
                    bundle.putBoolean("is_from_update",true)
                    bundle.putString("previous_selected_agerange",binding.tvEditProfileAgerange.text.toString())
                    bundle.putParcelableArrayList("user_age_range_list", it.commonSettings!!.age)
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
    private fun getInputDataToCreateUserProfile() {
        inputApiViewModel = ApiViewModel()
        inputApiViewModel.callInputDataForCreateUserProfileApi()
        // Reads the code from a JSON copy of the response; on 200 it parses ResponseData or shows
        // its message, on 403 it offers sign-out, and other codes are ignored here.
        inputApiViewModel.getInputDataForCreateUserProfileApiResponse().observe(viewLifecycleOwner,
            { response ->
                val jObject = JSONObject(Gson().toJson(response!!).toString())
                if (jObject.getInt("ResponseCode") == 200) {
                    if (jObject.has("ResponseData")) {
                        dataObj = Gson().fromJson(
                            response.responseData,
                            InputDataToCreateUserProfile::class.java
                        )

                    } else {
                        CommonUtils.emptyDialog(mContext, response.responseMessage.toString())
                    }

                } else if (response.responseCode == 403) {
                    CommonUtils.signOutDialog(mContext, response.responseMessage.toString())
                }
            })
    }


    private fun userProfileUpdate() {
        mUserName = binding.etEditProfileUsername.text.toString()
        mEmail = binding.etEditProfileEmail.text.toString()
        // Both the age value and the username must be non-empty; the email is not checked.
        if (checkValidation(ageSelectedValue) && checkValidation(mUserName)) {
            if (associatedUserNameList_.size > 0) {
                // The match ignores case, so "bob" clashes with an existing "Bob".
                val exists = associatedUserNameList_.any {
                    it.username.equals(mUserName, ignoreCase = true)
                }
                if (exists) {
                    val msg = mContext.resources.getString(R.string.user_already_exists)
                    CommonUtils.infoDialog(mContext, msg)
                    return
                }
            }
            // The main user's name is refused unless this profile is the main user. Example:
            // renaming "Kid" to "alice" when the main user is "Alice" fails, while "Alice" keeping
            // "Alice" passes.
            if (mUserName.equals(mainUser, ignoreCase = true) && userName != mainUser) {
                val msg = mContext.resources.getString(R.string.user_already_exists)
                CommonUtils.infoDialog(mContext, msg)
            } else {
                // The button animation runs until any response arrives, where revertAnimation
                // stops it.
                binding.tvProfileUpdate.startAnimation()
                apiViewModel = ApiViewModel()
                val hashmap: HashMap<String, Any> = HashMap()
                hashmap["userId"] = userId
                hashmap["userName"] = mUserName
                hashmap["email"] = mEmail
                hashmap["age"] = ageSelected
                hashmap["ageValue"] = ageSelectedValue
                Log.e(TAG, hashmap.toString())
                // Each tap creates a new ApiViewModel and observer, so one response handler runs
                // per request.
                apiViewModel.callUpdateUserProfileApi(hashmap)
                apiViewModel.getUpdateUserProfileApiResponse().observe(viewLifecycleOwner,
                    Observer<BasicPojo> { response ->
                        binding.tvProfileUpdate.revertAnimation()
                        val jObject = JSONObject(Gson().toJson(response!!).toString())
                        // 200 with data saves the profile; 200 without data, 403 and other codes
                        // each show the server message in a dialog.
                        if (jObject.getInt("ResponseCode") == 200) {
                            if (jObject.has("ResponseData")) {

                                val userData: LoginSuccessPojo = Gson().fromJson(
                                    response.responseData,
                                    LoginSuccessPojo::class.java
                                )
                                // The returned profile data and associated list overwrite the
                                // stored copies that later screens read.
                                shortsTvPreferences.setUserProfileData(userData)
                                shortsTvPreferences.setAssociatedProfileData(userData.associatedUser!!)
                                CommonUtils.showSnackBarMsg(
                                    activity!!,
                                    response.responseMessage.toString()
                                )
                                // Three back-stack entries are popped before ProfileManage is
                                // added, so back does not return to this form.
                                activity!!.supportFragmentManager.popBackStack()
                                activity!!.supportFragmentManager.popBackStack()
                                activity!!.supportFragmentManager.popBackStack()
                                activity!!.supportFragmentManager.beginTransaction()
                                    .addToBackStack(null).add(
                                        R.id.library_container,
                                        ProfileManage()
                                    ).commit()
                            } else {
                                CommonUtils.emptyDialog(
                                    mContext,
                                    response.responseMessage.toString()
                                )
                            }

                        } else if (response.responseCode == 403) {
                            CommonUtils.signOutDialog(
                                mContext,
                                response.responseMessage.toString()
                            )
                        } else {
                            CommonUtils.emptyDialog(
                                mContext,
                                response.responseMessage.toString()
                            )
                        }
                    })
            }
        } else if (mUserName.length == 0) {
            val msg = mContext.resources.getString(R.string.enter_username)
            CommonUtils.infoDialog(mContext, msg)
        } else {
            val msg = mContext.resources.getString(R.string.empty_age_range)
            CommonUtils.infoDialog(mContext, msg)
        }

    }

    // Picks up the age range chosen in ProfileAgeRangeFragment
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The age data comes from preferences, not from this intent extra.
            intent.getStringExtra("_message")
            try {
                // If the stored range cannot be parsed, the exception is printed and the earlier
                // label and values remain.
                userAgeRangeData = Gson().fromJson(shortsTvPreferences.getSelectedUserRange(),
                    Age::class.java
                )
                // The label shows the title, while ageSelected and ageSelectedValue take the value
                // and the title in that order.
                binding.tvEditProfileAgerange.setText(userAgeRangeData.title.toString())
                ageSelected =  userAgeRangeData.value.toString()
                ageSelectedValue =  userAgeRangeData.title.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    private fun removeCurentUser()
    {
        // The loop counts up to the stored user count while indexing associatedUserNameList_; an
        // exception at any index is printed and the loop goes on.
        for (i in 0 until userData.associatedUser!!.size) {
            try {
                if (associatedUserNameList_.get(i).username == userName)
                {
                    associatedUserNameList_.removeAt(i)
                }
            }catch (e:Exception)
            {
                e.printStackTrace()
            }

        }
    }


    private fun checkValidation(check: String): Boolean {
        // Blank and zero-length together means empty, so "" gives false while "  " gives true.
        if (check.isBlank() && check.length == 0) return false
        else return true
    }

    fun closeKeyboard() {
        // Assumes the host is a LibraryActivity; when nothing has focus the keyboard is left
        // alone.
        val view = (activity as LibraryActivity?)!!.currentFocus
        if (view != null) {
            val imm =
                (activity as LibraryActivity?)!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops broadcasts from reaching this fragment once it is destroyed.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiver)
    }
}
