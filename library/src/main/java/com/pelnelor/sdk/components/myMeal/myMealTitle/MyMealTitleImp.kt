/*
 * Renders the default MyMeal title: one centred line of localised text built from the recipe
 * count, which the config and its builder use unless another MyMealTitle is assigned.
 */
package com.pelnelor.sdk.components.myMeal.myMealTitle

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.pelnelor.core.localisation.Localisation
import com.pelnelor.kmm_miam_sdk.android.theme.Typography

/**
 * Class "MyMealTitleImp"
 * Implémente MyMealTitle:
 * Contient :
 *   - vue du titre dans MyMeal
 */
class MyMealTitleImp : MyMealTitle {
    @Composable
    override fun Content(params: MyMealTitleParameters) {
        // Padding comes before fillMaxWidth, so the text fills the width left inside a 16dp margin
        // on every side, and TextAlign.Center centres it there.
        Text(
            text = Localisation.MyMeals.mealsInBasket(params.numberOfRecipe).localised,
            modifier = Modifier.padding(16.dp).fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = Typography.subtitleBold,
        )
    }
}
