/*
 * Bottom sheet that adds one video, named by its "videoId" argument, to watch later. onCreateView
 * inflates the data-bound layout and keeps the container's context, then onViewCreated wires four
 * views to onClick, reads the video id and loads the authorization token. Tapping the watch-later
 * layout sends status "1" through a new ApiViewModel and shows the reply in a Snackbar, popping
 * the back stack on code 200. The close icon and both rows only pop the host activity's back
 * stack.
 */
package com.sylalio.shortstv.MyChannelsModule

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.DashboardModule.DashboardActivity
import com.sylalio.shortstv.DashboardModule.LibraryActivity
import com.sylalio.shortstv.DashboardModule.MyChannelsActivity
import com.sylalio.shortstv.DashboardModule.MyShortsTvActivity
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentWatchLaterBinding
import com.sylalio.shortstv.utils.ShortsTvPreferences

class WatchLaterFragment:  BottomSheetDialogFragment(), View.OnClickListener{
    val TAG = "WatchLaterFragment"
    private lateinit var binding: FragmentWatchLaterBinding
    private  var authorizationToken: String? = null
    private var gson: Gson? = null
    private var slideUpAnimation: Animation? = null
    private lateinit var apiViewModelDoWatchLater: ApiViewModel
    lateinit var mContext: Context
    /**
     * Set in onViewCreated: a missing argument becomes the text "null", and a null arguments
     * bundle leaves it uninitialized because the exception is swallowed.
     */
    private lateinit var mVideoId: String
    private lateinit var shortsTvPreferences: ShortsTvPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Throws if the view is inflated with no parent container; mContext is needed later to
        // build ShortsTvPreferences.
        this.mContext = container!!.context

        gson = Gson()
        // attachToRoot is false since the fragment framework attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_watch_later,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All four views share one listener, and onClick tells them apart by comparing the clicked
        // view with the binding's views.
        binding.imgCloseWatchLater.setOnClickListener(this)
        binding.layWatchLater.setOnClickListener(this)
        binding.rlWatchLater.setOnClickListener(this)
        binding.rl2WatchLater.setOnClickListener(this)

        try {
            mVideoId = (arguments!!.getString("videoId") as String?).toString()
            Log.e("videolD", mVideoId)
        } catch (e: Exception) {
        }
        // Built from mContext, so onCreateView must have run first; toString gives the text "null"
        // for a null token.
        shortsTvPreferences = ShortsTvPreferences(mContext)
        authorizationToken = shortsTvPreferences!!.getAuthorizationToken().toString()
    }

    /**
     * Checks the fragment's context against four activity types in turn and pops the first match's
     * back stack. Any other host leaves the stack unchanged, and exceptions are printed and logged
     * rather than thrown.
     */
    fun removeFragment() {
        Log.e("2", "yyyyyyy")

        try {
            if (context is MyChannelsActivity) {
                (context as MyChannelsActivity).supportFragmentManager.popBackStack()
            } else if (context is DashboardActivity) {
                (context as DashboardActivity).supportFragmentManager.popBackStack()
            } else if (context is LibraryActivity) {
                (context as LibraryActivity).supportFragmentManager.popBackStack()
            } else if (context is MyShortsTvActivity) {
                (context as MyShortsTvActivity).supportFragmentManager.popBackStack()
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("3", "zzzzzzz")
        }
        Log.e("4", "nnnnnn")
    }

    override fun onClick(v: View?) {
        // A null or unmatched view falls through every branch, so nothing happens.
        when(v) {
            binding.imgCloseWatchLater -> {
                this.removeFragment()
            }
            binding.rlWatchLater-> {
                Log.e("1", "rrrrrrr")
                this.removeFragment()
                Log.e("5", "ssssss")
            }

            binding.rl2WatchLater -> {
                Log.e("1", "rrrrrrr")
                this.removeFragment()
                Log.e("5", "ssssss")
            }
            binding.layWatchLater -> {
               doWatchLater()
            }
        }
    }

    /**
     * Each call builds a fresh ApiViewModel and adds a new observer tied to this fragment's
     * lifecycle, so repeated taps send repeated requests.
     */
    private fun doWatchLater(){
        Log.e(TAG,"hello Watch Later")
        apiViewModelDoWatchLater = ApiViewModel()
        apiViewModelDoWatchLater.callGetDoVideoWatchLaterApi(
            hashMapOf<String, Any>(
                "videoId" to mVideoId.toString(),"status" to "1"
            )
        )
        apiViewModelDoWatchLater.getDoVideoWatchLaterApiResponse().observe(this, Observer {
            // A null response or missing code lands in the else branch, where it!! throws if the
            // response itself is null.
            when {
                (it?.responseCode?.toInt() == 200) -> {
                    showMessage(it.responseMessage.toString())
                    this.removeFragment()
                }
                else -> {
                    showMessage(it!!.responseMessage.toString())
                }
            }
        })
    }

    /**
     * requireView throws if the fragment has no view when the reply arrives.
     */
    fun showMessage(msg: String) {
        val snackbar = Snackbar
            .make(requireView(), msg, Snackbar.LENGTH_LONG)
        snackbar.setActionTextColor(Color.YELLOW)
        snackbar.show()
    }

    fun setTextAccordingLang() {

    }

}
