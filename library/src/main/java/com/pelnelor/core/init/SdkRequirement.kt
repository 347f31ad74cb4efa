/*
 * Immutable holder of the Android context and key needed to start the SDK.
 */
package com.pelnelor.core.init

import android.content.Context

data class SdkRequirement(
    val context: Context,
    val key : String
)
