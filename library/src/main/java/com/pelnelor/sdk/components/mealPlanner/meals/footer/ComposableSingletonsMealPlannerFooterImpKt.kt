/*
 * Holds one shared composable lambda that draws, in order, a 20dp white cart icon, an 8dp gap and
 * the localised add label in white body text.
 */
package com.pelnelor.sdk.components.mealPlanner.meals.footer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.pelnelor.core.localisation.Localisation
import com.pelnelor.kmm_miam_sdk.android.ressource.Image
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography

object ComposableSingletonsMealPlannerFooterImpKt {
    // Content of the "add all to basket" button: cart icon followed by the label
    @JvmField
    val lambda1: @Composable RowScope.() -> Unit = {
        Icon(painterResource(Image.cart), null, modifier = Modifier.size(20.dp), Colors.white)
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = Localisation.Recipe.add.localised, color = Color.White, style = Typography.body)
    }
}
