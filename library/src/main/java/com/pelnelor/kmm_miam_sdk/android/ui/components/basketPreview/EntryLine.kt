/*
 * Renders one basket-preview line and sends the user's actions on it back to the basket. EntryLine
 * formats the title, then either passes the line's data and three callbacks to the custom layout
 * in Template.basketPreviewProductLine or builds the default layout with BasketPreviewProductLine.
 * The default layout shows the image, name, description, recipe tag and delete button, then
 * EntryPriceAndActionRow with a replace link or label, the price and a counter. Delete and
 * quantity changes reach changeEntryQuantity through private helpers, and replace calls the
 * caller's goToItemSelector. updatingBasketEntryId is passed down unchanged until the counter
 * turns it into two flags.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.pelnelor.core.viewModels.basketPreview.BasketPreviewContract
import com.pelnelor.core.viewModels.basketPreview.BasketPreviewViewModel
import com.pelnelor.core.model.BasketEntry
import com.pelnelor.core.model.BasketPreviewLine
import com.pelnelor.kmm_miam_sdk.android.theme.Template
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview.customization.BasketPreviewColor
import com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview.subcomponent.MultipleRecipeTag
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable
import com.pelnelor.sdk.components.baseComponent.counter.CounterImp
import com.pelnelor.sdk.components.baseComponent.counter.CounterParameters
import com.pelnelor.sdk.components.price.ProductPrice
import java.util.Locale

/**
 * Both branches wire the same three callbacks to the same helpers, so changing delete, replace or
 * quantity handling affects custom and default lines alike.
 */
@Composable
fun EntryLine(
    entry: BasketPreviewLine,
    vmBasketPreview: BasketPreviewViewModel,
    goToItemSelector: () -> Unit,
    updatingBasketEntryId: String?
) {
    // Capitalizes only the first character and lowercases the rest, so "tOMATO SAUCE" becomes
    // "Tomato sauce". A null title throws here, and so does an empty one, because substring(0, 1)
    // needs at least one character.
    val productName = entry.title!!.substring(0,1).uppercase(Locale.getDefault()) +
            entry.title!!.substring(1).lowercase(Locale.getDefault())

    val multiRecipeCount = entry.inlineTag
    // This is read each time the line composes, so whatever the global Template holds at that
    // moment decides which layout is drawn.
    val customProductLineTemplate = Template.basketPreviewProductLine
    if (customProductLineTemplate != null) {
        // A custom template replaces the whole default row. It is handed the raw nullable count,
        // while the default path below forces it non-null. Both paths read bplDescription[0], so
        // the list must not be empty, and both cast record to BasketEntry, which throws for any
        // other record type.
        customProductLineTemplate(productName, entry.bplDescription[0], entry.picture, entry.count,
            multiRecipeCount.toString(), entry.price.toString(), (entry.record as BasketEntry).itemsCountOrZero,
            updatingBasketEntryId, { deleteEntry(vmBasketPreview, entry)},
            { replaceEntry(vmBasketPreview, entry, goToItemSelector) },
            {quantity -> updateQuantity(vmBasketPreview, entry, quantity) },
        )
    } else {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // count!! throws when the line has no count. The custom template path above does not
            // make this check.
            BasketPreviewProductLine(entry.id,
                productName,
                entry.bplDescription[0],
                entry.picture,
                entry.count!!,
                multiRecipeCount.toString(),
                entry.price.toString(),
                (entry.record as BasketEntry).itemsCountOrZero,
                updatingBasketEntryId,
                { deleteEntry(vmBasketPreview, entry) },
                { replaceEntry(vmBasketPreview, entry, goToItemSelector) },
                {quantity -> updateQuantity(vmBasketPreview, entry, quantity) },
            )
        }
    }
}

/**
 * Deletion is sent as a quantity change to zero on the entry's BasketEntry record, so it follows
 * the same path as a counter update.
 */
private fun deleteEntry(vmBasketPreview: BasketPreviewViewModel, entry: BasketPreviewLine){
    changeEntryQuantity(entry.record as BasketEntry, 0)
}

/**
 * Replacing only runs the navigation callback supplied by the caller.
 */
private fun replaceEntry(vmBasketPreview: BasketPreviewViewModel, entry: BasketPreviewLine, goToItemSelector: () -> Unit){
    goToItemSelector()
}

private fun updateQuantity(vmBasketPreview: BasketPreviewViewModel, entry: BasketPreviewLine, quantity: Int){
    // Zero is the counter's minimum, and reaching it removes the entry instead of updating it to a
    // zero quantity.
    changeEntryQuantity(entry.record as BasketEntry, quantity)
}


/**
 * The default layout has a top row with the image, a text column and the delete button. Below it,
 * a full-width column holds the price and action row and ends with a divider.
 */
@Composable
fun BasketPreviewProductLine(
    entryId: String?,
    productName: String,
    description: String,
    picture: String,
    quantity: Int,
    sharingCount: String,
    price: String,
    itemsCount: Int,
    updatingBasketEntryId: String?,
    delete: () -> Unit,
    replace: () -> Unit,
    onQuantityChanged: (Int) -> Unit
) {
    // This spacer sits above the line's column, so it separates this line from the one before it.
    Spacer(modifier = Modifier.padding(vertical = 8.dp))
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Product image
            val imageLoader = LocalImageLoader.current
            // The picture string is the Coil request data, so it must be something Coil can load,
            // such as a URL.
            val request = ImageRequest.Builder(LocalContext.current)
                .data(picture)
                .build()
            // Coil's painter loads the image asynchronously through the image loader from the
            // composition.
            val painter = rememberImagePainter(request, imageLoader)

            // A fixed 80 by 80 dp box with Crop makes images of any aspect ratio fill the square,
            // trimmed to fit, with 8 dp rounded corners. A null content description leaves it
            // without an accessibility label.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .height(80.dp)
                    .width(80.dp)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.padding(horizontal = 8.dp))
            // Product name and description
            Column {
                Text(
                    text = productName,
                    style = Typography.bodyBold,
                )
                Spacer(modifier = Modifier.padding(vertical = 2.dp))
                // Equal minimum and maximum widths fix the description at 200 dp, so longer text
                // wraps at that width instead of widening the column.
                Text(
                    modifier = Modifier.widthIn(min = 200.dp, max = 200.dp),
                    text = description,
                    color = BasketPreviewColor.BPPLDescriptionColor,
                    style = Typography.bodySmallBold,
                )
                Spacer(modifier = Modifier.padding(vertical = 2.dp))
                // sharingCount is the text form of the line's inline tag, produced by toString()
                // in EntryLine.
                MultipleRecipeTag(sharingCount)
            }
            // trash button
            IconButton(onClick = delete,
                    modifier = Modifier.size(30.dp)
                ) {
                    // "delete" is the icon's content description, which accessibility services
                    // read out.
                    Icon(
                        Icons.Default.Delete,
                        "delete",
                        tint = BasketPreviewColor.BPPLDeleteColor,
                    )
            }

        }

            Column(modifier = Modifier.fillMaxWidth()) {
            Spacer(modifier = Modifier.padding(vertical = 4.dp))
            EntryPriceAndActionRow(
                entryId,
                itemsCount,
                price.toDouble(),
                quantity,
                updatingBasketEntryId,
                onCounterChanged = {
                        onQuantityChanged(it)
                },
                replace = { replace() })
            Spacer(modifier = Modifier.padding(vertical = 4.dp))
            // The divider closes each line, and the leading spacer of the next line adds space
            // below it.
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = Color.LightGray,
            )
        }
    }
}


/**
 * The left side depends on itemsCount. With 2 or more items it shows a tappable "Replace product"
 * link, and with 1 or 0 items it shows a plain "Unique product" label. The price and the counter
 * sit on the right.
 */
@Composable
fun EntryPriceAndActionRow(
    entryId: String?,
    itemsCount: Int,
    price: Double,
    currentEntryCount: Int,
    updatingBasketEntryId: String?,
    onCounterChanged: (Int) -> Unit,
    replace: () -> Unit
) {
    // The counter gets two flags derived from updatingBasketEntryId. "!= null" is true while any
    // entry is updating, and "== entryId" is true only for the entry being updated. For example,
    // with "a" updating, line "b" gets true and false. If both ids are null, the equality is also
    // true.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Replace product button
        if(itemsCount > 1){
            // Tapping the link calls replace, which ends in the navigation callback that EntryLine
            // was given.
            Clickable({
                replace()
            }) {
                Surface {
                    Text(
                        "Replace product",
                        style = Typography.bodySmallBold,
                        color = Color.Blue
                    )
                }
            }
        } else {
            // This label is not clickable, so an entry with one item or fewer offers no replace
            // action.
            Surface {
                Text(
                    "Unique product",
                    style = Typography.bodySmallBold,
                    color = Color.Blue
                )
            }
        }
        // The weighted spacer takes the leftover width, which keeps the price and counter at the
        // right end of the row.
        Spacer(modifier = Modifier.weight(1f))
        // Price
        Box(
            modifier = Modifier.padding(end = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // ProductPrice receives the Double parsed in BasketPreviewProductLine.
            ProductPrice(price = price)
        }
        // Counter
        CounterImp().Content(CounterParameters(
            currentEntryCount,
            updatingBasketEntryId != null,
            {
                // The counter's new value is passed on unchanged, up to updateQuantity in
                // EntryLine.
                onCounterChanged(it)
            },
            true,
            0,
            99,
            updatingBasketEntryId == entryId,
            entryId
        ))
    }

}

/**
 * itemsCount 2 shows the "Replace product" link. The null updatingBasketEntryId makes both counter
 * flags false, because "test" does not equal null.
 */
@Preview
@Composable
fun EntryPriceAndActionRowPreview() {
    EntryPriceAndActionRow(
        "test",
        2,
        14.9,
        4,
        null,
        {},
        {},
    )
}
