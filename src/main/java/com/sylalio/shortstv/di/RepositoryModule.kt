/*
 * Koin module that builds a new GoogleRepository on every request.
 */
package com.sylalio.shortstv.di

import com.sylalio.shortstv.domain.GoogleRepository
import org.koin.dsl.module

val repositoryModule = module {

    // Google
    factory { GoogleRepository(get()) }
}
