/*
 * Fallback back callback whose invoke only logs an error saying no back function was bound.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.catalog

import com.pelnelor.core.handler.LogHandler

object CatalogPageBackAction : () -> Unit {
    override fun invoke() {
        LogHandler.error("[Miam][Error] you must bind back function")
    }
}
