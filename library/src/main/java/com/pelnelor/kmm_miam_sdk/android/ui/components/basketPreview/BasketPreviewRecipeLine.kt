/*
 * Renders one recipe entry of the basket preview, with its picture, name, first description, total
 * price, price per guest and a guest counter. The text values are derived first. If
 * `Template.basketPreviewRecipeLineTemplate` is set, those values and both callbacks go to it and
 * the built-in layout is skipped. Otherwise a default Compose layout is drawn between two
 * dividers. Taps on the picture, the name or the "Voir" label call `goToDetail`, and counter
 * changes are passed straight to `guestUpdate`.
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import com.pelnelor.core.localisation.Localisation
import com.pelnelor.core.model.BasketPreviewLine
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Template
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable
import com.pelnelor.sdk.components.baseComponent.counter.CounterImp
import com.pelnelor.sdk.components.baseComponent.counter.CounterParameters
import com.pelnelor.sdk.components.price.ProductPrice
import com.pelnelor.sdk.components.price.formatPrice
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.max

@Composable
fun BasketPreviewRecipeLine(
    line: BasketPreviewLine,
    guestUpdate: (Int) -> Unit,
    goToDetail: () -> Unit,
    isLoading: Boolean
) {
    val recipeName = line.title
    // The line must carry at least one description, and only the first one is shown.
    val recipeDescription = line.bplDescription[0]
    // `max` keeps the divisor at least 1, so a count of zero or less shows the whole price as the
    // per-guest price. The division keeps the scale of the dividend. For example, a price of 10.0
    // with 3 guests becomes "1000.0" / 3 = 333.3 cents, which is 3.333 before `formatPrice`.
    val guestDivider = max(1, line.count).toLong()
    // price split per guest, computed in cents and rounded half-even
    val pricePerGuest = ((BigDecimal((line.price * 100).toString()).divide(
        BigDecimal.valueOf(guestDivider), RoundingMode.HALF_EVEN
    )).toDouble() / 100).formatPrice() + " / " + Localisation.Basket.person.localised

    // Both the template callback and every default tap target go through this wrapper.
    fun goToRecipeDetail() {
        goToDetail()
    }

    // A non-null template replaces the whole default layout.
    val template = Template.basketPreviewRecipeLineTemplate
    if(template != null) {
        // The template gets the total price as the raw `Double` string, while the per-guest value
        // arrives already formatted and localised. `isLoading` is used only on this path.
        template(
            recipeName,
            line.picture,
            recipeDescription,
            line.price.toString(),
            pricePerGuest,
            line.count,
            isLoading,
            { goToRecipeDetail() },
            guestUpdate,
        )
    }else {
        Column {
            Divider(modifier = Modifier.fillMaxWidth())
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The picture, the name and the "Voir" label are three separate tap targets, and
                // all of them open the recipe detail.
                Clickable(onClick = { goToRecipeDetail() }) {
                    // The picture is loaded through Coil with the ambient image loader and has no
                    // content description. It is cropped to a 120dp square with rounded corners.
                    Image(
                        painter = rememberImagePainter(
                            data = line.picture,
                            imageLoader = LocalImageLoader.current
                        ),
                        null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .height(120.dp)
                            .width(120.dp)
                            .clip(RoundedCornerShape(16.dp)),
                    )
                }
                // Padding on an empty spacer leaves a gap of 4dp on each side, 8dp in total,
                // between the picture and the text column.
                Spacer(modifier = Modifier.padding(horizontal = 4.dp))
                Column(verticalArrangement = Arrangement.Top) {
                    Clickable(onClick = { goToRecipeDetail() }) {
                        Text(
                            text = recipeName,
                            color = Colors.black,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = Typography.bodyBold,
                        )
                    }

                    Spacer(modifier = Modifier.padding(vertical = 4.dp))
                    Text(
                        text = recipeDescription,
                        color = Colors.grey,
                        style = Typography.body
                    )
                    // This text shows the per-guest string computed above, not the total price.
                    Text(
                        text = pricePerGuest,
                        color = Colors.grey,
                        style = Typography.body
                    )
                    Spacer(modifier = Modifier.padding(vertical = 4.dp))
                    Clickable(onClick = { goToRecipeDetail() }) {
                        Text(
                            text = "Voir",
                            style = Typography.body,
                        )
                    }
                }
            }
            // The bottom row puts the total price at the start and the counter at the end, aligned
            // on their bottom edges.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom,
            ) {
                Box(
                    Modifier
                        .padding(start = 16.dp, end = 0.dp, top = 0.dp, bottom = 4.dp)
                ) {
                    // `line.price` here is the total for the line, not the per-guest split.
                    ProductPrice(price = line.price)
                }

                // The counter starts at `line.count` and is bounded to 1–99. Every change is
                // forwarded unchanged to `guestUpdate`.
                CounterImp().Content(CounterParameters(
                    initialCount = line.count,
                    onCounterChanged = guestUpdate,
                    lightMode = false,
                    minValue = 1,
                    maxValue = 99,
                ))
            }
            Divider(modifier = Modifier.fillMaxWidth())
        }
    }
}
