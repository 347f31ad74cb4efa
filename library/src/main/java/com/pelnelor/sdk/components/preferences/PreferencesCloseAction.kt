/*
 * Fallback close callback that only logs an error when invoked.
 */
package com.pelnelor.sdk.components.preferences

import com.pelnelor.core.handler.LogHandler

internal object PreferencesCloseAction : () -> Unit {
    override fun invoke() =
        LogHandler.error("[Miam][Error] you must bind close function")
}
