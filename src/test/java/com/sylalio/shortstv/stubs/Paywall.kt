package com.sylalio.shortstv.stubs

/** Test code only: marks a user's subscription active on the stand-in server, which no HTTP call can do. */
object Paywall {
    fun setSubscriptionActive(email: String, active: Boolean) =
        synchronized(ApiServer::class.java) { ApiServer.account(email).paid = active }
}
