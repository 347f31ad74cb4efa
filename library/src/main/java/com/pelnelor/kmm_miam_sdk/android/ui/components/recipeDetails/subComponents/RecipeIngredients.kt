/*
 * Renders a recipe's ingredient section: a header row showing the ingredient count and,
 * optionally, a guest counter, then a rounded grey panel listing each ingredient with its
 * quantity. The recipe view model's UI state is collected here, so a change to the guest count
 * recomposes the list. Each quantity is scaled from the recipe's own guest count to the current
 * one through the shared quantity formatter. IngredientRow draws each name/quantity pair.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails.subComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.pelnelor.core.localisation.Localisation
import com.pelnelor.core.viewModels.quantityFormatter.QuantityFormatter
import com.pelnelor.core.viewModels.recipe.RecipeViewModel
import com.pelnelor.core.model.Recipe
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.sdk.components.baseComponent.counter.CounterImp
import com.pelnelor.sdk.components.baseComponent.counter.CounterParameters
import java.util.Locale

@Composable
fun RecipeIngredients(
    recipe: Recipe,
    vmRecipe: RecipeViewModel,
    showGuestCounter: Boolean,
) {
    // Reading uiState through collectAsState makes this composable recompose whenever the view
    // model emits, so guest and guestUpdating stay current.
    val state = vmRecipe.uiState.collectAsState().value
    Column {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The count falls back to 0 when relationships, ingredients or data is null.
            Text(
                text = Localisation.Recipe.numberOfIngredients(
                    number = recipe.relationships?.ingredients?.data?.count() ?: 0
                ).localised,
                style = Typography.subtitleBold,
                color = Colors.black
            )
            if (showGuestCounter) {
                // The counter's starting value comes from currentState, while isLoading comes from
                // the collected state; changes are limited to 1 through 99 and each one is
                // forwarded to updateGuest.
                val currentState = vmRecipe.currentState
                CounterImp().Content(CounterParameters(
                    initialCount = currentState.guest,
                    isLoading = state.guestUpdating,
                    onCounterChanged = { newValue -> vmRecipe.updateGuest(newValue) },
                    minValue = 1,
                    maxValue = 99,
                ))
            }
        }
        Divider(modifier = Modifier.padding(horizontal = 16.dp))
        Column(
            modifier = Modifier
                .padding(16.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(Colors.backgroundGrey)
        ) {

            // A null chain shows an empty panel; otherwise each ingredient must have attributes
            // with a name, quantity and unit, or the !! assertions throw.
            recipe.relationships?.ingredients?.data?.forEach { ingredient ->
                val ingredientsName =
                    ingredient.attributes!!.name!!.replaceFirstChar {
                        // Only a lowercase first character is title-cased using the default
                        // locale, so "tomato" becomes "Tomato" and "Basil" is left unchanged.
                        if (it.isLowerCase())
                            it.titlecase(Locale.getDefault())
                        else it.toString()
                    }

                // The stored quantity, the current guest count and the recipe's guest count go to
                // realQuantities, and that result is formatted with the unit.
                IngredientRow(
                    ingredient = ingredientsName,
                    quantity = QuantityFormatter.default.readableFloatNumber(
                        number = QuantityFormatter.default.realQuantities(
                            currentQuantities = ingredient.attributes!!.quantity!!,
                            currentPeople = state.guest,
                            recipePeople = recipe.attributes!!.numberOfGuests
                        ),
                        unit = ingredient.attributes!!.unit!!
                    )
                )
            }

        }
    }
}

@Composable
fun IngredientRow(
    ingredient: String,
    quantity: String,
) {
    // The name sits on the left and the quantity on the right, with both aligned to the top.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(text = ingredient, style = Typography.body)
        Text(text = quantity, style = Typography.bodyBold)
    }
}
