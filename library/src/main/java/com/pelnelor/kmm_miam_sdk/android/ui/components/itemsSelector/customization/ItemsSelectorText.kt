/*
 * Holds the selector's replace label, resolved once on first use from a key and an R string
 * resource.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.itemsSelector.customization

import com.pelnelor.core.localisation.i18n.I18n
import com.pelnelor.kmm_miam_sdk.android.R
import dev.icerock.moko.resources.StringResource

object ItemsSelectorText {
    var replaceBy = I18n.string("item_selector_replace_by", StringResource(R.string.com_pelnelor_item_selector_replace_by)).localised
}
