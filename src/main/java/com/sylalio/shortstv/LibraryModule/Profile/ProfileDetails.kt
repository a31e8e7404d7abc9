/*
 * Shows one user's profile and lets the viewer go back or open an edit screen. onCreateView
 * inflates the binding. onViewCreated then loads the stored token, wires the two click targets,
 * copies five strings and a parent flag from the arguments into fields, and fills the text views.
 * The edit click forwards those same five strings to UpdateProfileFragment, so the fields must be
 * set before any click arrives.
 */
package com.sylalio.shortstv.LibraryModule.Profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentProfileDetailsBinding
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.ShortsTvPreferences

class ProfileDetails : Fragment(), View.OnClickListener {
    lateinit var apiViewModel: ApiViewModel
    lateinit var mContext: Context
    private lateinit var binding: FragmentProfileDetailsBinding
    private  var authorizationToken: String? = null
    private var shortsTvPreferences: ShortsTvPreferences?=null
    var isFromParent: Boolean = true
    lateinit var userId: String
    lateinit var userName: String
    lateinit var userEmail: String
    lateinit var userAgeRange: String
    lateinit var userAgeRangeData: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The non-null assertion throws if the fragment is shown without a parent container; this
        // context is later used for preferences and for adding the next fragment.
        mContext = container!!.context
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_profile_details,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shortsTvPreferences = ShortsTvPreferences(mContext)
        authorizationToken = shortsTvPreferences?.authorizationToken.toString()
        setClickListeners()

        // Arguments are a precondition: without them the lateinit fields stay unset and
        // setProfileData fails when it reads userName.
        if(arguments != null){

            // A missing key gives null, which toString turns into the text "null", so every field
            // is still initialised whenever arguments exist.
            userId = requireArguments().getString("user_id").toString()
            userName = requireArguments().getString("user_name").toString()
            userEmail = requireArguments().getString("user_email").toString()
            userAgeRange = requireArguments().getString("user_age_range").toString()
            userAgeRangeData = requireArguments().getString("user_age_range_data").toString()
            // getBoolean returns false for an absent key, which makes the edit link visible.
            isFromParent = requireArguments().getBoolean("is_from_parent")
        }
        setProfileData()

    }

    private fun setProfileData() = binding.apply {

        tvProfileDetailUsername.text = userName
        tvProfileDetailEmail.text = userEmail
        tvProfileDetailAgerange.text = userAgeRange

        // Editing is only offered when the profile was not opened from the parent screen
        if(isFromParent){
            tvEditUserProfile.visibility = View.GONE
        }
        else{
            tvEditUserProfile.visibility = View.VISIBLE
        }

    }

    private fun setClickListeners() = binding.apply{
        backProfileDetail.setOnClickListener(this@ProfileDetails)
        tvEditUserProfile.setOnClickListener(this@ProfileDetails)
    }

    override fun onClick(v: View?)  = binding.run {
        // Views are matched by identity against the bound views, so a click from any other view
        // does nothing.
        when(v){
            backProfileDetail -> {
                requireActivity().supportFragmentManager.popBackStack()
            }
            tvEditUserProfile -> {

                // userAgeRangeData is not displayed here but is still passed on, so the update
                // screen gets every value this fragment received.
                val bundle = Bundle()
                bundle.putString("user_id", userId)
                bundle.putString("user_name", userName)
                bundle.putString("user_email", userEmail)
                bundle.putString("user_age_range", userAgeRange)
                bundle.putString("user_age_range_data", userAgeRangeData)
                CommonUtils.addFragmentsOnLibrary(
                    mContext,
                    UpdateProfileFragment(),
                    "reset_pin",bundle)
            }

        }
    }


}
