/*
 * Registers Koin factory bindings for the use cases, so each injection gets a fresh instance. Five
 * of them receive an ApiInterface built from APIRetrofit.getClient with the application context
 * and AppConstants.BASE_URL_API. Two take a dependency resolved from the container, and one takes
 * no arguments.
 */
package com.sylalio.shortstv.di

import com.sylalio.shortstv.ApiFolder.APIRetrofit
import com.sylalio.shortstv.ApiFolder.ApiInterface
import com.sylalio.shortstv.usecase.AcknowledgePurchaseUseCase
import com.sylalio.shortstv.usecase.CheckInternetConnectionUseCase
import com.sylalio.shortstv.usecase.CheckSubscriptionStatusUseCase
import com.sylalio.shortstv.usecase.FetchStartDataUseCase
import com.sylalio.shortstv.usecase.GetGoogleSubscriptionDetailsUseCase
import com.sylalio.shortstv.usecase.RegisterUseCase
import com.sylalio.shortstv.usecase.SendEmailUseCase
import com.sylalio.shortstv.usecase.VerifyPurchaseUseCase
import com.sylalio.shortstv.utils.AppConstants

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Koin must be started with androidContext() supplied, or the API-backed factories fail when they
 * are resolved.
 */
val useCaseModule = module {
    // UseCases that are not AndroidViewModel
    
    factory { 
        // getClient and create run again on every resolution, because factory does not cache what
        // the lambda returns.
        RegisterUseCase(
            APIRetrofit.getClient(androidContext(), baseUrl = AppConstants.BASE_URL_API)
                .create(ApiInterface::class.java)
        ) 
    }
    factory { 
        FetchStartDataUseCase(
            APIRetrofit.getClient(androidContext(), baseUrl = AppConstants.BASE_URL_API)
                .create(ApiInterface::class.java)
        ) 
    }
    factory { 
        VerifyPurchaseUseCase(
            APIRetrofit.getClient(androidContext(), baseUrl = AppConstants.BASE_URL_API)
                .create(ApiInterface::class.java)
        ) 
    }
    factory { 
        CheckSubscriptionStatusUseCase(
            APIRetrofit.getClient(androidContext(), baseUrl = AppConstants.BASE_URL_API)
                .create(ApiInterface::class.java)
        ) 
    }
    factory { 
        SendEmailUseCase(
            APIRetrofit.getClient(androidContext(), baseUrl = AppConstants.BASE_URL_API)
                .create(ApiInterface::class.java)
        ) 
    }
    // get() resolves the constructor argument by type from the loaded modules, and resolution
    // fails at injection time if nothing is bound for that type.
    factory { GetGoogleSubscriptionDetailsUseCase(get()) }
    factory { AcknowledgePurchaseUseCase(get()) }
    factory { CheckInternetConnectionUseCase() }
}
