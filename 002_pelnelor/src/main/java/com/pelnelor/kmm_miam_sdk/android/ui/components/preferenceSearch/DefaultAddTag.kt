package com.pelnelor.kmm_miam_sdk.android.ui.components.preferenceSearch

import com.pelnelor.kmmMiamCore.handler.LogHandler
import com.pelnelor.kmmMiamCore.miam_core.model.Tag

/**
 * Only logs an error; the given tag is ignored and nothing is added.
 */
class DefaultAddTag: (Tag) -> Unit {

    override operator fun invoke(it: Tag) {
        LogHandler.error("[Miam][Error] you must bind addTag function")
    }
}
