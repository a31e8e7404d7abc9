/*
 * Lets the user pick a TV operator from a two-column grid filled by the operators API, then sends
 * the Continue button down a login path chosen by that operator's id. setUpViewBinding first
 * restores the cached operator list and the saved selection from ShortsTvAppPreferences.
 * getOperator then refreshes the list from the network and caches it again. The "DirectTV" path
 * starts DirectTvActivity for a result, and onActivityResult turns the returned JSON into a
 * DirectTvAuthenticate for directTvLogin, which ends on the dashboard, a registration screen, an
 * error screen or the maximum-devices dialog. From that dialog, logoutUser and clearData wipe
 * ShortsTvPreferences and restart this activity as a new task with an info message.
 */
package com.sylalio.shortstv.registerModule

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.navigation.NavController
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.sylalio.shortstv.Adapter.SelectOperatorAdapter
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.Base.ActivityBase
import com.sylalio.shortstv.DashboardModule.DashboardActivity
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.ActivitySelectTvOperatorBinding
import com.sylalio.shortstv.pojo.DirectTvAuthenticate
import com.sylalio.shortstv.pojo.registerationModule.LoginSuccessFile.LoginSuccessPojo
import com.sylalio.shortstv.pojo.registerationModule.SelectOperatorData
import com.sylalio.shortstv.pojo.registerationModule.SelectOperatorDataList
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.RecyclerItemClickListenr
import com.sylalio.shortstv.utils.ShortsTvAppPreferences
import com.sylalio.shortstv.utils.ShortsTvPreferences
import org.json.JSONObject

class SelectTvOperator : ActivityBase<ActivitySelectTvOperatorBinding>(R.layout.activity_select_tv_operator),
    View.OnClickListener {
    /**
     * Set to this in setUpViewBinding, and every preference wrapper and intent here uses it, so
     * none of them can run before that method.
     */
    lateinit var mContext: Context
    private lateinit var authorizationToken: String
    private lateinit var shortsTvPreferences: ShortsTvPreferences
    /**
     * Assigned only by setOperatorData, from the cached list or the API reply. Grid positions
     * index into it, so it must be set before an item click or setPreviousClickData reads it.
     */
    lateinit var operatorsList: List<SelectOperatorDataList>

    /**
     * Picks the Continue branch in onClick: "ShortsTV", "DirectTV", or anything else, including
     * the empty string and "RCN", which falls to the last branch.
     */
    var selectedLogin: String = ""
    lateinit var selectOperatorAdapter: SelectOperatorAdapter
    /**
     * Grid index of the chosen operator, or -1 when none is chosen. It is read from preferences on
     * start and written back when Continue is pressed, so the choice survives a return to this
     * screen.
     */
    var selectedPosition = -1
    lateinit var apiViewModel: ApiViewModel
    /**
     * Filled only when the chosen grid operator has id 29. directTvLogin forwards it to
     * DtvRegistrationActivity, so it stays empty when the DirectTV button was used instead of the
     * grid.
     */
    var operatorId: String = ""

    /**
     * Order matters here. selectedPosition is read before setOperatorData so the adapter is built
     * with the saved highlight, and the cached list is shown before getOperator so the grid fills
     * without waiting for the network.
     */
    override fun setUpViewBinding(binding: ActivitySelectTvOperatorBinding) {
        mContext = this
        // The loader stays visible until setOperatorData or the API reply hides it.
        binding.refreshLine.visibility = View.VISIBLE
        shortsTvPreferences = ShortsTvPreferences(mContext)

        // Applies the stored app language to this context before any strings are shown.
        CommonUtils.changeAppLanguage(
            ShortsTvAppPreferences(mContext).appLanguage.toString(),
            mContext
        )

        Glide.with(this).load(R.drawable.loader_blue).into(binding.refreshLine)
        // Any extras are treated as a restart from startOperator, which puts "info_msg", and that
        // message is shown as a snackbar.
        if (intent.extras != null) {
            CommonUtils.showSnackBarMsg(
                this,
                intent.getStringExtra("info_msg")!!.toString()
            )
        }

        val layoutManager = GridLayoutManager(mContext, 2)

        binding.rvSelectOperator.setLayoutManager(layoutManager)
        // Saved grid index from a previous Continue press, or -1 if none was stored.
        selectedPosition = ShortsTvAppPreferences(mContext).selectedOperatorPosition!!

        binding.loginWithDirecttv.setOnClickListener(this)
        binding.loginWithShortstv.setOnClickListener(this)
        binding.buttonContinue.setOnClickListener(this)

        if (ShortsTvAppPreferences(mContext).selectedOperatorData != null) {
            setOperatorData(ShortsTvAppPreferences(mContext).selectedOperatorData!!)
        }
        // Restores the saved choice only when a position was stored. It reads operatorsList, which
        // the block above sets only when cached data exists.
        if (selectedPosition != -1) {
            setPreviousClickData()
        }
        getOperator()

        binding.rvSelectOperator.addOnItemTouchListener(
            RecyclerItemClickListenr(
                mContext,
                binding.rvSelectOperator,
                object : RecyclerItemClickListenr.OnItemClickListener {
                    // Maps the tapped operator's id to a login type: 1 gives "ShortsTV", 29 gives
                    // "DirectTV" and -9 gives "RCN". Any other id leaves selectedLogin as it was,
                    // but the position is still recorded and Continue is still shown.
                    override fun onItemClick(view: View, position: Int) {
                        selectOperatorAdapter.refreshAdapter(position)
                        binding.buttonContinue.visibility = View.VISIBLE

                        if (operatorsList.get(position).id == 1){
                            selectedLogin = "ShortsTV"
                        }
                        if (operatorsList.get(position).id == 29){
                            selectedLogin = "DirectTV"
                            operatorId = operatorsList.get(position).id.toString()
                        }
                        if (operatorsList.get(position).id == -9){
                            selectedLogin = "RCN"
                        }
                        selectedPosition = position
                    }

                    override fun onItemLongClick(view: View?, position: Int) {}
                })
        )


    }

    /**
     * The two provider buttons swap their selected and unselected backgrounds and set
     * selectedLogin directly, without touching selectedPosition. Continue saves the login type to
     * both preference stores and the position, then navigates.
     */
    override fun onClick(view: View?) {
        if (view === binding.loginWithShortstv) {
            binding.buttonContinue.visibility = View.VISIBLE
            selectedLogin = "ShortsTV"
            binding.loginWithShortstv.background =
                resources.getDrawable(R.drawable.button_tv_provider_selected)
            binding.loginWithDirecttv.background =
                resources.getDrawable(R.drawable.button_tv_provider_unselected)
        } else if (view === binding.loginWithDirecttv) {
            binding.buttonContinue.visibility = View.VISIBLE
            selectedLogin = "DirectTV"
            binding.loginWithDirecttv.background =
                resources.getDrawable(R.drawable.button_tv_provider_selected)
            binding.loginWithShortstv.background =
                resources.getDrawable(R.drawable.button_tv_provider_unselected)
        } else if (view === binding.buttonContinue) {
            if (selectedLogin == "ShortsTV") {
                shortsTvPreferences.setLoginType("ShortsTV")
                ShortsTvAppPreferences(mContext).setLoginType("ShortsTV")
                ShortsTvAppPreferences(mContext).selectedOperatorPosition = selectedPosition
                val mIntent = Intent(mContext, LoginActivity::class.java)
                startActivity(mIntent)
            } else if (selectedLogin == "DirectTV") {
                shortsTvPreferences.setLoginType("DirectTV")
                ShortsTvAppPreferences(mContext).setLoginType("DirectTV")
                ShortsTvAppPreferences(mContext).selectedOperatorPosition = selectedPosition
                val mIntent = Intent(mContext, DirectTvActivity::class.java)
                // Request code 100 is matched in onActivityResult, which also requires result code
                // 100.
                startActivityForResult(mIntent, 100)
            } else {
                // Any value other than the two above lands here. The type is stored as "RCN" and
                // the user goes to the error screen with the contact-your-provider message instead
                // of a login.
                shortsTvPreferences.setLoginType("RCN")
                ShortsTvAppPreferences(mContext).setLoginType("RCN")

                ShortsTvAppPreferences(mContext).selectedOperatorPosition = selectedPosition
                val msg = resources.getString(R.string.contact_your_tv_provider)
                val errorTitle = resources.getString(R.string.no_account)
                callActivity(msg, errorTitle)
            }
        }
    }

    /**
     * Creates a fresh ApiViewModel on each call and observes its LiveData with this activity as
     * owner, so replies stop arriving once the activity is destroyed.
     */
    private fun getOperator() {
        binding.refreshLine.visibility = View.VISIBLE
        apiViewModel = ApiViewModel()
        apiViewModel.callOperatorsApi()
        apiViewModel.getOperatorsApiResponse().observe(this) {
            val gson = Gson()
            // Serialises the reply back to JSON to read "ResponseCode" generically; the 403 check
            // below reads responseCode from the object directly instead.
            val apiResponse = gson.toJson(it!!).toString()
            val jsonResponseObject = JSONObject(apiResponse)
            val mCode = jsonResponseObject.getInt("ResponseCode")
            if (mCode == 200) {
                // responseData is parsed into SelectOperatorData, cached for the next launch and
                // shown. setOperatorData rebuilds the adapter with the current selectedPosition as
                // the highlight.
                val data =
                    Gson().fromJson<SelectOperatorData>(
                        it.responseData,
                        SelectOperatorData::class.java
                    )
                ShortsTvAppPreferences(mContext).setSelectedOperator(data)
                setOperatorData(data)
                binding.refreshLine.visibility = View.GONE
            } else {
                binding.refreshLine.visibility = View.GONE
                // A 403 shows the error dialog; any other non-200 code shows the empty dialog with
                // the server message.
                if (it.responseCode == 403) {
                    CommonUtils.errorDialog(
                        this, it.responseMessage.toString(), null
                    )
                } else {
                    CommonUtils.emptyDialog(this, it.responseMessage.toString())
                }
            }
        }
    }

    /**
     * Replaces both the list and the adapter instead of updating the old adapter, passing
     * selectedPosition so the current choice stays highlighted. data.data must be non-null.
     */
    private fun setOperatorData(data: SelectOperatorData) {
        operatorsList = data.data!!
        selectOperatorAdapter =
            SelectOperatorAdapter(mContext, operatorsList, false, selectedPosition)
        binding.rvSelectOperator.adapter = selectOperatorAdapter
        binding.refreshLine.visibility = View.GONE
    }

    /**
     * Shared by the RCN branch, an error result from DirectTvActivity and a non-registration
     * directTvLogin reply. IncorrectEmailVideoActivity receives the message, the title and
     * show_activate set to false.
     */
    fun callActivity(errorMsg: String, errorTitle: String) {
        val mIntent = Intent(this, IncorrectEmailVideoActivity::class.java)
        mIntent.putExtra("msg", errorMsg)
        mIntent.putExtra("title", errorTitle)
        mIntent.putExtra("show_activate", false)
        startActivity(mIntent)
    }

    /**
     * Repeats the id-to-login mapping of onItemClick for the position stored in preferences,
     * highlighting it and showing Continue. The stored position must be a valid index into
     * operatorsList.
     */
    fun setPreviousClickData() {
        if (operatorsList.get(ShortsTvAppPreferences(mContext).selectedOperatorPosition!!).id == 1) {
            selectedLogin = "ShortsTV"
            selectOperatorAdapter.refreshAdapter(ShortsTvAppPreferences(mContext).selectedOperatorPosition!!)
            binding.buttonContinue.visibility = View.VISIBLE
        }
        if (operatorsList.get(ShortsTvAppPreferences(mContext).selectedOperatorPosition!!).id == 29) {
            selectedLogin = "DirectTV"
            selectOperatorAdapter.refreshAdapter(ShortsTvAppPreferences(mContext).selectedOperatorPosition!!)
            binding.buttonContinue.visibility = View.VISIBLE
            operatorId = operatorsList.get(ShortsTvAppPreferences(mContext).selectedOperatorPosition!!).id.toString()
        }
        if (operatorsList.get(ShortsTvAppPreferences(mContext).selectedOperatorPosition!!).id == -9) {
            selectedLogin = "RCN"
            selectOperatorAdapter.refreshAdapter(ShortsTvAppPreferences(mContext).selectedOperatorPosition!!)
            binding.buttonContinue.visibility = View.VISIBLE
        }
    }

    override fun onBackPressed() {

        super.onBackPressed()
    }

    /**
     * No navigation graph is used by this screen.
     */
    override fun setUpNavController(): NavController? {
        return null
    }

    override fun subscribe() {
    }

    /**
     * Handles the login result returned by DirectTvActivity
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes must be 100. The result carries a JSON string under "direct_tv_login", whose
        // boolean "error" chooses between logging in and showing an error screen.
        if (requestCode == 100 && resultCode == 100) {
            try {
                if (data != null) {
                    val extras = data.extras
                    val loginInfo = extras!!.getString("direct_tv_login")
                    // Null extras, a missing key or bad JSON anywhere in this block throws into
                    // the catch below, and handling then ends with nothing shown.
                    val dataObject = JSONObject(loginInfo.toString())
                    val bError = dataObject.getBoolean("error")
                    if (!bError) {
                        if (dataObject.has("data")) {
                            val localDataInfo = dataObject.getString("data")
                            // The raw data and token are stored before the login call, so they are
                            // kept even if that call does not succeed.
                            shortsTvPreferences.setDirectTvData(localDataInfo)
                        }
                        if (dataObject.has("token")) {
                            val token = dataObject.getString("token")
                            shortsTvPreferences.setDirectTvAuthorizationToken(token)
                        }
                        // This data is sent to the DirectTv login api
                        dataObject.put("socialId", "DIRTV")
                        dataObject.put("type", "24")
                        // The whole result object, plus the two added keys, is mapped onto
                        // DirectTvAuthenticate; Gson drops JSON fields that have no matching
                        // property.
                        val mDirectTvAuthenticatePojo: DirectTvAuthenticate =
                            Gson().fromJson(dataObject.toString(), DirectTvAuthenticate::class.java)
                        directTvLogin(directTvAuthenticate = mDirectTvAuthenticatePojo)
                    } else {
                        // On error the details sit under "ResponseData", and a missing message or
                        // title becomes an empty string on the error screen.
                        val dataItemObject = dataObject.getJSONObject("ResponseData")
                        var emailMsg = ""
                        var errorTitle = ""
                        if (dataItemObject.has("message")) {
                            emailMsg = dataItemObject.getString("message")
                        }
                        if (dataItemObject.has("title")) {
                            errorTitle = dataItemObject.getString("title")
                        }
                        callActivity(emailMsg, errorTitle)
                    }
                }
            } catch (e: Exception) {
            }
        }


    }

    /**
     * Branches on the reply text. "activeUser" in responseData means an existing user, and a title
     * containing "Maximum Devices Reached" within that means the device limit was hit. Otherwise
     * the reply is read as an unregistered user or an error.
     */
    private fun directTvLogin(directTvAuthenticate: DirectTvAuthenticate) {
        binding.refreshLine.visibility = View.VISIBLE
        val apiViewModel = ApiViewModel()
        apiViewModel.calldirectTvLoginApi(directTvAuthenticate)
        apiViewModel.directTvLoginApiResponse().observe(this) {
            val device = it.responseData.toString()
            ShortsTvAppPreferences(mContext).setLoginType("DirectTV")
            // device is the whole responseData rendered as text, so "activeUser" matches anywhere
            // in it, as a key or as a value.
            if (device.contains("activeUser")) {
                if (it.responseData!!.has("title") && it.responseData!!.get("title").toString()
                        .contains("Maximum Devices Reached")
                ) {
                    val title = it.responseData!!.get("title").asString
                    val description = it.responseData!!.get("message").asString
                    val token = it.responseData!!.get("token").asString
                    // The token from this reply is saved as the authorization token inside
                    // showMaximumDeviceDialog before the dialog opens.
                    showMaximumDeviceDialog(title, description, token)
                } else {
                    val loginSuccessPojo: LoginSuccessPojo =
                        Gson().fromJson(it.responseData, LoginSuccessPojo::class.java)
                    // The access token and profile are saved, and the language choices made before
                    // login are copied from ShortsTvAppPreferences into ShortsTvPreferences, all
                    // before the dashboard starts.
                    shortsTvPreferences.setAuthorizationToken(loginSuccessPojo.activeUser!!.accessToken.toString())
                    shortsTvPreferences.setUserProfileData(loginSuccessPojo)
                    shortsTvPreferences.setLoginType("DirectTV")
                    shortsTvPreferences.setAppLanguage(
                        ShortsTvAppPreferences(
                            mContext
                        ).appLanguage.toString()
                    )
                    shortsTvPreferences.setSubtitleLanguage(
                        ShortsTvAppPreferences(
                            mContext
                        ).subtitleLanguage.toString()
                    )
                    val mIntent = Intent(mContext, DashboardActivity::class.java)
                    mIntent.putExtra("isfromStart", true)
                    startActivity(mIntent)
                    shortsTvPreferences.setIsHomeFirst(true)
                    binding.refreshLine.visibility = View.GONE
                    // finishAffinity closes this activity and those below it in the task, so Back
                    // from the dashboard does not return to the login screens.
                    finishAffinity()
                }
            } else {
                binding.refreshLine.visibility = View.GONE
                val gson = Gson()
                val apiResponse = gson.toJson(it!!).toString()
                val jsonResponseObject = JSONObject(apiResponse)
                val mCode = jsonResponseObject.getInt("ResponseCode")
                // ResponseCode is read the same generic way as in getOperator.
                if (mCode == 200) {
                    val dataItemObject = jsonResponseObject.getJSONObject("ResponseData")
                    val userStatus = dataItemObject.getString("userStatus")

                    // userStatus "12" opens DtvRegistrationActivity with user_id and operatorId.
                    // Any other status shows the reply's message and title on the error screen.
                    if (userStatus == "12") {
                        val userId = dataItemObject.getString("user_id");
                        val intent = Intent(mContext, DtvRegistrationActivity::class.java)
                        intent.putExtra("user_id", userId)
                        intent.putExtra("operator_id", operatorId)
                        startActivity(intent)
                    } else {
                        try {
                            var emailMsg: String = ""
                            var errorTitle: String = ""
                            if (dataItemObject.has("message")) {
                                emailMsg = dataItemObject.getString("message")
                            }
                            if (dataItemObject.has("title")) {
                                errorTitle = dataItemObject.getString("title")
                            }
                            callActivity(emailMsg, errorTitle)
                        } catch (e: Exception) {
                        }
                    }

                } else {
                    // A non-200 code shows the empty dialog with the server message.
                    CommonUtils.emptyDialog(this, it.responseMessage.toString())
                }
                Toast.makeText(mContext, it.responseMessage.toString(), Toast.LENGTH_LONG)
            }
        }

    }

    /**
     * Stores authToken as the authorization token first, then shows a dialog that cannot be
     * cancelled, so the user must choose between signing out of all devices and Cancel. Cancel
     * only dismisses, leaving that token stored.
     */
    fun showMaximumDeviceDialog(title: String, description: String, authToken: String) {
        ShortsTvPreferences(mContext).setAuthorizationToken(authToken)
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_maximum_devices)
        val window: Window? = dialog.window
        if (window != null) {
            // A transparent window background lets the dialog layout's own background show at its
            // edges.
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
        val buttonSignOutAll: TextView = dialog.findViewById(R.id.button_signout_all_devices)
        val buttonCancel: TextView = dialog.findViewById(R.id.button_cancel)
        val dialogTitle: TextView = dialog.findViewById(R.id.dialog_title)
        val dialogDescription: TextView = dialog.findViewById(R.id.textview_description)
        dialogTitle.text = title
        dialogDescription.text = description
        buttonSignOutAll.setOnClickListener(View.OnClickListener { v: View? ->
            dialog.dismiss()
            // The dialog is dismissed first, then logoutUser runs.
            logoutUser("only/devices/all")
        })
        buttonCancel.setOnClickListener(View.OnClickListener { v: View? -> dialog.dismiss() })
        dialog.show()
    }

    /**
     * Calls the sign-out-all API. A 200 reply clears stored data and restarts with the server
     * message. A 403 shows the error dialog and other codes the empty dialog, and each of these is
     * logged.
     */
    internal fun logoutUser(logoutType: String?) {
        val apiViewModel = ApiViewModel()
        apiViewModel.calllogoutAllApi()
        apiViewModel.logoutAllApiResponse().observe(this) {
            val gson = Gson()
            val apiResponse = gson.toJson(it!!).toString()
            val jsonResponseObject = JSONObject(apiResponse)
            val mCode = jsonResponseObject.getInt("ResponseCode")
            if (mCode == 200) {
                clearData(it.responseMessage.toString())
            } else {
                if (mCode == 403) {
                    CommonUtils.errorDialog(
                        this, it.responseMessage.toString(), null
                    )
                    Log.e("Signout", "error")
                } else {
                    CommonUtils.emptyDialog(this, it.responseMessage.toString())
                    Log.e("Signout", "From >400 --> empty")
                }
            }
        }
    }

    fun clearData(msg: String) {
        // Posts to the current thread's looper with no delay, so the work runs after the observer
        // callback returns. commit writes the cleared ShortsTvPreferences synchronously before
        // startOperator launches.
        val mHandler = Handler()
        mHandler.postDelayed({
            ShortsTvPreferences(this).editor.clear().commit()
            startOperator(msg)
        }, 0)
    }

    /**
     * CLEAR_TASK with NEW_TASK makes this activity the only one in a fresh task, and the info_msg
     * extra makes setUpViewBinding show msg as a snackbar.
     */
    private fun startOperator(msg: String) {
        val mIntent = Intent(this, SelectTvOperator::class.java)
        mIntent.putExtra("info_msg", msg)
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(mIntent)
        finishAffinity()
    }
}
