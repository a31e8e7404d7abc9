/*
 * Runs the onboarding flow: it checks sign-up and e-mail input, registers the user, then asks the
 * view to start billing for a chosen product, and verifies and acknowledges the purchase. Results
 * go out through LiveData: mutableState carries a ViewState with an optional code, _registerState
 * carries a status code with a message, and separate streams report plans, e-mail sending,
 * registration, billing launch and purchase completion. The init block sets this object as the
 * BillingUtils listener, so billing callbacks come back through the overrides at the end.
 * _userParams must be filled by isInputDataCorrect or getPlans before register can act.
 */
package com.sylalio.shortstv.viewModel

import android.content.Context
import android.content.res.Resources
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import com.sylalio.shortstv.Base.Event
import com.sylalio.shortstv.Base.postEvent
import com.sylalio.shortstv.R
import com.sylalio.shortstv.pojo.ErrorResponse
import com.sylalio.shortstv.pojo.StartPojo
import com.sylalio.shortstv.pojo.onboardingModule.PlanPojo
import com.sylalio.shortstv.pojo.registerationModule.RegisterResponseStatus
import com.sylalio.shortstv.registerModule.onboarding.listener.OnBoardingBillingListener
import com.sylalio.shortstv.usecase.AcknowledgePurchaseUseCase
import com.sylalio.shortstv.usecase.FetchStartDataUseCase
import com.sylalio.shortstv.usecase.GetGoogleSubscriptionDetailsUseCase
import com.sylalio.shortstv.usecase.RegisterUseCase
import com.sylalio.shortstv.usecase.SendEmailUseCase
import com.sylalio.shortstv.usecase.VerifyPurchaseUseCase
import com.sylalio.shortstv.utils.App
import com.sylalio.shortstv.utils.BillingUtils
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.EMPTY
import com.sylalio.shortstv.utils.ShortsTvAppPreferences
import com.sylalio.shortstv.utils.ShortsTvPreferences
import timber.log.Timber

class OnBoardingViewModel(billingUtils: BillingUtils,
                          getGoogleSubscriptionDetails: GetGoogleSubscriptionDetailsUseCase,
                          fetchStartDataUseCase: FetchStartDataUseCase,
                          private val appPreferences: ShortsTvAppPreferences,
                          private val preferences: ShortsTvPreferences,
                          private val resources: Resources,
                          private val registerUseCase: RegisterUseCase,
                          private val acknowledgePurchaseUseCase: AcknowledgePurchaseUseCase,
                          private val verifyPurchaseUseCase: VerifyPurchaseUseCase,
                          private val sendEmailUseCase: SendEmailUseCase
) : ConfigurationViewModel(billingUtils,fetchStartDataUseCase,getGoogleSubscriptionDetails), OnBoardingBillingListener {

    /**
     * Lateinit, so reading it before a screen assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onSubscriptionDialog: ((Int) -> Unit)

    /**
     * Filled by getPlans with three fixed rows followed by the rows built from the loaded
     * subscriptions.
     */
    private val _planList: MutableLiveData<List<PlanPojo>> = MutableLiveData()
    val planList: LiveData<List<PlanPojo>> get() = _planList

    private val _sendEmailStatus: MutableLiveData<Event<Boolean>> by lazy {
        MutableLiveData<Event<Boolean>>()
    }

    val sendEmailStatus: LiveData<Event<Boolean>> get() = _sendEmailStatus

    /**
     * Starts false; postRegister sets it to true or false depending on the server answer.
     */
    private val _successRegister: MutableLiveData<Boolean> by lazy {
        MutableLiveData(false)
    }

    val successRegister: LiveData<Boolean> get() = _successRegister

    private val _onPurchaseCompleted: MutableLiveData<Event<Boolean>> = MutableLiveData()

    val onPurchaseCompleted: LiveData<Event<Boolean>>  get() = _onPurchaseCompleted

    /**
     * Carries the billing helper and the product id so the observer can launch billing.
     */
    private val _launchBillingProcess: MutableLiveData<Event<Pair<BillingUtils, String>>> = MutableLiveData()

    val launchBillingProcess: LiveData<Event<Pair<BillingUtils, String>>> get() = _launchBillingProcess

    /**
     * Latest sign-up data; register reads it to decide whether to call the server, and
     * setPreferencesAfterSuccessRegister takes the stored e-mail from it.
     */
    private val _userParams: MutableLiveData<RegisterUseCase.Params> = MutableLiveData()

    /**
     * Setting the listener first routes purchase, state and set-up callbacks from BillingUtils
     * into the overrides below; LOADING is shown until a later state replaces it.
     */
    init {
        billingUtils.mListener = this
        mutableState.postEvent(Pair(ViewState.LOADING, null))
    }

    private fun setRegisterState(state: Pair<Int, String>) {
        _registerState.postValue(state)
    }

    fun initBillingProcess(productDetail: String) {                 // Launch billing
        _launchBillingProcess.postEvent(Pair<BillingUtils, String>(billingUtils, productDetail))
    }

    /**
     * Does nothing if no user data is stored. If the shared params still equal a default Params(),
     * nobody has registered yet, so it registers. If they differ from the new data, the user
     * changed details, so it registers again. Otherwise, with equal data or a null instance, it
     * skips the server and goes straight to billing. Example: the shared instance holds the same
     * e-mail, username and password as _userParams, so only initBillingProcess runs.
     */
    fun register(subscriptionIdSelected: String) {
        val singletonUserData = RegisterUseCase.getInstance()
        _userParams.value?.let { newUserData ->
            if (singletonUserData == RegisterUseCase.Params()) {
                postRegister(subscriptionIdSelected, newUserData)
            } else if (singletonUserData != null && singletonUserData != newUserData) {
                postRegister(subscriptionIdSelected, newUserData)
            } else {
                initBillingProcess(subscriptionIdSelected)
            }
        }
    }

    /**
     * Stores the params first so register can use them later; if no subscriptions are loaded yet,
     * the plan list is left as it was. The first row is flagged visible only when the e-mail is
     * non-empty.
     */
    fun getPlans(userParams: RegisterUseCase.Params, context : Context) {
        _userParams.value = userParams
        _subscriptions.value?.peekContent()?.let { subscriptionsPojos ->
            val plans = mutableListOf(
                PlanPojo(userParams.email, String.EMPTY, userParams.email.isNullOrEmpty()
                        .not(), -1, 1),
                PlanPojo(resources.getString(R.string.standard_plan_text), String.EMPTY, true, 1, 0),
                PlanPojo(String.EMPTY, String.EMPTY, false, -1, 3)
            )
            // Subscription-based plans always follow the three fixed rows.
            plans.addAll(getPlansFromSubscriptions(subscriptionsPojos,context))
            _planList.value = plans
        }
    }

    /**
     * Sends the purchase and device details to the server; multiple product ids are joined with ",
     * ". Only after the server accepts the purchase is it acknowledged, and a failure falls back
     * to status 500 and a receipt error text.
     */
    private fun handlePurchase(purchase: Purchase) {
        verifyPurchaseUseCase(
            params = VerifyPurchaseUseCase.Params(
                authorizationToken = preferences.authorizationToken ?: "",
                deviceBrand = Build.BRAND,
                deviceManufacturer = Build.MANUFACTURER,
                deviceModel = Build.MODEL,
                productId = purchase.products.joinToString(),
                purchaseToken = purchase.purchaseToken,
                packageName = purchase.packageName)
            ,
            onFailure = {
                _registerState.postValue(Pair(it.status ?: 500, it.message ?: resources.getString(R.string.success_register_error_verifying_receipt)))
                mutableState.postEvent(Pair(ViewState.ERROR, it.status))
            },
            onSuccess = {
                mutableState.postEvent(Pair(ViewState.SUCCESS, null))
                _registerState.postValue(Pair(1, resources.getString(R.string.success_register_message)))
                acknowledgePurchaseUseCase(purchase)
            })
    }


    /**
     * The call inside goes to the injected use case's invoke, because its arguments don't fit this
     * one-parameter function. On success it fires onPurchaseCompleted, which ends the flow for the
     * view.
     */
    private fun acknowledgePurchaseUseCase(purchase: Purchase){
        acknowledgePurchaseUseCase(viewModelScope,
            params= AcknowledgePurchaseUseCase.Params(purchase),
            onFailure = {
                _registerState.postValue(Pair(it.status ?: 500, it.message ?: ""))
                mutableState.postEvent(Pair(ViewState.ERROR, it.status))
                Timber.d("handlePurchase Error ${it.status} ${it.message}")
            },
            onSuccess = {
                _registerState.postValue(Pair(1, resources.getString(R.string.success_register_message)))
                mutableState.postEvent(Pair(ViewState.SUCCESS, null))
                onPurchaseCompleted()
            })
    }

    /**
     * Checks run in order and only the first failure is reported. Example: a blank e-mail with the
     * box unchecked gives just the empty e-mail error. The request is sent only when all three
     * checks pass.
     */
    fun sendEmail(email: String, checked: Boolean) {
        when {
            email.isBlank() -> {
                mutableState.postEvent(Pair(ViewState.ERROR, R.id.error_input_data))
                _registerState.postValue(Pair(R.id.error_input_data, resources.getString(R.string.email_empty_error)))
            }
            !checked -> {
                mutableState.postEvent(Pair(ViewState.ERROR, R.id.error_input_data))
                _registerState.postValue(Pair(R.id.error_input_data, resources.getString(R.string.accept_alert_message)))
            }
            !CommonUtils.isEmailValid(email) -> {
                mutableState.postEvent(Pair(ViewState.ERROR, R.id.error_input_data))
                _registerState.postValue(Pair(R.id.error_input_data, resources.getString(R.string.email_valid_error)))
            }
            else -> {
                sendEmailUseCase(viewModelScope,
                    params = SendEmailUseCase.Params(email),
                    onFailure = {
                        mutableState.postEvent(Pair(ViewState.ERROR, it.status))
                        _registerState.postValue(Pair(it.status ?: 500, it.message ?: resources.getString(R.string.error_unavailable_region)))
                    }, onSuccess = {
                        _sendEmailStatus.postEvent(true)
                    })
            }
        }
    }

    /**
     * Resets the view to IDLE without touching the register message.
     */
    fun setSubscriptionInactiveStatus() {
        mutableState.postEvent(Pair(ViewState.IDLE, null))
    }

    fun setConnectionUnavailableStatus() {
        // Uses .value, so this must run on the main thread; the message is set before the ERROR
        // event so observers can read it.
        _registerState.value = Pair(R.id.error_no_internet_connection, resources.getString(R.string.no_internet_connection))
        mutableState.postEvent(Pair(ViewState.ERROR, R.id.error_no_internet_connection))
    }

    fun setPurchaseCancelledByUserStatus() {
        // Same main-thread rule and ordering as the no-connection case.
        _registerState.value = Pair(R.id.error_purchase_cancelled_by_user, resources.getString(R.string.on_back_msg))
        mutableState.postEvent(Pair(ViewState.ERROR, R.id.error_purchase_cancelled_by_user))
    }

    /**
     * The first failing check wins, and onSuccess runs only when every check passes. A null terms
     * flag passes, because only an explicit false is rejected. A null newsletter flag becomes 0.
     * Several branches set mutableState.value directly, so callers must be on the main thread.
     */
    fun isInputDataCorrect(
        etEmail: String? = null,
        etUsername: String? = null,
        etPassword: String? = null,
        newsCheckbox: Boolean? = null,
        termsCheckBox: Boolean? = null,
        onSuccess: (RegisterUseCase.Params) -> Unit
    ) {
        when {
            etEmail.isNullOrBlank() -> {
                mutableState.postEvent(Pair(ViewState.ERROR, R.id.error_input_data))
                _registerState.postValue(Pair(R.id.error_input_data, resources.getString(R.string.email_empty_error)))
            }

            !CommonUtils.isEmailValid(etEmail) -> {
                _registerState.postValue(Pair(R.id.error_input_data, resources.getString(R.string.email_valid_error)))
                mutableState.value = Event(Pair(ViewState.ERROR, R.id.error_input_data))
            }

            etUsername.isNullOrBlank() -> {
                _registerState.postValue(Pair(R.id.error_input_data, resources.getString(R.string.username_empty_error)))
                mutableState.value = Event(Pair(ViewState.ERROR, R.id.error_input_data))
            }

            etPassword.isNullOrBlank() -> {
                _registerState.postValue(Pair(R.id.error_input_data, resources.getString(R.string.create_password_empty_error)))
                mutableState.value = Event(Pair(ViewState.ERROR, R.id.error_input_data))
            }

            // Smart cast after the blank check allows length here; "abc1234" has 7 characters and
            // is rejected, while 8 passes.
            etPassword.length < 8 -> {
                _registerState.postValue(Pair(R.id.error_input_data, resources.getString(R.string.password_length_error)))
                mutableState.value = Event(Pair(ViewState.ERROR, R.id.error_input_data))
            }

            termsCheckBox == false -> {
                _registerState.postValue(Pair(R.id.error_input_data, resources.getString(R.string.accept_alert_message)))
                mutableState.value = Event(Pair(ViewState.ERROR, R.id.error_input_data))
            }

            else -> {
                // Saved as _userParams so register and the preference step reuse exactly these
                // values.
                RegisterUseCase.Params(
                    email = etEmail,
                    password = etPassword,
                    username = etUsername,
                    allowMarketingEmail = if (newsCheckbox == true) 1 else 0
                ).let { params ->
                    _userParams.value = params
                    onSuccess(params)
                }
            }
        }
    }

    /**
     * Copies the app language into the user preferences and records the e-mail from _userParams,
     * or empty if none. A null token keeps any token already stored.
     */
    private fun setPreferencesAfterSuccessRegister(token: String?) {
        val appLanguage = appPreferences.appLanguage.toString()
        preferences.loginType = "ShortsTV"
        preferences.appLanguage = appLanguage
        appPreferences.inputEmail = _userParams.value?.email ?: String.EMPTY
        token?.let { preferences.authorizationToken = it }
    }

    fun clearPreferencesAfterCancellingPurchase(){
        preferences.deleteAuthorizationToken()
    }

    /**
     * On failure, status 406 is turned into a localized message with its own error id; other
     * errors pass through with 500 and "Error" as defaults. On success the order matters:
     * preferences store the token before billing starts. The shared params are updated, so a later
     * register call with the same data skips the server.
     */
    private fun postRegister(subscriptionIdSelected: String, userParams: RegisterUseCase.Params) {
        registerUseCase(
            params=userParams,
            onFailure = {
                // 406: the e-mail is already registered
                val errorResponse = if (it.status == RegisterUseCase.EMAIL_ALREADY_EXISTS_ERROR_CODE) {
                    ErrorResponse(
                        resources.getString(R.string.email_already_exists),
                        R.id.error_email_already_exists
                    )
                } else {
                    it
                }

                _successRegister.postValue(false)
                _registerState.postValue(Pair(errorResponse.status ?: 500, errorResponse.message ?: "Error"))
                mutableState.postEvent(Pair(ViewState.ERROR, errorResponse.status))
            }, onSuccess = {
                mutableState.postEvent(Pair(ViewState.SUCCESS, RegisterResponseStatus.SUCCESS_REGISTER.code))
                _successRegister.postValue(true)
                _registerState.postValue(Pair(RegisterResponseStatus.SUCCESS_REGISTER.code, it.response?.success?.message ?: String.EMPTY))
                setPreferencesAfterSuccessRegister(it.response?.success?.data?.token)
                RegisterUseCase.getInstance()?.update(userParams)
                initBillingProcess(subscriptionIdSelected)
            })
    }

    /**
     * Completion signal used both by the acknowledgment path and by BillingUtils.
     */
    override fun onPurchaseCompleted() {
        _onPurchaseCompleted.postEvent(true)
    }

    /**
     * BillingUtils calls this with a finished purchase, which starts server verification.
     */
    override fun launchPurchaseAcknowledgment(purchase: Purchase) {
        handlePurchase(purchase)
    }

    /**
     * Lets billing code push view states through the parent's refreshState.
     */
    override fun onRefreshViewState(state: Pair<ViewState, Int?>) {
        refreshState(state)
    }

    override fun onUpdateRegisterState(state: Pair<Int, String>) {
        setRegisterState(state)
    }

    /**
     * Runs only when the start data is a success with packages; subscription details are then
     * requested for those packages using the application context.
     */
    override fun onBillingClientSetUp() {
        (start.value as StartPojo.StartSuccess?)?.let {

            it.packages?.let {
                getGoogleSubscriptionDetails(it, App.appContext!!)
            }
        }
    }
}
