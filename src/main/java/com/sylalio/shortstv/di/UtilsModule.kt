/*
 * Registers one shared BillingUtils instance in Koin for the whole application.
 */
package com.sylalio.shortstv.di

import com.sylalio.shortstv.utils.BillingUtils
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.plus
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val utilsModule = module {
    single {
        // Its coroutines run on the IO dispatcher under a standalone Job, outside any screen
        // lifecycle.
        BillingUtils(androidApplication(), CoroutineScope(Dispatchers.IO + Job()) + CoroutineName("com.sylalio.shortstv"))
    }
}
