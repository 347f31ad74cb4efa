/*
 * Walks RecipeJourney, a View that starts on the card for recipe 1 and moves to the recipe's
 * detail once add is tapped, through replacing one product via the item selector. Each step waits
 * on texts or content descriptions, because the server's answers arrive off the main thread.
 */
package com.pelnelor.sdk.components

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.pelnelor.core.localisation.Localisation
import com.pelnelor.sdk.components.ScreensHost.waitForText
import com.pelnelor.sdk.components.recipeJourney.RecipeJourney
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecipeJourneyTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /** Card, then its detail; a product's "Replace" opens the item selector, whose choice replaces the product in the detail. */
    @Test
    fun journeyReplacesAProductThroughTheItemSelector() {
        ScreensHost.start()
        compose.runOnUiThread { compose.activity.setContentView(RecipeJourney(compose.activity).apply { bind(recipeId = "1") }) }
        compose.waitForText("Spaghetti à la tomate")
        compose.onNodeWithText(Localisation.Recipe.add.localised).performClick()
        // An exact match, so the card title Spaghetti à la tomate does not satisfy it; the wait
        // ends only when the detail's product row shows.
        compose.waitForText("Spaghetti")
        // performScrollTo brings the first Replace inside its scrollable parent's viewport before
        // the click.
        compose.onAllNodesWithText("Replace").onFirst().performScrollTo().performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Select").fetchSemanticsNodes().size > 1 }
        compose.onAllNodesWithContentDescription("Select").onLast().performScrollTo().performClick()
        // Either name is accepted, because which product the last Select stands for depends on the
        // selector's order.
        compose.waitUntil(10_000) { listOf("Penne", "Spaghetti bio").any { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() } }
    }
}
