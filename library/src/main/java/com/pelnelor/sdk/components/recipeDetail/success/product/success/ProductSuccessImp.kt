/*
 * Renders one recipe ingredient and the store product matched to it as a bordered card built with
 * Jetpack Compose. Content reads the guest count from a state flow and hands it, along with fields
 * of ProductSuccessParameters, to three private composables stacked in a column. The header shows
 * the ingredient and its quantity scaled to the guest count. The product block shows the image,
 * brand, size, a sponsored tag and a replace button. The action row shows the price and either a
 * quantity counter or ignore and add buttons. The isInBasket flag picks colours and controls,
 * isLocked disables them, and every user action goes back out through the callbacks held in the
 * parameters.
 */
package com.pelnelor.sdk.components.recipeDetail.success.product.success

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.pelnelor.core.localisation.Localisation
import com.pelnelor.core.viewModels.quantityFormatter.QuantityFormatter
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.sdk.components.baseComponent.counter.CounterParameters
import com.pelnelor.sdk.di.TemplateDI

/**
 * Holds no state of its own: everything shown comes from the parameters passed to Content, so a
 * caller changes the card by passing new parameters or emitting a new guest count.
 */
class ProductSuccessImp: ProductSuccess {
    @Composable
    override fun Content(params: ProductSuccessParameters) {
        // collectAsState subscribes to the guest count and triggers recomposition on each new
        // value, so the header's scaled quantity follows guest changes without the caller
        // rebuilding the parameters.
        val guestsCount = params.guestsCount.collectAsState()

        // Border comes before clip in the chain, so the clip applies to the children drawn
        // afterwards; this keeps the coloured header and the grey footer inside the 8dp rounded
        // corners instead of painting square corners over the border.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .border(
                    width = 1.dp,
                    color = if (params.isInBasket) Colors.primary else Colors.lightgrey,
                    shape = RoundedCornerShape(8.dp)
                )
                .clip(RoundedCornerShape(8.dp)),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Receives the collected guest value rather than the flow, so this child
                // recomposes only when Content passes a new number.
                ProductHeader(
                    ingredientName = params.ingredientName,
                    ingredientUnit = params.ingredientUnit,
                    ingredientQuantity = params.ingredientQuantity,
                    isInBasket = params.isInBasket,
                    guest = guestsCount.value,
                    defaultRecipeGuest = params.defaultRecipeGuest
                )

                ProductInformation(
                    productName = params.productName,
                    productBrand = params.productBrand,
                    productCapacityVolume = params.productCapacityVolume,
                    productUnit = params.productUnit,
                    productImage = params.productImage,
                    isSponsor = params.isSponsored,
                    replaceProduct = params.replaceProduct
                )

                // changeCount is bound to updateProductQuantity, so every counter change is
                // forwarded unchanged to the caller.
                ActionRow(
                    productPrice = params.productPrice,
                    productQuantity = params.productQuantity,
                    isInBasket = params.isInBasket,
                    isLocked = params.isLocked,
                    addProduct = params.addProduct,
                    ignoreProduct = params.ignoreProduct,
                    changeCount = params.updateProductQuantity,
                )


                // The footer needs both conditions: a count of 1 hides it, and a count of 3 shows
                // the text from productsSharedRecipe(3) only while the product is in the basket.
                if (params.numberOfRecipeConcernsByProduct > 1 && params.isInBasket) {
                    Row (
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Colors.lightgrey)
                            .padding(vertical = 8.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ){
                        Text(
                            text = Localisation.Ingredient.productsSharedRecipe(params.numberOfRecipeConcernsByProduct).localised,
                            style = TextStyle(
                                color = Colors.grey,
                                fontSize = 12.sp,
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * The ingredient quantity arrives as a string. The header passes it with the current and
     * default guest counts to QuantityFormatter.realQuantities, then formats that result with the
     * unit through readableFloatNumber. The background turns primary with white text when the
     * product is in the basket, and light grey with bold text otherwise.
     */
    @Composable
    private fun ProductHeader(
        ingredientName: String,
        ingredientQuantity: String,
        ingredientUnit: String,
        isInBasket: Boolean,
        guest: Int,
        defaultRecipeGuest: Int
    ) {
        Row(
            modifier = Modifier
                .background(if (isInBasket) Colors.primary else Colors.lightgrey)
                .fillMaxWidth()
                .padding(8.dp)
            ,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Only the first character is title-cased, so "tomato sauce" becomes "Tomato sauce";
            // an empty name stays empty.
            Text(
                text = ingredientName.replaceFirstChar { it.titlecaseChar() },
                style = TextStyle(
                    color = if (isInBasket) Colors.white else Colors.boldText,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(900),
                    lineHeight = 24.sp,
                ),

            )
            // Recomputed on every recomposition, including each guest count change coming from
            // Content.
            val ingQty =  QuantityFormatter.readableFloatNumber(
                realQuantities = QuantityFormatter.realQuantities(
                    quantity = ingredientQuantity,
                    guest,
                    defaultRecipeGuest
                ),
                unit = ingredientUnit
            )

            Text(
                text = ingQty,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = if (isInBasket) Colors.white else Colors.boldText,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(500),
                    lineHeight = 21.sp,
                ),
            )
        }
    }

    /**
     * Shows the matched product's details; replaceProduct is the only action here and is passed
     * straight to the Replace button.
     */
    @Composable
    private fun ProductInformation(
        productName: String,
        productBrand: String,
        productCapacityVolume: String,
        productUnit: String,
        productImage: String,
        isSponsor: Boolean,
        replaceProduct: () -> Unit
    ) {
        Row (
            modifier = Modifier
                .padding(top = 12.dp)
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ){
            // Coil loads the image from the productImage string. The 96dp box with 4dp padding
            // leaves an 88dp area, and Crop fills it without letterboxing.
            AsyncImage(
                model = productImage,
                contentDescription = "Product image",
                modifier = Modifier
                    .size(96.dp)
                    .padding(4.dp)
                    .fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            Column (
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ){
                Text(
                    text = productBrand,
                    style = TextStyle(
                        color = Colors.boldText,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(700),
                        lineHeight = 18.sp,
                    )
                )
                Text(
                    text = productName,
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight(500),
                        lineHeight = 18.sp,
                    )
                )
                Row (
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ){
                    // A fully rounded pill that joins capacity and unit with a space, e.g. "500"
                    // and "g" give "500 g". An empty unit leaves a trailing space.
                    Surface(
                        shape = RoundedCornerShape(100.dp),
                        color = Colors.lightgrey,
                        content = {
                            Text(
                                text = "$productCapacityVolume $productUnit",
                                modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                                style = TextStyle(fontSize = 12.sp)
                            )
                        }
                    )
                    // The sponsored tag is drawn only for sponsored products, with a transparent
                    // background and a light grey outline.
                    if (isSponsor) {
                        Text(
                            text = Localisation.Basket.sponsored.localised,
                            modifier = Modifier
                                .background(
                                    color = Color.Transparent,
                                    shape = RoundedCornerShape(100.dp)
                                )
                                .border(
                                    border = BorderStroke(
                                        width = 1.dp,
                                        color = Colors.lightgrey
                                    ),
                                    shape = RoundedCornerShape(100.dp)
                                )
                                .padding(horizontal = 12.dp, vertical = 4.dp),
                            style = TextStyle(
                                fontSize = 12.sp,
                                fontWeight = FontWeight(500),
                                color = Colors.boldText
                            ),
                        )
                    }
                }
                // This button takes no enabled flag, so it stays clickable whatever isLocked is,
                // unlike Ignore and the add button.
                TextButton(
                    onClick = replaceProduct,
                    content = {
                        Text(text = "Replace")
                    }
                )
            }
        }
    }

    /**
     * Switches on isInBasket between a counter for products already added and ignore/add buttons
     * for products not yet added. isLocked disables each control that gets it and swaps the add
     * icon for a spinner.
     */
    @Composable
    private fun ActionRow(
        productPrice: String,
        productQuantity: Int,
        isInBasket: Boolean,
        isLocked: Boolean,
        addProduct: () -> Unit,
        ignoreProduct: () -> Unit,
        changeCount: (Int) -> Unit
    ) {
        Row(
            modifier = Modifier
                .padding(bottom = 12.dp)
                .padding(horizontal = 12.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ){
            // The price is shown exactly as the given string, with no formatting here.
            Text(
                text = productPrice,
                style = TextStyle(
                    fontSize = 20.sp,
                    fontWeight = FontWeight(900),
                    color = Colors.primary,
                    lineHeight = 24.sp,
                ),
            )
            // Each counter is seeded from productQuantity and reports changes through changeCount.
            // If both the template counter and the default counter are null, the safe-call chain
            // draws nothing on the right of the row.
            if (isInBasket) {
                // Falls back to the default counter view when the product template provides none
                TemplateDI.recipeDetail.success.product.counter?.view?.Content(CounterParameters(
                    initialCount = productQuantity,
                    isDisable = isLocked,
                    onCounterChanged = changeCount,
                )) ?: TemplateDI.defaultViews.counter?.view?.Content(CounterParameters(
                    initialCount = productQuantity,
                    isDisable = isLocked,
                    onCounterChanged = changeCount,
                ))
            } else {
                // Shown only for products not in the basket: Ignore first, then the square add
                // button.
                Row (
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ){
                    // Disabled while locked, so ignoring cannot start while the product's state is
                    // being changed.
                    TextButton(
                        onClick = ignoreProduct,
                        enabled = !isLocked,
                        content = {
                            Text(text = "Ignore")
                        }
                    )
                    // The 48dp size gives the add button a square touch target. The click handler
                    // calls addProduct on each tap while the product is not locked.
                    Surface(
                        shape = RoundedCornerShape(10.dp),
                        modifier = Modifier
                            .size(48.dp)
                            .clickable(enabled = !isLocked) { addProduct() },
                        color = Colors.primary,
                        content = {
                            Box(contentAlignment = Alignment.Center) {
                                // While locked, a spinner replaces the plus icon; 12dp padding on
                                // each side of the 48dp button leaves a 24dp spinner.
                                if (isLocked) {
                                    CircularProgressIndicator(
                                        modifier = Modifier.padding(12.dp),
                                        color = Colors.white
                                    )
                                } else {
                                    // The null contentDescription means the plus icon itself is
                                    // not announced by accessibility services.
                                    Icon(
                                        imageVector = Icons.Filled.Add,
                                        contentDescription = null,
                                        tint = Colors.white
                                    )
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}
