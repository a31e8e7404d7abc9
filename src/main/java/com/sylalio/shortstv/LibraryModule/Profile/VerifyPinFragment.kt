/*
 * Runs a four-digit PIN screen with an on-screen keypad. When the field reaches four characters,
 * the PIN goes to a verify call. On success, the screen either broadcasts a user switch or flips
 * the stored parental-control flag through a second call, and then pops itself off the back stack.
 * The flag isFromSwitch, read from the arguments, picks the path both on success and on back.
 * onCreateView must run first, because it sets mContext and binding, which every later step reads.
 */
package com.sylalio.shortstv.LibraryModule.Profile

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentVerifyPinBinding
import com.sylalio.shortstv.pojo.BasicPojo
import com.sylalio.shortstv.pojo.registerationModule.LoginSuccessFile.LoginSuccessPojo
import com.sylalio.shortstv.test.InitAdapter
import com.sylalio.shortstv.utils.ShortsTvPreferences

import java.util.HashMap

import org.json.JSONObject

/**
 * The fragment is its own click listener, but only the back button is routed to onClick; the
 * keypad keys use lambdas.
 */
class VerifyPinFragment : Fragment(), View.OnClickListener {
    val TAG: String = "VerifyPinFragment"
    lateinit var apiViewModel: ApiViewModel
    private lateinit var authorizationToken: String
    lateinit var toggleParentalControlViewModel: ApiViewModel
    lateinit var Adapter: InitAdapter
    lateinit var mContext: Context
    /**
     * Stays false unless the arguments carry "from_switch" as true.
     */
    var isFromSwitch: Boolean = false

    /**
     * Reads binding on every access, so it can be used only after onCreateView has assigned
     * binding.
     */
    private val otp_field: EditText
        get() = binding.otpField

    private lateinit var binding: FragmentVerifyPinBinding

    private lateinit var shortsTvPreferences: ShortsTvPreferences

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The container must be non-null here, because its context becomes mContext, which the
        // preferences and both local broadcasts use later.
        mContext = container!!.context
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_verify_pin, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shortsTvPreferences = ShortsTvPreferences(mContext)
        authorizationToken = shortsTvPreferences.getAuthorizationToken().toString()
        setClickListeners()

        if (arguments != null) {
            // getBoolean returns false when the key is absent, so arguments without "from_switch"
            // take the parental-control path.
            isFromSwitch = requireArguments().getBoolean("from_switch")
        }

        binding.otpField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Fires on every change, including keypad appends, the remove key and setText("").
            // Only a length of exactly four starts verification. Any other length, 0 to 3, sets
            // the error, for example after "12" or after the field is cleared following a failed
            // attempt.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.length == 4) {
                    binding.progress.visibility = View.VISIBLE
                    // The progress bar shown here is hidden again only by the response observers.
                    verifyPin(s.toString().trim())
                } else {
                    otp_field.error = "Cannot be empty."
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // Each digit key appends only while the field holds fewer than four characters, so the
        // fourth press triggers verification through the watcher and a fifth press does nothing.
        binding.zero.setOnClickListener {
            if (otp_field.text.length < 4)
                otp_field.append("0")
        }

        binding.one.setOnClickListener {
            if (otp_field.text.length < 4)
                otp_field.append("1")
        }

        binding.two.setOnClickListener {
            if (otp_field.text.length < 4)
                otp_field.append("2")
        }

        binding.three.setOnClickListener {
            if (otp_field.text.length < 4)
                otp_field.append("3")
        }

        binding.four.setOnClickListener {
            if (otp_field.text.length < 4)
                otp_field.append("4")
        }

        binding.five.setOnClickListener {
            if (otp_field.text.length < 4)
                otp_field.append("5")
        }

        binding.six.setOnClickListener {
            if (otp_field.text.length < 4)
                otp_field.append("6")
        }

        binding.seven.setOnClickListener {
            if (otp_field.text.length < 4)
                otp_field.append("7")
        }

        binding.eight.setOnClickListener {
            if (otp_field.text.length < 4)
                otp_field.append("8")
        }

        binding.nine.setOnClickListener {
            if (otp_field.text.length < 4)
                otp_field.append("9")
        }

        // Drops the last character, so "123" becomes "12". The watcher then sees length 2 and sets
        // the error. The text colour is reset to white.
        binding.remove.setOnClickListener {
            val txtStr = otp_field.text.toString()
            if (txtStr.isNotEmpty()) {
                otp_field.setText(txtStr.substring(0, txtStr.length - 1))
                otp_field.setTextColor(resources.getColor(R.color.md_white_1000))
            }
        }
    }

    private fun setClickListeners() {
        binding.backPinChange.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == binding.backPinChange) {
            if (isFromSwitch) {
                requireActivity().supportFragmentManager.popBackStack()
            } else {
                // The two pops must run before the add. The new ProfileFragment is placed in
                // library_container as a back-stack entry of its own.
                requireActivity().supportFragmentManager.popBackStack()
                requireActivity().supportFragmentManager.popBackStack()
                requireActivity().supportFragmentManager.beginTransaction().addToBackStack(null)
                        .add(R.id.library_container, ProfileFragment())
                        .commit()
            }
        }
    }

    private fun verifyPin(pin: String) {
        // A new ApiViewModel is made for each attempt. Observing with viewLifecycleOwner drops the
        // observer when this view is destroyed.
        apiViewModel = ApiViewModel()
        apiViewModel.callVerifyPinApi(pin)
        apiViewModel.getVerifyPinApiResponse().observe(viewLifecycleOwner, object : Observer<BasicPojo?> {
            override fun onChanged(basicPojo: BasicPojo?) {
                val gson = Gson()
                // The response is turned back into JSON so ResponseCode can be read by key.
                // org.json's getInt throws if that key is missing.
                val jsonString = gson.toJson(basicPojo!!).toString()
                val jsonObjectData = JSONObject(jsonString)
                val resCode = jsonObjectData.getInt("ResponseCode")

                if (resCode == 200) {
                    binding.progress.visibility = View.GONE
                    if (isFromSwitch) {
                        toSwitchUser(true)
                        activity!!.supportFragmentManager.popBackStack()
                    } else {
                        // Sends the opposite of the stored flag: a stored 1 sends 0, and any other
                        // stored value sends 1.
                        if (shortsTvPreferences.getUserParentalControl() == 1) {
                            toggleParentalControl(0)
                        } else {
                            toggleParentalControl(1)
                        }
                    }
                } else {
                    // Both branches show the server message, hide the progress bar and clear the
                    // field. Clearing it runs the watcher with length 0, which puts the error
                    // back.
                    if (isFromSwitch) {
                        val snackbar = Snackbar.make(requireView(), basicPojo.responseMessage.toString(), Snackbar.LENGTH_LONG)
                        snackbar.setActionTextColor(Color.YELLOW)
                        snackbar.show()
                        binding.progress.visibility = View.GONE
                        otp_field.setText("")

                        Log.e(TAG, "error")
                    } else {
                        val snackbar = Snackbar.make(requireView(), basicPojo.responseMessage.toString(), Snackbar.LENGTH_LONG)
                        snackbar.setActionTextColor(Color.YELLOW)
                        snackbar.show()
                        binding.progress.visibility = View.GONE
                        otp_field.setText("")

                        Log.e(TAG, "error")
                    }
                }
            }
        })
    }

    /**
     * Unlike verifyPin, this call observes with the fragment itself as the lifecycle owner, not
     * viewLifecycleOwner.
     */
    private fun toggleParentalControl(status: Int) {
        toggleParentalControlViewModel = ApiViewModel()
        val params = HashMap<String, Any>()
        params["status"] = status
        toggleParentalControlViewModel.callToggleParentalControlApi(params)
        toggleParentalControlViewModel.getToggleParentalControlApiResponse().observe(this, object : Observer<BasicPojo?> {
            override fun onChanged(basicPojo: BasicPojo?) {
                val gson = Gson()
                val jsonString = gson.toJson(basicPojo!!).toString()
                val jsonObjectData = JSONObject(jsonString)
                val resCode = jsonObjectData.getInt("ResponseCode")

                // The stored profile is replaced and the fragment closed only on a 200 that carries
                // ResponseData. Any other answer shows its message and clears the field.
                if (resCode == 200 && jsonObjectData.has("ResponseData")) {
                    // responseData is parsed as a LoginSuccessPojo and stored as the profile. The
                    // sent status is saved so that the next successful PIN entry flips it back.
                    val loginSuccess = Gson().fromJson(
                            basicPojo.responseData, LoginSuccessPojo::class.java)
                    shortsTvPreferences.setUserProfileData(loginSuccess)
                    shortsTvPreferences.setUserParentalControl(status)
                    val snackbar = Snackbar.make(requireView(), basicPojo.responseMessage.toString(), Snackbar.LENGTH_LONG)
                    snackbar.setActionTextColor(Color.YELLOW)
                    snackbar.show()
                    binding.progress.visibility = View.GONE
                    otp_field.setText("")
                    // The broadcast goes out before the pop while mContext is still held. It
                    // always reports true, whichever status was sent.
                    toUpdateParentalControl(true)
                    activity!!.supportFragmentManager.popBackStack()
                } else {
                    val snackbar = Snackbar.make(requireView(), basicPojo.responseMessage.toString(), Snackbar.LENGTH_LONG)
                    snackbar.setActionTextColor(Color.YELLOW)
                    snackbar.show()
                    binding.progress.visibility = View.GONE
                    otp_field.setText("")
                }
            }
        })
        // Logs as soon as the observer is registered, before any response arrives.
        Log.e(TAG, "hello Scucess")
    }

    /**
     * A local broadcast reaches only receivers registered with LocalBroadcastManager in this
     * process under the "parental-control-event" action. They get the flag under the
     * "parental_control" extra.
     */
    private fun toUpdateParentalControl(isOn: Boolean) {
        val intent = Intent("parental-control-event")
        intent.putExtra("parental_control", isOn)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }

    /**
     * Same pattern as toUpdateParentalControl, with the "switch-user-event" action and the
     * "switch_user" extra. It is called only on a successful PIN when isFromSwitch is true.
     */
    private fun toSwitchUser(isTrue: Boolean) {
        val intent = Intent("switch-user-event")
        intent.putExtra("switch_user", isTrue)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }
}
