/*
 * Binds a View-based RecipeCard to recipe 1 after ScreensHost.start and checks that it loads from
 * the server. It then taps add and waits for both the goToDetail callback and the basket store to
 * hold the recipe.
 */
package com.pelnelor.sdk.components

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.localisation.Localisation
import com.pelnelor.sdk.components.ScreensHost.waitForText
import com.pelnelor.sdk.components.recipeCard.RecipeCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecipeCardTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /** A card bound to a recipe id shows the server's title and price per guest; its add button puts the recipe in the basket and opens its detail. */
    @Test
    fun cardShowsServerRecipeAndOpensItsDetail() {
        ScreensHost.start()
        var opened: String? = null
        compose.runOnUiThread {
            compose.activity.setContentView(RecipeCard(compose.activity).apply { bind(goToDetail = { opened = it }, recipeId = "1") })
        }
        compose.waitForText("Spaghetti à la tomate")
        // substring, because the price-per-guest label is only part of its node's text.
        compose.waitForText(Localisation.Price.perGuest.localised, substring = true)
        compose.onNodeWithText(Localisation.Recipe.add.localised).performClick()
        // The result of this wait is not asserted; if the callback never ran, opened is still null
        // and the assertEquals below fails instead.
        ScreensHost.idleUntil { opened != null }
        assertEquals("1", opened)
        assertTrue(ScreensHost.idleUntil { MiamDI.basketStore.basket?.hasRecipe("1") == true })
    }
}
