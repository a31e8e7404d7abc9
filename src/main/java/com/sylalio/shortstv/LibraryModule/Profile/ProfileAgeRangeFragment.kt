/*
 * Shows five radio buttons for age ranges, labelled from a list of Age objects passed in the
 * fragment arguments. Picking a button stores that Age in ShortsTvPreferences and sends its value
 * in a local broadcast named "custom-event-name" with the extra "_message". When the fragment is
 * opened for an update, the earlier choice is checked in advance by comparing its text with the
 * button labels. onViewCreated reads the arguments before setData and only registers the
 * checked-change listener after setData, so checking the earlier choice does not store or
 * broadcast anything.
 */
package com.sylalio.shortstv.LibraryModule.Profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentProfileAgeRangeBinding
import com.sylalio.shortstv.pojo.ProfileModule.Age
import com.sylalio.shortstv.utils.ShortsTvPreferences

class ProfileAgeRangeFragment : Fragment(), View.OnClickListener,
    RadioGroup.OnCheckedChangeListener {
    lateinit var binding: FragmentProfileAgeRangeBinding
    lateinit var mContext: Context
    var selectedAgeRange: String = ""
    val TAG: String = "ProfileAgeRangeFragment"
    lateinit var emptyUserAgeRange: ArrayList<Age>
    var emptyUserAgeRange1: Age? = null
    lateinit var apiViewModel: ApiViewModel
    private lateinit var authorizationToken: String
    private lateinit var shortsTvPreferences: ShortsTvPreferences
    var isFromUpdate: Boolean = false
    var previousSelectedAgeRange: String = ""
    var position: Int = 0
    /**
     * The list needs at least five entries. Indexes 0 to 4 map to the kid, older kid, teen, young
     * adult and adult buttons.
     */
    var userAgeRange: ArrayList<Age>? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mContext = container!!.context

        binding =
            DataBindingUtil.inflate(
                inflater, R.layout.fragment_profile_age_range, container,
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
            userAgeRange = requireArguments().getParcelableArrayList("user_age_range_list")
            isFromUpdate = requireArguments().getBoolean("is_from_update")
            // If the key is missing, toString turns the null into the text "null". That text is
            // non-empty, so setData still compares it against the labels.
            previousSelectedAgeRange =
                requireArguments().getString("previous_selected_agerange").toString()

        }

        // setData must follow the argument read because it dereferences userAgeRange, which throws
        // when no list was supplied.
        setData()
        binding.rgAgeRange.setOnCheckedChangeListener(this)
    }



    private fun setData(): FragmentProfileAgeRangeBinding {


        // Only the first five entries are used. A list with fewer than five throws
        // IndexOutOfBoundsException.
        binding.radiobtnKid.text = userAgeRange!!.get(0).title
        binding.radiobtnOlderkid.text = userAgeRange!!.get(1).title
        binding.radiobtnTeen.text = userAgeRange!!.get(2).title
        binding.radiobtnYoungadult.text = userAgeRange!!.get(3).title
        binding.radiobtnAdult.text = userAgeRange!!.get(4).title

        // The match is by title, not value. For example, a previous range equal to the third title
        // checks radiobtnTeen, and text matching no label leaves every button unchecked.
        if (isFromUpdate) {
            if (previousSelectedAgeRange.length > 0) {
                if (previousSelectedAgeRange == binding.radiobtnKid.text.toString()) {
                    binding.radiobtnKid.isChecked = true
                } else if (previousSelectedAgeRange == binding.radiobtnOlderkid.text.toString()) {
                    binding.radiobtnOlderkid.isChecked = true
                } else if (previousSelectedAgeRange == binding.radiobtnTeen.text.toString()) {
                    binding.radiobtnTeen.isChecked = true
                } else if (previousSelectedAgeRange == binding.radiobtnYoungadult.text.toString()) {
                    binding.radiobtnYoungadult.isChecked = true
                } else if (previousSelectedAgeRange == binding.radiobtnAdult.text.toString()) {
                    binding.radiobtnAdult.isChecked = true
                }
            }
        }

        return binding
    }


    private fun setClickListeners() {
        binding.backProfileAgeRange.setOnClickListener(this)
    }


    override fun onClick(v: View) {
        when (v) {
            binding.backProfileAgeRange -> {
                activity?.supportFragmentManager?.popBackStack()
            }
        }
    }


    /**
     * Each button id maps to the same list index used in setData, so the stored Age matches the
     * label the user tapped.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.radiobtn_adult -> {
                updateAgeRange(4)
            }

            R.id.radiobtn_kid -> {
                updateAgeRange(0)
            }

            R.id.radiobtn_olderkid -> {
                updateAgeRange(1)
            }

            R.id.radiobtn_teen -> {
                updateAgeRange(2)

            }

            R.id.radiobtn_youngadult -> {
                updateAgeRange(3)
            }
        }
        // The stored range is logged after every change, including for an id not listed above.
        Log.e(TAG, "" + shortsTvPreferences.getSelectedUserRange())
    }


    private fun toUpdateAge() {
        // Receivers registered for this action read the chosen value from the "_message" extra.
        val intent = Intent("custom-event-name")
        intent.putExtra("_message", selectedAgeRange)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }

    /**
     * The whole Age is saved to preferences before the broadcast, so a receiver that reads
     * preferences sees the new choice. The broadcast itself carries only the value string.
     */
    fun updateAgeRange(position: Int) {
        selectedAgeRange = userAgeRange!!.get(position).value.toString()

        shortsTvPreferences.setSelectedUserRange(userAgeRange!!.get(position))
        toUpdateAge()

    }


}
