/*
 * Shows a profile-management screen that lists the active user and the associated profiles stored
 * in ShortsTvPreferences, and lets the user open, add or delete a profile. onViewCreated loads the
 * stored profile JSON and the associated list, then fills the header, wires clicks and builds the
 * AdditionalProfilesAdapter, so both stored values must be read before those setup steps run. A
 * delete tap from the adapter goes through a confirmation dialog to removeProfile, which calls the
 * delete API through a fresh ApiViewModel and observes its response. On success the row is
 * removed, the returned profile data is written back to preferences, a local refresh broadcast is
 * sent and the screen is replaced by a new instance of itself.
 */
package com.sylalio.shortstv.LibraryModule.Profile

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.sylalio.shortstv.Adapter.AdditionalProfilesAdapter
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentProfileManageBinding
import com.sylalio.shortstv.pojo.BasicPojo
import com.sylalio.shortstv.pojo.registerationModule.LoginSuccessFile.AssociatedUser
import com.sylalio.shortstv.pojo.registerationModule.LoginSuccessFile.LoginSuccessPojo
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.ShortsTvPreferences
import com.sylalio.shortstv.utils.UserProfileItemClickListener
import org.json.JSONObject

/**
 * Acts as its own click listener for the header views and as the adapter's
 * UserProfileItemClickListener for row taps and delete taps.
 */
class ProfileManage : Fragment(), View.OnClickListener, UserProfileItemClickListener {

    val TAG: String = "ProfileManage"
    lateinit var mContext: Context
    private lateinit var shortsTvPreferences: ShortsTvPreferences
    private var authorizationToken: String? = null
    private lateinit var binding :FragmentProfileManageBinding
    lateinit var userProfileData: LoginSuccessPojo
    /**
     * Stays uninitialized when reading the stored associated list throws in onViewCreated, and any
     * later read then throws.
     */
    lateinit var associatedProfileData: List<AssociatedUser>
    lateinit var deleteViewModel: ApiViewModel
    /**
     * Created only when the associated list is non-empty, and removeProfile and
     * UserProfileDeleteClick both rely on it existing.
     */
    lateinit var additionalProfilesAdapter: AdditionalProfilesAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Takes the context from the parent container, so the fragment must be inflated into a
        // non-null container or this throws.
        mContext = container!!.context
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_profile_manage, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvAdditionalProfiles.layoutManager = LinearLayoutManager(
            mContext,
            LinearLayoutManager.VERTICAL,
            false
        )

        shortsTvPreferences = ShortsTvPreferences(mContext)
        authorizationToken = shortsTvPreferences.getAuthorizationToken().toString()

        // Deserializes the stored login data; that JSON must be present, since a null result fails
        // the cast and later code reads activeUser with !!.
        userProfileData = Gson().fromJson<Any>(
            shortsTvPreferences.getUserProfileData(),
            LoginSuccessPojo::class.java
        ) as LoginSuccessPojo
        // A failure to read the associated list is swallowed here, leaving associatedProfileData
        // uninitialized for getAdditionalProfilesData to handle.
        try {
            associatedProfileData = shortsTvPreferences.getAssociatedProfileData()
        } catch (e: Exception) {
        }
        // Hides the add button at five or more associated profiles: a count of 5 hides it, while 4
        // or a null count keeps it visible.
        if (userProfileData.totalAssociatedCount != null && userProfileData.totalAssociatedCount!! >= 5) {
            binding.tvProfileAddNew.visibility = View.GONE
        }

        // These run only after both stored values are loaded, because each one reads them.
        setActiveUserData()
        setClickListeners()
        getAdditionalProfilesData()


    }

    private fun setActiveUserData() {
        binding.tvMainProfileUser.text = userProfileData.activeUser!!.username.toString()

    }

    private fun setClickListeners() {
        binding.backProfileManage.setOnClickListener(this)
        binding.tvProfileAddNew.setOnClickListener(this)
        binding.rlProfileMainUser.setOnClickListener(this)
    }

    private fun getAdditionalProfilesData() {
        try {
            // The null check cannot fail for a lateinit property; an uninitialized one throws on
            // read and lands in the catch below, so both an empty list and a failed load hide the
            // heading.
            if (associatedProfileData != null && associatedProfileData.isNotEmpty()) {
                additionalProfilesAdapter =
                    AdditionalProfilesAdapter(mContext, associatedProfileData, this)
                binding.rvAdditionalProfiles.adapter = additionalProfilesAdapter
            } else {
                binding.tvAdditionaluserTxt.visibility = View.GONE
            }
        } catch (e: Exception) {
            binding.tvAdditionaluserTxt.visibility = View.GONE
        }
    }

    /**
     * Confirmation dialog for deleting the profile with userId at the given adapter position; it
     * is not cancelable, so one of its two buttons must be pressed to close it.
     */
    private fun deleteDialog(userId: String, position: Int) {
        val dialog = Dialog(mContext)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_delete_channel)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val btnyes = dialog.findViewById<Button>(R.id.btn_yes)
        val btnno = dialog.findViewById<Button>(R.id.btn_no)
        val tvTitle = dialog.findViewById<TextView>(R.id.tv_description)
        tvTitle.text = requireActivity().resources.getString(R.string.delete_user)
        btnyes.setOnClickListener {
            dialog.dismiss()
            removeProfile(userId, position)
        }
        btnno.setOnClickListener {
            dialog.dismiss()
            // Declining rebuilds the adapter from associatedProfileData, so the rows are redrawn
            // from the stored list rather than from the adapter's current items.
            additionalProfilesAdapter =
                AdditionalProfilesAdapter(mContext, associatedProfileData, this)
            binding.rvAdditionalProfiles.adapter = additionalProfilesAdapter
        }
        dialog.show()
    }

    fun removeProfile(
        userId: String, position: Int
    ) {
        Log.e(TAG, "Delete userId--" + userId)
        // A new ApiViewModel per call means each delete registers its own observer, tied to the
        // view lifecycle so it stops when the view is destroyed.
        this.deleteViewModel = ApiViewModel()
        val hashMap: HashMap<String, Any> = HashMap()
        hashMap["userId"] = userId.toString()
        deleteViewModel.callDeleteUserApi(hashMap)
        this.deleteViewModel.getDeleteUserApiResponse().observe(
            viewLifecycleOwner, Observer { basicPojo: BasicPojo ->
                val element = Gson().toJson(basicPojo).toString()
                val jSONObject = JSONObject(element)
                if (jSONObject.getInt("ResponseCode") == 200) {
                    if (jSONObject.has("ResponseData")) {
                        additionalProfilesAdapter.removeItem(position)
                        additionalProfilesAdapter.notifyItemRemoved(position)
                        // Rebinding from the removed position onward keeps later rows' positions
                        // right: deleting position 1 of four rows leaves three, and rows from
                        // position 1 onward are rebound.
                        additionalProfilesAdapter.notifyItemRangeChanged(
                            position,
                            additionalProfilesAdapter.itemCount
                        )
                        CommonUtils.showSnackBarMsg(
                            activity!!,
                            basicPojo.responseMessage.toString()
                        )
                        // The server returns updated login data, which replaces both the stored
                        // profile and the associated list so the reopened screen reads fresh
                        // values.
                        val loginSuccessPojo = Gson().fromJson(
                            basicPojo.responseData as JsonElement,
                            LoginSuccessPojo::class.java
                        )
                        shortsTvPreferences.setUserProfileData(loginSuccessPojo!!)
                        shortsTvPreferences.setAssociatedProfileData(
                            loginSuccessPojo.associatedUser!!
                        )
                        // The refresh broadcast goes out before the screen is replaced, while
                        // mContext still belongs to this fragment.
                        toRefreshProfile(true)
                        // Reopen this screen so it shows the updated profile list
                        activity!!.supportFragmentManager.popBackStack()
                        activity!!.supportFragmentManager.beginTransaction().addToBackStack(null)
                            .add(R.id.library_container, ProfileManage())
                            .commit()
                    } else {
                        CommonUtils.emptyDialog(mContext, basicPojo.responseMessage.toString())
                        Log.e(TAG, "empty")
                    }
                } else {
                    // A 403 code opens the sign-out dialog; any other non-200 code shows the
                    // message in a plain dialog.
                    if (basicPojo.responseCode == 403) {
                        CommonUtils.signOutDialog(mContext, basicPojo.responseMessage.toString())
                    } else {
                        CommonUtils.emptyDialog(mContext, basicPojo.responseMessage.toString())
                        Log.e(TAG, "empty")
                    }
                    Log.e(TAG, "error")
                }
            })

    }

    override fun onClick(v: View?) {
        // Matches the clicked view by equality against the binding's views, and ignores any other
        // view.
        when (v) {
            binding.backProfileManage -> {
                requireActivity().supportFragmentManager.popBackStack()
            }
            binding.tvProfileAddNew -> {
                CommonUtils.addFragmentsOnLibrary(
                    mContext,
                    AddNewProfileFragment(),
                    "add_new_profile",
                    null
                )
            }
            binding.rlProfileMainUser -> {
                val bundle = Bundle()
                // The main profile opens with is_from_parent set to true, while rows from the list
                // use false in UserProfileItemClick.
                bundle.putString("user_name", userProfileData.activeUser!!.username.toString())
                bundle.putString("user_email", userProfileData.activeUser!!.email.toString())
                bundle.putString("user_age_range", userProfileData.activeUser!!.ageValue.toString())
                bundle.putBoolean("is_from_parent", true)
                bundle.putString("user_id", userProfileData.activeUser!!.id.toString())
                bundle.putString(
                    "user_age_range_data", userProfileData.activeUser!!.age.toString()
                )

                CommonUtils.addFragmentsOnLibrary(
                    mContext,
                    ProfileDetails(),
                    "profile_details",
                    bundle
                )
            }
        }
    }

    /**
     * The id is read from the adapter's current data, so after earlier removals it still matches
     * the row that was tapped.
     */
    override fun UserProfileDeleteClick(postion: Int) {
        deleteDialog(
            additionalProfilesAdapter.getData()[postion].id.toString(),
            postion
        )
    }

    override fun UserProfileItemClick(postion: Int) {
        val bundle = Bundle()
        // Positions here index userProfileData.associatedUser, the list loaded in onViewCreated,
        // not the adapter's data.
        bundle.putString("user_id", userProfileData.associatedUser!![postion].id.toString())
        bundle.putString(
            "user_name", userProfileData.associatedUser!![postion].username.toString()
        )
        bundle.putString(
            "user_email", userProfileData.associatedUser!![postion].email.toString()
        )
        bundle.putString(
            "user_age_range",
            userProfileData.associatedUser!![postion].ageValue.toString()
        )
        bundle.putString(
            "user_age_range_data",
            userProfileData.associatedUser!![postion].age.toString()
        )
        bundle.putBoolean("is_from_parent", false)
        CommonUtils.addFragmentsOnLibrary(
            mContext,
            ProfileDetails(),
            "profile_details",
            bundle
        )
    }

    private fun toRefreshProfile(isOn: Boolean) {
        // Sends a local broadcast with action profile-refresh-event and the boolean under
        // profile_refresh, which only receivers registered with this app's LocalBroadcastManager
        // get.
        val intent = Intent("profile-refresh-event")
        intent.putExtra("profile_refresh", isOn)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }
}
