/*
 * Declares an empty Koin module marked deprecated at error level, so any reference to it fails
 * compilation.
 */
package com.pelnelor.kmm_miam_sdk.android.di

import kotlin.DeprecationLevel
import org.koin.core.module.Module
import org.koin.dsl.module

@Deprecated("This is no more useful to work with Miam SDK, you can use the DI framework you'd like.", level = DeprecationLevel.ERROR)
val viewModelModule: Module = module {

}
