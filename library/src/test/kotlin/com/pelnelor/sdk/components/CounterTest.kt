/*
 * Renders CounterImp with a count of 2 and a maxValue of 3, clicks its + and - buttons, and checks
 * both the number shown and the values passed to onCounterChanged.
 */
package com.pelnelor.sdk.components

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.pelnelor.sdk.components.baseComponent.counter.CounterParameters
import com.pelnelor.sdk.components.baseComponent.counter.CounterImp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The default counter counts up and down on clicks and stops at its bound. */
@RunWith(RobolectricTestRunner::class)
class CounterTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun clickChangesValueWithinBounds() {
        // Collects each value passed to onCounterChanged; the initial 2 is not reported, as the
        // expected list shows.
        val changes = mutableListOf<Int>()
        compose.setContent {
            CounterImp().Content(CounterParameters(initialCount = 2, onCounterChanged = { changes += it }, maxValue = 3))
        }
        compose.onNodeWithText("2").assertExists()
        compose.onNodeWithText("+").performClick()
        compose.onNodeWithText("3").assertExists()
        // At 3 the count is at maxValue, so this click leaves it at 3 and reports nothing. That is
        // why changes ends as [3, 2] and not [3, 4, 3].
        compose.onNodeWithText("+").performClick()
        compose.onNodeWithText("3").assertExists()
        compose.onNodeWithText("-").performClick()
        compose.onNodeWithText("2").assertExists()
        assertEquals(listOf(3, 2), changes)
    }
}
