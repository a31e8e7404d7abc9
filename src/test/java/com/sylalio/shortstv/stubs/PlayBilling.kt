package com.sylalio.shortstv.stubs

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Test code only: Google Play's billing service, which the real billing library binds to on a device (none is
 * installed under Robolectric). It offers the monthly and yearly subscriptions (SkuDetails as Play sends them),
 * holds no purchase, and opens a purchase sheet ([asked]) that completes nothing by itself.
 */
object PlayBilling {
    const val MONTHLY = "shortstvplus_standardplan_monthly_autorenew_14dayfree"
    const val YEARLY = "shortstvplus_standardplan_yearly_autorenew_intro_14dayfree"

    /** The subscription whose purchase sheet the app asked Play for, or null. */
    @Volatile var asked: String? = null

    fun install() {
        asked = null
        val app = RuntimeEnvironment.getApplication()
        val service = ServiceInfo().apply { packageName = "com.android.vending"; name = "InAppBillingService" }
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage(service.packageName),
            ResolveInfo().apply { serviceInfo = service })
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(service.packageName, service.name), Service)
    }

    private fun offer(id: String, period: String, price: String, micros: Long) = """{"productId":"$id","type":"subs",
        "title":"$period plan","name":"$period plan","description":"Short films","price":"$price",
        "price_amount_micros":$micros,"price_currency_code":"EUR","subscriptionPeriod":"$period",
        "freeTrialPeriod":"P14D","skuDetailsToken":"token-$id"}"""

    /** IInAppBillingService calls: 1 billing supported, 901 offers, 8 purchase sheet, 11 purchases. */
    private object Service : Binder() {
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            data.enforceInterface("com.android.vending.billing.IInAppBillingService")
            data.readInt(); data.readString()      // API version, the app's package
            val answer = Bundle().apply { putInt("RESPONSE_CODE", 0) }
            when (code) {
                1 -> {}                                  // an int answer, below
                901 -> answer.putStringArrayList("DETAILS_LIST",
                    arrayListOf(offer(MONTHLY, "P1M", "€4.99", 4_990_000), offer(YEARLY, "P1Y", "€49.99", 49_990_000)))
                8 -> {
                    asked = data.readString()
                    answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                        Intent(), PendingIntent.FLAG_IMMUTABLE))
                }
                11 -> listOf("INAPP_PURCHASE_ITEM_LIST", "INAPP_PURCHASE_DATA_LIST", "INAPP_DATA_SIGNATURE_LIST")
                    .forEach { answer.putStringArrayList(it, arrayListOf()) }
                else -> answer.putInt("RESPONSE_CODE", 3)      // BILLING_UNAVAILABLE: nothing else is served here
            }
            reply!!.writeNoException()
            if (code == 1) reply.writeInt(0)      // an int answer: 0 = OK
            else reply.apply { writeInt(1); answer.writeToParcel(this, 0) }      // a (non-null) Bundle answer
            return true
        }
    }
}
