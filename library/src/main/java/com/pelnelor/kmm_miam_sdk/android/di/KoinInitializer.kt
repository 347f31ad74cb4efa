/*
 * Holds a no-op Koin initializer under error-level deprecation, so any reference to it fails
 * compilation.
 */
package com.pelnelor.kmm_miam_sdk.android.di

import android.content.Context
import kotlin.DeprecationLevel
import org.koin.core.module.Module

@Deprecated("This is no more useful to work with Miam SDK, you can use the DI framework you'd like.", level = DeprecationLevel.ERROR)
class KoinInitializer {
    companion object {
        val miamModuleList: List<Module> = listOf()

        /**
         * Registers no modules and ignores the context, so calling it has no effect.
         */
        fun init(context: Context) {}
    }
}
