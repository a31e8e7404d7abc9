/*
 * Lets a signed-in user change a four-digit PIN or ask for a forgotten one, on a screen inflated
 * with data binding. onCreateView saves the context and binding, and onViewCreated reads the
 * stored token and gives all four clickable views one shared handler. onClick sends each tap to
 * back navigation, the forgot-PIN request, the save-PIN flow or keyboard hiding. Each request
 * builds a fresh ApiViewModel, starts the call, then observes its response LiveData and shows the
 * server message in a Snackbar or info dialog. The keyboard helper needs the host activity to be a
 * LibraryActivity.
 */
package com.sylalio.shortstv.LibraryModule.Profile

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.DashboardModule.LibraryActivity
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentResetPinBinding
import com.sylalio.shortstv.pojo.BasicPojo
import com.sylalio.shortstv.test.InitAdapter
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.ShortsTvPreferences
import org.json.JSONObject

class ResetPinFragment : Fragment(), View.OnClickListener {

    val TAG = "RESETPIN"

    private lateinit var binding: FragmentResetPinBinding
    private var authorizationToken: String? = null
    private lateinit var shortsTvPreferences: ShortsTvPreferences

    lateinit var apiViewModel: ApiViewModel

    lateinit var savePinViewModel: ApiViewModel
    lateinit var Adapter: InitAdapter

    var mOldPin : String = ""
    var mNewPin : String = ""
    var mConfirmPin : String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The not-null assertion throws if the fragment is inflated without a parent container,
        // and mContext must be set here before onViewCreated and the dialogs read it.
        mContext = container!!.context
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reset_pin, container, false)
        return binding.root
    }

    lateinit var mContext: Context

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shortsTvPreferences = ShortsTvPreferences(mContext)
        authorizationToken = shortsTvPreferences.getAuthorizationToken().toString()
        setClickListeners()
    }


    private fun setClickListeners() {

        binding.backResetPin.setOnClickListener(this)
        binding.tvForgotPin.setOnClickListener(this)
        binding.tvSavePin.setOnClickListener(this)
        binding.layResetPin.setOnClickListener(this)
    }

    /**
     * Views are matched by identity against the binding, so a view this handler was not registered
     * on does nothing.
     */
    override fun onClick(v: View?) {

        if (v == binding.backResetPin) {
            // popBackStack only queues the pop, so the fragment is still attached when
            // closeKeyboard runs next.
            requireActivity().supportFragmentManager.popBackStack()
            closeKeyboard()
        } else if (v == binding.tvForgotPin) {
            forgotPin()
        } else if (v == binding.tvSavePin) {
            savePin()
            // Runs whether savePin passed validation or only showed an error dialog.
            closeKeyboard()

        } else if (v == binding.layResetPin) {
           closeKeyboard()

        }

    }

    private fun forgotPin() {

        // A new view model is made on every tap, so repeated taps start repeated calls, each with
        // its own observer tied to the view lifecycle.
        apiViewModel = ApiViewModel()
        apiViewModel.callForgotPinApi()
        apiViewModel?.getForgotPinApiResponse()?.observe(viewLifecycleOwner, Observer<BasicPojo> {

            // The response object is turned back into JSON text and parsed so the numeric
            // ResponseCode can be read; getInt throws JSONException if that key is absent.
            val jsonInString = Gson().toJson(it!!)
            val json = JSONObject(jsonInString.toString())
            val status = json.getInt("ResponseCode")
            // Both branches show the same long Snackbar with the server message; only the branch
            // differs.
            if (status == 200) {
                Snackbar.make(requireView(), it.responseMessage.toString(), Snackbar.LENGTH_LONG).apply {
                    setActionTextColor(Color.YELLOW) }.show()

            } else {


                Snackbar.make(requireView(), it.responseMessage.toString(), Snackbar.LENGTH_LONG).apply {
                    setActionTextColor(Color.YELLOW) }.show()
            }


        })

    }

    /**
     * Checks run in a fixed order, so only the first failing rule is shown. For example, an empty
     * old PIN shows please_fill_all_fields, old "12" with new and confirm "1234" shows
     * pin_invalid, and new "1234" with confirm "1243" shows pin_do_not_match.
     */
    private fun savePin() {

        mOldPin = binding.etOldPin.text.toString()
        mNewPin = binding.etNewPin.text.toString()
        mConfirmPin = binding.etConfirmNewPin.text.toString()

        if (mOldPin.length > 0 && mNewPin.length > 0  &&  mConfirmPin.length > 0) {

            if (mOldPin.length == 4 && mNewPin.length == 4 && mConfirmPin.length == 4 ){

                if (mNewPin.equals(mConfirmPin)){

                    if (mNewPin.length == 4) {

                        savePinViewModel = ApiViewModel()

                        // The confirm value is sent as newPin; the earlier equality check makes it
                        // the same as mNewPin.
                        val body = hashMapOf<String, Any>("oldPin" to mOldPin, "newPin" to mConfirmPin)
                        savePinViewModel?.callResetPinApi(body)
                        // This observer is tied to the fragment itself, not to viewLifecycleOwner
                        // as in forgotPin.
                        savePinViewModel?.getResetPinApiResponse()?.observe(this, Observer<BasicPojo> {

                            val jsonInString = Gson().toJson(it!!)
                            val json = JSONObject(jsonInString.toString())
                            val status = json.getInt("ResponseCode")
                            if (status == 200) {
                                Snackbar.make(requireView(), it.responseMessage.toString(), Snackbar.LENGTH_LONG).apply {
                                    setActionTextColor(Color.YELLOW) }.show()
                                // On success the screen leaves the back stack; the assertion
                                // throws if the fragment is no longer attached to an activity.
                                activity!!.supportFragmentManager.popBackStack()

                            } else {

                                // Any non-200 code shows the server message in a dialog and keeps
                                // the entered PINs on screen.
                                CommonUtils.infoDialog(
                                    mContext,
                                    it.responseMessage.toString()
                                )
                            }

                        })
                    }


                    else {
                        CommonUtils.infoDialog(mContext, getString(R.string.pin_invalid))
                    }

                }

                else {
                    CommonUtils.infoDialog(mContext, getString(R.string.pin_do_not_match))
                }

            }
            else {
                CommonUtils.infoDialog(mContext, getString(R.string.pin_invalid))
            }
        } else {
            CommonUtils.infoDialog(mContext, getString(R.string.please_fill_all_fields))
        }
    }

    /**
     * Uses the same long Snackbar with a yellow action color as the response handlers.
     */
    private fun showMsg(msg: String) {
        Snackbar.make(requireView(), msg, Snackbar.LENGTH_LONG).apply {
            setActionTextColor(Color.YELLOW) }.show()
    }

    /**
     * The cast throws if the host activity is not a LibraryActivity or the fragment is detached.
     */
    fun closeKeyboard() {
        // this will give us the view
        // which is currently focus
        // in this layout
        val view: View? = (activity as LibraryActivity).getCurrentFocus()

        // if nothing is currently
        // focus then this will protect
        // the app from crash
        if (view != null) {

            // now assign the system
            // service to InputMethodManager
            val manager : InputMethodManager
                = (activity as LibraryActivity)
                .getSystemService(
                    Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
            // Passing 0 as the flags hides the keyboard without any extra hide conditions.
            manager
                .hideSoftInputFromWindow(
                    view.getWindowToken(), 0)
        }
    }


}
