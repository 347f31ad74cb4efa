/*
 * Renders one selected item as a Compose layout: a top row with the product image beside its name,
 * description and a badge, and a bottom row with the formatted unit price and a button. Item data
 * comes from the Item passed in, while the badge and the button are drawn by the
 * ItemSelectorSelectedItemImp.
 */
package com.pelnelor.sdk.components.itemSelector.selectedItem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.pelnelor.core.model.Item
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.sdk.components.price.formatPrice

/**
 * Both constructor values are read-only and Content reads them on each composition, so showing a
 * different item needs a new instance.
 */
internal class SelectedItemContent(private val item: Item, private val imp: ItemSelectorSelectedItemImp) {

    @Composable
    fun Content() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // A missing attributes object or image yields an empty-string model rather than
                // null, so AsyncImage always receives a String.
                val image = item.attributes?.image ?: ""
                AsyncImage(
                    model = image,
                    contentDescription = "Product image",
                    modifier =
                        Modifier
                            .size(88.dp)
                            .padding(4.dp)
                            .fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    // Name and description are each left out entirely when absent, so this column
                    // can shrink to just the badge.
                    item.attributes?.name?.let {
                        Text(
                            text = it.uppercase(),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 18.sp,
                        )
                    }
                    item.attributes?.itemDescription?.let {
                        Text(
                            text = it,
                            fontSize = 12.sp,
                            lineHeight = 18.sp,
                        )
                    }
                    // The badge gets the item's capacity unchanged, and imp decides how it looks.
                    imp.Badge(item.capacity)
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // unitPrice is turned into a Double before formatPrice. When it is absent the text
                // is empty, but the Text stays in the row.
                val price = item.attributes?.unitPrice?.let { it.toDouble().formatPrice() } ?: ""
                Text(
                    text = price,
                    color = Colors.primary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Black,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp,
                )
                // As the row's last child, the button is pushed to the right edge by SpaceBetween
                // even when the price text is empty.
                imp.DisabledButton()
            }
        }
    }
}
