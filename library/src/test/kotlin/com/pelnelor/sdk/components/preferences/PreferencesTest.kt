/*
 * Hosts a Preferences view directly in a ComponentActivity after ScreensHost.start() and checks it
 * through the footer's "Show N results" text and MiamDI.preferencesViewModel's state. Each change
 * is followed by a wait on that footer text before the next step, so clicks never run against a
 * view that has not finished updating.
 */
package com.pelnelor.sdk.components.preferences

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.pelnelor.core.di.MiamDI
import com.pelnelor.sdk.components.ScreensHost
import com.pelnelor.sdk.components.ScreensHost.waitForText
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A diet preference narrows the recipe count in the footer; closing drops the unsaved choice. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PreferencesTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun aDietNarrowsTheCountAndClosingDropsIt() {
        ScreensHost.start()
        // Only the onBack callback sets this flag, so asserting it proves that "Back to recipes"
        // calls onBack.
        var closed = false
        compose.activityRule.scenario.onActivity {
            it.setContentView(Preferences(it).apply { bind(onBack = { closed = true }, onValidate = {}) })
        }
        // The unfiltered count is awaited first, so the later count is measured from a loaded
        // state.
        compose.waitForText("Show 25 results")
        compose.onNodeWithText("Vegan").performClick()
        compose.waitForText("Show 3 results")
        compose.onNodeWithText("Back to recipes").performClick()
        assertTrue(closed)
        // The count goes back to the unfiltered value after closing, which shows the Vegan choice
        // was dropped without being validated.
        compose.waitForText("Show 25 results")
    }

    @Test
    fun anIngredientFoundBySearchJoinsThePreferences() {
        ScreensHost.start()
        compose.activityRule.scenario.onActivity {
            it.setContentView(Preferences(it).apply { bind(onBack = {}, onValidate = {}) })
        }
        compose.waitForText("Show 25 results")
        // The ingredients' "+" (after the guests' one) opens the preferences search; a picked tag comes back as a checked ingredient.
        compose.onAllNodesWithText("+").onLast().performScrollTo().performClick()
        // hasSetTextAction picks the editable search field; onNode fails if more than one node
        // matches.
        compose.onNode(hasSetTextAction()).performTextInput("Poi")
        compose.waitForText("Poisson")
        compose.onNodeWithText("Poisson").performClick()
        // Only the prefix is matched, because the count after the ingredient is added is not fixed
        // here.
        compose.waitForText("Show ", substring = true)
        // Reads the view model state directly: some ingredient must have the tag name "Poisson"
        // and be checked.
        assertTrue(MiamDI.preferencesViewModel.currentState.ingredients.any { it.tag.attributes?.name == "Poisson" && it.isChecked })
    }
}
