/*
 * Fallback (Tag) -> Unit callback: invoking it ignores the tag and only logs an error.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.preferenceSearch

import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.Tag

class DefaultAddTag: (Tag) -> Unit {

    override operator fun invoke(it: Tag) {
        LogHandler.error("[Miam][Error] you must bind addTag function")
    }
}
