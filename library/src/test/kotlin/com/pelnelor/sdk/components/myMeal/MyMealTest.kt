/*
 * Runs a real MyMealButton and MyMeal view in a Robolectric activity after ScreensHost.start(). It
 * pushes basket actions straight into MiamDI.basketStore and checks both the rendered texts and
 * the store. The same button, container and MyMeal instances are reused after the removal, so the
 * test also covers views that were detached and then attached again.
 */
package com.pelnelor.sdk.components.myMeal

import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import com.pelnelor.core.Mealz
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.model.RecipeInfos
import com.pelnelor.core.store.basket.BasketAction
import com.pelnelor.sdk.components.ScreensHost
import com.pelnelor.sdk.components.ScreensHost.waitForText
import com.pelnelor.sdk.components.baseComponent.myMealButton.MyMealButton
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A recipe added to the basket shows in the my-meal button and in my meals, where it can be removed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MyMealTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun anAddedRecipeShowsInTheButtonAndMyMealsAndCanBeRemoved() {
        ScreensHost.start()
        // A user of its own, so the basket starts empty.
        val demoBasket = MiamDI.basketStore.basket?.id
        Mealz.user.updateUserId("my-meal-${System.nanoTime()}")
        // Waits until the basket exists, has a new id and holds no recipes; the id check keeps the
        // test from going on with the basket captured before the user switch.
        ScreensHost.idleUntil { MiamDI.basketStore.basket.let { it != null && it.id != demoBasket && it.recipes.isEmpty() } }
        // lateinit because the container is built inside the onActivity lambda and is set back as
        // the content view later.
        lateinit var home: LinearLayout
        compose.activityRule.scenario.onActivity { activity ->
            val myMeal = MyMeal(activity)
            // The click replaces the whole content view with myMeal, so the button leaves the
            // screen; myMeal is created once and shown again on the second visit.
            val button = MyMealButton(activity).apply { bind(onclick = { activity.setContentView(myMeal) }) }
            home = LinearLayout(activity).apply { addView(button) }
            activity.setContentView(home)
        }
        MiamDI.basketStore.pushAction(BasketAction.AddRecipesWithIngredients(listOf(RecipeInfos(1, 4))))
        // The button text is the first sign that the store change reached the UI, so the test
        // waits for it before clicking.
        compose.waitForText("1 meal in my basket")
        compose.onNodeWithContentDescription("button icon my meal").performClick()

        compose.waitForText("Spaghetti à la tomate")
        // With substring = true, any text that contains "products" ends the wait.
        compose.waitForText("products", substring = true)
        compose.onNodeWithContentDescription("delete").performClick()
        compose.waitForText("No meal idea in your basket")
        // Checks the store as well as the screen; the !! requires a basket to still exist after
        // the removal.
        assertFalse(MiamDI.basketStore.basket!!.hasRecipe("1"))

        // Back on the same button, then on the same my meals view, both follow the basket again.
        compose.activityRule.scenario.onActivity { it.setContentView(home) }
        // Adds the removed recipe again along with a second one, so the button must show the
        // plural text and the reused MyMeal must list the recipe again.
        MiamDI.basketStore.pushAction(BasketAction.AddRecipesWithIngredients(listOf(RecipeInfos(1, 4), RecipeInfos(2, 4))))
        compose.waitForText("2 meals in my basket")
        compose.onNodeWithContentDescription("button icon my meal").performClick()
        compose.waitForText("Spaghetti à la tomate")
    }
}
