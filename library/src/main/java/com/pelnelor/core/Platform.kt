/*
 * Fixes platform values for Android: no default Context, and the Android operating system.
 */
package com.pelnelor.core

import android.content.Context

internal val defaultContext: Context? = null
internal val operatingSystem: OperatingSystem = OperatingSystem.ANDROID
