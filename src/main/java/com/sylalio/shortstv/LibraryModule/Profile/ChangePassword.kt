/*
 * Shows a form for a new password and its confirmation and, when the submit button is tapped,
 * checks that both fields are filled, that they match and that they are at least 8 characters long
 * before sending the new password through ApiViewModel. The view model's change-password LiveData
 * is observed with the view's lifecycle owner, and each reply stops the button animation and opens
 * a dialog with the server message. The back button and the submit button both hide the soft
 * keyboard, which requires the fragment to be hosted in LibraryActivity.
 */
package com.sylalio.shortstv.LibraryModule.Profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.google.gson.Gson
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.DashboardModule.LibraryActivity
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentChangePasswordBinding
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.ShortsTvPreferences

import org.json.JSONObject

class ChangePassword() : Fragment(), View.OnClickListener {
    lateinit var binding: FragmentChangePasswordBinding
    lateinit var mContext: Context
    val TAG: String = "ChangePassword"

    var mPassword: String = ""
    var mConfirmPassword: String = ""
    lateinit var apiViewModel: ApiViewModel
    private lateinit var authorizationToken: String
    private lateinit var shortsTvPreferences: ShortsTvPreferences


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // The context comes from the parent container, so this fragment must be added into a
        // container view; a null container throws here.
        mContext = container!!.context

        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding =
                DataBindingUtil.inflate(
                        inflater, R.layout.fragment_change_password, container,
                        false
                )
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shortsTvPreferences = ShortsTvPreferences(mContext)
        authorizationToken = shortsTvPreferences.getAuthorizationToken().toString()

        // The keyboard is hidden before popping so the focused view is still attached when its
        // window token is read.
        binding.backChangePassword.setOnClickListener {
            closeKeyboard()
            activity?.supportFragmentManager?.popBackStack()
        }

        // The keyboard is hidden after every tap, whether validation passed or an error dialog was
        // shown.
        binding.tvProfileChangePassword.setOnClickListener {
            changePassword()
            closeKeyboard()
        }


    }

    override fun onClick(v: View) {

    }


    /**
     * Checks run in a fixed order: empty fields, then mismatch, then length. For example,
     * "abc1234" in both fields gives the length error, while "abc12345" and "abc12346" give the
     * mismatch error. The returned binding is not used by the caller.
     */
    private fun changePassword(): FragmentChangePasswordBinding {
        mPassword = binding.etNewPassword.text.toString()
        mConfirmPassword = binding.etConfirmPassword.text.toString()
        if (mPassword.isNotEmpty() && mConfirmPassword.isNotEmpty()) {
            if (mPassword == mConfirmPassword) {
                // Length is measured on the confirmation text, which equals the password at this
                // point. Exactly 8 characters passes.
                if (mConfirmPassword.length>=8){

                    binding.tvProfileChangePassword.startAnimation()

                    apiViewModel = ApiViewModel()
                    val map: HashMap<String, Any> = HashMap()
                    // The request body carries only the "new_password" key.
                    map.put("new_password", mConfirmPassword)
                    apiViewModel.callChangePasswordApi(map)
                    apiViewModel.getChangePasswordApiResponse()
                            .observe(viewLifecycleOwner, Observer {
                                binding.tvProfileChangePassword.revertAnimation()
                                val gson = Gson()
                                var jsonInString: String = ""
                                // The reply is serialized back to JSON so that its "ResponseCode"
                                // field can be read by name. getInt throws JSONException if that
                                // key is absent from the serialized form.
                                jsonInString = gson.toJson(
                                        it!!
                                ).toString()
                                val json = JSONObject(jsonInString)
                                // On 200 the server message is shown. On 403 the sign-out dialog
                                // is shown. Any other code shows the server message.
                                if (json.getInt("ResponseCode") == 200) {
                                    CommonUtils.infoDialog(mContext, it.responseMessage.toString())
                                } else if (it.responseCode == 403) {
                                    CommonUtils.signOutDialog(mContext, it.responseMessage.toString())
                                } else {
                                    CommonUtils.infoDialog(mContext, it.responseMessage.toString())
                                }
                            })

                }else{
                    val msg= getString(R.string.password_length_error)
                    CommonUtils.infoDialog(mContext,msg)
                }
            } else {
               val msg= getString(R.string.password_match_error)
                CommonUtils.infoDialog(mContext,msg)
            }
        }else{
                val msg= getString(R.string.please_fill_all_fields)
                CommonUtils.infoDialog(mContext,msg)
        }
        return binding
    }



    /**
     * The cast throws if the fragment is detached or hosted by any other activity.
     */
    fun closeKeyboard() {
        val libraryActivity = activity as LibraryActivity
        val view = libraryActivity.currentFocus
        // When no view has focus there is no window token to use, so nothing is done.
        if (view != null) {
            val imm = libraryActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }


}
