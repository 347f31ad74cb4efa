/*
 * Holds the recipe details' colour, images, modifiers and texts as vars that a host can replace
 * before the details draw. Most modifiers are built from the shared Dimension sizes, and each
 * default is fixed when its object is first used.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelnelor.core.localisation.Localisation
import com.pelnelor.core.localisation.i18n.I18n
import com.pelnelor.core.localisation.miamStrings
import com.pelnelor.kmm_miam_sdk.android.ressource.Image
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension

object RecipeDetailsColor {
    var footerSectionBackgroundColor = Colors.white
}

object RecipeDetailsImage {
    /**
     * All three difficulty images start as the same picture, so the levels look alike until a host
     * sets them apart.
     */
    var difficultyHard = Image.MiamDifficulty
    var difficultyLow = Image.MiamDifficulty
    var difficultyMid = Image.MiamDifficulty
    var recipeIcon = Image.recipeIdea
    var time = Image.MiamTime
}

/** Modifiers of the recipe details' parts. */
object RecipeDetailsStyle {
    var difficultyAndTimeDivider: Modifier = Modifier.height(Dimension.lSpacerHeight).padding(horizontal = Dimension.sPadding)
    var difficultyIconModifier: Modifier = Modifier.size(Dimension.mIconHeight)
    /**
     * The header and footer containers start with the same chain but are separate fields, so
     * changing one leaves the other as it was.
     */
    var footerMainContainer: Modifier = Modifier.fillMaxWidth().padding(Dimension.mPadding)
    var headerMainContainer: Modifier = Modifier.fillMaxWidth().padding(Dimension.mPadding)
    var headerRecipeIconModifier: Modifier = Modifier.size(Dimension.mIconHeight)
    var mainColumnsContainer: Modifier = Modifier.fillMaxWidth()
    var recipeDetailsActionsContainer: Modifier = Modifier.padding(Dimension.mPadding)
    /**
     * At 280dp this is taller than the recipe card's 200dp image.
     */
    var recipeImageModifier: Modifier = Modifier.fillMaxWidth().height(280.dp)
    var stepsMainContainer: Modifier = Modifier.fillMaxWidth().padding(Dimension.lPadding)
    var titleModifier: Modifier = Modifier.padding(horizontal = Dimension.lPadding, vertical = Dimension.mPadding)
    var totalTimeIcon: Modifier = Modifier.size(Dimension.mIconHeight)
}

object RecipeDetailsText {
    var difficultyHigh = Localisation.Recipe.highDifficulty.localised
    var difficultyLow = Localisation.Recipe.lowDifficulty.localised
    var difficultyMedium = Localisation.Recipe.mediumDifficulty.localised
    /**
     * miamStrings may be null, and then I18n.string gets a null entry beside the key.
     */
    var steps = I18n.string("recipe_steps", miamStrings?.com_pelnelor_recipe_steps).localised
}
