/*
 * Fallback no-argument callback; invoking it does nothing except log an error.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.preferenceSearch

import com.pelnelor.core.handler.LogHandler

class DefaultBack: () -> Unit {
    override operator fun invoke() {
        LogHandler.error("[Miam][Error] you must bind back function")
    }
}
