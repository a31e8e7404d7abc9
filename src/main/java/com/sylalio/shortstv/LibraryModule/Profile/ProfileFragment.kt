/*
 * Shows the signed-in user's profile and account actions. On view creation it starts a shimmer,
 * fetches the profile through ApiViewModel, saves it in ShortsTvPreferences and fills the views
 * from that saved copy, hiding parent-only rows for users who are not parents. Row clicks push
 * other fragments, while sign-out opens a dialog whose buttons start a logout call;
 * LogoutUserObserver handles the reply and calls clearData. While resumed, local broadcasts can
 * flip the parental-control switch or redraw the views, and on destroy the fragment broadcasts a
 * library refresh.
 */
package com.sylalio.shortstv.LibraryModule.Profile

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentProfileBinding
import com.sylalio.shortstv.pojo.BasicPojo
import com.sylalio.shortstv.pojo.registerationModule.LoginSuccessFile.LoginSuccessPojo
import com.sylalio.shortstv.registerModule.OnBoardingActivity
import com.sylalio.shortstv.utils.CommonUtils.Companion.addFragmentsOnLibrary
import com.sylalio.shortstv.utils.CommonUtils.Companion.baseURLForImage
import com.sylalio.shortstv.utils.CommonUtils.Companion.emptyDialog
import com.sylalio.shortstv.utils.CommonUtils.Companion.getUserProfileRequestOptions
import com.sylalio.shortstv.utils.CommonUtils.Companion.loginType
import com.sylalio.shortstv.utils.CommonUtils.Companion.signOutDialog
import com.sylalio.shortstv.utils.ShortsTvPreferences
import org.json.JSONObject

class ProfileFragment : Fragment(), View.OnClickListener {


    val TAG = "ProfileMainFragment"

    private lateinit var binding: FragmentProfileBinding
    /**
     * Taken from the parent container in onCreateView, so it is usable only after that;
     * LogoutUserObserver also reads it to show dialogs.
     */
    internal lateinit var mContext: Context
    private var authorizationToken: String? = null

    lateinit var apiViewModel: ApiViewModel
    private lateinit var shortsTvPreferences: ShortsTvPreferences

    /**
     * True while the next switch callback is the fragment's own initial set rather than a user
     * toggle; the listener clears it on that callback, and setUserData may set it again.
     */
    var isOnCreation: Boolean = true
    /**
     * Holds the accepted parental-control state, which can differ from the switch while a PIN
     * check is pending after a user toggle.
     */
    var isParentalControlOn: Boolean = false
    var isParentUser: Boolean = true

    /**
     * Created by logoutDialog; the button getters and clearData read it, so they fail if the
     * sign-out dialog was never opened.
     */
    lateinit var dialog: Dialog

    var activateLongPress = false

    private var libraryRefresh = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mContext = container!!.context

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The shimmer covers the screen until a 200 response with ResponseData has filled the
        // views.
        binding.flShimmerLayout.visibility = View.VISIBLE
        binding.channelProgress.startShimmer()

        shortsTvPreferences = ShortsTvPreferences(mContext)
        authorizationToken = shortsTvPreferences.getAuthorizationToken().toString()
        setOnClickListener()
        // Must run after shortsTvPreferences is set, because the response handler writes the
        // profile into it.
        getUserProfileData()

        // The first callback only records the state. Later ones from a parent user store the
        // previous state in isParentalControlOn and open VerifyPinFragment; for example, checking
        // an unchecked switch stores false while the switch shows checked.
        binding.switchProfileParentalControl.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isOnCreation) {
                isOnCreation = false
                isParentalControlOn = isChecked
            } else {
                if (isParentUser) {
                    isParentalControlOn = !isChecked

                    val bundle = Bundle()
                    bundle.putBoolean("from_switch", false)
                    addFragmentsOnLibrary(mContext, VerifyPinFragment(), "verify_pin", bundle)
                }
            }
        }
    }

    /**
     * Local broadcasts are not kept for later delivery, so events sent while this fragment is
     * paused are lost.
     */
    override fun onResume() {
        super.onResume()

        // Both receivers are unregistered in onPause.
        LocalBroadcastManager.getInstance(mContext)
            .registerReceiver(parentalControlReceiver, IntentFilter("parental-control-event"))
        LocalBroadcastManager.getInstance(mContext)
            .registerReceiver(proileRefreshReceiver, IntentFilter("profile-refresh-event"))

    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(parentalControlReceiver)
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(proileRefreshReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()

        if (libraryRefresh) {
            refreshLibraryData()
        }
    }

    /**
     * Wires each of these rows to onClick; the switch-profile row stays hidden until setUserData
     * shows it after the profile loads.
     */
    private fun setOnClickListener() {
        binding.backButton.setOnClickListener(this)
        binding.tvProfileSwitch.setOnClickListener(this)
        binding.rlProfileManage.setOnClickListener(this)
        binding.rlProfileAdd.setOnClickListener(this)
        binding.rlProfileChangePassword.setOnClickListener(this)
        binding.tvProfileSignout.setOnClickListener(this)
        binding.rlProfileResetPin.setOnClickListener(this)

        binding.tvProfileSwitch.visibility = View.GONE
    }

    override fun onClick(v: View?) {
        // Matches the clicked view by equality with the binding's views; rows other than back and
        // sign-out push a fragment with its own tag.
        when (v) {
            binding.backButton -> {
                requireActivity().supportFragmentManager.popBackStack()
            }

            binding.rlProfileResetPin -> {
                addFragmentsOnLibrary(mContext, ResetPinFragment(), "reset_pin", null)
            }

            binding.tvProfileSwitch -> {
                addFragmentsOnLibrary(mContext, ProfileSwitch(), "profile_switch", null)
            }

            binding.rlProfileManage -> {
                addFragmentsOnLibrary(mContext, ProfileManage(), "profile_manage", null)
            }

            binding.rlProfileAdd -> {
                addFragmentsOnLibrary(mContext, AddNewProfileFragment(), "add_new_profile", null)
            }

            binding.rlProfileChangePassword -> {
                addFragmentsOnLibrary(mContext, ChangePassword(), "change_password", null)
            }

            binding.tvProfileSignout -> {
                logoutDialog(resources.getString(R.string.str_logout))
            }
        }
    }


    /**
     * Each call creates a new ApiViewModel and observes it with viewLifecycleOwner, so updates
     * stop once the view is destroyed.
     */
    private fun getUserProfileData() {
        apiViewModel = ApiViewModel()
        apiViewModel.callUserProfileApi()
        apiViewModel.getUserProfileApiResponse()
            .observe(viewLifecycleOwner, object : Observer<BasicPojo?> {
                override fun onChanged(response: BasicPojo?) {
                    val gson = Gson()
                    // The response is serialized back to JSON to read ResponseCode by its key; a
                    // null response throws here.
                    val jsonInString: String = gson.toJson(response!!).toString()
                    val obj = JSONObject(jsonInString)
                    val responseCode = obj.getInt("ResponseCode")
                    if (responseCode == 200) {
                        // A 200 without ResponseData only shows the message; the views stay
                        // unfilled and the shimmer keeps running.
                        if (obj.has("ResponseData")) {
                            val userProfile = Gson().fromJson(
                                response.responseData,
                                LoginSuccessPojo::class.java
                            )

                            // Stored before setUserData because setUserData reads the profile back
                            // from preferences, not from userProfile.
                            shortsTvPreferences.setUserProfileData(userProfile)
                            // Each !! below throws on a profile without associatedUser, activeUser
                            // or parentalControl, after the profile is already saved but before
                            // any view is filled.
                            val associatedProfileData = userProfile.associatedUser!!
                            shortsTvPreferences.setAssociatedProfileData(associatedProfileData)

                            val activeUser = userProfile.activeUser!!
                            val userParentalControl = activeUser.parentalControl
                            shortsTvPreferences.setUserParentalControl(userParentalControl!!)

                            setUserData()

                            try {
                                // Hiding the shimmer is posted 100 ms later on the main looper,
                                // after setUserData has filled the views.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    if (binding.channelProgress != null) {

                                        binding.channelProgress.stopShimmer()
                                        binding.shimLayoutHook.root.visibility = View.GONE
                                        binding.flShimmerLayout.setVisibility(View.GONE)
                                    }
                                }, 100)
                            } catch (e: java.lang.Exception) {

                            }
                        } else {
                            emptyDialog(mContext, "${response.responseMessage}")
                        }
                    } else {
                        if (response.responseCode == 403) {
                            signOutDialog(mContext, "${response.responseMessage}")
                        } else {
                            emptyDialog(mContext, "${response.responseMessage}")
                        }

                    }
                }
            })
    }

    /**
     * Each call builds a new non-cancelable dialog and replaces dialog, so the getters below look
     * up views in the newest one. Choosing one sign-out button disables the other, so one dialog
     * requests one logout type, while Cancel stays usable.
     */
    fun logoutDialog(errorMsg: String) {
        dialog = Dialog(mContext)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_logout)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        }

        tvErrorDescription.setText(errorMsg)

        btnSignoutThisDevice.setOnClickListener {
            logoutUser("only")
            btnSignoutAllDevice.isEnabled = false
        }
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        btnSignoutAllDevice.setOnClickListener {
            logoutUser("all")

            btnSignoutThisDevice.isEnabled = false
        }
        dialog.show()
    }

    /**
     * These getters call findViewById on each access, so they always reflect the current dialog's
     * content.
     */
    val tvErrorDescription: TextView
        get() = dialog.findViewById(R.id.tv_error_description)

    val btnCancel: Button
        get() = dialog.findViewById(R.id.btn_cancel)

    val btnSignoutAllDevice: CircularProgressButton
        get() = dialog.findViewById(R.id.btn_signout_alldevice)

    val btnSignoutThisDevice: CircularProgressButton
        get() = dialog.findViewById(R.id.btn_signout_thisdevice)

    /**
     * Starts the progress animation on the matching button, then observes a new ApiViewModel's
     * logout response with LogoutUserObserver, which stops the animation and acts on the code. Any
     * other type starts no animation but is still sent.
     */
    private fun logoutUser(logout_type: String) {
        if (logout_type == "only") {
            if (btnSignoutThisDevice != null) {
                btnSignoutThisDevice.startAnimation()
            }
        } else if (logout_type == "all") {
            btnSignoutAllDevice.startAnimation()
        }

        val model = ApiViewModel()
        model.calllogoutUserApi(logout_type)
        model.logoutUserApiResponse()
            .observe(viewLifecycleOwner, LogoutUserObserver(logout_type, this))
    }

    private fun setUserProfilePic(profilePic: String) {
        val radiusInDp = 300
        val qualityInPercentage = 80
        // With profileImage "a.jpg", this builds baseURLForImage() followed by
        // "width/300/q80/a.jpg".
        val finalProfileUrl = baseURLForImage() + "width/${radiusInDp}/q${qualityInPercentage}/"+ profilePic
        Glide.with(mContext)
            .setDefaultRequestOptions(getUserProfileRequestOptions())
            .load(finalProfileUrl)
            .priority(Priority.HIGH)
            .into(binding.imgUserProfile)
    }

    fun showSnackbarMsg(msg: String) {
        val snackbar = Snackbar.make(requireView(), msg, Snackbar.LENGTH_SHORT)
        snackbar.setActionTextColor(Color.YELLOW)
        snackbar.show()
    }


    /**
     * Called by LogoutUserObserver after a 200 logout response. Zero delay defers the work to a
     * later pass of the current thread's looper, which then clears the editor's preferences with
     * commit, dismisses the sign-out dialog and opens onboarding with the message.
     */
    fun clearData(msg: String) {
        Handler().postDelayed({
            ShortsTvPreferences(mContext).getEditor().clear().commit()
            dialog.dismiss()
            startOperator("$msg")
        }, 0)
    }

    /**
     * Reads the profile saved by getUserProfileData instead of taking it as an argument, so
     * proileRefreshReceiver can redraw from preferences alone; a stored profile without activeUser
     * throws.
     */
    fun setUserData() {
        val gson = Gson()
        val obj = gson.fromJson(
            shortsTvPreferences.getUserProfileData(),
            LoginSuccessPojo::class.java
        )

        binding.tvProfileUsername.text = obj.activeUser!!.username

        binding.tvProfileUseremail.text = obj.activeUser!!.email

        setUserProfilePic(obj.activeUser!!.profileImage.toString())

        binding.tvProfileSwitch.visibility = View.VISIBLE

        // isParent 0 hides every parent-only row. A value other than 0 or 1 leaves these rows as
        // they were, though the checks below still hide change password and, when a count is
        // present, add profile.
        if (obj.activeUser!!.isParent == 0) {
            binding.rlProfileParentalControl.visibility = View.GONE
            binding.rlProfileResetPin.visibility = View.GONE
            binding.txtAccountSetting.visibility = View.GONE
            binding.rlProfileManage.visibility = View.GONE
            binding.rlProfileAdd.visibility = View.GONE
            binding.rlProfileChangePassword.visibility = View.GONE
        }

        if (obj.activeUser!!.isParent == 1) {
            if (loginType(mContext)) {
                binding.rlProfileChangePassword.visibility = View.VISIBLE
            } else {
                binding.rlProfileChangePassword.visibility = View.GONE
            }
        } else {
            binding.rlProfileChangePassword.visibility = View.GONE
        }


        if (obj.totalAssociatedCount != null) {
            if (obj.activeUser!!.isParent == 1) {
                // With maxUserProfileCount 5, the add row shows for 0 to 3 associated profiles and
                // hides from 4 up; a null totalAssociatedCount leaves the row unchanged, and a
                // null maximum here throws.
                if (obj.totalAssociatedCount!! < obj.maxUserProfileCount!! - 1) {
                    binding.rlProfileAdd.visibility = View.VISIBLE
                } else {
                    binding.rlProfileAdd.visibility = View.GONE
                }
            } else {
                binding.rlProfileAdd.visibility = View.GONE
            }
        }


        // Setting an unchecked switch to false fires no callback. So the first-callback flag is
        // set only when the switch is checked, and the next toggle is treated as a user action.
        // A value other than 0 or 1 leaves the switch unchecked.
        if (obj.activeUser!!.parentalControl == 0) {
            isOnCreation = binding.switchProfileParentalControl.isChecked
            binding.switchProfileParentalControl.isChecked = false
        } else {
            binding.switchProfileParentalControl.isChecked =
                obj.activeUser!!.parentalControl == 1
        }
    }

    /**
     * Opens onboarding as the root of a new task with the message under info_msg, broadcasts
     * sign-out-event, then finishAffinity closes this activity and those below it with the same
     * affinity.
     */
    private fun startOperator(msg: String?) {
        val intent: Intent = OnBoardingActivity.getIntent(requireContext())
        intent.putExtra("info_msg", msg)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        saySignOutToSystem(true)
        requireActivity().finishAffinity()
    }

    /**
     * Acts only on a true parental_control extra and flips the switch and flag from the flag, not
     * the switch. After a user checks the switch the flag holds false, so the switch is set
     * checked again with no callback and the flag becomes true.
     */
    private val parentalControlReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val parentalControl = intent.getBooleanExtra("parental_control", false)
            if (parentalControl) {
                try {
                    if (isParentalControlOn) {
                        binding.switchProfileParentalControl.isChecked = false
                        isParentalControlOn = false
                    } else {
                        binding.switchProfileParentalControl.isChecked = true
                        isParentalControlOn = true
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun saySignOutToSystem(flag: Boolean) {
        val intent = Intent("sign-out-event")
        intent.putExtra("sign_out", flag)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }

    /**
     * A true profile_refresh extra redraws the views from preferences, so the sender must save the
     * new profile first; exceptions are printed, not thrown.
     */
    private val proileRefreshReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val profileRefresh = intent.getBooleanExtra("profile_refresh", false)
            if (profileRefresh) {
                try {
                    setUserData()

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    private fun refreshLibraryData() {
        val intent = Intent("library-refresh-event")
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }
}
