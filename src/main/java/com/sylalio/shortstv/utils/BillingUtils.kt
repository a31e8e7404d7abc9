/*
 * Wraps a Play Billing client for subscription purchases and reports outcomes to an
 * OnBoardingBillingListener. The constructor builds the client and connects with this object as
 * setup listener, so a successful setup notifies the listener and checks existing subscriptions
 * for unacknowledged ones. Product lookup and acknowledgment run as coroutines in
 * billingClientScope and first suspend until a connection is confirmed; lookup tries the
 * ProductDetails API and falls back to SkuDetails. Results of a launched purchase flow come back
 * through onPurchasesUpdated, which turns each purchase into a status pair for the listener.
 */
package com.sylalio.shortstv.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.sylalio.shortstv.R
import com.sylalio.shortstv.pojo.onboardingModule.SubscriptionPojo
import com.sylalio.shortstv.registerModule.onboarding.listener.OnBoardingBillingListener
import com.sylalio.shortstv.viewModel.ViewState
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class BillingUtils(private val context: Context, private val billingClientScope: CoroutineScope) :
    BillingClientStateListener,
    PurchasesResponseListener, PurchasesUpdatedListener {

    companion object {
        /**
         * Wait in milliseconds between connection attempts in getSubscriptionsCompat.
         */
        const val BILLING_CLIENT_CONNECTING_TIME_OUT_MS = 3000L
        /**
         * Once the attempts counter passes this value, getSubscriptionsCompat gives up and calls
         * onError instead of retrying.
         */
        const val MAX_CONNECT_RETRIES = 2
        /**
         * Turns a billing response code into a user-facing message: ITEM_UNAVAILABLE gets its own
         * string and every other code shares a generic one. Falls back to String.EMPTY when
         * App.appContext is null.
         */
        fun getResponseMessage(responseCode: Int): String {
            return App.appContext?.let {
                if (responseCode == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE) {
                    it.getString(R.string.item_unavailable)
                } else {
                    it.getString(R.string.item_unknown_error)
                }
            } ?: String.EMPTY
        }
    }

    /**
     * Receives every status callback; all calls use ?. so events are silently dropped while it is
     * null.
     */
    var mListener: OnBoardingBillingListener? = null

    /**
     * Mutable because onBillingSetupFinished replaces the client with a fresh one on
     * SERVICE_DISCONNECTED; every method reads the current instance.
     */
    var billingClient: BillingClient

    /**
     * Codes in this list are only logged by onPurchasesUpdated, with no listener callback and no
     * error view state.
     */
    private val ignoredErrorsIAPList = listOf(
        BillingResponseCode.ITEM_ALREADY_OWNED,
        BillingResponseCode.USER_CANCELED,
        BillingResponseCode.SERVICE_UNAVAILABLE
    )

    /**
     * Shared retry counter for getSubscriptionsCompat; it starts at 1 and is never reset, so it
     * counts across calls.
     */
    private var attempts = 1

    init {
        // Registers this object as PurchasesUpdatedListener, so onPurchasesUpdated receives the
        // result of every launched billing flow.
        billingClient = BillingClient.newBuilder(context)
            .setListener(this).enablePendingPurchases().build()
        // Connects with this as state listener, so onBillingSetupFinished below handles the first
        // setup result.
        billingClient.startConnection(this)
    }

    private fun isGooglePlayServicesUpToDate(): Boolean {
        // True only when the client reports OK for this feature string; querySubscriptionsCompat
        // uses it to choose between the ProductDetails and SkuDetails APIs.
        return billingClient.isFeatureSupported("fff").responseCode == BillingResponseCode.OK
    }

    /**
     * Suspends until the client is usable and resumes with whether it is. A ready client resumes
     * true at once. Otherwise a fresh listener, not this object, receives the setup result, so the
     * purchase query in onBillingSetupFinished does not run on this path.
     */
    private suspend fun startConnection(): Boolean {
        return suspendCoroutine { cont ->
            if (billingClient.isReady) {
                Log.d(
                    this@BillingUtils::class.java.canonicalName
                        ?: this@BillingUtils::class.simpleName
                        ?: "BillingUtils",
                    "Billing client isReady"
                )
                cont.resume(true)
            } else {
                // Spins on the current thread, logging each pass, until the client leaves the
                // CONNECTING state, before starting a new connection.
                while (billingClient.connectionState == BillingClient.ConnectionState.CONNECTING) {
                    Log.d(
                        this@BillingUtils::class.java.canonicalName
                            ?: this@BillingUtils::class.simpleName
                            ?: "BillingUtils",
                        "Billing client connecting..."
                    )
                }
                billingClient.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        Log.d(
                            this@BillingUtils::class.java.canonicalName
                                ?: this@BillingUtils::class.simpleName
                                ?: "BillingUtils",
                            "Billing client set up done ${billingResult.responseCode} ${billingResult.debugMessage}"
                        )
                        when {
                            billingResult.responseCode == BillingResponseCode.OK -> {
                                cont.resume(true)
                            }
                            // BILLING_UNAVAILABLE still counts as connected when the feature check
                            // fails.
                            billingResult.responseCode == BillingResponseCode.BILLING_UNAVAILABLE && !isGooglePlayServicesUpToDate() -> {
                                cont.resume(true)
                            }
                            else -> {
                                cont.resume(false)
                            }
                        }
                    }

                    override fun onBillingServiceDisconnected() {
                        // Cancelling the scope also cancels every coroutine launched from it,
                        // including pending acknowledgePurchase and getSubscriptionsCompat jobs.
                        billingClientScope.cancel()
                        Log.d(
                            this@BillingUtils::class.java.canonicalName
                                ?: this@BillingUtils::class.simpleName
                                ?: "BillingUtils",
                            "Billing client disconnected"
                        )
                    }
                })
            }
        }
    }

    /**
     * Uses the legacy SkuDetails when present, otherwise ProductDetails; when both are null
     * nothing is launched. The result arrives later in onPurchasesUpdated.
     */
    fun startBillingFlow(activity: Activity, subscription: SubscriptionPojo?) {
        if (subscription?.skuDetails != null) {
            subscription.skuDetails?.let {
                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(it)
                    .build()

                val flowResult = billingClient.launchBillingFlow(activity, billingFlowParams)
                // A failed launch is only logged; the listener is not told.
                if (flowResult.responseCode != BillingResponseCode.OK) {
                    Timber.d("flowResult ${flowResult.debugMessage}")
                }
            }
        } else if (subscription?.productDetails != null) {
            subscription.productDetails?.let {
                val productDetailsParams =
                    listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setOfferToken(subscription.offerIdToken ?: "")
                            .setProductDetails(it)
                            .build()
                    )

                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParams)
                    .build()

                // The launch result on this path is not checked or logged.
                billingClient.launchBillingFlow(activity, billingFlowParams)
            }
        }
    }

    fun refreshClientConnection() {
        // Reconnects with this as listener, so a successful setup again notifies the listener and
        // re-queries purchases.
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Response codes other than OK and SERVICE_DISCONNECTED are ignored without any callback.
        when (billingResult.responseCode) {
            BillingResponseCode.OK -> {
                Timber.d("Billing client setup done")
                mListener?.onBillingClientSetUp()
                // Its answer goes to onQueryPurchasesResponse, which hands unacknowledged
                // subscriptions to the listener.
                billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, this)
            }
            BillingResponseCode.SERVICE_DISCONNECTED -> {
                // Replaces the client with a new one built the same way and connects it, which
                // calls back into this method.
                billingClient = BillingClient.newBuilder(context)
                    .setListener(this).enablePendingPurchases().build()
                billingClient.startConnection(this)
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        Timber.d("Billing client disconnected")
        // Reconnects on the same client instance right away, without delay or a retry limit.
        billingClient.startConnection(this)
    }

    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        purchasesList: MutableList<Purchase>
    ) {
        // An error code or an empty list produces no callback.
        if (billingResult.responseCode == BillingResponseCode.OK && purchasesList.isNotEmpty()) {
            for (purchase in purchasesList) {
                Timber.d("${billingResult.responseCode} ${billingResult.debugMessage} ${purchase.skus} ${purchase.isAcknowledged}")
                if (!purchase.isAcknowledged) {
                    mListener?.launchPurchaseAcknowledgment(purchase)
                }
            }
        }
    }

    /**
     * First element of each status pair: 1 for an acknowledged purchase, 2 for a pending one, 0
     * for any other state, or the response code itself in the error branch.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchasesList: MutableList<Purchase>?
    ) {
        Timber.d(billingResult.debugMessage)
        if (billingResult.responseCode == BillingResponseCode.OK && purchasesList != null) {
            for (purchase in purchasesList) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    // Success is reported only once the purchase is acknowledged; an
                    // unacknowledged one is handed to the listener first.
                    if (purchase.isAcknowledged) {
                        mListener?.onUpdateRegisterState(
                            Pair(
                                1,
                                context.resources.getString(
                                    R.string.success_register_message
                                )
                            )
                        )
                        mListener?.onPurchaseCompleted()
                    } else {
                        mListener?.launchPurchaseAcknowledgment(purchase)
                    }
                } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                    mListener?.onUpdateRegisterState(
                        Pair(
                            2,
                            context.getString(R.string.success_register_pending_purchase)
                        )
                    )
                    // Pending and unspecified purchases still end with onPurchaseCompleted, just
                    // like an acknowledged one.
                    mListener?.onPurchaseCompleted()
                } else {
                    mListener?.onUpdateRegisterState(
                        Pair(
                            0,
                            context.getString(R.string.success_register_error_unspecified)
                        )
                    )
                    mListener?.onPurchaseCompleted()
                }
            }
        } else if (ignoredErrorsIAPList.contains(billingResult.responseCode)) {
            Timber.d("Billing error: ${billingResult.responseCode} ${billingResult.debugMessage}")
        } else {
            Timber.d("Billing error: ${billingResult.responseCode} ${billingResult.debugMessage}")
            val errorMessage = getResponseMessage(billingResult.responseCode)
            // Besides the message pair, the view state is set to ERROR with the same response
            // code.
            mListener?.onUpdateRegisterState(Pair(billingResult.responseCode, errorMessage))
            mListener?.onRefreshViewState(Pair(ViewState.ERROR, billingResult.responseCode))
        }
    }

    /**
     * Runs in billingClientScope, so it is cancelled if the service disconnects during
     * startConnection. onResult receives success as OK, the raw code and the debug message.
     */
    fun acknowledgePurchase(
        purchase: Purchase,
        onResult: (Boolean, Int, String) -> Unit
    ) = billingClientScope.launch {
        if (startConnection()) {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken).build()

            billingClient.acknowledgePurchase(acknowledgePurchaseParams) { result ->
                onResult(
                    result.responseCode == BillingResponseCode.OK,
                    result.responseCode,
                    result.debugMessage
                )
            }
        } else {
            onResult(false, BillingResponseCode.BILLING_UNAVAILABLE, "3")
        }
    }

    /**
     * With a fresh counter: the first failure raises attempts from 1 to 2, which is not above 2,
     * so it waits 3000 ms and calls itself again. A second failure raises it to 3, which is above
     * 2, and calls onError. Results are a list of either ProductDetails or SkuDetails, so callers
     * must check the element type.
     */
    fun getSubscriptionsCompat(
        productsIds: List<String>,
        onResult: (List<Any>) -> Unit,
        onError: (Exception) -> Unit
    ): Job = billingClientScope.launch(Dispatchers.IO) {
        if (startConnection()) {
            attempts++
            querySubscriptionsCompat(productsIds, onResult, onError)
        } else {
            attempts++
            if (attempts > MAX_CONNECT_RETRIES) {
                attempts++
                onError(Exception("Cannot connect with Google Play Services"))
            } else {
                delay(BILLING_CLIENT_CONNECTING_TIME_OUT_MS)
                getSubscriptionsCompat(productsIds, onResult, onError)
            }
        }
    }

    /**
     * When the feature check passes, any ProductDetails failure falls back to the SkuDetails
     * query, so onError is reached only after the legacy query fails too.
     */
    private fun querySubscriptionsCompat(
        productsIds: List<String>,
        onResult: (List<Any>) -> Unit,
        onError: (Exception) -> Unit
    ) {
        if (isGooglePlayServicesUpToDate()) {
            querySubscriptionsWithPlayServicesUpdated(
                productsIds,
                onResult = { skuDetailsResult ->
                    onResult(skuDetailsResult)
                },
                onError = {
                    querySubscriptionsWithPlayServicesOutdated(
                        productsIds,
                        onResult = { skuDetailsResult ->
                            onResult(skuDetailsResult)
                        },
                        onError = { exception ->
                            onError(exception)
                        })
                }
            )
        } else {
            querySubscriptionsWithPlayServicesOutdated(
                productsIds,
                onResult = { skuDetailsResult ->
                    onResult(skuDetailsResult)
                },
                onError = { exception ->
                    onError(exception)
                }
            )
        }
    }

    private fun querySubscriptionsWithPlayServicesUpdated(
        productsIds: List<String>,
        onResult: (List<ProductDetails>) -> Unit,
        onError: (Exception) -> Unit
    ) {
        val productList = productsIds.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }

        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()

        // An OK response with an empty list still counts as an error.
        billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingResponseCode.OK && productDetailsList.isNotEmpty()) {
                onResult(productDetailsList)
            } else {
                onError(Exception("Unavailable to retrieve subscriptions"))
            }
        }
    }

    private fun querySubscriptionsWithPlayServicesOutdated(
        productsId: List<String>,
        onResult: (List<SkuDetails>) -> Unit,
        onError: (Exception) -> Unit
    ) {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(productsId)
            .setType(BillingClient.SkuType.SUBS)
            .build()

        billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingResponseCode.OK && !skuDetailsList.isNullOrEmpty()) {
                onResult(skuDetailsList)
            } else {
                onError(Exception("Unavailable to retrieve subscriptions"))
            }
        }
    }
}
