/*
 * Shows the success state of a product selector as a scaffold. The top bar is either a globally
 * configured header template or a back arrow, and the body lists the candidate lines. When a
 * candidate is picked, the caller receives the current selection and the picked index, and then
 * previous runs to go back.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.itemsSelector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment

import com.pelnelor.core.model.BasketPreviewLine
import com.pelnelor.kmm_miam_sdk.android.theme.Template
import com.pelnelor.kmm_miam_sdk.android.ui.components.itemsSelector.customization.ItemsSelectorStyle

@Composable
fun ItemsSelectorSuccessView(
    itemSelected: BasketPreviewLine,
    items: List<BasketPreviewLine>,
    previous: () -> Unit,
    choose: (itemSelected: BasketPreviewLine, index:Int) -> Unit
){
    Scaffold(
       topBar = {
           // A custom header template replaces the default back button row
           if (Template.productSelectorHeaderTemplate != null) {
               // The property is read again through ?.let rather than used directly after the
               // check. The lambda handed to the template is remembered per previous, so it stays
               // the same across recompositions until previous changes.
               Template.productSelectorHeaderTemplate?.let { template ->
                   template(remember(previous) { { previous() } })
               }
           } else {
               Row (
                   verticalAlignment = Alignment.Top,
                   horizontalArrangement = Arrangement.Start,
                   modifier = ItemsSelectorStyle.previousButtonContainer
               ) {
                   IconButton(
                       modifier = ItemsSelectorStyle.previousButton,
                       onClick = previous
                   ) {
                       // Because the description is null, accessibility services get no label for
                       // this button.
                       Icon(
                           imageVector = Icons.Default.ArrowBack,
                           contentDescription = null
                       )
                   }
               }
           }
       }
    ) {
        Column (
        ) {
            ItemsSelectorContent(
                productSelected = itemSelected,
                products = items,
                choose = { index ->
                    choose(itemSelected, index)
                    previous()
                },
            )
        }
    }
}
