/*
 * Registers Koin factories for four screen view models; Koin resolves each get() from other
 * modules by parameter type, while preference objects and resources are built here from the
 * Android context.
 */
package com.sylalio.shortstv.di

import com.sylalio.shortstv.common.dialog.viewModel.NavigationDialogViewModel
import com.sylalio.shortstv.utils.ShortsTvAppPreferences
import com.sylalio.shortstv.utils.ShortsTvPreferences
import com.sylalio.shortstv.viewModel.LoginViewModel
import com.sylalio.shortstv.viewModel.OnBoardingViewModel
import com.sylalio.shortstv.viewModel.SplashViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    // Each resolution creates new ShortsTvAppPreferences and ShortsTvPreferences wrappers rather
    // than sharing one from Koin.
    viewModel { OnBoardingViewModel(get(), get(), get(), ShortsTvAppPreferences(androidContext()), ShortsTvPreferences(androidContext()), androidContext().resources, get(), get(), get(), get()) }
    viewModel { SplashViewModel(ShortsTvPreferences(androidContext()), get(), get(), get()) }
    viewModel { LoginViewModel(get(), get()) }
    viewModel { NavigationDialogViewModel() }
}
