/*
 * Collects an email, a new password and its confirmation, checks them on this screen, and sends an
 * account-activation request through ApiViewModel. setUpViewBinding registers the click handler,
 * applies the stored app language and loads preferences. It also gives each input field listeners
 * that hide that field's error row, and pre-fills the email. Tapping the activate button runs
 * validateData; only a true result starts the button animation and calls activateUser.
 * activateUser posts the request and observes the response, and the response's userStatus chooses
 * between an info dialog here and opening IncorrectEmailVideoActivity with the server's title and
 * message. The result of the last validation is kept in isEmailPasswordCorrect.
 */
package com.sylalio.shortstv.registerModule

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import com.google.gson.Gson
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.Base.ActivityBase
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.ActivityAccountActivationBinding
import com.sylalio.shortstv.pojo.BasicPojo
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.ShortsTvAppPreferences
import com.sylalio.shortstv.utils.ShortsTvPreferences
import org.json.JSONObject

/**
 * The class is its own View.OnClickListener, so the single onClick handles all five views
 * registered in setUpViewBinding.
 */
class AccountActivationActivity : ActivityBase<ActivityAccountActivationBinding>(R.layout.activity_account_activation),
    View.OnClickListener {

    /**
     * Holds the outcome of the last validation. validateData resets it to false first, and both
     * validators set it to true only when every field passes and the checkbox is ticked.
     */
    var isEmailPasswordCorrect: Boolean = false
    private var shortsTvPreferences: ShortsTvPreferences? = null
    private var authorizationToken: String?=null
    lateinit var mContext: Context
    lateinit var apiViewModel:ApiViewModel
    val TAG : String = "ActivateUserActivity"

    override fun setUpNavController(): NavController? {
        return null
    }

    override fun subscribe() {
    }

    override fun setUpViewBinding(binding: ActivityAccountActivationBinding) {
        binding.textTerms.setOnClickListener(this)
        binding.textPrivacyPolicy.setOnClickListener(this)
        binding.textAlreadyActivatedAccount.setOnClickListener(this)
        binding.buttonActivate.setOnClickListener(this)
        binding.rlActivationScreen.setOnClickListener(this)

        CommonUtils.changeAppLanguage(ShortsTvAppPreferences(this).appLanguage.toString(),this)
        // mContext must be assigned here, before ShortsTvPreferences is built and before the email
        // is pre-filled at the end of this method; both read the lateinit field.
        mContext = this
        shortsTvPreferences = ShortsTvPreferences(mContext)
        authorizationToken = shortsTvPreferences!!.authorizationToken.toString()

        // The hasFocus flag is ignored, so the email error row is hidden both when the field gains
        // focus and when it loses it.
        emailEdittext.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                textviewEmailError.visibility = View.GONE
                imageviewEmailError.visibility = View.GONE
            }

        emailEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {

            }

            // Any edit clears the email error. The error only reappears when the activate button
            // runs validation again.
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                textviewEmailError.visibility = View.GONE
                imageviewEmailError.visibility = View.GONE
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })

        createPasswordEdittext.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                textviewCreatePasswordError.visibility = View.GONE
                // The create-password error icon is read straight from binding because no getter
                // is declared for it below.
                binding.imageviewCreatePasswordError.visibility = View.GONE
            }

        createPasswordEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                textviewCreatePasswordError.visibility = View.GONE
                binding.imageviewCreatePasswordError.visibility = View.GONE
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })

        confirmPasswordEdittext.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                textviewConfirmPasswordError.visibility = View.GONE
                imageviewConfirmPasswordError.visibility = View.GONE
            }

        confirmPasswordEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                textviewConfirmPasswordError.visibility = View.GONE
                imageviewConfirmPasswordError.visibility = View.GONE
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })

        // The pre-fill runs after the watcher is attached, so this setText fires onTextChanged and
        // hides the email error row.
        emailEdittext.setText(ShortsTvAppPreferences(mContext).inputEmail)
    }

    /**
     * These getters read binding on every access, so they only work once the base class has set
     * binding, which is why they are first used inside setUpViewBinding.
     */
    private val emailEdittext: EditText
        get() = binding.emailEdittext

    private val textviewEmailError: TextView
        get() = binding.textviewEmailError

    private val imageviewEmailError: ImageView
        get() = binding.imageviewEmailError

    private val createPasswordEdittext: EditText
        get() = binding.createPasswordEdittext

    private val textviewCreatePasswordError: TextView
        get() = binding.textviewCreatePasswordError

    private val textviewConfirmPasswordError: TextView
        get() = binding.textviewConfirmPasswordError

    private val imageviewConfirmPasswordError: ImageView
        get() = binding.imageviewConfirmPasswordError

    private val confirmPasswordEdittext: EditText
        get() = binding.confirmPasswordEdittext

    /**
     * Each branch compares the clicked view with a binding reference, and a view that matches none
     * of them is ignored.
     */
    override fun onClick(view: View) {
        when (view) {
            binding.textTerms -> {
                var intent = Intent(this,TermsOfUseActivity::class.java)
                // The two links differ only in this "type" extra, "Terms" here and "PrivacyPolicy"
                // below, and both open TermsOfUseActivity.
                intent.putExtra("type","Terms")
                startActivity(intent)
            }
            binding.textPrivacyPolicy -> {
                var intent = Intent(this,TermsOfUseActivity::class.java)
                intent.putExtra("type","PrivacyPolicy")
                startActivity(intent)
            }
            binding.textAlreadyActivatedAccount -> {
                // Closes this screen without starting another one, so the user returns to the
                // previous screen in the back stack.
                finish()
            }
            binding.buttonActivate -> {
                // The keyboard is hidden on every tap, whether or not validation then passes.
                CommonUtils.hideKeyboard(this,binding.rlActivationScreen)
                if (validateData()) {
                    // The loading animation starts only after validation succeeds, and the
                    // response observer in activateUser reverts it when any response arrives.
                    binding.buttonActivate.startAnimation()
                    activateUser()
                    Log.e("All","---Set")
                }
            }
            binding.rlActivationScreen -> {
                CommonUtils.hideKeyboard(this,binding.rlActivationScreen)
            }
        }
    }

    fun validateData(): Boolean {
        isEmailPasswordCorrect = false
        var isEmailValid: Boolean = false
        var isCreatePasswordValid: Boolean = false
        var isConfirmPasswordValid: Boolean = false
        var isPasswordSame : Boolean = false

        // The email is invalid if it is empty or if CommonUtils.isEmailValid rejects it, and the
        // two cases get different messages in the else branch.
        if (emailEdittext.getText() != null && emailEdittext.getText().length != 0 && CommonUtils.isEmailValid(
                emailEdittext.getText().toString()
            )
        ) {
            isEmailPasswordCorrect = false
            isEmailValid = true
        } else {
            if (emailEdittext.getText() == null || emailEdittext.getText().length == 0) {
                textviewEmailError.visibility = View.VISIBLE
                imageviewEmailError.visibility = View.VISIBLE
                textviewEmailError.text = resources.getString(R.string.email_empty_error)
            } else {

                if (!CommonUtils.isEmailValid(emailEdittext.getText().toString())) {
                    textviewEmailError.visibility = View.VISIBLE
                    imageviewEmailError.visibility = View.VISIBLE
                    textviewEmailError.text = resources.getString(R.string.email_valid_error)
                }


            }
            isEmailValid = false
        }

        // The only password rule here is a length of at least 8 characters. The length != 0 test
        // is already covered by >= 8.
        if (createPasswordEdittext.getText() != null && createPasswordEdittext.getText().length != 0 && createPasswordEdittext.getText().length >= 8) {
            isEmailPasswordCorrect = false
            isCreatePasswordValid = true
        } else {
            if (createPasswordEdittext.getText() == null || createPasswordEdittext.getText().length == 0) {

                textviewCreatePasswordError.visibility = View.VISIBLE
                binding.imageviewCreatePasswordError.visibility = View.VISIBLE
                textviewCreatePasswordError.text =
                    resources.getString(R.string.create_password_empty_error)
            }else {
                if (createPasswordEdittext.getText().length < 8) {
                    textviewCreatePasswordError.visibility = View.VISIBLE
                    binding.imageviewCreatePasswordError.visibility = View.VISIBLE
                    textviewCreatePasswordError.text = resources.getString(R.string.password_length_error)
                }
            }
            isCreatePasswordValid = false
        }

        if (confirmPasswordEdittext.text != null && confirmPasswordEdittext.text.length != 0 && confirmPasswordEdittext.text.length >= 8) {
            isEmailPasswordCorrect = false
            isConfirmPasswordValid = true
        } else {
            if (confirmPasswordEdittext.text == null || confirmPasswordEdittext.text.length == 0) {
                textviewConfirmPasswordError.visibility = View.VISIBLE
                imageviewConfirmPasswordError.visibility = View.VISIBLE
                textviewConfirmPasswordError.text =
                    resources.getString(R.string.confirm_password_empty_error)
            } else {
                if (confirmPasswordEdittext.text.length < 8) {
                    textviewConfirmPasswordError.visibility = View.VISIBLE
                    imageviewConfirmPasswordError.visibility = View.VISIBLE
                    textviewConfirmPasswordError.text =
                        resources.getString(R.string.password_length_error)
                }
            }
            isConfirmPasswordValid = false
        }

        // This comparison always runs, so it can overwrite the confirmation message set above.
        // With create "password1" and confirm "", the empty-field text is replaced by the match
        // error. When both fields are empty they compare equal, so the empty-field errors remain.
        if (!createPasswordEdittext.text.toString().equals(confirmPasswordEdittext.text.toString())) {
            textviewConfirmPasswordError.visibility = View.VISIBLE
            imageviewConfirmPasswordError.visibility = View.VISIBLE
            textviewConfirmPasswordError.text = resources.getString(R.string.password_match_error)
            isPasswordSame = false
        }else{
            isPasswordSame = true
            isEmailPasswordCorrect = false
        }

        // The terms checkbox is consulted only after all four field checks pass. If it is
        // unchecked, the dialog appears and the result stays false.
        if (isEmailValid && isCreatePasswordValid && isConfirmPasswordValid && isPasswordSame) {
            if (!binding.checkbox.isChecked) {
                showDialog()
                isEmailPasswordCorrect = false
            }else if (binding.checkbox.isChecked && isEmailValid && isCreatePasswordValid && isConfirmPasswordValid && isPasswordSame){
                isEmailPasswordCorrect = true
            }
        }

        return isEmailPasswordCorrect


    }

    // Stops at the first invalid field and shows only its error.
    fun validateDataUpdate(): Boolean {
        if (emailEdittext.getText() == null || emailEdittext.getText().length == 0) {
            textviewEmailError.visibility = View.VISIBLE
            imageviewEmailError.visibility = View.VISIBLE
            textviewEmailError.text = resources.getString(R.string.email_empty_error)
            isEmailPasswordCorrect = false
        } else {
            if (!CommonUtils.isEmailValid(emailEdittext.getText().toString())) {
                textviewEmailError.visibility = View.VISIBLE
                imageviewEmailError.visibility = View.VISIBLE
                textviewEmailError.text = resources.getString(R.string.email_valid_error)
                isEmailPasswordCorrect = false
            } else {
                if (createPasswordEdittext.getText() == null || createPasswordEdittext.getText().length == 0) {
                    textviewCreatePasswordError.visibility = View.VISIBLE
                    binding.imageviewCreatePasswordError.visibility = View.VISIBLE
                    textviewCreatePasswordError.text =
                        resources.getString(R.string.create_password_empty_error)
                    isEmailPasswordCorrect = false
                } else {
                    if (createPasswordEdittext.getText().length < 8) {
                        textviewCreatePasswordError.visibility = View.VISIBLE
                        binding.imageviewCreatePasswordError.visibility = View.VISIBLE
                        textviewCreatePasswordError.text = resources.getString(R.string.password_length_error)
                        isEmailPasswordCorrect = false
                    } else {
                        // This path checks only that the confirmation is non-empty, not its
                        // length. Because it must then equal the create password, which has
                        // already passed the 8-character check, its length follows from the match.
                        if (confirmPasswordEdittext.text == null || confirmPasswordEdittext.text.length == 0) {
                            textviewConfirmPasswordError.visibility = View.VISIBLE
                            imageviewConfirmPasswordError.visibility = View.VISIBLE
                            textviewConfirmPasswordError.text =
                                resources.getString(R.string.confirm_password_empty_error)
                            isEmailPasswordCorrect = false
                        } else {
                            if (!createPasswordEdittext.text.toString().equals(confirmPasswordEdittext.text.toString())) {
                                textviewConfirmPasswordError.visibility = View.VISIBLE
                                imageviewConfirmPasswordError.visibility = View.VISIBLE
                                textviewConfirmPasswordError.text =
                                    resources.getString(R.string.password_match_error)
                                isEmailPasswordCorrect = false
                            } else {
                                if (!binding.checkbox.isChecked) {
                                    showDialog()
                                    isEmailPasswordCorrect = false
                                }else if (binding.checkbox.isChecked) {
                                    isEmailPasswordCorrect = true
                                }
                            }
                        }
                    }
                }
            }
        }

        return isEmailPasswordCorrect
    }

    /**
     * Shows the accept-terms prompt. The window background is made transparent so only the
     * layout's own drawing is visible.
     */
    fun showDialog(){
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_accept_terms)
        val window = dialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.findViewById<Button>(R.id.button_ok).setOnClickListener {
            // OK only dismisses the dialog, so the user must tick the checkbox and tap activate
            // again to submit.
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Every call builds a fresh ApiViewModel and attaches a new observer to its response LiveData,
     * tied to this activity's lifecycle.
     */
    private fun activateUser(){
        apiViewModel = ApiViewModel()
        var map = HashMap<String, Any>()
        // The request map carries type "20", the email and the password. The password is read from
        // the confirmation field, which validation has already required to equal the
        // create-password field.
        map["type"] = "20"
        map["email"] = emailEdittext.text.toString()
        map["password"] = binding.confirmPasswordEdittext.text.toString()


        // The request is started before the observer is attached in the next statement.
        apiViewModel.callActivateUserProfileApi(map)
        apiViewModel.getActivateUserProfileApiResponse().observe(this, object :Observer<BasicPojo>{
            override fun onChanged(t: BasicPojo?) {

                // The button animation is reverted for every delivered response, before
                // performDataCheck decides whether the payload is used.
                binding.buttonActivate.revertAnimation()

                // The response is parsed only when CommonUtils.performDataCheck returns true for
                // it.
                if (CommonUtils.performDataCheck(this@AccountActivationActivity, t!!)){

                    // The BasicPojo is serialized back to JSON with Gson so the ResponseData
                    // fields can be read by key. getJSONObject, getString and getInt throw
                    // JSONException when a key is absent.
                    var obj = JSONObject(Gson().toJson(t).toString())
                    var responseData : JSONObject = obj.getJSONObject("ResponseData")

                    var title = responseData.getString("title")
                    var msg = responseData.getString("message")

                    // A userStatus of 4 keeps the user here and shows the title and message in an
                    // info dialog. Any other value hands the same two strings to callActivity.
                    if (responseData.getInt("userStatus")==4){
                        CommonUtils.infoDialogWithTitle(title, msg,this@AccountActivationActivity)
                        Log.e(TAG,"With Success Msg")
                    }else{
                        callActivity(responseData.getString("message"),
                            responseData.getString("title"))
                        Log.e(TAG,"With Error Msg")
                    }

                }

                Log.e(TAG,"hello Scucess1")
            }

        })

        Log.e(TAG,"hello Scucess2")

    }

    /**
     * Opens IncorrectEmailVideoActivity with the server message under "msg", the title under
     * "title", and "show_activate" set to true. This screen is not finished, so it stays beneath
     * the new one.
     */
    fun callActivity(errorMsg: String, errorTitle: String) {

        var intent = Intent(this, IncorrectEmailVideoActivity::class.java)
        intent.putExtra("msg", errorMsg)
        intent.putExtra("title", errorTitle)
        intent.putExtra("show_activate",true)
        startActivity(intent)
    }
}
