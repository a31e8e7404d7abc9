/*
 * Collects a username and an email typed twice on the registration screen, checks them, and sends
 * them with the operator and user ids from the launching intent to a register call through
 * ApiViewModel. setUpViewBinding reads the intent extras, wires the click handlers and hides each
 * field's error views as soon as the user goes back to that field. A tap on the activate button
 * runs validateData, which also sets the newsletter flag, and then activateUser, whose observer
 * either stores the login data and opens the dashboard or, on a device-limit reply, offers to sign
 * out of all devices. That sign-out clears the stored preferences and restarts at operator
 * selection in a new task.
 */
package com.sylalio.shortstv.registerModule

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import com.google.gson.Gson
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.Base.ActivityBase
import com.sylalio.shortstv.DashboardModule.DashboardActivity
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.ActivityDtvAccountRegistrationBinding
import com.sylalio.shortstv.pojo.registerationModule.LoginSuccessFile.LoginSuccessPojo
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.CommonUtils.Companion.changeAppLanguage
import com.sylalio.shortstv.utils.CommonUtils.Companion.emptyDialog
import com.sylalio.shortstv.utils.CommonUtils.Companion.errorDialog
import com.sylalio.shortstv.utils.CommonUtils.Companion.hideKeyboard
import com.sylalio.shortstv.utils.CommonUtils.Companion.isEmailValid
import com.sylalio.shortstv.utils.ShortsTvAppPreferences
import com.sylalio.shortstv.utils.ShortsTvPreferences
import java.util.HashMap
import org.json.JSONObject

/**
 * The activity is its own View.OnClickListener, so one onClick handles the taps of four views by
 * comparing the tapped view with each binding field.
 */
class DtvRegistrationActivity :
    ActivityBase<ActivityDtvAccountRegistrationBinding>(R.layout.activity_dtv_account_registration),
    View.OnClickListener {
    val TAG: String = "ActivateUserActivity"
    /**
     * Result of the last validation run, written and returned by both validateData and
     * validateDataUpdate; it becomes true only when every check has passed and the terms checkbox
     * is ticked.
     */
    var isEmailPasswordCorrect: Boolean = false
    var isAllSet: Boolean = false
    private var authorizationToken: String? = null
    private lateinit var shortsTvPreferences: ShortsTvPreferences

    /**
     * Both ids are copied from the intent extras "operator_id" and "user_id" and sent unchanged in
     * the register request as "operatorId" and "user_id".
     */
    var operatorId: String = ""
    var userId: String = ""
    /**
     * Sent as the "type" field of the register request; nothing in this class changes it.
     */
    var operatorType: Int = 24
    /**
     * Set to 1 or 0 from the newsletter checkbox at the end of every validateData run, even a
     * failing one, and sent as "isNewsletterAccepted".
     */
    private var dtvNewsletter: Int = 0
    /**
     * Assigned in setUpViewBinding; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    /**
     * activateUser replaces this with a new instance on each call.
     */
    lateinit var apiViewModel: ApiViewModel;

    override fun setUpNavController(): NavController? {
        return null
    }

    override fun setUpViewBinding(binding: ActivityDtvAccountRegistrationBinding) {
        if (intent != null) {
            // Both extras are read with !!, so launching this screen without either of them throws
            // NullPointerException here.
            operatorId = intent.getStringExtra("operator_id")!!
            userId = intent.getStringExtra("user_id")!!
        }
        binding.textTerms.setOnClickListener(this)
        binding.textPrivacyPolicy.setOnClickListener(this)
        binding.buttonActivate.setOnClickListener(this)
        binding.rlActivationScreen.setOnClickListener(this)
        // Applies the language saved in the app-level preferences; if that value is null, toString
        // passes the text "null" on.
        changeAppLanguage(ShortsTvAppPreferences(this).getAppLanguage().toString(), this);
        mContext = this;
        shortsTvPreferences = ShortsTvPreferences(mContext)
        // String interpolation turns a null stored token into the four-letter text "null" rather
        // than leaving the field null.
        authorizationToken = "${shortsTvPreferences.getAuthorizationToken()}"
        // All three fields get the same pair of listeners: a focus change or any text edit hides
        // that field's error text and icon, so an error shown by validation goes away once the
        // user returns to the field.
        binding.emailEdittext.setOnFocusChangeListener({ _: View, _: Boolean ->
            binding.textviewEmailError.visibility = View.GONE
            binding.imageviewEmailError.visibility = View.GONE
        })
        binding.emailEdittext.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(arg0: Editable?) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.textviewEmailError.visibility = View.GONE
                binding.imageviewEmailError.visibility = View.GONE
            }
        })
        binding.createPasswordEdittext.setOnFocusChangeListener({ _: View, _: Boolean ->
            binding.textviewCreatePasswordError.visibility = View.GONE
            binding.imageviewCreatePasswordError.visibility = View.GONE
        })
        binding.createPasswordEdittext.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(arg0: Editable?) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.textviewCreatePasswordError.visibility = View.GONE
                binding.imageviewCreatePasswordError.visibility = View.GONE
            }
        })
        binding.confirmPasswordEdittext.setOnFocusChangeListener({ _: View, _: Boolean ->
            binding.textviewConfirmPasswordError.visibility = View.GONE
            binding.imageviewConfirmPasswordError.visibility = View.GONE
        })
        binding.confirmPasswordEdittext.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(arg0: Editable?) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.textviewConfirmPasswordError.visibility = View.GONE
                binding.imageviewConfirmPasswordError.visibility = View.GONE
            }
        })

    }

    /**
     * Terms and privacy taps both open TermsOfUseActivity and differ only in the "type" extra,
     * "Terms" or "PrivacyPolicy".
     */
    override fun onClick(p0: View) {
        if (p0 == binding.textTerms) {
            val intent: Intent = Intent(this, TermsOfUseActivity::class.java)
            intent.putExtra("type", "Terms")
            startActivity(intent)
        } else if (p0 == binding.textPrivacyPolicy) {
            val intent: Intent = Intent(this, TermsOfUseActivity::class.java)
            intent.putExtra("type", "PrivacyPolicy")
            startActivity(intent)
        } else if (p0 == binding.buttonActivate) {
            // The button animation starts only when validateData returns true; the observer in
            // activateUser reverts it once a response arrives.
            hideKeyboard(this, binding.rlActivationScreen);
            if (validateData()) {
                binding.buttonActivate.startAnimation();
                activateUser();
                Log.e("All", "---Set");
            }
        } else if (p0 == binding.rlActivationScreen) {
            // A tap on the screen's root layout only hides the keyboard.
            hideKeyboard(this, binding.rlActivationScreen);
        }
    }
    /**
     * Runs all four field checks without stopping at the first failure, so every faulty field
     * shows its error at once, then checks the terms box only if all of them passed. Returns true
     * only when the username is non-empty, both email fields are non-empty and pass isEmailValid,
     * they match exactly, and the checkbox is ticked.
     */
    fun validateData():Boolean {
        val nameValid: Boolean
        // The username is checked only for being empty; its error text comes from
        // R.string.empty_name.
        if (binding.emailEdittext.text.isNullOrEmpty()) {
            if (binding.emailEdittext.text.isNullOrEmpty()) {
                binding.textviewEmailError.visibility = View.VISIBLE
                binding.imageviewEmailError.visibility = View.VISIBLE
                binding.textviewEmailError.text = resources.getString(R.string.empty_name)
            }
            nameValid = false
        } else {
            isEmailPasswordCorrect = false
            nameValid = true
        }


        val emailValid: Boolean
        // This field is checked as an email with isEmailValid: empty input shows
        // email_empty_error, and non-empty input that fails the check shows email_valid_error.
        if (binding.createPasswordEdittext.text.isNullOrEmpty() || !isEmailValid(
                binding.createPasswordEdittext.text.toString()
            )
        ) {
            if (binding.createPasswordEdittext.text.isNullOrEmpty()) {
                binding.textviewCreatePasswordError.visibility = View.VISIBLE
                binding.imageviewCreatePasswordError.visibility = View.VISIBLE
                binding.textviewCreatePasswordError.text =
                    resources.getString(R.string.email_empty_error)
            } else if (!isEmailValid(binding.createPasswordEdittext.text.toString())) {
                binding.textviewCreatePasswordError.visibility = View.VISIBLE
                binding.imageviewCreatePasswordError.visibility = View.VISIBLE
                binding.textviewCreatePasswordError.text =
                    resources.getString(R.string.email_valid_error)
            }
            emailValid = false
        } else {
            isEmailPasswordCorrect = false
            emailValid = true
        }


        val confirmEmailValid: Boolean
        if (binding.confirmPasswordEdittext.text.isNullOrEmpty() || !isEmailValid(
                binding.confirmPasswordEdittext.text.toString()
            )
        ) {
            if (binding.confirmPasswordEdittext.text.isNullOrEmpty()) {
                binding.textviewConfirmPasswordError.visibility = View.VISIBLE
                binding.imageviewConfirmPasswordError.visibility = View.VISIBLE
                binding.textviewConfirmPasswordError.text =
                    resources.getString(R.string.email_empty_error)
            } else if (!isEmailValid(binding.confirmPasswordEdittext.text.toString())) {
                binding.textviewConfirmPasswordError.visibility = View.VISIBLE
                binding.imageviewConfirmPasswordError.visibility = View.VISIBLE
                binding.textviewConfirmPasswordError.text =
                    resources.getString(R.string.email_valid_error)
            }
            confirmEmailValid = false
        } else {
            isEmailPasswordCorrect = false
            confirmEmailValid = true
        }

        // match with password
        val emailsMatch: Boolean
        if (!binding.createPasswordEdittext.text.toString().equals(binding.confirmPasswordEdittext.text.toString())) {
            binding.textviewConfirmPasswordError.visibility = View.VISIBLE
            binding.imageviewConfirmPasswordError.visibility = View.VISIBLE
            binding.textviewConfirmPasswordError.text =
                resources.getString(R.string.email_not_matched)
            isEmailPasswordCorrect = false
            emailsMatch = false
        } else {
            isEmailPasswordCorrect = false
            emailsMatch = true
        }

        // if user accepts the terms
        if (nameValid && emailValid && confirmEmailValid && emailsMatch) {
            if (!binding.checkbox.isChecked()) {
                showDialog()
                isEmailPasswordCorrect = false
            } else if (binding.checkbox.isChecked()) {
                isEmailPasswordCorrect = true
            }
        }
        // The newsletter choice is recorded whether or not validation passed.
        if ((binding.dtvNewsCheckbox.isChecked())) {
            dtvNewsletter = 1
        } else {
            dtvNewsletter = 0
        }
        return isEmailPasswordCorrect
    }

    /**
     * Stops at the first failing check, in this order: email empty or failing isEmailValid, create
     * field empty, create field shorter than 8 characters, confirm field empty, the two fields
     * differing, terms unticked. Only one error shows per call; for example "abc1234" has 7
     * characters and fails the length check before the confirm field is looked at.
     */
    fun validateDataUpdate(): Boolean {
        if (binding.emailEdittext.text.isNullOrEmpty() || !isEmailValid(
                binding.emailEdittext.text.toString()
            )
        ) {
            if (binding.emailEdittext.text.isNullOrEmpty()) {
                binding.textviewEmailError.visibility = View.VISIBLE
                binding.imageviewEmailError.visibility = View.VISIBLE
                binding.textviewEmailError.text =
                    resources.getString(R.string.email_empty_error)
                isEmailPasswordCorrect = false
            } else if (!isEmailValid(binding.emailEdittext.text.toString())) {
                binding.textviewEmailError.visibility = View.VISIBLE
                binding.imageviewEmailError.visibility = View.VISIBLE
                binding.textviewEmailError.text =
                    resources.getString(R.string.email_valid_error)
                isEmailPasswordCorrect = false
            }
        } else if (binding.createPasswordEdittext.text.isNullOrEmpty()) {
            binding.textviewCreatePasswordError.visibility = View.VISIBLE
            binding.imageviewCreatePasswordError.visibility = View.VISIBLE
            binding.textviewCreatePasswordError.text =
                resources.getString(R.string.create_password_empty_error)
            isEmailPasswordCorrect = false
        } else if (binding.createPasswordEdittext.text.length < 8) {
            binding.textviewCreatePasswordError.visibility = View.VISIBLE
            binding.imageviewCreatePasswordError.visibility = View.VISIBLE
            binding.textviewCreatePasswordError.text =
                resources.getString(R.string.password_length_error)
            isEmailPasswordCorrect = false
        } else if (binding.confirmPasswordEdittext.text.isNullOrEmpty()) {
            binding.textviewConfirmPasswordError.visibility = View.VISIBLE
            binding.imageviewConfirmPasswordError.visibility = View.VISIBLE
            binding.textviewConfirmPasswordError.text =
                resources.getString(R.string.confirm_password_empty_error)
            isEmailPasswordCorrect = false
        } else if (!binding.createPasswordEdittext.text.toString()
                .equals(binding.confirmPasswordEdittext.text.toString())
        ) {
            binding.textviewConfirmPasswordError.visibility = View.VISIBLE
            binding.imageviewConfirmPasswordError.visibility = View.VISIBLE
            binding.textviewConfirmPasswordError.text =
                resources.getString(R.string.password_match_error)
            isEmailPasswordCorrect = false
        } else if (!binding.checkbox.isChecked()) {
            showDialog()
            isEmailPasswordCorrect = false
        } else if (binding.checkbox.isChecked()) {
            isEmailPasswordCorrect = true
        }
        return isEmailPasswordCorrect
    }


    /**
     * Shows the terms reminder with a transparent window background, so only the layout's own
     * drawing is visible; its button_ok dismisses it.
     */
    fun showDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_accept_terms)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        }
        val dialogButtonNo = dialog.findViewById<Button>(R.id.button_ok)
        dialogButtonNo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    /**
     * Builds the request map and registers an observer with this activity as lifecycle owner, so
     * replies stop arriving after the activity is destroyed. "username" comes from the email field
     * and "email" from the confirm field; validateData has already required the confirm field to
     * equal the create field.
     */
    private fun activateUser() {
        apiViewModel = ApiViewModel();
        val map: HashMap<String, Any> = HashMap<String, Any>();
        map.put("type", operatorType);
        map.put("username", "${binding.emailEdittext.text}");
        map.put("email", "${binding.confirmPasswordEdittext.text}");
        map.put("isNewsletterAccepted", dtvNewsletter);
        map.put("user_id", userId);
        map.put("operatorId", operatorId);
        apiViewModel.callDtvRegisterApi(map);
        apiViewModel.getDtvRegisterApiResponse().observe(this, Observer {
            // The animation is reverted on every reply; the reply is processed further only if
            // performDataCheck accepts it and the responseData text contains "activeUser", and
            // otherwise nothing else happens.
            binding.buttonActivate.revertAnimation();
            if (CommonUtils.performDataCheck(this, it!!)) {
                if ("${it.responseData}".contains("activeUser")) {
                    // has("title") is checked first, so a reply without a title goes to the login
                    // branch; a title containing the device-limit text opens the dialog with the
                    // reply's title, message and token.
                    if (it.responseData!!.has("title") && it.responseData!!["title"].toString().contains("Maximum Devices Reached")) {
                        showMaximumDeviceDialog(it.responseData!!["title"].asString, it.responseData!!["message"].asString, it.responseData!!["token"].asString)
                    } else {
                        // On success the access token, profile and login type are stored, and the
                        // app-level language and subtitle choices are copied into the user
                        // preferences before the dashboard opens.
                        val loginFile: LoginSuccessPojo = Gson().fromJson(it.responseData, LoginSuccessPojo::class.java)
                        shortsTvPreferences.setAuthorizationToken("${loginFile.activeUser!!.accessToken}")
                        shortsTvPreferences.setUserProfileData(loginFile)
                        shortsTvPreferences.setLoginType("DirectTV")
                        shortsTvPreferences.setAppLanguage("${ShortsTvAppPreferences(this).getAppLanguage()}")
                        shortsTvPreferences.setSubtitleLanguage("${ShortsTvAppPreferences(this).getSubtitleLanguage()}")
                        ShortsTvAppPreferences(this).setLoginType("DirectTV")
                        binding.buttonActivate.stopAnimation();
                        val intent = Intent(this, DashboardActivity::class.java)
                        intent.putExtra("isfromStart", true)
                        startActivity(intent)
                        shortsTvPreferences.setIsHomeFirst(true)
                        // finishAffinity closes this activity and those below it in the same task,
                        // so back navigation does not return to registration.
                        finishAffinity()
                    }
                }
            }
        })
    }

    /**
     * Opens IncorrectEmailVideoActivity with the given message and title and "show_activate" set
     * to true.
     */
    fun callActivity(errorMsg: String, errorTitle: String) {
        val intent: Intent = Intent(this, IncorrectEmailVideoActivity::class.java)
        intent.putExtra("msg", errorMsg)
        intent.putExtra("title", errorTitle)
        intent.putExtra("show_activate", true)
        startActivity(intent)

    }

    fun showMaximumDeviceDialog(title: String, description: String, authToken: String) {
        // The token from the reply is saved before the dialog opens, so it stays stored even if
        // the user picks cancel.
        ShortsTvPreferences(this).setAuthorizationToken(authToken);
        val dialog = Dialog(this)
        // Not cancelable, so back presses and outside touches do not close it; its two buttons
        // dismiss it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_maximum_devices)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        }
        val buttonSignoutAllDevices = dialog.findViewById<TextView>(R.id.button_signout_all_devices)
        val buttonCancel = dialog.findViewById<TextView>(R.id.button_cancel)
        val dialogTitle = dialog.findViewById<TextView>(R.id.dialog_title)
        val textviewDescription = dialog.findViewById<TextView>(R.id.textview_description)
        dialogTitle.setText(title);
        textviewDescription.setText(description);
        buttonSignoutAllDevices.setOnClickListener {
            dialog.dismiss()
            logoutUser("only/devices/all");
        }
        buttonCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * The observer turns the reply into a JSONObject through Gson and branches on "ResponseCode":
     * 200 clears stored data and restarts with the reply message, 403 shows errorDialog, and any
     * other code shows emptyDialog.
     */
    internal fun logoutUser(logoutType: String) {
        val user: ApiViewModel = ApiViewModel()
        user.calllogoutAllApi();
        user.logoutAllApiResponse().observe(this, Observer {
            val gson: Gson = Gson()
            val jsonInString: String = gson.toJson(it!!).toString()
            val obj: JSONObject = JSONObject(jsonInString)
            if (obj.getInt("ResponseCode") == 200) {
                clearData("${it.responseMessage}")
            } else if (obj.getInt("ResponseCode") == 403) {
                errorDialog(this, "${it.responseMessage}", null)
                Log.e("Signout", "error")
            } else {
                emptyDialog(this, "${it.responseMessage}")
                Log.e("Signout", "From >400 --> empty")
            }
        })
    }

    /**
     * Posting with zero delay runs the wipe and navigation after the current callback returns;
     * commit clears every key of the user preferences synchronously before startOperator runs.
     */
    fun clearData(msg: String) {
        Handler().postDelayed({
            ShortsTvPreferences(this).getEditor().clear().commit()
            startOperator(msg)
        }, 0)
    }

    /**
     * CLEAR_TASK together with NEW_TASK starts operator selection as the root of a new task
     * carrying "info_msg", and finishAffinity also closes this activity.
     */
    private fun startOperator(msg: String) {
        val intent = Intent(this, SelectTvOperator::class.java)
        intent.putExtra("info_msg", msg)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finishAffinity()
    }

    override fun subscribe() {
    }
}
