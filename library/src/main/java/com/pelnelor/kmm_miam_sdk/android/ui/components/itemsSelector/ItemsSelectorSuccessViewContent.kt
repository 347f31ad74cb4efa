/*
 * Renders the success state of an item selector: the currently selected basket line on top, then
 * the candidate lines that can replace it. Each section uses a template from Template when one is
 * set, and a built-in layout otherwise. Both paths build item content from the same choose and
 * previous callbacks. The class is itself a composable function of PaddingValues, so an instance
 * can fill any slot expecting such content.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.itemsSelector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.pelnelor.core.model.BasketPreviewLine
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension
import com.pelnelor.kmm_miam_sdk.android.theme.Template
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.itemsSelector.customization.ItemsSelectorStyle
import com.pelnelor.kmm_miam_sdk.android.ui.components.itemsSelector.customization.ItemsSelectorText

/**
 * The selected line, the candidates and both callbacks are fixed when the instance is built, so
 * showing other data needs a new instance.
 */
internal class ItemsSelectorSuccessViewContent(
    private val itemSelected: BasketPreviewLine,
    private val items: List<BasketPreviewLine>,
    private val choose: (BasketPreviewLine, Int) -> Unit,
    private val previous: () -> Unit
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override operator fun invoke(padding: PaddingValues) = Column(
        modifier = Modifier
            .then(ItemsSelectorStyle.mainContainer)
            .padding(padding),
        verticalArrangement = ItemsSelectorStyle.mainContainerArrangement,
        horizontalAlignment = ItemsSelectorStyle.mainContainerAlignment,
    ) {
        // Custom templates, when set, replace the default views
        Template.currentProductTemplate
            ?.let {
                // Only the selected line reaches the template, and the default bordered view and
                // its spacer are then skipped.
                it(itemSelected)
            } ?: Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Surface(
                modifier = Modifier
                    .then(ItemsSelectorStyle.selectedItemContainerBorder),
                content = selectedItemContent(itemSelected)
            )
            Spacer(modifier = Modifier.padding(vertical = Dimension.sSpacerHeight))
        }

        // A custom list template gets every candidate plus a per-item renderer built from choose,
        // itemSelected and previous, so picks still go through those callbacks.
        Template.productOptionListTemplate
            ?.let { content ->
                content(items, productOptionItem(choose, itemSelected, previous))
            } ?: run {
                Text(
                    text = ItemsSelectorText.replaceBy,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Start,
                    style = Typography.bodyBold
                )
                Spacer(modifier = Modifier.padding(vertical = Dimension.sSpacerHeight))

                LazyVerticalGrid(
                    columns = GridCells.Adaptive(ItemsSelectorStyle.itemsWidth.dp),
                    contentPadding = PaddingValues(
                        start = Dimension.mPadding,
                        top = Dimension.lPadding,
                        end = Dimension.mPadding,
                        bottom = 0.dp
                    ),
                    content = gridContent(
                        items,
                        choose,
                        itemSelected,
                        previous
                    )
                )
            }
    }
}
