/*
 * Runs the sign-in screen: it checks the typed email and password, sends a login request through
 * ApiViewModel and sends the user on according to the response. setUpViewBinding runs first: it
 * creates gson and shortsTvPreferences, which the click handlers use later, and it wires the input
 * listeners. A valid sign-in tap saves the returned token and settings, then asks LoginViewModel
 * about the subscription to choose between the dashboard and a dialog. Failed logins show a dialog
 * picked by matching text in the response. The maximum-devices and invalid-subscription dialogs
 * both lead to logoutUser, which on success wipes the session preferences, keeps mAccessToken and
 * restarts at onboarding.
 */
package com.sylalio.shortstv.registerModule

import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.navigation.NavController

import com.google.gson.Gson

import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.Base.ActivityBase
import com.sylalio.shortstv.DashboardModule.DashboardActivity
import com.sylalio.shortstv.R
import com.sylalio.shortstv.common.dialog.enum_.NavigationDialogType
import com.sylalio.shortstv.common.dialog.view.NavigationDialog
import com.sylalio.shortstv.databinding.ActivityLoginBinding
import com.sylalio.shortstv.pojo.BasicPojo
import com.sylalio.shortstv.pojo.registerationModule.LoginSuccessFile.LoginSuccessPojo
import com.sylalio.shortstv.utils.AppConstants
import com.sylalio.shortstv.utils.AppUtils
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.ShortsTvAppPreferences
import com.sylalio.shortstv.utils.ShortsTvPreferences
import com.sylalio.shortstv.utils.dismissAllDialogs
import com.sylalio.shortstv.utils.showDialog
import com.sylalio.shortstv.viewModel.LoginViewModel

import org.json.JSONObject

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The base class inflates activity_login into binding, and the activity is the single click
 * listener for the five views registered in setUpViewBinding.
 */
class LoginActivity : ActivityBase<ActivityLoginBinding>(R.layout.activity_login), View.OnClickListener {

    /**
     * No NavController is handed to the base class because this screen moves between activities
     * with explicit intents.
     */
    override fun setUpNavController(): NavController? {
        return null
    }

    /**
     * Resolved through Koin on first access. Unsynchronized lazy is enough because it is first
     * used from a UI callback, when the subscription check runs after a successful login.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<LoginViewModel>()
    }
    /**
     * gson and shortsTvPreferences are assigned in setUpViewBinding. apiViewModel is assigned
     * again on every valid sign-in tap.
     */
    lateinit var gson :Gson
    lateinit var shortsTvPreferences: ShortsTvPreferences
    lateinit var apiViewModel: ApiViewModel
    /**
     * Set to true at the start of each sign-in tap and cleared by any failing check. All checks
     * still run, so every error shows on the same tap.
     */
    var isEmailPaswordCorrect = true
    /**
     * Set only when a login succeeds. clearData reads it so the token survives the preferences
     * wipe.
     */
    private var mAccessToken: String? = null
    /**
     * Counts taps on the title. Starting from 0, taps 1 to 10 raise it to 10 and the 11th tap
     * opens the environment dialog.
     */
    var changeBaseUrl = 0

    /**
     * gson and shortsTvPreferences must be created before any listener can fire, because the
     * handlers below dereference them.
     */
    override fun setUpViewBinding(binding: ActivityLoginBinding) {
        gson = Gson()
        shortsTvPreferences = ShortsTvPreferences(this@LoginActivity)
        // Apply the saved app language
        CommonUtils.changeAppLanguage(ShortsTvAppPreferences(this@LoginActivity).appLanguage.toString(),this@LoginActivity)
        binding.textActivate.setOnClickListener(this)
        binding.textSelectTvProvider.setOnClickListener(this)
        binding.buttonSignIn.setOnClickListener(this)
        binding.textForgotPassword.setOnClickListener(this)
        binding.signUp.setOnClickListener(this)
        // Prefills the email saved by the last successful login (set in the success branch of
        // onClick).
        binding.emailEdittext.setText(ShortsTvAppPreferences(this@LoginActivity).inputEmail)
        // Any focus change, gained or lost, hides the email error. The error only comes back on
        // the next sign-in tap.
        binding.emailEdittext.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            binding.textviewEmailError.visibility = View.GONE
            binding.imageviewEmailError.visibility = View.GONE
        }
        // Each keystroke also clears the email error, so a stale message never stays while the
        // user corrects the field.
        binding.emailEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.textviewEmailError.visibility = View.GONE
                binding.imageviewEmailError.visibility = View.GONE
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.passwordEdittext.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            binding.textviewPasswordError.visibility = View.GONE
            binding.imageviewPasswordError.visibility = View.GONE
        }
        binding.passwordEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.textviewPasswordError.visibility = View.GONE
                binding.imageviewPasswordError.visibility = View.GONE
            }
            override fun afterTextChanged(s: Editable) {}
        })
        // Tapping the title repeatedly opens the environment switcher
        binding.shortstvTitle.setOnClickListener{
            // The counter is compared before it is incremented, so it stops at 10. Taps keep
            // opening the dialog until one of its buttons resets the counter to 0.
            if(changeBaseUrl == 10) {
                changeBaseUrlDialog()
            } else {
                changeBaseUrl += 1
            }
        }

    }

    override fun subscribe() {}
    /**
     * Views are matched by reference against the binding's fields. A view not listed falls through
     * and nothing happens.
     */
    override fun onClick(v: View?) {
        if (v === binding.textActivate) {
            val intent = Intent(this, AccountActivationActivity::class.java)
            startActivity(intent)
        } else if (v === binding.textSelectTvProvider) {
            val intent = Intent(this, SelectTvOperator::class.java)
            startActivity(intent)
            // finishAffinity closes this activity and those below it in the task, so Back from
            // operator selection does not return to login.
            finishAffinity()
        } else if (v === binding.signUp) {
            startActivity(OnBoardingActivity.getIntent(this))

        } else if (v === binding.buttonSignIn) {
            // Validation restarts from a clean state on every tap.
            isEmailPaswordCorrect = true
            CommonUtils.hideKeyboard(this,binding.buttonSignIn)
            // Connectivity is checked before the fields, so no field errors appear while offline.
            if(!AppUtils.isNetworkConnected()){
                CommonUtils.emptyDialog(this, resources.getString(R.string.no_internet_connection))
            } else {
                // The empty check and the format check are chained with else-if, so only one email
                // message is shown, for example an empty field never also gets the "invalid" text.
                if (binding.emailEdittext.getText() == null || binding.emailEdittext.getText()!!.isEmpty()) {
                    binding.textviewEmailError.visibility = View.VISIBLE
                    binding.textviewEmailError.text = resources.getString(R.string.email_empty_error)
                    binding.imageviewEmailError.visibility = View.VISIBLE
                    isEmailPaswordCorrect = false
                } else if (!CommonUtils.isEmailValid(binding.emailEdittext.text.toString())) {
                    binding.textviewEmailError.visibility = View.VISIBLE
                    binding.textviewEmailError.text = resources.getString(R.string.email_valid_error)
                    binding.imageviewEmailError.visibility = View.VISIBLE
                    isEmailPaswordCorrect = false
                }
                // The password is only checked for emptiness. It is a separate if, so email and
                // password errors can both show at once.
                if (binding.passwordEdittext.getText() == null || binding.passwordEdittext.getText()!!.isEmpty()) {
                    binding.textviewPasswordError.visibility = View.VISIBLE
                    binding.textviewPasswordError.text = resources.getString(R.string.create_password_empty_error)
                    binding.imageviewPasswordError.visibility = View.VISIBLE
                    isEmailPaswordCorrect = false
                }
                if (isEmailPaswordCorrect) {
                    // Request body for callLoginApi: the two typed fields plus the fixed type
                    // entry.
                    val map = HashMap<String, Any>()
                    map["email"] = binding.emailEdittext.getText().toString()
                    map["password"] = binding.passwordEdittext.getText().toString()
                    map["type"] = 20
                    // The button's loading animation runs until the observer below reverts it,
                    // whatever the response.
                    binding.buttonSignIn.startAnimation()
                    //sign in api call
                    apiViewModel = ApiViewModel()
                    apiViewModel.callLoginApi(map)
                    apiViewModel.loginApiResponse().observe(this, Observer { basicPojo ->
                        binding.buttonSignIn.revertAnimation()
                        // If performDataCheck returns false, nothing further happens beyond
                        // stopping the animation.
                        if (CommonUtils.performDataCheck(
                                this,
                                basicPojo
                            )
                        ) {
                            // This is an exact, case-sensitive comparison with the response
                            // message.
                            if (basicPojo.responseMessage.equals(
                                    "unable to connect to server",
                                    ignoreCase = false
                                )
                            ) {
                                Toast.makeText(this, "Unable to connect to server", 1).show()
                            } else {
                                //sign in success full
                                if (basicPojo.responseData.toString().contains("activeUser")) {
                                    //move to desire screen
                                    val loginSuccessPojo: LoginSuccessPojo = gson.fromJson(
                                        basicPojo.responseData,
                                        LoginSuccessPojo::class.java
                                    )
                                    // Reached only when the text of responseData contains
                                    // activeUser; the data is then parsed into LoginSuccessPojo by
                                    // gson.
                                    val appPrefs = ShortsTvAppPreferences(
                                        this
                                    )
                                    // toString on a nullable gives the text "null" when activeUser
                                    // or its token is missing, so mAccessToken is never Kotlin
                                    // null here.
                                    mAccessToken= loginSuccessPojo.activeUser?.accessToken.toString()
                                    shortsTvPreferences.authorizationToken = loginSuccessPojo.activeUser?.accessToken.toString()
                                    // Falls back to "0" when activeUser or its countryId is null.
                                    shortsTvPreferences.countryLogged = loginSuccessPojo.activeUser?.countryId ?: "0"
                                    // Language and subtitle settings are copied from the app-wide
                                    // preferences into the session preferences.
                                    shortsTvPreferences.appLanguage = appPrefs.appLanguage.toString()
                                    shortsTvPreferences.subtitleLanguage = appPrefs.subtitleLanguage.toString()
                                    shortsTvPreferences.loginType = "ShortsTV"
                                    // The email is saved to the app-wide store, which
                                    // setUpViewBinding and goToLanding read back.
                                    appPrefs.inputEmail = binding.emailEdittext.getText().toString()
                                    appPrefs.firstLogin = true
                                    appPrefs.loginType = "ShortsTV"
                                    // An active subscription opens the dashboard with isfromStart
                                    // and clears the task. An inactive one shows the
                                    // invalid-subscription dialog instead.
                                    viewModel.checkStatusSubscription(mAccessToken ?: "", subscriptionActive = {
                                        shortsTvPreferences.isHomeFirst = true
                                        val intent = Intent(this, DashboardActivity::class.java)
                                            .putExtra("isfromStart", true)
                                        startActivity(intent)
                                        this.finishAffinity()
                                    }, subscriptionInactive = {
                                        val dialog = NavigationDialog.newInstance(
                                            type = NavigationDialogType.INVALID_SUBSCRIPTION,
                                            listener = object : NavigationDialog.NavigationDialogCallback {
                                                // Dismissing all dialogs leaves the user on this
                                                // login screen.
                                                override fun onPositiveButtonClicked() {
                                                    this@LoginActivity.dismissAllDialogs()
                                                }

                                                // This goes through the same logout flow as the
                                                // maximum-devices dialog.
                                                override fun onNegativeButtonClicked() {
                                                    this@LoginActivity.logoutUser("only/devices/all")


                                                }
                                            }
                                        )
                                        this.showDialog(
                                            dialog = dialog,
                                            tag = NavigationDialog.Companion::class.java.canonicalName
                                                ?: NavigationDialog.Companion::class.simpleName
                                                ?: NavigationDialog.Companion::class.java.simpleName
                                        )
                                    })
                                } else {
                                    //sign in failed
                                    val `object` = basicPojo.responseData!!
                                    // responseData is used here as a JSON object. The raw title
                                    // element's text still contains the phrase even with its
                                    // quotes.
                                    if (`object`.has("title")){
                                        val title = `object`["title"].toString()
                                        if (title.contains("Maximum Devices Reached")) {
                                            // Each of title, message and token is read with
                                            // asString, so all three must be present in the data.
                                            val title = `object`["title"].asString
                                            val message = `object`["message"].asString
                                            val token = `object`["token"].asString
                                            showMaximumDeviceDialog(title,message,token)
                                            // Returning here skips the incorrect-email and
                                            // incorrect-password checks below.
                                            return@Observer
                                        }
                                    }

                                    //invalid email
                                    if (basicPojo.responseData.toString().contains("Incorrect Email") || basicPojo.responseData.toString().contains("incorrecte Email")) {
                                        // The whole response is serialized back to JSON and its
                                        // ResponseData object is read. getJSONObject and getString
                                        // throw if that key, message or title is absent.
                                        val jsonObj =
                                            JSONObject(Gson().toJson(basicPojo).toString()).getJSONObject("ResponseData")
                                        showIncorrectEmailDialog(
                                            jsonObj.getString("message"),
                                            jsonObj.getString("title")
                                        )
                                    } else if (basicPojo.responseData.toString().contains("Incorrect Password") || basicPojo.responseData.toString().contains("Incorrect wachtwoord")) {
                                        // Matches either of two password phrases. If neither an
                                        // email nor a password phrase is found, the failed login
                                        // shows no message.
                                        val jsonObj =
                                            JSONObject(Gson().toJson(basicPojo).toString()).getJSONObject("ResponseData")
                                        showIncorrectPasswordDialog(
                                            jsonObj.getString("message"),
                                            jsonObj.getString("title")
                                        )
                                    }
                                }
                            }
                        }
                    })
                }
            }
        } else if (v === binding.textForgotPassword) {
            val intent = Intent(this, ForgotPasswordActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * The dialog cannot be cancelled, so only the try-again button closes it. The transparent
     * window background lets the layout's own shape show through.
     */
    fun showIncorrectEmailDialog(infoMsg: String, title: String) {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_incorrect_email)
        dialog.setCancelable(false)
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
        val tryAgain = dialog.findViewById<Button>(R.id.button_try_again)
        val tv_desc = dialog.findViewById<TextView>(R.id.textview_description)
        val tv_title = dialog.findViewById<TextView>(R.id.tv_title)
        tv_desc.text = infoMsg
        tv_title.text = title
        tryAgain.setOnClickListener(View.OnClickListener { dialog.dismiss() })
        dialog.show()
    }

    /**
     * Same pattern as the email dialog, plus a button that dismisses it and opens
     * ForgotPasswordActivity.
     */
    fun showIncorrectPasswordDialog(infoMsg: String, title: String) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_incorrect_password)
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
        val recoverPassword = dialog.findViewById<Button>(R.id.button_recover_passsword)
        val tryAgain = dialog.findViewById<Button>(R.id.button_try_again)
        val tv_desc = dialog.findViewById<TextView>(R.id.textview_description)
        val tv_title = dialog.findViewById<TextView>(R.id.dialog_title)
        tv_desc.text = infoMsg
        tv_title.text = title
        recoverPassword.setOnClickListener {
            dialog.dismiss()
            startActivity(Intent(this, ForgotPasswordActivity::class.java))
        }
        tryAgain.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
    /**
     * The token from the response is saved before the dialog appears, whichever button the user
     * later picks.
     */
    fun showMaximumDeviceDialog(title: String, description: String,authToken: String){
        ShortsTvPreferences(this).authorizationToken = authToken
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_maximum_devices)
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
        val btnSignOutAll = dialog.findViewById<TextView>(R.id.button_signout_all_devices)
        val btnCancel = dialog.findViewById<TextView>(R.id.button_cancel)
        val dialog_title = dialog.findViewById<TextView>(R.id.dialog_title)
        val dialog_desc = dialog.findViewById<TextView>(R.id.textview_description)
        dialog_title.text = title
        dialog_desc.text = description
        btnSignOutAll.setOnClickListener {
            dialog.dismiss()
           logoutUser("only/devices/all")
        }
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * The BasicPojo is turned into JSON so its ResponseCode can be read with getInt, which throws
     * if the key is missing. 200 clears local data, 403 shows the sign-out dialog and any other
     * code shows the message in an empty dialog.
     */
    fun logoutUser(logoutType: String) {
        val apiCallModel = ApiViewModel()
        apiCallModel.calllogoutAllApi()
        apiCallModel.logoutAllApiResponse().observe(this, Observer<BasicPojo> { basicPojo ->
        val gson = Gson()
        val stringResponse = gson.toJson(basicPojo).toString()
        val objectResponse = JSONObject(stringResponse)
        if (objectResponse.getInt("ResponseCode") == 200) {
            clearData()

        } else if (objectResponse.getInt("ResponseCode") == 403) {
            CommonUtils.signOutDialog(this, basicPojo.responseMessage.toString())
            Log.e("Signout", "error")
        } else {
            CommonUtils.emptyDialog(this, basicPojo.responseMessage.toString())
            Log.e("Signout", "From >400 --> empty")
        }})
    }


    /**
     * The work is posted to the main looper. commit writes the cleared preferences synchronously,
     * so restoring the token afterwards cannot be overwritten by the clear.
     */
    fun clearData() {
        Handler(Looper.getMainLooper()).post {
            shortsTvPreferences.getEditor().clear().commit()
            // Keep the token of the current login after wiping the preferences
            val accessToken = mAccessToken
            if (accessToken != null) {
                shortsTvPreferences.authorizationToken = accessToken
            }
            goToLanding()
        }

    }
    /**
     * CLEAR_TASK together with NEW_TASK starts onboarding as the only activity in a fresh task.
     * The email comes from the app-wide preferences, which clearData does not touch.
     */
    private fun goToLanding() {
        val intent = OnBoardingActivity.getIntent(
            this@LoginActivity,
            false,
            userEmail = ShortsTvAppPreferences(this@LoginActivity).inputEmail
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finishAffinity()
    }
    /**
     * Production and Demo each write their base URL to the app-wide preferences. Every button
     * resets the tap counter, so reopening the dialog takes another eleven taps.
     */
    fun changeBaseUrlDialog(){
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_change_base_url)
        val window = dialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        val btnProduction = dialog.findViewById<TextView>(R.id.btn_env_production)
        val btnDemo = dialog.findViewById<TextView>(R.id.btn_env_demo)
        val btnCancel = dialog.findViewById<TextView>(R.id.btn_env_cancel)

        btnProduction.setOnClickListener {
            val appPrefs = ShortsTvAppPreferences(this)
            appPrefs.baseUrl = AppConstants.BASE_URL_PRODUCTION
            changeBaseUrl = 0
            dialog.dismiss()
        }

        btnCancel.setOnClickListener {
            changeBaseUrl = 0
            dialog.dismiss()
        }

        btnDemo.setOnClickListener {
            val appPrefs = ShortsTvAppPreferences(this)
            appPrefs.baseUrl = AppConstants.BASE_URL_DEMO
            changeBaseUrl = 0
            dialog.dismiss()
        }
        dialog.show()
    }


}
