package com.sylalio.shortstv.utils

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails
import com.sylalio.shortstv.R
import com.sylalio.shortstv.pojo.StartPojo
import com.sylalio.shortstv.pojo.onboardingModule.GooglePlaySubscriptionDTO
import com.sylalio.shortstv.pojo.onboardingModule.GooglePlaySubscriptionOfferDTO
import com.sylalio.shortstv.pojo.onboardingModule.SubscriptionPojo
import org.threeten.bp.Period
import java.util.Currency
import java.util.Locale

//region Common

inline val <reified T : Any> T.TAG: String
    get() = T::class.java.canonicalName ?: T::class.simpleName ?: T::class.java.simpleName

/**
 * Returns true as soon as any package's name matches the literal "name" ignoring case; an empty
 * list gives false.
 */
fun List<StartPojo.StartSuccess.CustomPackage>.areEmpty(): Boolean =
    any { it.name.equals("name", true) }

val String.Companion.EMPTY: String
    get() = ""
val String.Companion.SPACE: String
    get() = " "

val String.Companion.COMMA: String
    get() = ","

val String.Companion.SLASH: String
    get() = "/"



/**
 * Title-cases only the first character, using the app's per-app locale from getAppLanguage, and
 * leaves the rest untouched, so "monthly yearly" becomes "Monthly yearly"; a string of length zero
 * is returned as is.
 */
fun String.capitalizeFirstChar(): String =
    if (length > 0) {
        StringBuilder().apply {
            this@capitalizeFirstChar[0].let {
                append(
                    if (it.isLowerCase()) {
                        it.titlecase(
                            getAppLanguage()
                        )
                    } else it.toString()
                )
            }
            append(this@capitalizeFirstChar.substring(1))
        }.toString()
    } else this

/**
 * Period equality is exact, so only "P1M" and "P1Y" select the month and yearly strings. Other
 * periods fall to the days branch: "P30D" gives "30 days", and "P2W" gives "14 days" because parse
 * stores weeks as days. Any parse failure is swallowed by runCatching, and the function then
 * returns its fallback.
 */
fun String.subscriptionPeriodFriendlyName(
    context: Context,
    firstCharToUpperCase: Boolean = false
): String {
    // this function expects Period in ISO 8601 format
    return runCatching {
        val periodDuration = Period.parse(this)
        (when (periodDuration) {
            Period.ofMonths(1) -> context.getString(R.string.month)
            Period.ofYears(1) -> context.getString(R.string.yearly)
            else -> "${periodDuration.days} days"
        }).run {
            // This capitalization uses the device default locale, while capitalizeFirstChar uses
            // the app locale.
            if (firstCharToUpperCase && isNotEmpty()) {
                StringBuilder().apply {
                    this@run.first().let {
                        append(
                            if (it.isLowerCase()) {
                                it.titlecase(Locale.getDefault())
                            } else it.toString()
                        )
                    }
                    append(this@run.substring(1))
                }.toString()
            } else this
        }
    }.getOrNull() ?: ""
}

//endregion

//region GooglePlay

fun SkuDetails.parse(): GooglePlaySubscriptionDTO {
    return when (sku) {
            "shortstvplus_standardplan_yearly_autorenew_intro_14dayfree" ->
                GooglePlaySubscriptionDTO(
                    productID = sku,
                    offer = GooglePlaySubscriptionOfferDTO(
                        "freetrial-introprice",
                        null,
                        freeTrialPeriod
                    ),
                    price = price.appendCurrencySymbolOnEnd(priceCurrencyCode),
                    billingPeriod = subscriptionPeriod,
                    planID = "p1y",
                    detail2 = this
                )
            "shortstvplus_standardplan_monthly_autorenew_14dayfree" ->
                GooglePlaySubscriptionDTO(
                    productID = sku,
                    offer = GooglePlaySubscriptionOfferDTO(
                        "freetrial",
                        null,
                        freeTrialPeriod
                    ),
                    price = price.appendCurrencySymbolOnEnd(priceCurrencyCode),
                    billingPeriod = subscriptionPeriod,
                    planID = "p1m",
                    detail2 = this
                )
            else ->
                GooglePlaySubscriptionDTO(
                    productID = sku,
                    offer = GooglePlaySubscriptionOfferDTO(
                        null,
                        null,
                        freeTrialPeriod
                    ),
                    price = price,
                    billingPeriod = subscriptionPeriod,
                    planID = null,
                    detail2 = this
                )
        }
}

/**
 * Moves the currency symbol from the start of a price string to its end.
 *
 * This function takes a price string and a currency code, then checks if the currency symbol
 * for the given currency code is at the beginning of the string. If it is, the symbol is removed
 * from the start and appended to the end of the string, separated by a space. If the string does
 * not start with the symbol, the original string is returned unchanged.
 *
 * @receiver The price string to be modified.
 * @param currencyCode The ISO 4217 currency code (e.g., "USD" for US Dollar) to determine the symbol.
 * @return The modified string with the currency symbol at the end, or the original string if no changes are needed.
 */
fun String.appendCurrencySymbolOnEnd(currencyCode: String): String {
    // Currency.getInstance throws IllegalArgumentException for a code that is not ISO 4217, and
    // symbol is resolved in the default locale, so one code can yield "$" in one locale and "US$"
    // in another.
    val currencySymbol = Currency.getInstance(currencyCode).symbol
    // removePrefix returns the same string when the prefix is absent, so inequality means the
    // price started with the symbol: "$4.99" with USD under a US locale becomes "4.99 $". Only one
    // leading occurrence is moved.
    return if (removePrefix(currencySymbol) != this) {
        "${removePrefix(currencySymbol)}${String.SPACE}${currencySymbol}"
    } else {
        this
    }
}

fun GooglePlaySubscriptionDTO.toDomain(app: Context): SubscriptionPojo {
    return when (productID) {
        "shortstvplus_standardplan_monthly_autorenew_14dayfree" -> {
            val freeTrialDays = offer?.offerPeriod?.let {
                Period.parse(it).days // ISO8601 string representing the duration to Days
            } ?: 14
            SubscriptionPojo(
                title = app.getString(R.string.try_free_text, freeTrialDays),
                description = app.getString(R.string.plan_subtitle_1, freeTrialDays),
                offerPeriod = freeTrialDays,
                price = price,
                billingPeriod = billingPeriod,
                offerIdToken = offer?.offerIDToken,
                planId = "p1m",
                promoLabel = "FREE TRIAL DAYS",
                type = 2,
                productDetails = detail1,
                skuDetails = detail2,
            )
        }

        "shortstvplus_standardplan_yearly_autorenew_intro_14dayfree" -> {
            val freeTrialDays = offer?.offerPeriod?.let {
                Period.parse(it).days // ISO8601 string representing the duration to Days
            } ?: 14
            SubscriptionPojo(
                title = app.getString(R.string.pay_anually_text),
                description = app.getString(R.string.plan_subtitle_2, freeTrialDays),
                offerPeriod = freeTrialDays,
                price = price,
                billingPeriod = billingPeriod,
                offerIdToken = offer?.offerIDToken,
                planId = "p1y",
                promoLabel = "SAVE OVER 15%",
                type = 2,
                productDetails = detail1,
                skuDetails = detail2,
                highlighted = true
            )
        }

        else -> {
            // Unknown products get no default: without an offer period, freeTrialDays stays null
            // and the plan_subtitle_1 description is left out.
            val freeTrialDays = offer?.offerPeriod?.let {
                Period.parse(it).days // ISO8601 string representing the duration to Days
            }
            SubscriptionPojo(
                title = "Subscription $productID",
                description = freeTrialDays?.let {
                    app.getString(R.string.plan_subtitle_1, freeTrialDays)
                } ?: "",
                offerPeriod = freeTrialDays,
                price = price,
                billingPeriod = billingPeriod,
                offerIdToken = offer?.offerIDToken,
                planId = planID,
                promoLabel = "FREE TRIAL DAYS",
                type = 2,
                productDetails = detail1,
                skuDetails = detail2,
            )
        }
    }
}

fun ProductDetails.parse(): GooglePlaySubscriptionDTO {
    // Known products look up their named offer and base plan directly. Other products take the
    // first non-blank base plan id and the first non-blank offer id from subscriptionOfferDetails.
    // Each result keeps the ProductDetails in detail1, parallel to detail2 from SkuDetails.parse.
    val subscriptionDTO = when (productId) {
        "shortstvplus_standardplan_monthly_autorenew_14dayfree" -> {
            GooglePlaySubscriptionDTO(
                productID = productId,
                offer = getOffer("freetrial"),
                price = getPrice("p1m"),
                billingPeriod = getBillingPeriod("p1m"),
                planID = "p1m",
                detail1 = this,
            )
        }

        "shortstvplus_standardplan_yearly_autorenew_intro_14dayfree" -> {
            GooglePlaySubscriptionDTO(
                productID = productId,
                offer = getOffer("freetrial-introprice"),
                price = getPrice("p1y"),
                billingPeriod = getBillingPeriod("p1y"),
                planID = "p1y",
                detail1 = this,
            )
        }

        else -> {
            val basePlanId = subscriptionOfferDetails?.firstOrNull { !it.basePlanId.isNullOrBlank() }?.basePlanId ?: ""
            GooglePlaySubscriptionDTO(
                productID = productId,
                offer = subscriptionOfferDetails
                    ?.firstOrNull { !it.offerId.isNullOrBlank() }
                    ?.offerId?.let { getOffer(it) },
                price = getPrice(basePlanId),
                billingPeriod = getBillingPeriod(basePlanId),
                planID = basePlanId,
                detail1 = this,
            )
        }
    }
    return subscriptionDTO
}

/**
 * Finds the subscription offer with the given offer id and maps it
 * to its token and the billing period of its first pricing phase.
 * */
fun ProductDetails.getOffer(offerId: String): GooglePlaySubscriptionOfferDTO? =
    subscriptionOfferDetails?.firstOrNull { it.offerId == offerId }?.let {
        // The DTO stores the requested offerId. The result is null when no offer matches, or when
        // the product has no subscription offer details at all.
        GooglePlaySubscriptionOfferDTO(
            offerId,
            it.offerToken,
            it.pricingPhases.pricingPhaseList.firstOrNull()?.billingPeriod
        )
    }

fun ProductDetails.getPrice(basePlanID: String) =
    subscriptionOfferDetails
        ?.firstOrNull {
            // Selects the base plan's own entry: the id comparison ignores case, and entries
            // carrying an offer id are skipped, so trial or intro offers on the same plan never
            // supply the price. The first pricing phase of that entry gives the price, with its
            // symbol moved to the end; the result is null when nothing matches.
            it.basePlanId.equals(
                basePlanID,
                ignoreCase = true
            ) && it.offerId.isNullOrBlank()
        }?.pricingPhases?.pricingPhaseList?.firstOrNull()?.let {
            it.formattedPrice.appendCurrencySymbolOnEnd(it.priceCurrencyCode)
        }

fun ProductDetails.getBillingPeriod(basePlanID: String) =
    subscriptionOfferDetails
        ?.firstOrNull {
            // Uses the same entry selection as getPrice, so the billing period comes from the same
            // phase as the displayed price.
            it.basePlanId.equals(
                basePlanID,
                ignoreCase = true
            ) && it.offerId.isNullOrBlank()
        }?.pricingPhases?.pricingPhaseList?.firstOrNull()?.billingPeriod

/**
 * getApplicationLocales is empty when no per-app locale has been set; get(0) then yields null and
 * the device default is used.
 */
fun getAppLanguage(): Locale = AppCompatDelegate.getApplicationLocales()[0] ?: Locale.getDefault()
//endregion

//region Resource

fun Int.dpToPixels(context: Context) = this * context.resources.displayMetrics.density

//endregion

//region Contexts

fun FragmentActivity.dismissAllDialogs() {
    // Only dialogs held directly by the activity's fragment manager are dismissed; dialogs inside
    // child fragment managers are not reached.
    supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
        .forEach {
            it.dismiss()
        }
}

//endregion

//region Fragments

fun FragmentActivity.addFragment(
    fragment: Fragment,
    tag: String,
    containerId: Int,
    addToBackStack: Boolean = true,
) {
    // The default addToBackStack of true pushes an entry named by the same tag used to find the
    // fragment.
    supportFragmentManager
        .addFragment(fragment, tag, containerId, addToBackStack)
}

fun FragmentActivity.replaceFragment(fragment: Fragment, tag: String, containerId: Int) =
    supportFragmentManager
        .replaceFragment(fragment, tag, containerId)

fun FragmentManager.addFragment(
    fragment: Fragment,
    tag: String,
    containerId: Int,
    addToBackStack: Boolean,
) {
    beginTransaction().run {
        // Allows the manager to optimize this transaction together with other pending ones, which
        // can skip intermediate lifecycle states.
        setReorderingAllowed(true)
        if (addToBackStack) {
            // The tag doubles as the back stack entry name, so popBackStack with that name can
            // later return to this point.
            addToBackStack(tag)
        }
        add(containerId, fragment, tag)
        // The commit runs asynchronously and is permitted after the activity has saved its state.
        // In that case the change can be lost if the activity is later restored.
        commitAllowingStateLoss()
    }
}

fun FragmentManager.replaceFragment(fragment: Fragment, tag: String, containerId: Int) {
    beginTransaction().run {
        setReorderingAllowed(true)
        // replace removes every fragment in the container before adding this one, and no back
        // stack entry is recorded, so Back does not undo it.
        replace(containerId, fragment, tag)
        commitAllowingStateLoss()
    }
}

fun FragmentActivity.showDialog(
    dialog: DialogFragment,
    tag: String,
    addToBackStack: Boolean = false,
) {
    // Any existing fragment with the same tag is removed in this same transaction, so repeated
    // calls swap the dialog rather than stacking two copies.
    supportFragmentManager.beginTransaction().let { transaction ->
        supportFragmentManager.findFragmentByTag(tag)?.let { fragment ->
            transaction.remove(fragment)
        }
        if (addToBackStack) {
            transaction.addToBackStack(tag)
        }
        // show(transaction, tag) adds the dialog and commits the transaction itself, so the
        // transaction must not be committed again afterwards.
        dialog.show(transaction, tag)
    }
}

//endregion
