/*
 * Fallback apply callback that only logs an error message when invoked.
 */
package com.pelnelor.sdk.components.preferences

import com.pelnelor.core.handler.LogHandler

internal object PreferencesOnApplyAction : () -> Unit {
    override fun invoke() =
        LogHandler.error("[Miam][Error] you must bind close function")
}
