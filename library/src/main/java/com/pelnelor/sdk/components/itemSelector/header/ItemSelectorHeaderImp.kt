/*
 * Implements ItemSelectorHeader as a single Row; the only behaviour is the back callback, and
 * everything else is theme-styled text.
 */
package com.pelnelor.sdk.components.itemSelector.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pelnelor.core.localisation.i18n.I18n
import com.pelnelor.core.localisation.miamStrings
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension
import com.pelnelor.kmm_miam_sdk.android.theme.Typography

/** A back arrow and the title of the product choice. */
class ItemSelectorHeaderImp : ItemSelectorHeader {
    @Composable
    override fun Content(params: ItemSelectorHeaderParameters) {
        // background comes before padding, so the white fill also covers the padded area.
        Row(Modifier.fillMaxWidth().background(Colors.white).padding(Dimension.mPadding), verticalAlignment = Alignment.CenterVertically) {
            // The arrow is a literal character in primary colour, not an icon, inside a TextButton
            // that calls params.back.
            TextButton(onClick = params.back) { Text("←", style = Typography.subtitleBold, color = Colors.primary) }
            // The key and the miamStrings entry are passed to I18n.string; the entry is null when
            // miamStrings is null, and the result's localised text is shown.
            Text(
                I18n.string("item_selector_header_title", miamStrings?.com_pelnelor_item_selector_header_title).localised,
                style = Typography.subtitleBold, color = Colors.black
            )
        }
    }
}
