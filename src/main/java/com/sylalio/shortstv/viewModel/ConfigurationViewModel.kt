/*
 * Fetches the app's start data through a use case and publishes it on LiveData, then looks up
 * Google Play subscription details for the package ids that came back. Failures reach observers
 * through two channels: a status and message pair, and the base class's view state. In the normal
 * flow getStartData runs first and calls getGoogleSubscriptionDetails only when data arrived with
 * a country code other than "-1". getPlansFromSubscriptions stands apart from that flow and turns
 * the resulting subscriptions into display plans, each labelled with a billing period and price.
 */
package com.sylalio.shortstv.viewModel

import android.content.Context
import android.os.Build

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.sylalio.shortstv.R
import com.sylalio.shortstv.Base.Event
import com.sylalio.shortstv.Base.postEvent
import com.sylalio.shortstv.Base.ViewModelBase
import com.sylalio.shortstv.pojo.StartPojo.StartSuccess
import com.sylalio.shortstv.pojo.onboardingModule.PlanPojo
import com.sylalio.shortstv.pojo.onboardingModule.SubscriptionPojo
import com.sylalio.shortstv.pojo.registerationModule.RegisterResponseStatus
import com.sylalio.shortstv.usecase.FetchStartDataUseCase
import com.sylalio.shortstv.usecase.GetGoogleSubscriptionDetailsUseCase
import com.sylalio.shortstv.utils.App
import com.sylalio.shortstv.utils.AppConstants
import com.sylalio.shortstv.utils.BillingUtils
import com.sylalio.shortstv.utils.SPACE
import com.sylalio.shortstv.utils.areEmpty
import com.sylalio.shortstv.utils.subscriptionPeriodFriendlyName

import java.time.Period

/*
 * A view model that is responsible to fetch the required data to configure the app
 */
open class ConfigurationViewModel(
    protected val billingUtils: BillingUtils,
    private val fetchStartDataUseCase: FetchStartDataUseCase,
    private val getGoogleSubscriptionDetailsUseCase: GetGoogleSubscriptionDetailsUseCase
): ViewModelBase() {

    /*
     * A LiveData that could be observed for the start data
     * once fetched by getStartData.
     */

    private val _start by lazy { MutableLiveData<StartSuccess>() }
    val start: LiveData<StartSuccess> get() = _start

    /*
     * A LiveData that could be observed for the error state result of getStartData
     * or of getGoogleSubscriptionDetails
     */
    protected val _registerState = MutableLiveData<Pair<Int, String>>()
    val stateRegister : LiveData<Pair<Int, String>> get() = _registerState

    /*
     * A LiveData that could be observed for the successful result of getGoogleSubscriptionDetails,
     * once triggered by a successful result of getStartData
     */
    protected val _subscriptions = MutableLiveData<Event<List<SubscriptionPojo>>>()
    val subscriptions: LiveData<Event<List<SubscriptionPojo>>> get() = _subscriptions

    /*
     * A LiveData that emits when the user region is unavailable or no start data was received
     */
    private val _regionUnavailable = MutableLiveData<Event<Boolean>>()
    val regionUnavailable: LiveData<Event<Boolean>> get() = _regionUnavailable

    /*
     * Exposes fetchStartDataUseCase to fetch the start data, emitting result into [_start], [_regionUnavailable] or [_registerState]
     */
    fun getStartData(context: Context) {
        // Errors are posted with fallbacks: a null status becomes 500, and a null or blank message
        // becomes the no-internet string. For example, an error with a null status and an empty
        // message posts (500, no-internet text).
        fetchStartDataUseCase(viewModelScope, params = Unit,
            onError = { errorResponse ->
                val errorMsg = if (errorResponse.message.isNullOrBlank())
                                    App.appContext!!.getString(R.string.no_internet_connection)
                               else
                                    errorResponse.message

                _registerState.postValue(Pair(errorResponse.status ?: 500, errorMsg ?: ""))
                mutableState.postEvent(Pair(ViewState.ERROR, errorResponse.status))
            },
            onResponse = { defaultResponse ->
                defaultResponse.response?.success?.data?.let { startPojo ->
                    _registerState.value = Pair(RegisterResponseStatus.SUCCESS_REGISTER.code, defaultResponse.response?.success?.message ?: "")
                    // The start data is published before the region check, so observers of start
                    // receive it even when the region is then reported unavailable.
                    _start.value = startPojo

                    // A country code of "-1" marks the region as unavailable and skips the
                    // subscription lookup; a null data payload takes the same path through the run
                    // branch.
                    if(startPojo.countryCode == "-1")
                        _regionUnavailable.value = Event(true)
                    else
                        getGoogleSubscriptionDetails(startPojo.packages, context)
                } ?: run { _regionUnavailable.value = Event(true) }
            })
    }

    /*
     * Exposes getGoogleSubscriptionDetailsUseCase to fetch Google Play subscription details
     */
    fun getGoogleSubscriptionDetails(
        packages: List<StartSuccess.CustomPackage>?,
        context: Context
    ) {
        // Null or empty packages return early, with no lookup and nothing emitted. When areEmpty
        // reports the list as empty, the constant id list is used instead. Otherwise only
        // non-blank values are kept, so values ["a", "", null] give ["a"].
        val googleSubscriptionsId = packages?.takeIf { it.isNotEmpty() }?.let {
            if(it.areEmpty())
                AppConstants.GOOGLE_SUBSCRIPTIONS_ID
            else
                it.filter { childItem ->
                    !childItem.value.isNullOrBlank()
                }.mapNotNull { filteredItem ->
                    filteredItem.value
                }
        } ?: return

        val params = GetGoogleSubscriptionDetailsUseCase.Params(googleSubscriptionsId, context)
        // Every failure reports the service-unavailable text, with the status falling back to 500.
        // The view state carries that string resource id in place of a status code. A success with
        // a null payload emits nothing.
        getGoogleSubscriptionDetailsUseCase(viewModelScope, params = params,
            onError = { errorResponse ->
                _registerState.postValue(Pair(errorResponse.status ?: 500, context.getString(R.string.service_unavailable)))
                mutableState.postEvent(Pair(ViewState.ERROR, R.string.service_unavailable))
            }) { defaultResponse ->
                defaultResponse.response?.success?.let { subscriptionPojoList ->
                    mutableState.postEvent(Pair(ViewState.SUCCESS, 200))
                    // SUCCESS with 200 is posted to the view state before the subscription list is
                    // posted.
                    _subscriptions.postEvent(subscriptionPojoList)
                }
            }
    }

    /**
     * Builds one PlanPojo per subscription, in input order, whose label is a period name or title
     * followed by a space and the price.
     */
    fun getPlansFromSubscriptions(subs: List<SubscriptionPojo>, context: Context): List<PlanPojo> {
        val planPojoList = mutableListOf<PlanPojo>()
        subs.forEach { sub ->
            sub.billingPeriod?.let { period ->
                var planString = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On API 26 and above the ISO-8601 period is parsed with java.time, and a
                    // malformed string makes Period.parse throw. Period equality compares each
                    // field without normalising, so only P1M and P1Y match the two named cases.
                    // Any other period shows its days field, so "P7D" is shown as 7 days.
                    val formattedPeriod = Period.parse(period)
                    when (formattedPeriod) {
                        Period.ofMonths(1) -> context.getString(R.string.period_monthly_text)
                        Period.ofYears(1) -> context.getString(R.string.period_yearly_text)
                        else -> context.getString(R.string.generic_number_of_days, formattedPeriod.days)
                    }
                }
                else
                    period.subscriptionPeriodFriendlyName(context)
                // For a monthly plan priced "4.99", the label becomes the monthly text, a space,
                // then "4.99".
                planString += String.SPACE + sub.price
                planPojoList.add(PlanPojo(planString, sub.promoLabel, false, 0, 2,
                    sub.googleProductId))
            } ?: run {
                // With no billing period, the title takes the place of the period text.
                planPojoList.add(PlanPojo(sub.title + String.SPACE + sub.price, sub.promoLabel, false, 0, 2,
                    sub.googleProductId))
            }
        }

        return planPojoList
    }
}
