/*
 * Shows a three-column grid of profile items and a back control that pops the activity's fragment
 * back stack. onCreateView inflates the data-bound layout and keeps the container's context.
 * onViewCreated then sets up the grid, reads the stored authorization token, wires the click
 * listener and attaches a new InitAdapter. The lateinit fields are only set once both callbacks
 * have run, in that order.
 */
package com.sylalio.shortstv.test

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentInitBinding
import com.sylalio.shortstv.utils.ShortsTvPreferences

class InitFragment : Fragment(), View.OnClickListener {
    private lateinit var binding: FragmentInitBinding
    private lateinit var shortsTvPreferences: ShortsTvPreferences
    private lateinit var authorizationToken: String
    lateinit var Adapter: InitAdapter
    lateinit var mContext: Context

    lateinit var apiViewModel: ApiViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // container!! throws if the fragment is inflated without a parent view group.
        mContext = container!!.context
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_init, container, false)
        return binding.root

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.rvUserProfiles.layoutManager = GridLayoutManager(mContext, 3)
        shortsTvPreferences = ShortsTvPreferences(mContext)
        // If getAuthorizationToken returns null, toString() gives the text "null" rather than
        // failing.
        authorizationToken = shortsTvPreferences.getAuthorizationToken().toString()

        setClickListeners()
        getProfilSwitchData()
    }

    private fun getProfilSwitchData() {
        Adapter = InitAdapter(mContext)
        binding.rvUserProfiles.adapter = Adapter
    }

    private fun setClickListeners() {
        binding!!.backProfileSwitch.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            // Views are compared by identity with the bound back view, and any other view does
            // nothing.
            binding!!.backProfileSwitch -> {
                activity?.supportFragmentManager?.popBackStack()
            }
        }
    }
}
