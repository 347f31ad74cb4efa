/*
 * Holds the recipe card's images, image modifier and texts as vars that a host can replace; each
 * default is fixed when its object is first used.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeCard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelnelor.core.localisation.Localisation
import com.pelnelor.core.localisation.i18n.I18n
import com.pelnelor.core.localisation.miamStrings
import com.pelnelor.kmm_miam_sdk.android.ressource.Image

object RecipeCardImage {
    var cart = Image.cart
    var check = Image.check
}

object RecipeCardStyle {
    /**
     * Reassigning replaces the whole chain, so a new value must set its own width and height.
     */
    var image: Modifier = Modifier.fillMaxWidth().height(200.dp)
}

object RecipeCardText {
    var addToCart = Localisation.Recipe.add.localised
    var isInCart = I18n.string("recipe_is_in_cart", miamStrings?.com_pelnelor_recipe_is_in_cart).localised
}
