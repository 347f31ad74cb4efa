/*
 * Holds four composable lambdas as fields of a single object, each built once when the object is
 * first loaded and then shared by every caller. Each wraps the INSTANCE of a matching numbered
 * class, created untracked.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.preferenceSearch

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The suppression covers the casts below, which view each created lambda as a two-argument
 * function taking the Composer and an Int.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$PreferencesSearchKt` {
    internal var lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        -1921182166, false, `ComposableSingletons$PreferencesSearchKt$1`.INSTANCE
    ) as (Composer, Int) -> Unit
    internal var lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(
        -899323437, false, `ComposableSingletons$PreferencesSearchKt$2`.INSTANCE
    ) as (Composer, Int) -> Unit
    internal var lambda_3: (Composer, Int) -> Unit = composableLambdaInstance(
        1211367922, false, `ComposableSingletons$PreferencesSearchKt$3`.INSTANCE
    ) as (Composer, Int) -> Unit
    /**
     * The fields are var, so they can be reassigned after initialization.
     */
    internal var lambda_4: (Composer, Int) -> Unit = composableLambdaInstance(
        -389118948, false, `ComposableSingletons$PreferencesSearchKt$4`.INSTANCE
    ) as (Composer, Int) -> Unit
}
