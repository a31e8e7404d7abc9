package com.sylalio.shortstv.utils

import android.app.Application
import android.content.Context
import com.sylalio.shortstv.di.repositoryModule
import com.sylalio.shortstv.di.useCaseModule
import com.sylalio.shortstv.di.utilsModule
import com.sylalio.shortstv.di.viewModelModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The Application: keeps the app context for the classes that are not handed one, and starts the Koin graph.
 */
class App : Application() {
    companion object {
        var appContext: Context? = null
    }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        startKoin {
            androidContext(this@App)
            modules(useCaseModule, viewModelModule, utilsModule, repositoryModule)
        }
    }
}
