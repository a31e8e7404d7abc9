/*
 * Shows the account's profiles in a three-column grid built from the login payload cached in
 * preferences, and switches the active profile through the API. A tap switches at once when the
 * active user is a parent or parental control is 0; otherwise the position is remembered and a PIN
 * screen opens, and a later local "switch-user-event" broadcast completes the switch. A successful
 * switch stores the new access token, clears cached home data and restarts into the dashboard in a
 * cleared task. The receiver is registered in onViewCreated and unregistered in onDestroyView.
 */
package com.sylalio.shortstv.LibraryModule.Profile

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.sylalio.shortstv.Adapter.ProfileSwitchAdapter
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.DashboardModule.DashboardActivity
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentProfileSwitchBinding
import com.sylalio.shortstv.pojo.BasicPojo
import com.sylalio.shortstv.pojo.registerationModule.LoginSuccessFile.AssociatedUser
import com.sylalio.shortstv.pojo.registerationModule.LoginSuccessFile.LoginSuccessPojo
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.RecyclerItemClickListenr
import com.sylalio.shortstv.utils.ShortsTvPreferences
import org.json.JSONObject

class ProfileSwitch : Fragment() {
    val TAG = "SwitchProfileFragment"
    var isParent = 1
    private var authorizationToken: String? = null
    private lateinit var binding: FragmentProfileSwitchBinding
    var showAdd = true
    lateinit var mContext: Context
    var userPostion: Int? = null
    lateinit var userProfileData: LoginSuccessPojo
    var associatedUser: List<AssociatedUser>? = null
    var userParentalControl: Int? = null
    private lateinit var shortsTvPreferences: ShortsTvPreferences
    lateinit var profileSwitchAdapter: ProfileSwitchAdapter
    lateinit var apiViewModel: ApiViewModel

   override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
   ): View? {
        // The context comes from the container, so adding this fragment without a container view
        // throws here.
        mContext = container!!.context
        binding =  DataBindingUtil.inflate(inflater, R.layout.fragment_profile_switch, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvUserProfiles.layoutManager = GridLayoutManager(mContext,3)
        shortsTvPreferences = ShortsTvPreferences(mContext)
        authorizationToken = shortsTvPreferences.getAuthorizationToken().toString()
        // Must run after shortsTvPreferences is assigned, because it reads the cached profile JSON
        // from it.
        getProfileSwitchData()
        binding.backProfileSwitch.setOnClickListener {
            activity?.supportFragmentManager!!.popBackStack()
        }

        binding.rvUserProfiles.addOnItemTouchListener(RecyclerItemClickListenr(mContext, binding.rvUserProfiles, object : RecyclerItemClickListenr.OnItemClickListener {
            override fun onItemLongClick(view: View?, position: Int) {
            }

            override fun onItemClick(view: View, position: Int) {
                // Positions past the profile list belong to the "add profile" tile
                if (position > associatedUser!!.size - 1) {
                    CommonUtils.addFragmentsOnLibrary(mContext, AddNewProfileFragment(), "add_new_profile", null)
                } else {
                    // A parent active user switches without a PIN check.
                    if (isParent == 1) {
                        switchProfile(associatedUser!![position].id.toString())
                    } else {
                        // Non-parent profiles must verify the PIN unless parental control is off
                        if (userParentalControl == null || userParentalControl != 0) {
                            // Kept so switchUserReceiver can switch to this profile once the PIN
                            // screen broadcasts success; "from_switch" tells VerifyPinFragment it
                            // was opened from here.
                            userPostion = position
                            val bundle = Bundle()
                            bundle.putBoolean("from_switch", true)
                            CommonUtils.addFragmentsOnLibrary(mContext, VerifyPinFragment(), "verify_pin", bundle)
                        } else {
                            switchProfile(associatedUser!![position].id.toString())
                        }
                    }
                }
            }
        }))

        // Matches the unregister in onDestroyView, so the receiver only acts while this view
        // exists and viewLifecycleOwner is available to switchProfile.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(switchUserReceiver, IntentFilter("switch-user-event"))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(switchUserReceiver)
    }

    // Switches to the profile chosen before the PIN check once the switch event arrives
    private val switchUserReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The extra defaults to false, so a broadcast without it does nothing.
            if (intent.getBooleanExtra("switch_user", false)) {
                try {
                    // A null position means no PIN-gated selection is pending; it is reset to null
                    // after a successful switch.
                    if (userPostion != null)
                    {
                        switchProfile(associatedUser!![userPostion!!].id.toString())
                    }
                } catch (e: Exception) {
                    // A null list or an index no longer in range is printed and swallowed rather
                    // than crashing.
                    e.printStackTrace()
                }
            }
        }
    }

    private fun getProfileSwitchData() {
        val gson = Gson()
        userProfileData = gson.fromJson(shortsTvPreferences.getUserProfileData(), LoginSuccessPojo::class.java)
        // May be null; the click handler treats null like any nonzero value and asks for the PIN.
        userParentalControl = userProfileData.activeUser!!.parentalControl
        isParent = userProfileData.activeUser!!.isParent!!
        associatedUser = userProfileData.associatedUser
        // Only a parent with fewer than five profiles may add another one
        showAdd = (isParent == 1 && associatedUser!!.size < 5)
        // The click handler relies on showAdd: only when the add tile exists can a position beyond
        // the list be tapped.
        profileSwitchAdapter = ProfileSwitchAdapter(mContext, userProfileData.associatedUser, showAdd)
        binding.rvUserProfiles.adapter = profileSwitchAdapter
    }

    private fun switchProfile(userId: String) {
        // Each switch creates a new view model and attaches a new observer to its response.
        apiViewModel = ApiViewModel()
        val postParam: HashMap<String, Any> = HashMap()
        postParam["userId"] = userId
        apiViewModel!!.callSwitchUserProfileApi(postParam)
        apiViewModel!!.
        getSwitchUserProfileApiResponse().observe(viewLifecycleOwner, Observer { basicPojo ->
            val gson = Gson()
            val json = gson.toJson(basicPojo!!).toString()
            // The response is serialized back to JSON so the code can read it by key; getInt
            // throws if "ResponseCode" is absent.
            val loginObject = JSONObject(json)
            val responseCode = loginObject.getInt("ResponseCode")
            if (responseCode == 200) {
                if (loginObject.has("ResponseData")) {
                    // The new active user's access token replaces the stored one, so later API
                    // calls run as the switched profile.
                    val loginSuccessPojo = Gson().fromJson(basicPojo.responseData, LoginSuccessPojo::class.java)
                    shortsTvPreferences.setAuthorizationToken(
                        loginSuccessPojo.activeUser!!.accessToken.toString()
                    )
                    userPostion = null
                    switchUser(basicPojo.responseMessage.toString())
                } else {
                    // A 200 response without ResponseData shows a plain dialog, and any other code
                    // shows an error dialog, both with the server message.
                    CommonUtils.emptyDialog(mContext, basicPojo.responseMessage.toString())
                }
            } else {
                CommonUtils.errorDialog(
                    mContext,
                    basicPojo.responseMessage.toString(),
                    null
                )
            }
        })
    }

    fun switchUser(msg:String)
    {
        // Cached home content belongs to the old profile, so it is cleared to force the dashboard
        // to reload.
        shortsTvPreferences.setHomeData(null)
        shortsTvPreferences.setHomeVideoData(null)
        val i = Intent(context, DashboardActivity::class.java)
        i.putExtra("isfromStart", true)
        i.putExtra("info_msg", msg)
        // Together with finishAffinity below, these flags start the dashboard as the only activity
        // in a fresh task, and overridePendingTransition(0, 0) suppresses the transition
        // animation.
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(i)
        requireActivity().overridePendingTransition(0, 0)
        requireActivity().finishAffinity()
    }

    fun saySignOutToSystem(value: Boolean) {
        // Sends a local "sign-out-event" broadcast whose "sign_out" extra carries the given value.
        val signOutBroadCast = Intent("sign-out-event")
        signOutBroadCast.putExtra("sign_out", value)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(signOutBroadCast)
    }

}
