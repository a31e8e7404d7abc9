/*
 * Takes an email, checks it locally and asks the backend to send a password reset. On the send
 * button, an empty or malformed email shows the inline error text and icon and stops. Otherwise
 * the email goes to ApiViewModel.callForgotPasswordApi, and the forgotPasswordApiResponse LiveData
 * is observed. A 200 response is routed by the wording of ResponseData: incorrect-email text opens
 * IncorrectEmailActivity, and success text opens ForgotPasswordSuccessActivity, each with the
 * server's message and title. 403 shows the sign-out dialog, and any other code shows a plain
 * dialog. Focusing or editing the field hides the error.
 */
package com.sylalio.shortstv.registerModule

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import com.google.gson.Gson
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.Base.ActivityBase
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.ActivityForgotPasswordBinding
import com.sylalio.shortstv.pojo.BasicPojo
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.ShortsTvAppPreferences
import org.json.JSONObject
import java.util.HashMap

class ForgotPasswordActivity :
    ActivityBase<ActivityForgotPasswordBinding>(R.layout.activity_forgot_password),
    View.OnClickListener {

    var gson = Gson()
    lateinit var apiViewModel: ApiViewModel
    /**
     * Reset to true on each click, then cleared by whichever check fails.
     */
    var isEmailCorrect = true
    /**
     * Assigned in setUpViewBinding, which runs before any click, and used by the dialogs in the
     * response observer.
     */
    lateinit var mContext: Context

    override fun setUpViewBinding(binding: ActivityForgotPasswordBinding) {

        binding.textSignIn.setOnClickListener(this)
        binding.buttonSendEmail.setOnClickListener(this)

        CommonUtils.changeAppLanguage(
            ShortsTvAppPreferences(this).getAppLanguage().toString(),
            this
        )

        mContext = this

        // The field is prefilled with the email saved in ShortsTvAppPreferences.
        binding.emailEdittext.setText(
            ShortsTvAppPreferences(mContext).getInputEmail()
        )

        // On Email EditText Focus Chnaged
        binding.emailEdittext.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                binding.textviewEmailError.visibility = View.GONE
                // Runs on both gaining and losing focus, since hasFocus is not checked.
                binding.imageviewEmailError.visibility = View.GONE
            }

        // Listen to email edittext changes
        binding.emailEdittext.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Any edit hides a shown error at once, so it does not outlive the input it
                // described.
                binding.textviewEmailError.visibility = View.GONE
                binding.imageviewEmailError.visibility = View.GONE
            }
        })
    }

    override fun onClick(v: View?) {
        when (v) {

            // On Sign In Text Clicked
            binding.textSignIn -> {
                finish()
            }

            // On Send Email Button Clicked
            binding.buttonSendEmail -> {
                // Hide Keyboard
                CommonUtils.hideKeyboard(this, binding.buttonSendEmail)

                // Without this reset, a failure on an earlier click would block every later
                // attempt.
                isEmailCorrect = true

                // The empty check comes first, so empty input shows the empty-email message, not
                // the invalid-format one.
                if (binding.emailEdittext.text.isNullOrEmpty()) {
                    binding.textviewEmailError.visibility = View.VISIBLE
                    binding.textviewEmailError.setText(resources.getString(R.string.email_empty_error))
                    binding.imageviewEmailError.visibility = View.VISIBLE
                    isEmailCorrect = false
                } else if (!CommonUtils.isEmailValid(binding.emailEdittext.text.toString())) {
                    binding.textviewEmailError.visibility = View.VISIBLE
                    binding.textviewEmailError.setText(resources.getString(R.string.email_valid_error))
                    binding.imageviewEmailError.visibility = View.VISIBLE
                    isEmailCorrect = false
                }

                if (isEmailCorrect) {
                    val bodyParams = HashMap<String, Any>()
                    bodyParams["email"] = binding.emailEdittext.getText().toString()

                    // The button animates until the observer calls revertAnimation when a response
                    // arrives.
                    binding.buttonSendEmail.startAnimation()

                    // Each valid click makes a new ApiViewModel and a new observer tied to this
                    // activity's lifecycle.
                    apiViewModel = ApiViewModel()
                    apiViewModel.callForgotPasswordApi(bodyParams)
                    apiViewModel.forgotPasswordApiResponse()
                        .observe(this, Observer<BasicPojo> { loginRegisterWithEmailPojo: BasicPojo ->

                            binding.buttonSendEmail.revertAnimation()

                            // The pojo is turned into JSON and parsed again so its fields can be
                            // read by their JSON names. getInt and getJSONObject throw
                            // JSONException if a key is missing.
                            val jsonObject =
                                JSONObject(Gson().toJson(loginRegisterWithEmailPojo).toString())

                            if (jsonObject.getInt("ResponseCode") == 200) {
                                val responseDataObject = jsonObject.getJSONObject("ResponseData")

                                // The match is a case-insensitive substring search over
                                // ResponseData's text, covering two spellings each for failure and
                                // success. If neither matches, the only visible effect is the
                                // reverted button.
                                if (loginRegisterWithEmailPojo.responseData.toString().contains(
                                        "Incorrect Email",
                                        true
                                    ) || loginRegisterWithEmailPojo.responseData.toString()
                                        .contains("incorrecte Email", true)
                                ) {
                                    callErrorActivity(
                                        responseDataObject.getString("message"),
                                        responseDataObject.getString("title")
                                    )
                                } else if (loginRegisterWithEmailPojo.responseData.toString()
                                        .contains("success", true) || loginRegisterWithEmailPojo.responseData.toString()
                                        .contains("Succesvol", true)
                                ) {
                                    callSucessActivity(
                                        responseDataObject.getString("message"),
                                        responseDataObject.getString("title")
                                    )
                                }
                            } else if (loginRegisterWithEmailPojo.responseCode == 403) {
                                CommonUtils.signOutDialog(
                                    mContext,
                                    loginRegisterWithEmailPojo.responseMessage.toString()
                                )
                            } else {
                                CommonUtils.emptyDialog(
                                    mContext,
                                    loginRegisterWithEmailPojo.responseMessage.toString()
                                )
                            }
                        })
                }
            }
        }
    }

    override fun subscribe() {}

    override fun setUpNavController(): NavController? {
        return null
    }

    /**
     * Opens the incorrect-email screen with "msg" and "title" extras and keeps this screen in the
     * back stack.
     */
    fun callErrorActivity(errorMsg: String, errorTitle: String) {
        val inCorrect = Intent(this, IncorrectEmailActivity::class.java)
        inCorrect.putExtra("msg", errorMsg)
        inCorrect.putExtra("title", errorTitle)
        startActivity(inCorrect)
    }

    fun callSucessActivity(errorMsg: String, errorTitle: String) {
        val inCorrect = Intent(this, ForgotPasswordSuccessActivity::class.java)
        inCorrect.putExtra("msg", errorMsg)
        inCorrect.putExtra("title", errorTitle)
        startActivity(inCorrect)
        // Unlike callErrorActivity, this screen is closed, so back does not return to the reset
        // form.
        finish()
    }
}
